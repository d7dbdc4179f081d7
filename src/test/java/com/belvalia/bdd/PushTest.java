package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cydador.acc.android.notification.NotifyChannel;
import com.cydador.acc.android.push.fcm.FCMMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push (APP-MAP §4, §6 G1 and G2): a push from FCM, its system notification, and a tap on it. */
@RunWith(AppRunner.class)
public class PushTest {

    private static ChatFixture buddies;

    @BeforeClass
    public static void startServers() throws Exception {
        buddies = new ChatFixture();
    }

    @AfterClass
    public static void stopServers() {
        buddies.stop();
    }

    /** Hands a push to the app's FCM service as Firebase does: its data holds the payload under "notification". */
    static void push(String payload) {
        FCMMessagingService service = Robolectric.setupService(FCMMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").addData("notification", payload).build());
    }

    static List<Notification> shown() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream().filter(n -> !n.isGroupSummary()).collect(Collectors.toList());
    }

    static Notification shownWith(String text) {
        return shown().stream().filter(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().orElse(null);
    }

    /**
     * A push without a redirect is dropped. A chat push is shown on the chat channel and its tap opens the room
     * with the message; a pushed notification stays after the summary that counts it, and its tap opens its
     * domain's notifications (grouped notifications go there). A notification that the server sends over XMPP
     * too is counted by what XMPP brings, so its push is not counted again.
     */
    @Test
    public void pushedNotificationsOpenTheirPages() throws Exception {
        buddies.loginAnn();
        push("{\"alert\":{\"body\":\"Nowhere to go\"}}");
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown().isEmpty());

        ImClient bob = new ImClient(buddies.bob);
        String id = bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "Lunch at noon?");
        // the message itself comes over XMPP too, and is what the room counts as unread
        AppDriver.waitUntil("the message", () -> shown().stream().anyMatch(n -> NotifyChannel.ChatMessages.getId().equals(n.getChannelId())));
        push("{\"alert\":{\"body\":\"Bob sent you a message\"},\"redirect\":{\"type\":\"ChatRoom\",\"eventId\":-1,\"did\":\"00000000\","
                + "\"tid\":\"" + buddies.tid + "\",\"id\":\"" + id + "\",\"from\":" + bob.userOid + "}}");
        AppDriver.waitUntil("the chat notification", () -> shownWith("Bob sent you a message") != null);
        Thread.sleep(3000);
        AppDriver.waitUntil("the chat notification after its summary", () -> shownWith("Bob sent you a message") != null);
        Notification chat = shownWith("Bob sent you a message");
        assertEquals(NotifyChannel.ChatMessages.getId(), chat.getChannelId());
        // the summary counts the unread in words that hold for any number
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String summary = shadowOf(nm).getAllNotifications().stream().filter(Notification::isGroupSummary)
                .map(s -> String.valueOf(s.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT))).collect(Collectors.joining());
        assertTrue(summary, summary.matches("Unread messages: \\d+ \\(conversations: \\d+\\)"));
        AppDriver.open(shadowOf(chat.contentIntent).getSavedIntent());
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        Activity room = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), "Lunch at noon?") != null);

        // Bob asks Ann for a day off: the server tells her devices over XMPP (with her unread count) and by push
        buddies.server.call(buddies.bob.get("sessionId").getAsString(), "POST", "/lvedweb/api/dweb/LVE101M/saveFromCreate101M4/",
                "{\"tblName\":\"LeaveReq\",\"content\":\"Trip\",\"eformSaveType\":\"Submit\",\"eformApproverOid\":" + buddies.ann.get("userOid") + "}");
        AppDriver.waitUntil("the notification over XMPP", () -> shown().stream().anyMatch(x -> NotifyChannel.Events.getId().equals(x.getChannelId())));
        JsonObject notice = JsonParser.parseString(buddies.server.call(buddies.ann.get("sessionId").getAsString(), "POST",
                "/bdddweb/api/dweb/BDD704M/listNotification", "{}")).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        push("{\"alert\":{\"body\":\"Bob asks for a day off\"},\"redirect\":" + notice + "}");
        AppDriver.waitUntil("the notification", () -> shownWith("Bob asks for a day off") != null);
        Thread.sleep(3000);
        AppDriver.waitUntil("the notification after its summary", () -> shownWith("Bob asks for a day off") != null);
        Notification n = shownWith("Bob asks for a day off");
        assertEquals(NotifyChannel.Events.getId(), n.getChannelId());

        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        AppDriver.open(tap);
        Intent dispatch = AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_");
        AppDriver.open(dispatch);
        Intent center = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        assertEquals("com.cydador.acc.android.ui.notificationCenter.BDD704M1NotificationCenterFragment_", center.getStringExtra("fragmentClass"));
        assertEquals("00000000", center.getBundleExtra("args").getString("did"));
    }
}
