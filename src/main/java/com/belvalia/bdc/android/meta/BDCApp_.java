/*
 * Keeps one lazily created BDCApp_ bound to the application context; getInstance_ builds it on the
 * first call, runs init_ and returns the same instance after that.
 */
package com.belvalia.bdc.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDCApp_ extends BDCApp {
    private Context context_;
    private Object rootFragment_;
    private static BDCApp_ instance_;

    private BDCApp_(Context context) {
        context_ = context;
    }

    private BDCApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BDCApp_ getInstance_(Context context) {
        if (instance_ == null) {
            Context context_ = context.getApplicationContext();
            // Clearing the notifier stops construction from reaching the caller's active notifier;
            // the saved one is put back once init_ has run.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDCApp_(context_);
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
