/*
 * Keeps a single lazily built AppWrapper. getInstance_ creates it from the application context,
 * then init_ sets mContext before calling runAfterInject, because getServiceName reads mContext.
 * Later calls return the same object.
 */
package com.belvalia.bts.android.app;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppWrapper_
    extends AppWrapper
{

    private Context context_;
    private Object rootFragment_;

    private AppWrapper_(Context context) {
        context_ = context;
    }

    private AppWrapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppWrapper_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is swapped for null while the instance is built and restored
            // afterward.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AppWrapper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static AppWrapper_ instance_;

    private void init_() {
        {
            mContext = context_;
        }
        runAfterInject();
    }

}
