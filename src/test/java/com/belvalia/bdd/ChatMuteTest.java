package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.stream.Collectors;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * E4 mute: a line from Bob raises a notification on Ann's phone; she long-presses his room in the chat
 * list and picks Mute; the row shows it muted, and his next line comes in without a notification. The same
 * in a group's room, and Unmute brings its notifications back.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatMuteTest {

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
    public void mutedRoomRaisesNoNotification() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "lunch at noon?");
        View row = ChatFixture.chatListRow(main, "lunch at noon?");
        AppDriver.waitUntil("a notification of Bob's line", () -> notified("lunch at noon?") == 1);

        pick(row, "Mute");
        View list = main.findViewById(android.R.id.list);
        AppDriver.waitUntil("the room shown muted", () -> ChatFixture.find(list, v -> v.getId() == R.id.mute_chat) != null);

        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "or at one");
        ChatFixture.chatListRow(main, "or at one");
        for (int i = 0; i < 20; i++) {
            ChatFixture.idle();
            Thread.sleep(100);
        }
        assertEquals(0, notified("or at one"));
    }

    /**
     * A group's room (her community's, which Bob joined): muted from the chat list, Bob's line comes in without a
     * notification; unmuted, his next line notifies again.
     */
    @Test
    public void mutedGroupRoomRaisesNoNotificationUntilUnmuted() throws Exception {
        String tid = buddies.community("Lantern makers");
        Activity main = buddies.loginAnn();
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Lantern makers");
        AppDriver.waitUntil("the community's group", () -> DomainTest.groupRow(main, "Lantern makers") != null);
        ImClient bob = new ImClient(buddies.bob);
        String room = tid + "@conference.localhost";
        bob.sendText(room, Message.Type.groupchat, tid, "paper or silk?");
        pick(ChatFixture.chatListRow(main, "paper or silk?"), "Mute");
        View list = main.findViewById(android.R.id.list);
        AppDriver.waitUntil("the room shown muted", () -> ChatFixture.find(list, v -> v.getId() == R.id.mute_chat) != null);

        bob.sendText(room, Message.Type.groupchat, tid, "silk it is");
        View row = ChatFixture.chatListRow(main, "silk it is");
        for (int i = 0; i < 20; i++) {
            ChatFixture.idle();
            Thread.sleep(100);
        }
        assertEquals(0, notified("silk it is"));

        pick(row, "Unmute");
        AppDriver.waitUntil("the room shown unmuted", () -> ChatFixture.find(list, v -> v.getId() == R.id.mute_chat) == null);
        bob.sendText(room, Message.Type.groupchat, tid, "bring glue");
        AppDriver.waitUntil("a notification of the unmuted room's line", () -> notified("bring glue") == 1);
        // the app keeps the domain she chose: back to the official one, whose chat list has the buddies' room
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, main.getString(R.string.bdd_system_common_txt_8x0Name));
    }

    /** Long-presses a list row where it shows (its front, over the buttons a swipe shows) and picks the item of its menu. */
    static void pick(View row, String item) throws Exception {
        View front = row.findViewById(R.id.front);
        assertTrue("the row shown", front.isShown() && front.getWidth() > 0 && front.getHeight() > 0);
        front.performLongClick();
        AppDriver.waitUntil("the room's menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        ChatFixture.tapItem(menu.getWindow().getDecorView(), item);
    }

    /** How many of the shown notifications tell the text. */
    private static long notified(String text) {
        NotificationManager nm = (NotificationManager) ChatFixture.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        return shown.stream().filter(n -> !n.isGroupSummary()
                && String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)).collect(Collectors.toList()).size();
    }
}
