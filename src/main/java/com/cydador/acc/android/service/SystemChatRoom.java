/*
 * P2P chat room variant whose fillDisplayName leaves messages untouched.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;

public class SystemChatRoom extends P2PChatRoom {

    @Override
    protected void fillDisplayName(ChatMessage msg) {
    }
}
