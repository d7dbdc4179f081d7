/*
 * Supplies ServicePhotoView's app and mDisplayUtil fields from a context, and is created only
 * through the two getInstance_ factories. rebind swaps the context and refreshes both fields.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;

public final class ServicePhotoView_
    extends ServicePhotoView
{

    private Context context_;
    private Object rootFragment_;

    private ServicePhotoView_(Context context) {
        context_ = context;
        init_();
    }

    private ServicePhotoView_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ServicePhotoView_ getInstance_(Context context) {
        return new ServicePhotoView_(context);
    }

    public static ServicePhotoView_ getInstance_(Context context, Object rootFragment) {
        return new ServicePhotoView_(context, rootFragment);
    }

    /**
     * Runs from every constructor and from rebind, so mDisplayUtil always matches the current
     * context.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        mDisplayUtil = DisplayUtil_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
