package com.belvalia.bdd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E3: Ann sends Bob a line with a link; the chat server has the link's preview made and hands it to both, and
 * Ann's row of the line shows the preview's title (the link's host) under the line.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
public class ChatLinkPreviewTest {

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
    public void linkShowsItsPreview() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "which lake?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "which lake?"));
        View screen = room.getWindow().getDecorView();
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(screen, "which lake?") != null);

        String line = "this one: https://lakes.example.org/blue";
        ((EditText) room.findViewById(R.id.et_message)).setText(line);
        room.findViewById(R.id.btn_send).performClick();
        Message sent = bob.next(m -> m.getBody() != null && m.getBody().contains(line));
        Message preview = bob.next(m -> m.toXML().toString().contains("urn:bdd:previewurl"));
        assertTrue(preview.toXML().toString().contains(sent.getStanzaId()));

        AppDriver.waitUntil("the line's preview", () -> {
            View row = ChatFixture.text(screen, line);
            while (row != null && row.getId() != R.id.rl_shake_root) {
                row = (View) row.getParent();
            }
            return row != null && ChatFixture.find(row, v -> v.getId() == R.id.tv_previewTitle
                    && ((TextView) v).getText().toString().equals("lakes.example.org")) != null;
        });
        AppDriver.waitUntil("the line shown as sent", () -> ChatFixture.sent(room, line));
    }
}
