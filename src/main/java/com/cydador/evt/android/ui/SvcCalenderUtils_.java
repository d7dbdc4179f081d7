/*
 * Keeps one shared SvcCalenderUtils for the process, created on the first request with the
 * application context and given its settings before it is handed out.
 */
package com.cydador.evt.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SvcCalenderUtils_
        extends SvcCalenderUtils
{

    private Context context_;
    private Object rootFragment_;

    private static SvcCalenderUtils_ instance_;

    public static SvcCalenderUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view notifier is active while the instance is built, and the caller's notifier is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived instance
            // holds no reference to an Activity or other short-lived context.
            instance_ = new SvcCalenderUtils_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private SvcCalenderUtils_(Context context) {
        context_ = context;
    }

    private SvcCalenderUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
        settings = SkyMobileSetting_.getInstance_(context_);
    }

}
