/*
 * Supplies a process-wide StickerDao through getInstance_, which builds it once from the
 * application context and returns that same instance on later calls. Construction runs with the
 * OnViewChangedNotifier temporarily cleared, and the previous notifier is put back afterwards.
 * init_ has nothing to set up.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StickerDao_
    extends StickerDao
{

    private static StickerDao_ instance_;

    private Context context_;
    private Object rootFragment_;

    private StickerDao_(Context context) {
        super(context);
        context_ = context;
    }

    private StickerDao_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static StickerDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StickerDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
