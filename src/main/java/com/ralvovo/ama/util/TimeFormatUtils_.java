/*
 * Keeps a single lazily created TimeFormatUtils_ built from the application context. init_ copies
 * that context into the inherited field that formatTime reads for its today and yesterday strings.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeFormatUtils_
    extends TimeFormatUtils
{

    private Context context_;
    private Object rootFragment_;
    private static TimeFormatUtils_ instance_;

    private TimeFormatUtils_(Context context) {
        context_ = context;
    }

    private TimeFormatUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static TimeFormatUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null while the instance is built and then put
            // back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TimeFormatUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}
