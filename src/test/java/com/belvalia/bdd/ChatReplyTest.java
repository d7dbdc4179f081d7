/*
 * Drives the reply flow end to end: a fixture starts the servers once for the class, Ann logs in,
 * and a scripted client for Bob sends a line and captures what her app sends back. The test puts
 * away the room's first guide, long-presses Bob's line, picks Reply and sends an answer. It then
 * checks that the outgoing reply element names Bob's line's id and that the room shows the quote.
 * The sticker test reuses the guide lookup.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;

import com.cydador.acc.android.service.xmppext.ReplyExtension;


import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * E4 reply: Ann long-presses Bob's line, picks Reply from the message's menu and answers; Bob's device
 * gets her line quoting his (urn:bdd:reply), and her room shows the quote above it.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatReplyTest {

    /**
     * Shared by every test of the class: created before the first and stopped after the last.
     */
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
    public void replyQuotesTheLine() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        String question = bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "which film tonight?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "which film tonight?"));
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), "which film tonight?") != null);

        // the room first shows its do button's guide over the screen; a tap beside the button puts it away
        AppDriver.waitUntil("the do button's guide", () -> guide(room) != null);
        // A zero hold makes this a plain tap; the long press below waits until the guide's mask is
        // gone.
        AppDriver.press(room, ChatFixture.text(room.getWindow().getDecorView(), "which film tonight?"), 0);
        AppDriver.waitUntil("the guide put away", () -> guide(room) == null);

        // Holding 100 ms past the platform's long-press timeout makes the press count as long.
        AppDriver.press(room, ChatFixture.text(room.getWindow().getDecorView(), "which film tonight?"), ViewConfiguration.getLongPressTimeout() + 100);
        AppDriver.waitUntil("the message's menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reply") != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        ChatFixture.tapItem(menu.getWindow().getDecorView(), "Reply");
        AppDriver.waitUntil("the reply bar", () -> room.findViewById(R.id.replyModeView).getVisibility() == View.VISIBLE);

        ChatFixture.send(room, "the late one");
        // Waits for the first stanza Bob's client gets whose body holds the answer; its reply
        // element must carry the id that sendText returned for his question.
        Message answer = bob.next(m -> m.getBody() != null && m.getBody().contains("the late one"));
        ReplyExtension quote = (ReplyExtension) answer.getExtension(ReplyExtension.ELEMENT, ReplyExtension.NAMESPACE);
        assertEquals(question, quote.getId());
        // The reply bar must also be gone again, so sending ended reply mode.
        AppDriver.waitUntil("the quote above Ann's line", () -> ChatFixture.rowShows(room, "the late one", R.id.view_replyWrapper)
                && room.findViewById(R.id.replyModeView).getVisibility() == View.GONE);
    }

    /** The action guide's mask that lies over the screen, or null. */
    static View guide(Activity activity) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // Only the decor view's direct children are checked, matched by their class's simple name.
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i).getClass().getSimpleName().equals("MaskLayout")) {
                return window.getChildAt(i);
            }
        }
        return null;
    }
}
