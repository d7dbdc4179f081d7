/*
 * Provides one lazily created NTSApp_ per process, bound to the application context. The first
 * getInstance_ call runs the NTSApp constructor, which builds the whole 550M model; later calls
 * return that same object.
 */
package com.cydador.nts.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NTSApp_
    extends NTSApp
{

    private Context context_;
    private Object rootFragment_;
    private static NTSApp_ instance_;

    private NTSApp_(Context context) {
        context_ = context;
    }

    private NTSApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static NTSApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and
            // restored afterwards.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NTSApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
