/*
 * Factory subclass of ImageUploadHelper. Each getInstance_ call builds a new instance, and init_
 * fills the inherited mApp, buddyAccountManager and context fields from the application singleton
 * and the given context.
 */
package com.ralvovo.ama.ui;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

public final class ImageUploadHelper_ extends ImageUploadHelper
{
    private Context context_;
    private Object rootFragment_;

    private ImageUploadHelper_(Context context) {
        context_ = context;
        init_();
    }

    private ImageUploadHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ImageUploadHelper_ getInstance_(Context context) {
        return new ImageUploadHelper_(context);
    }

    public static ImageUploadHelper_ getInstance_(Context context,
                                                           Object fragment) {
        return new ImageUploadHelper_(context, fragment);
    }

    private void init_() {
        mApp = CoreApplication_.getInstance();
        buddyAccountManager = BuddyAccountManager_.getInstance_(context_);
        context = context_;
    }

    /**
     * Swapping contexts reruns init_, so the account manager is looked up again for the new
     * context and the inherited context follows it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
