package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;

/**
 * Group chat room whose messages are shown with the group name.
 * 
 */
public class BizGroupChatRoom extends GroupChatRoom {

    @Override
    protected void fillDisplayName(final ChatMessage message) {
        // Shows the group name for the tid instead of the sender.
        message.displayName = displayNameRetriever.obtainGroupName(getTid());
    }
}
