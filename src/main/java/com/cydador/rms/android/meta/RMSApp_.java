/*
 * Holds a single lazily created instance, bound to the application context. The view-change
 * notifier is detached while the instance is built and init_ runs, then restored, and init_ itself
 * does nothing.
 */
package com.cydador.rms.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RMSApp_
    extends RMSApp
{

    private static RMSApp_ instance_;
    private Context context_;
    private Object rootFragment_;

    private RMSApp_(Context context) {
        context_ = context;
    }

    private RMSApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static RMSApp_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context rather than the caller's keeps the long-lived
            // instance from holding on to an activity.
            instance_ = new RMSApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
