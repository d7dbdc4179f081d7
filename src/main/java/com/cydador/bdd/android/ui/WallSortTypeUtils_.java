/*
 * Creates one WallSortTypeUtils lazily and shares it process-wide, built on the application
 * context. Before getInstance_ returns the instance, init_ fills the inherited settings and
 * context fields from SkyMobileSetting_. During construction the current OnViewChangedNotifier is
 * replaced with null and put back afterwards.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WallSortTypeUtils_ extends WallSortTypeUtils {
    private Context context_;
    private Object rootFragment_;

    private WallSortTypeUtils_(Context context) {
        context_ = context;

    }

    private WallSortTypeUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;

    }

    /**
     * Shared instance. The first getInstance_ call creates it, and later calls ignore their
     * context argument.
     */
    private static WallSortTypeUtils_ instance_;

    public static WallSortTypeUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored so the shared instance does not hold on to an
            // activity or other short-lived context.
            instance_ = new WallSortTypeUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Must run before the instance is returned, because every base-class method reads
        // settings.
        settings= SkyMobileSetting_.getInstance_(context_);
        context= context_;

    }
}
