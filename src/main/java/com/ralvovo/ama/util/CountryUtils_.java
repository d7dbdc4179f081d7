/*
 * Supplies one shared CountryUtils: getInstance_ builds it on the first call from the application
 * context, and init_ copies that context into the inherited context field that isLocateAtChina
 * reads.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountryUtils_
    extends CountryUtils
{

    private Context context_;
    private Object rootFragment_;
    private static CountryUtils_ instance_;

    private CountryUtils_(Context context) {
        context_ = context;
    }

    private CountryUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static CountryUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CountryUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Without this copy, isLocateAtChina would hand a null context to getDefaultRegionCode
        // when no CountryRetriever is set.
        this.context = context_;
    }

}
