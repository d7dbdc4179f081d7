/*
 * Keeps one process-wide FMSApp_. It is created on the first getInstance_ call and reused on every
 * later call, whatever context is passed.
 */
package com.belvalia.fms.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FMSApp_ extends FMSApp {

    private Context context;
    private Object rootFragment;

    private static FMSApp_ instance;

    private FMSApp_(Context context) {
        this.context = context;
    }

    private FMSApp_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static FMSApp_ getInstance_(Context context) {
        if (instance == null) {
            // The view-change notifier is cleared while the instance is built and restored
            // afterwards, so construction reports nothing to whichever notifier is current.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context rather than the caller's, so the shared instance does
            // not keep an activity alive.
            instance = new FMSApp_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }

}
