/*
 * Builds one ExtraSpaceHelper, caches it for all callers and gives it its display utility on first
 * use. The first getInstance_ call keeps the application context, so later calls ignore their
 * context argument and get the same object.
 */
package com.cydador.bdd.android.ui.social.tab;

import android.content.Context;

import com.ralvovo.ama.util.DisplayUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExtraSpaceHelper_
        extends ExtraSpaceHelper
{

    private static ExtraSpaceHelper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ExtraSpaceHelper_(Context context_) {
        this.context_ = context_;
    }

    private ExtraSpaceHelper_(Context context_, java.lang.Object rootFragment) {
        this.context_ = context_;
        rootFragment_ = rootFragment;
    }

    public static ExtraSpaceHelper_ getInstance_(Context context_) {
        if (instance_ == null) {
            // The current view-changed notifier is cleared during construction and restored
            // afterwards, so construction runs with no active notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ExtraSpaceHelper_(context_.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        util = DisplayUtil_.getInstance_(context_);
    }

}
