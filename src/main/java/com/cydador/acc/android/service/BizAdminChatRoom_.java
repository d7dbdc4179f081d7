/*
 * Builds configured BizAdminChatRoom objects for an Android context. Each getInstance_ call
 * creates a new room that keeps the context, and optionally a root fragment, then loads its
 * settings from SkyMobileSetting_ for that context; rebind swaps the context and loads the
 * settings again.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

public final class BizAdminChatRoom_ extends BizAdminChatRoom {
    private Context context_;
    private Object rootFragment_;

    private BizAdminChatRoom_(Context context) {
        context_ = context;
        init_();
    }

    private BizAdminChatRoom_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static BizAdminChatRoom_ getInstance_(Context context) {
        return new BizAdminChatRoom_(context);
    }

    public static BizAdminChatRoom_ getInstance_(Context context, Object rootFragment) {
        return new BizAdminChatRoom_(context, rootFragment);
    }

    private void init_() {
        settings = SkyMobileSetting_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
