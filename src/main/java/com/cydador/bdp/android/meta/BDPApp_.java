/*
 * Holds one lazily built instance of the application helper, tied to the application context
 * rather than to whatever context the first caller passes.
 */
package com.cydador.bdp.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDPApp_
    extends BDPApp
{

    private static BDPApp_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BDPApp_(Context context) {
        context_ = context;
    }

    private BDPApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BDPApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and init_
            // runs, then put back so the caller's notifier is left unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDPApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
