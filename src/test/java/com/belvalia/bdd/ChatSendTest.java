package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E2: Ann sends two lines to her buddy Bob; they show as sent, Bob's device gets them, and his reply
 * shows in Ann's room.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class ChatSendTest {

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
    public void buddiesChatBothWays() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "Hi Ann");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Hi Ann"));

        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), "Hi Ann") != null);
        EditText input = room.findViewById(R.id.et_message);
        for (String line : new String[] {"hello Bob", "see you at six"}) {
            input.setText(line);
            room.findViewById(R.id.btn_send).performClick();
            Message got = bob.next(m -> m.getBody() != null && m.getBody().contains(line));
            assertEquals(buddies.annJid(), got.getFrom().substring(0, got.getFrom().indexOf('/')));
        }
        // each shows as sent: its row shows the send time, which a sending or failed message does not
        AppDriver.waitUntil("both lines shown as sent", () -> ChatFixture.sent(room, "hello Bob") && ChatFixture.sent(room, "see you at six"));

        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "six is fine");
        AppDriver.waitUntil("Bob's reply shown", () -> ChatFixture.text(room.getWindow().getDecorView(), "six is fine") != null);
    }
}
