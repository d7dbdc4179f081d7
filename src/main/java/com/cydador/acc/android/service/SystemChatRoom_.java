/*
 * Factory subclass of SystemChatRoom in which each getInstance_ call builds a new instance and
 * does not share one. init_ fills the inherited settings field from the stored context. rebind
 * replaces that context and runs init_ again, so settings then comes from the new context.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

public final class SystemChatRoom_ extends SystemChatRoom {
    private Context context_;

    private Object rootFragment_;

    private SystemChatRoom_(Context context) {
        context_ = context;
        init_();
    }

    private SystemChatRoom_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SystemChatRoom_ getInstance_(Context context) {
        return new SystemChatRoom_(context);
    }

    public static SystemChatRoom_ getInstance_(Context context, Object rootFragment) {
        return new SystemChatRoom_(context, rootFragment);
    }

    private void init_() {
        settings = SkyMobileSetting_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
