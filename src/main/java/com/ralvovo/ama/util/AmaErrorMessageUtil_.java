/*
 * Supplies the single shared AmaErrorMessageUtil instance. The first getInstance_ call builds it
 * with the application context, and later calls return it unchanged. Its delegate is not set here,
 * so its show methods only log until the app calls setErrorMessageUtil on this instance.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AmaErrorMessageUtil_
    extends AmaErrorMessageUtil
{

    private Context context_;
    private Object rootFragment_;
    private static AmaErrorMessageUtil_ instance_;

    private AmaErrorMessageUtil_(Context context) {
        context_ = context;
    }

    private AmaErrorMessageUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AmaErrorMessageUtil_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AmaErrorMessageUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Nothing to wire: the only state the base class has is its delegate, which the app sets
     * later.
     */
    private void init_() {
    }

}
