/*
 * Factory subclass of AlbumPhotoUtil: each getInstance_ call builds a new instance and runs
 * afterInject so the REST resources are loaded before use, and rebind swaps the stored context and
 * loads them again.
 */
package com.cydador.bda.android.ui;

import android.content.Context;

public final class AlbumPhotoUtil_
    extends AlbumPhotoUtil
{

    private Context context_;
    private Object rootFragment_;

    private AlbumPhotoUtil_(Context context) {
        this.context_ = context;
        init_();
    }

    private AlbumPhotoUtil_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    public static AlbumPhotoUtil_ getInstance_(Context context) {
        return new AlbumPhotoUtil_(context);
    }

    public static AlbumPhotoUtil_ getInstance_(Context context, Object rootFragment) {
        return new AlbumPhotoUtil_(context, rootFragment);
    }

    private void init_() {
        afterInject();
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
