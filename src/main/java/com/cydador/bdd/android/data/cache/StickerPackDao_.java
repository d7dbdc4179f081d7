/*
 * Holds one shared StickerPackDao_, built on the first getInstance_ call from the caller's
 * application context and returned by every later call.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StickerPackDao_
    extends StickerPackDao
{

    private Context context_;
    private Object rootFragment_;
    private static StickerPackDao_ instance_;

    private StickerPackDao_(Context context) {
        super(context);
        context_ = context;
    }

    private StickerPackDao_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument. The application
     * context is stored so the shared instance does not hold on to a short-lived Activity. The
     * view-change notifier is set to null while the instance is built and init_ runs, then the
     * previous notifier is put back.
     */
    public static StickerPackDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StickerPackDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
