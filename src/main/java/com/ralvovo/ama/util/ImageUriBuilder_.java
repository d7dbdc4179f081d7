/*
 * Subclass that fills ImageUriBuilder's injected fields from a Context. Each getInstance_ call
 * creates a new instance, and both the constructor and rebind run init_, which obtains every
 * dependency through its own getInstance_ factory.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.photo.PhotoUrlManager_;

public final class ImageUriBuilder_
    extends ImageUriBuilder
{

    private Context context_;

    private ImageUriBuilder_(Context context) {
        context_ = context;
        init_();
    }

    public static ImageUriBuilder_ getInstance_(Context context) {
        return new ImageUriBuilder_(context);
    }

    private void init_() {
        setting = SkyMobileSetting_.getInstance_(context_);
        photoUrlManager = PhotoUrlManager_.getInstance_(context_);
        appIcon = AppIconDao_.getInstance_(context_);
        userExtDao = UserExtDao_.getInstance_(context_);
    }

    /**
     * Swapping the context re-obtains all four dependencies from the new one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
