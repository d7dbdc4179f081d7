/*
 * Hands out one shared client per process, created lazily on the first getInstance_ call.
 */
package com.ralvovo.ama.http;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SkyHttpClient_ extends SkyHttpClient {

    private Context context_;
    private static SkyHttpClient_ instance_;

    private SkyHttpClient_(Context context) {
        super(context);
        // Keeps the application context taken from getInstance_, not the caller's own context.
        context_ = context;
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static SkyHttpClient_ getInstance_(Context context_) {
        if (instance_ == null) {
            // Clears the current notifier while the client is built so nothing created during
            // construction registers with a view that is being built around it. The earlier
            // notifier is restored afterwards.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SkyHttpClient_(context_.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }
}
