/*
 * Subclass that records an Android Context and an optional root fragment. Each getInstance_ call
 * builds a new instance rather than sharing one, rebind swaps the context, and init_ does no
 * setup.
 */
package com.cydador.acc.android.service;

import android.content.Context;

public final class ChatRoomMap_
    extends ChatRoomMap
{

    private Context context_;

    private ChatRoomMap_(Context context) {
        context_ = context;
        init_();
    }

    private ChatRoomMap_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ChatRoomMap_ getInstance_(Context context) {
        return new ChatRoomMap_(context);
    }

    public static ChatRoomMap_ getInstance_(Context context, Object rootFragment) {
        return new ChatRoomMap_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private Object rootFragment_;

    private void init_() {
    }

}
