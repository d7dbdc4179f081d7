/*
 * Provides one shared AmaAnalyticsUtil instance, bound to the application context. getInstance_
 * creates it on the first call and runs init_ to copy the stored context into the inherited
 * context field. Later calls return the same object.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AmaAnalyticsUtil_
    extends AmaAnalyticsUtil
{

    private Context context_;
    private Object rootFragment_;
    private static AmaAnalyticsUtil_ instance_;

    private AmaAnalyticsUtil_(Context context) {
        context_ = context;
    }

    private AmaAnalyticsUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AmaAnalyticsUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is cleared while the instance is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AmaAnalyticsUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.context = context_;
    }

}
