/*
 * Holds one lazily built GBSApp_ per process, made from the application context so that no
 * activity is held, with the view-change notifier detached while it is set up.
 */
package com.cydador.gbs.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GBSApp_
    extends GBSApp
{

    private Object rootFragment_;
    private Context context_;
    private static GBSApp_ instance_;

    private GBSApp_(Context context) {
        this.context_ = context;
    }

    private GBSApp_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    public static GBSApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current notifier so that init_ runs with none, then restores the saved
            // notifier right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            GBSApp_.instance_ = new GBSApp_(context.getApplicationContext());
            GBSApp_.instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
