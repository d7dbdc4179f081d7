/*
 * Lazily created, process-wide ClockCfgDao singleton on the application context. The first
 * getInstance_ call builds it and init_ fills setting from the SkyMobileSetting_ singleton; later
 * calls return the same instance.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClockCfgDao_
    extends ClockCfgDao
{

    private static ClockCfgDao_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ClockCfgDao_(Context context) {
        super(context);
        context_ = context;
    }

    private ClockCfgDao_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ClockCfgDao_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared during construction and restored afterwards, so
            // building the DAO does not register with the caller's notifier.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton does not keep whatever context the
            // first caller passed.
            instance_ = new ClockCfgDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        setting = SkyMobileSetting_.getInstance_(context_);
    }

}
