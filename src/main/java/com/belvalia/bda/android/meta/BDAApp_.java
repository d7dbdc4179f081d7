/*
 * Provides one lazily created instance of the BDAApp subclass, built from the application context
 * rather than from the caller's context.
 */
package com.belvalia.bda.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDAApp_
    extends BDAApp
{

    private static BDAApp_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BDAApp_(Context context) {
        context_ = context;
    }

    private BDAApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BDAApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the global view-change notifier while the instance is built and initialized,
            // then restores the previous one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDAApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
