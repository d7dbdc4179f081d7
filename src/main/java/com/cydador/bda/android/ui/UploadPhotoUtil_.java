/*
 * Builds UploadPhotoUtil instances and fills their app, account manager, setting and context
 * fields from the given context. Each getInstance_ call returns a new object with no caching, and
 * rebind points an existing one at another context.
 */
package com.cydador.bda.android.ui;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

public final class UploadPhotoUtil_
    extends UploadPhotoUtil
{

    private Context context_;
    private Object rootFragment_;

    private UploadPhotoUtil_(Context context) {
        context_ = context;
        init_();
    }

    private UploadPhotoUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static UploadPhotoUtil_ getInstance_(Context context) {
        return new UploadPhotoUtil_(context);
    }

    public static UploadPhotoUtil_ getInstance_(Context context, Object rootFragment) {
        return new UploadPhotoUtil_(context, rootFragment);
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        buddyAccountManager = BuddyAccountManager_.getInstance_(context_);
        setting = SkyMobileSetting_.getInstance_(context_);
        context = context_;
    }

    /**
     * Re-running init_ refreshes all four fields, fetching the account manager and setting again
     * for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
