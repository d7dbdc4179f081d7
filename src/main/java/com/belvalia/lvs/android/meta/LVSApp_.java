/*
 * Keeps a single lazily created instance and binds it to the application context rather than the
 * caller's context, so it does not hold on to an activity. Every later call returns that same
 * object, whatever context is passed.
 */
package com.belvalia.lvs.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVSApp_
    extends LVSApp
{

    private Context context_;
    private Object rootFragment_;

    private static LVSApp_ instance_;

    private LVSApp_(Context context) {
        context_ = context;
    }

    private LVSApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static LVSApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // Detaches the current view-change notifier while the instance is built and
            // initialized, then restores it, so init_ cannot register anything with the caller's
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LVSApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
