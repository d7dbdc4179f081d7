/*
 * Lazily creates one shared SFTApp_ bound to the application context, muting the view-change
 * notifier while it initialises and then restoring it, so repeated calls return the same instance.
 */
package com.belvalia.sft.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTApp_
    extends SFTApp
{

    private Context context;
    private Object rootFragment;
    private static SFTApp_ instance;

    private SFTApp_(Context context) {
        this.context = context;
    }

    private SFTApp_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static SFTApp_ getInstance_(Context context) {
        if (instance == null) {
            // replaceNotifier returns the notifier it displaced; keeping it lets the code put it
            // back once init_ finishes.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SFTApp_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }

}
