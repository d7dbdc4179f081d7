/*
 * Builds a new P2PChatRoom on every getInstance_ call and gives it SkyMobileSetting from the given
 * context. rebind swaps in another context and reloads the settings from it, so the room can be
 * used again after the previous context goes away.
 */
package com.cydador.acc.android.service;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

public final class P2PChatRoom_
    extends P2PChatRoom
{
    private Context context_;
    private Object rootFragment_;

    private P2PChatRoom_(Context context) {
        context_ = context;
        init_();
    }

    private P2PChatRoom_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static P2PChatRoom_ getInstance_(Context context) {
        return new P2PChatRoom_(context);
    }

    public static P2PChatRoom_ getInstance_(Context context, Object rootFragment) {
        return new P2PChatRoom_(context, rootFragment);
    }

    private void init_() {
        settings = SkyMobileSetting_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
