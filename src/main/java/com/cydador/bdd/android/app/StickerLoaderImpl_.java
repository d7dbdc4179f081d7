/*
 * Lazily creates one shared instance bound to the application context and runs afterInject once in
 * init_, with the view-change notifier cleared and then restored. Later calls return the same
 * object.
 */
package com.cydador.bdd.android.app;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StickerLoaderImpl_
        extends StickerLoaderImpl {

    private Context context_;

    private StickerLoaderImpl_(Context context) {
        context_ = context;
    }

    public static StickerLoaderImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StickerLoaderImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static StickerLoaderImpl_ instance_;

    /**
     * Runs the parent's setup, which may leave the caches uncreated until CoreApplication exists.
     */
    private void init_() {
        afterInject();
    }

}
