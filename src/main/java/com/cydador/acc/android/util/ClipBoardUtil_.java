/*
 * Supplies one shared ClipBoardUtil per process. It is built on first request and bound to the
 * application context, so clipboard reads have a context to use.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClipBoardUtil_
    extends ClipBoardUtil
{

    private Context context_;
    private Object rootFragment_;
    private static ClipBoardUtil_ instance_;

    private ClipBoardUtil_(Context context) {
        context_ = context;
    }

    private ClipBoardUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Suspends the current view-change notifier while building and restores it after. Later calls
     * return the first instance and ignore their context.
     */
    public static ClipBoardUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ClipBoardUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}
