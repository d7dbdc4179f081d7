/*
 * Supplies one process-wide BlackBox bound to the application context, created on the first
 * getInstance_ call and reused afterwards.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlackBox_
    extends BlackBox
{

    private Context context_;
    private Object rootFragment_;
    private static BlackBox_ instance_;

    private BlackBox_(Context context) {
        context_ = context;
    }

    private BlackBox_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BlackBox_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current notifier while the instance is built and restores it afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BlackBox_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Copies the stored application context into the inherited context field.
     */
    private void init_() {
        context = context_;
    }

}
