/*
 * Keeps one lazily built BDTApp_ in a static field, created on the application context rather than
 * on the context the caller passes in.
 */
package com.belvalia.bdt.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDTApp_
    extends BDTApp
{

    private Context context_;
    private Object rootFragment_;

    private BDTApp_(Context context) {
        context_ = context;
    }

    private BDTApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static BDTApp_ instance_;

    public static BDTApp_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current OnViewChangedNotifier is set to null while the instance is built and
            // init_ runs, then put back. The notifier in place before the call is therefore the
            // one in place after it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BDTApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
