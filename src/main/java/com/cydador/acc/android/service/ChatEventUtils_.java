/*
 * Supplies one process-wide ChatEventUtils bound to the application context. It is created on the
 * first getInstance_ call, then reused.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatEventUtils_
    extends ChatEventUtils
{

    private Context context_;
    private Object rootFragment_;
    private static ChatEventUtils_ instance_;

    private ChatEventUtils_(Context context) {
        context_ = context;
    }

    private ChatEventUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ChatEventUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier while the instance is built and restores it afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ChatEventUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Sets the inherited context before afterInject runs, so afterInject can use it.
     */
    private void init_() {
        context = context_;
        afterInject();
    }

}
