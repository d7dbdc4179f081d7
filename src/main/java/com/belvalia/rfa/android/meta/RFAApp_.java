/*
 * Keeps one process-wide RFAApp_, built lazily from the application context, so later calls reuse
 * it whatever Context they pass.
 */
package com.belvalia.rfa.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RFAApp_
    extends RFAApp
{


    private static RFAApp_ instance_;

    private Context context_;
    private Object rootFragment_;

    private RFAApp_(Context context) {
        context_ = context;
    }

    private RFAApp_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The active OnViewChangedNotifier is swapped for null during construction and init_, then
     * restored, so setup does not register with it.
     */
    public static RFAApp_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RFAApp_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
