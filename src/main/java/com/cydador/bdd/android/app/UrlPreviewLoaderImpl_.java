/*
 * Lazily creates one shared instance on the application context, then sets the CoreApplication and
 * database-cache dependencies in init_ while no view-change notifier is active. Later calls return
 * the cached instance.
 */
package com.cydador.bdd.android.app;

import android.content.Context;

import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.DbCacheManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UrlPreviewLoaderImpl_
    extends UrlPreviewLoaderImpl
{
    private Context context_;

    private UrlPreviewLoaderImpl_(Context context) {
        context_ = context;
    }

    public static UrlPreviewLoaderImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UrlPreviewLoaderImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static UrlPreviewLoaderImpl_ instance_;

    /**
     * Both dependencies must be set here before process or fetchUrlPreviewFileData runs, because
     * those methods use them without null checks.
     */
    private void init_() {
        mApp = CoreApplication_.getInstance();
        dbCacheManager = DbCacheManager_.getInstance_(context_);
    }

}
