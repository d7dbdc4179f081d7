/*
 * Keeps one shared ParticularTidUtil, built from the application context on the first getInstance_
 * call. Later calls return that same object. The view-change notifier is swapped out only while
 * the instance is constructed.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParticularTidUtil_
    extends ParticularTidUtil
{

    private Context context_;
    private Object rootFragment_;
    private static ParticularTidUtil_ instance_;

    private ParticularTidUtil_(Context context) {
        context_ = context;
    }

    private ParticularTidUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ParticularTidUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ParticularTidUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Empty because ParticularTidUtil has no fields to assign.
     */
    private void init_() {
    }

}
