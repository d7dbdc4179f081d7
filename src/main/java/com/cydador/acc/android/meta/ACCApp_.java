/*
 * getInstance_ creates the instance on its first call and returns that same object afterwards;
 * init_ runs once, right after construction.
 */
package com.cydador.acc.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton of the acc app metadata, injected as appMeta into the generated pages.
 */
public final class ACCApp_
    extends ACCApp
{

    private Context context_;
    private Object rootFragment_;
    private static ACCApp_ instance_;

    private ACCApp_(Context context) {
        context_ = context;
    }

    private ACCApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ACCApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view-change notifier while building, then restores it, so setup
            // is tied to no view.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, so the singleton holds no Activity.
            instance_ = new ACCApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
