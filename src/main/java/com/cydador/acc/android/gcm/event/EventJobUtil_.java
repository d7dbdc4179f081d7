/*
 * Supplies one EventJobUtil instance, created on first request against the application context
 * with its BlackBox filled in by init_; the view-change notifier is cleared during construction
 * and then restored.
 */
package com.cydador.acc.android.gcm.event;

import android.content.Context;

import com.cydador.acc.android.service.BlackBox_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventJobUtil_
    extends EventJobUtil
{

    private Context context_;

    private EventJobUtil_(Context context) {
        context_ = context;
    }

    public static EventJobUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EventJobUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Null until the first getInstance_ call.
     */
    private static EventJobUtil_ instance_;

    private void init_() {
        blackBox = BlackBox_.getInstance_(context_);
    }

}
