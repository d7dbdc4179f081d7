/*
 * Hands out one lazily built FormatTools instance, bound to the application context rather than
 * the caller's, so an activity passed in is not held.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FormatTools_
    extends FormatTools
{

    private Context context_;
    private Object rootFragment_;
    private static FormatTools_ instance_;

    private FormatTools_(Context context) {
        context_ = context;
    }

    private FormatTools_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static FormatTools_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set aside while the instance is built and init_ runs, then
            // put back, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new FormatTools_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
