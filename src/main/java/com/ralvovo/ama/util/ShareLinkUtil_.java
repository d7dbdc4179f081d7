/*
 * Provides one shared ShareLinkUtil, created on the first getInstance_ call and bound to the
 * application context instead of the caller's context.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareLinkUtil_
    extends ShareLinkUtil
{

    private Context context_;
    private Object rootFragment_;

    /**
     * Set once by getInstance_ and never cleared, so every later call returns this same object.
     */
    private static ShareLinkUtil_ instance_;

    private ShareLinkUtil_(Context context_, Object rootFragment) {
        super();
        this.context_ = context_;
        this.rootFragment_ = rootFragment;
    }

    private ShareLinkUtil_(Context context_) {
        super();
        this.context_ = context_;
    }

    public static ShareLinkUtil_ getInstance_(Context context_) {
        if (instance_ == null) {
            // The current notifier is replaced with null while the instance is built and restored
            // afterwards, so construction is not reported to whatever notifier was active.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so a context given on a later call has no
            // effect.
            instance_ = new ShareLinkUtil_(context_.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
