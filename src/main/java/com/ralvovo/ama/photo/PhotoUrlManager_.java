package com.ralvovo.ama.photo;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton built on first request; later calls return the same instance whatever
 * context they pass.
 */
public final class PhotoUrlManager_
    extends PhotoUrlManager
{

    private Context context_;
    private static PhotoUrlManager_ instance_;

    private PhotoUrlManager_(Context context) {
        context_ = context;
    }

    public static PhotoUrlManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context so the singleton never keeps an Activity alive.
            instance_ = new PhotoUrlManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
