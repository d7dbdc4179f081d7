package com.belvalia.bdd;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E1: the chat list shows a room once it has messages, named after the buddy, with its last line and
 * the count of unread messages.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatListTest {

    private static ChatFixture buddies;

    @BeforeClass
    public static void startServers() throws Exception {
        buddies = new ChatFixture();
    }

    @AfterClass
    public static void stopServers() {
        buddies.stop();
    }

    @Test
    public void roomWithUnreadMessagesShowsTheirCount() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "are you there?");
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "call me back");

        View row = ChatFixture.chatListRow(main, "call me back");
        AppDriver.waitUntil("two unread", () -> ChatFixture.text(row, "2") != null);
        assertNotNull(ChatFixture.text(row, "Bob"));
    }
}
