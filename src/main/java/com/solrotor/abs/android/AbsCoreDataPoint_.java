/*
 * Subclass that gives AbsCoreDataPoint a lazily created shared instance and injects its tracker
 * from AmaAnalyticsUtil_.getInstance_ during init_.
 */
package com.solrotor.abs.android;

import android.content.Context;

import com.ralvovo.ama.util.AmaAnalyticsUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AbsCoreDataPoint_
    extends AbsCoreDataPoint
{

    private Context context_;
    private Object rootFragment_;

    private AbsCoreDataPoint_(Context context) {
        context_ = context;
    }

    private AbsCoreDataPoint_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the instance on the first call only, keeping the application context rather than the
     * caller's, and later calls ignore their argument. The current OnViewChangedNotifier is
     * cleared while the instance is built and restored afterwards.
     */
    public static AbsCoreDataPoint_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            AbsCoreDataPoint_.instance_ = new AbsCoreDataPoint_(context.getApplicationContext());
            AbsCoreDataPoint_.instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return AbsCoreDataPoint_.instance_;
    }

    private void init_() {
        amaAnalyticsUtil = AmaAnalyticsUtil_.getInstance_(context_);
    }

    private static AbsCoreDataPoint_ instance_;

}
