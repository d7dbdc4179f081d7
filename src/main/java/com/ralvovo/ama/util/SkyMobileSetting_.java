/*
 * Lazily builds one shared SkyMobileSetting_ and caches it in a static field. It is bound to the
 * application context rather than the caller's context, so the cached instance holds no reference
 * to an activity passed in.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SkyMobileSetting_
    extends SkyMobileSetting
{

    private Context context_;
    private Object rootFragment_;

    private SkyMobileSetting_(Context context) {
        super(context);
        context_ = context;
    }

    private SkyMobileSetting_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SkyMobileSetting_ getInstance_(Context context) {
        if (instance_ == null) {
            // The global view-change notifier is cleared while the instance is constructed and
            // initialised, and the previous one is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SkyMobileSetting_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    private static SkyMobileSetting_ instance_;

}
