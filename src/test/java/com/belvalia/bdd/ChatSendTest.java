package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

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
@Config(qualifiers = "w411dp-h891dp")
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
            AppDriver.waitUntil("the send button", room.findViewById(R.id.btn_send)::isShown);
            AppDriver.tap(room.findViewById(R.id.btn_send));
            Message got = bob.next(m -> m.getBody() != null && m.getBody().contains(line));
            assertEquals(buddies.annJid(), got.getFrom().substring(0, got.getFrom().indexOf('/')));
        }
        // each shows as sent: its row shows the send time, which a sending or failed message does not
        AppDriver.waitUntil("both lines shown as sent", () -> ChatFixture.sent(room, "hello Bob") && ChatFixture.sent(room, "see you at six"));

        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "six is fine");
        AppDriver.waitUntil("Bob's reply shown", () -> ChatFixture.text(room.getWindow().getDecorView(), "six is fine") != null);

        // with the attach panel open (its items labelled), the input bar is one row: Bob's newest line, and the one before, show whole above it
        AppDriver.tap(room.findViewById(R.id.iv_attach));
        String photo = room.getString(R.string.bdd_761m_1_btn_choosePhoto);
        AppDriver.waitUntil("the attach panel's labels", () -> ChatFixture.text(room.getWindow().getDecorView(), photo) != null
                && ChatFixture.text(room.getWindow().getDecorView(), photo).getHeight() > 0);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "on my way");
        // (the list scrolls to it in its own time: its clock is stepped)
        AppDriver.waitUntil("Bob's newest line shown whole", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownWhole(ChatFixture.text(room.getWindow().getDecorView(), "on my way"))
                    && shownWhole(ChatFixture.text(room.getWindow().getDecorView(), "six is fine"));
        });
    }

    /** Whether a view is on the screen whole: none of it is cut off by the list or page it is in. */
    private static boolean shownWhole(View view) {
        Rect shown = new Rect();
        return view != null && view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }
}
