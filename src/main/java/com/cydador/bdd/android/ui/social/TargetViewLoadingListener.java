/*
 * Shows one view, or a list of views, while an image request is in flight and hides them once it
 * succeeds or fails. The constructor used decides whether target or targets is set, and each
 * visibility helper checks both for null, so either form works. Each callback logs at debug level
 * before changing visibility.
 */
package com.cydador.bdd.android.ui.social;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.cydador.bdd.android.imageloader.BDDImageLoader;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetViewLoadingListener implements BDDImageLoader.ImageRequestListener
{
    private Logger logger = LoggerFactory.getLogger(TargetViewLoadingListener.class);
    View target;
    List<View> targets;
    public TargetViewLoadingListener(View target)
    {
        this.target = target;
    }
    public TargetViewLoadingListener(List<View> targets)
    {
        this.targets = targets;
    }

    @Override
    public void onLoadStart() {
        logger.debug("onLoadStart()");
        setVisible();
    }

    @Override
    public void onResourceReady(Object resource) {
        logger.debug("onResourceReady()");
        setGone();
    }

    @Override
    public void onLoadFailed(Object resource, GlideException e) {
        logger.debug("onLoadFailed()");
        setGone();
    }

    /**
     * Called from onLoadStart; onResourceReady and onLoadFailed both call setGone, so the views
     * disappear on either outcome.
     */
    private void setVisible() {
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }

        if (targets != null) {
            for (View view : targets) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setGone() {
        if (target != null) {
            target.setVisibility(View.GONE);
        }

        if (targets != null) {
            for (View view : targets) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
