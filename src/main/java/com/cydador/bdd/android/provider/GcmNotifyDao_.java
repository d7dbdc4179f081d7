/*
 * Supplies a process-wide GcmNotifyDao through getInstance_, which creates the instance on the
 * first call and returns the same one afterwards. It is built from the application context, so the
 * Context passed in is not retained. The OnViewChangedNotifier is cleared during construction and
 * then restored.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GcmNotifyDao_
    extends GcmNotifyDao
{

    private static GcmNotifyDao_ instance_;

    private Context context_;
    private Object rootFragment_;

    private GcmNotifyDao_(Context context) {
        super(context);
        context_ = context;
    }

    private GcmNotifyDao_(Context context, Object rootFragment) {
        super(context);
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static GcmNotifyDao_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GcmNotifyDao_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
