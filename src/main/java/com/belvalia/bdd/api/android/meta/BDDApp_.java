/*
 * Creates one BDDApp_ per process on first request and returns it on every later call. It is built
 * on the application context, which outlives the activity or service that asked for it.
 */
package com.belvalia.bdd.api.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDApp_
        extends BDDApp {
    private Object rootFragment_;
    private Context context_;
    private static BDDApp_ instance_;

    public static BDDApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null while the instance is built and init_ runs,
            // and the previous notifier is restored afterwards.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDDApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private BDDApp_(Context context_) {
        super();
        this.context_ = context_;
    }

    private BDDApp_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

}
