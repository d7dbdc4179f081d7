/*
 * Keeps one DbCacheManager per process, created on the first getInstance_ call. init_ hands the
 * application context to mContext and then runs initAfterInject.
 */
package com.ralvovo.ama.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DbCacheManager_
    extends DbCacheManager
{

    private Context context_;
    private static DbCacheManager_ instance_;

    private DbCacheManager_(Context context) {
        context_ = context;
    }

    public static DbCacheManager_ getInstance_(Context context) {
        // Only the first call builds the instance; later calls ignore their context argument.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context outlives any activity, so the singleton holds no activity.
            instance_ = new DbCacheManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        DbCacheManager_.this.mContext = context_;
        initAfterInject();
    }

}
