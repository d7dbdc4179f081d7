/*
 * Keeps one CacheManager per process, created on the first getInstance_ call. init_ hands the
 * application context to mContext and then runs initAfterInject.
 */
package com.ralvovo.ama.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CacheManager_
    extends CacheManager
{

    private Context context_;
    private static CacheManager_ instance_;

    private CacheManager_(Context context) {
        context_ = context;
    }

    public static CacheManager_ getInstance_(Context context) {
        // Only the first call builds the instance; later calls ignore their context argument.
        if (instance_ == null) {
            // No notifier is current while the instance is built, so nothing it registers reaches
            // a fragment's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context outlives any activity, so the singleton holds no activity.
            instance_ = new CacheManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        CacheManager_.this.mContext = context_;
        initAfterInject();
    }

}
