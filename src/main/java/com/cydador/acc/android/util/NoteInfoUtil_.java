/*
 * Keeps one shared NoteInfoUtil. getInstance_ builds it on the first call, and init_ then assigns
 * settings and runs AfterInject, so every caller gets an instance whose store and counters are
 * ready. The view-change notifier is cleared only while the instance is built.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoteInfoUtil_
    extends NoteInfoUtil
{

    private Context context_;
    private Object rootFragment_;
    private static NoteInfoUtil_ instance_;

    private NoteInfoUtil_(Context context) {
        context_ = context;
    }

    private NoteInfoUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static NoteInfoUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the long-lived static instance holds no Activity.
            instance_ = new NoteInfoUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        settings = SkyMobileSetting_.getInstance_(context_);
        AfterInject();
    }

}
