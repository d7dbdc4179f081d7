package com.ralvovo.ama.name;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton built on first request; later calls return the same instance whatever
 * context they pass.
 */
public final class DispNameManager_
    extends DispNameManager
{

    private Context context_;
    private static DispNameManager_ instance_;

    private DispNameManager_(Context context) {
        context_ = context;
    }

    public static DispNameManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context so the singleton never keeps an Activity alive.
            instance_ = new DispNameManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
