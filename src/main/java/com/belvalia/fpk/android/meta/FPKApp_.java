/*
 * Keeps one process-wide FPKApp_ instance, created lazily on the first request.
 */
package com.belvalia.fpk.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FPKApp_
    extends FPKApp
{
    private Context context;
    private Object rootFragment;
    private static FPKApp_ instance_;

    private FPKApp_(Context context) {
        this.context = context;
    }

    private FPKApp_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static FPKApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and
            // initialized, then put back, so construction does not report to a caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, so the singleton keeps no Activity alive.
            instance_ = new FPKApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
