/*
 * Lazily creates one shared CCNApp_ from the application context and runs its empty init step
 * once. Later calls return that same instance.
 */
package com.belvalia.ccn.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNApp_ extends CCNApp {

    private Context context_;
    private Object rootFragment_;
    private static CCNApp_ instance_;

    private CCNApp_(Context context) {
        context_ = context;
    }

    private CCNApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CCNApp_ getInstance_(Context context) {
        // Only the first call builds the instance. Later calls return the cached one, whatever
        // context they pass.
        if (instance_ == null) {
            // detach the current view notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application-wide context rather than the caller's own context.
            instance_ = new CCNApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
