/*
 * Supplies AbsDataPoint with its own lazily created shared instance, separate from
 * AbsCoreDataPoint_'s.
 */
package com.solrotor.abs.android;

import android.content.Context;

import com.ralvovo.ama.util.AmaAnalyticsUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AbsDataPoint_
    extends AbsDataPoint
{

    private Context context_;
    private Object rootFragment_;

    private AbsDataPoint_(Context context) {
        context_ = context;
    }

    private AbsDataPoint_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Both factories fetch the tracker through AmaAnalyticsUtil_.getInstance_, but each keeps its
     * own instance. The first call fixes the application context, and the notifier is swapped out
     * and restored around construction.
     */
    public static AbsDataPoint_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            AbsDataPoint_.instance_ = new AbsDataPoint_(context.getApplicationContext());
            AbsDataPoint_.instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return AbsDataPoint_.instance_;
    }

    private void init_() {
        amaAnalyticsUtil = AmaAnalyticsUtil_.getInstance_(context_);
    }

    private static AbsDataPoint_ instance_;

}
