/*
 * Supplies ChatRoomContextMenuManager with a sticker service and the context, both set in init_
 * from the stored context; rebind repeats this with a new context.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;

public final class ChatRoomContextMenuManager_
    extends ChatRoomContextMenuManager
{
    private Context context_;

    private ChatRoomContextMenuManager_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on each call.
     */
    public static ChatRoomContextMenuManager_ getInstance_(Context context) {
        return new ChatRoomContextMenuManager_(context);
    }

    private void init_() {
        stickerService = com.cydador.bdd.android.service.StickerService_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
