/*
 * Builds AppWrapper as one shared instance. The first getInstance_ call creates it from the
 * application context, copies that context into mContext and then runs runAfterInject; later calls
 * return the same object.
 */
package com.belvalia.pal.android.app;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppWrapper_
    extends AppWrapper
{

    private Context context_;
    private Object rootFragment_;
    private static AppWrapper_ instance_;

    private AppWrapper_(Context context) {
        context_ = context;
    }

    private AppWrapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppWrapper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is swapped out for null while the bean is built,
            // then put back, so building the bean leaves the caller's notifier unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the shared instance does
            // not hold on to an Activity.
            instance_ = new AppWrapper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
        runAfterInject();
    }

}
