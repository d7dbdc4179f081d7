/*
 * Lazily creates one shared FCKApp_ per process, bound to the application context instead of the
 * caller's context. While it constructs the instance and runs init_, getInstance_ swaps the
 * OnViewChangedNotifier out for null and then restores the previous one.
 */
package com.belvalia.fck.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKApp_
    extends FCKApp
{

    private Context context_;
    private Object rootFragment_;

    private FCKApp_(Context context) {
        context_ = context;
    }

    private FCKApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static FCKApp_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null); 
            // getApplicationContext keeps the shared instance from holding on to an Activity or
            // other short-lived context.
            instance_ = new FCKApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier); 
        }
        return instance_;
    }

    private static FCKApp_ instance_;

    private void init_() {
    }

}
