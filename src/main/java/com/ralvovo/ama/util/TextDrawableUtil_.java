/*
 * Lazily creates one TextDrawableUtil_ bound to the application context. Before returning the
 * instance, init_ injects the DisplayUtil_ singleton and that context into the inherited fields.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextDrawableUtil_
    extends TextDrawableUtil
{

    private Context context_;
    private Object rootFragment_;
    private static TextDrawableUtil_ instance_;

    private TextDrawableUtil_(Context context) {
        context_ = context;
    }

    private TextDrawableUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static TextDrawableUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the instance is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TextDrawableUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        displayUtil = DisplayUtil_.getInstance_(context_);
        context = context_;
    }

}
