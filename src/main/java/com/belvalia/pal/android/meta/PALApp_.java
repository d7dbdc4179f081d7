/*
 * Keeps one process-wide PALApp instance, created on the first request.
 */
package com.belvalia.pal.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PALApp_
    extends PALApp
{

    private Context context;
    private Object rootFragment;
    private static PALApp_ instance;

    private PALApp_(Context context) {
        this.context = context;
    }

    private PALApp_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * Builds the instance from the application context so that no Activity is held. The
     * view-change notifier is set to null while init_ runs, and the previous notifier is put back
     * afterwards.
     */
    public static PALApp_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new PALApp_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }

}
