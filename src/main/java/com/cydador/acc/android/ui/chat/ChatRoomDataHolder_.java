/*
 * Builds a ChatRoomDataHolder bound to a Context: each getInstance_ call makes a new holder, and
 * init_ sets RoomDao.INSTANCE, a new MessageLoader and the context.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;

import com.cydador.bdd.android.provider.RoomDao;

public final class ChatRoomDataHolder_
    extends ChatRoomDataHolder
{

    private Context context_;

    private ChatRoomDataHolder_(Context context) {
        context_ = context;
        init_();
    }

    public static ChatRoomDataHolder_ getInstance_(Context context) {
        return new ChatRoomDataHolder_(context);
    }

    private void init_() {
        roomDao = RoomDao.INSTANCE;
        messageLoader = MessageLoader_.getInstance_(context_);
        context = context_;
    }

    /**
     * Rebinding also replaces messageLoader with a new instance.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
