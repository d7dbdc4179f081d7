/*
 * Builds one shared HRSApp_ on the first request and returns that same object on later calls. It
 * is bound to the application context rather than the caller's context.
 */
package com.belvalia.hrs.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSApp_
    extends HRSApp
{

    private static HRSApp_ instance_;
    private Context context_;
    private Object rootFragment_;

    private HRSApp_(Context context) {
        context_ = context;
    }

    private HRSApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static HRSApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped for null while init_ runs and is put back afterwards, so
            // construction runs with no outside notifier set.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new HRSApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
