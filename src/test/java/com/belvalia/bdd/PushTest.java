package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cydador.acc.android.notification.NotifyChannel;
import com.cydador.acc.android.push.fcm.FCMMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push (APP-MAP §4, §6 G1 and G2): a push from FCM, its system notification, and a tap on it. */
@RunWith(AppRunner.class)
public class PushTest {

    private StandIn server;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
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

    /**
     * A push without a redirect is dropped; one with a redirect is shown on its channel, stays after the summary
     * that counts it, and a tap on it opens its domain's notifications (grouped notifications go there).
     */
    @Test
    public void pushedNotificationStaysShownAndItsTapOpensItsDomain() throws Exception {
        AppDriver.login(server.root, "ann@example.com", "s3cret");
        push("{\"alert\":{\"body\":\"Nowhere to go\"}}");
        Thread.sleep(2000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown().isEmpty());

        push("{\"alert\":{\"body\":\"Bob asks for a day off\"},\"redirect\":{\"type\":\"Notification\",\"did\":\"00000000\","
                + "\"appCode\":\"lve\",\"pageId\":\"View101M3\",\"eventId\":2001,\"notifParams\":{\"uuid\":\"n-1\"}}}");
        AppDriver.waitUntil("the notification", () -> shown().size() == 1);
        Thread.sleep(3000);
        AppDriver.waitUntil("the notification after its summary", () -> shown().size() == 1);
        Notification n = shown().get(0);
        assertEquals("Bob asks for a day off", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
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
