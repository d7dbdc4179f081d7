/*
 * Holds one process-wide AppWrapper_ built from the application context. getInstance_ creates it
 * on the first call, and then init_ copies that context into mContext and runs runAfterInject.
 */
package com.belvalia.lnk.android.app;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppWrapper_
    extends AppWrapper
{

    private Context context_;
    private Object rootFragment_;
    private static AppWrapper_ instance_;

    @SuppressWarnings("unused")
    private AppWrapper_(Context context) {
        context_ = context;
    }

    private AppWrapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppWrapper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The global notifier is set to null while the instance is built and restored
            // afterwards, so the caller sees it unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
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
