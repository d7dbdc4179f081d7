/*
 * Drives the app from a leave request's push notification to the approval page that opens the
 * request. The fixture is built once before the test and stopped after it. The test signs the
 * approver in on the server and in the app, then waits for the messaging connection to be
 * authenticated before recording a submitted request that names that approver. It follows the
 * notification's content intent through the dispatcher and the notification list, taps the
 * request's item, and checks the started page's id, the key it carries and the reason it shows.
 */
package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.cydador.acc.android.notification.NotifyChannel;
import com.cydador.acc.android.service.SkyMessagingManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * G1: Bob submits a leave request (lve) with Ann as its approver; Ann's phone shows the notification,
 * whose tap opens her notifications, and its item opens the request on lve's approval page (View121M3), which
 * shows the request's reason.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgPushTest {

    private static CgFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Test
    public void aRequestsNotificationOpensItOnTheApprovalPage() throws Exception {
        // The server login's reply carries the approver's userOid, which the request body below
        // names as eformApproverOid.
        int annOid = fixture.server.login("ann@example.com", CgFixture.PASSWORD).get("userOid").getAsInt();
        fixture.login("ann@example.com");
        // Recording comes only after this wait, so the app's messaging connection is signed in
        // when the request's push is sent.
        AppDriver.waitUntil("the IM signed in", () -> SkyMessagingManager.getInstance().getConnection() != null
                && SkyMessagingManager.getInstance().getConnection().isAuthenticated());
        // The reply's leaveReqIdEnc is kept, so the approval page can be checked for this exact
        // request.
        String key = fixture.record("bob@example.com", "lve", "LVE101M", "Create101M4", "{\"tblName\":\"LeaveReq\",\"content\":\"Trip\","
                + "\"eformSaveType\":\"Submit\",\"eformApproverOid\":" + annOid + "}").get("leaveReqIdEnc").getAsString();

        AppDriver.waitUntil("the request's notification", () -> shown() != null);
        // Robolectric's shadow exposes the intent saved in the notification's PendingIntent, which
        // is what a tap would start.
        AppDriver.open(shadowOf(shown().contentIntent).getSavedIntent());
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        Activity centre = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView items = centre.findViewById(com.belvalia.bdd.R.id.lv_list);
        // The list fills asynchronously, so the test polls for the item before tapping it.
        AppDriver.waitUntil("the request's item", () -> AppDriver.row(items, "Bob asks for your approval") != null);
        AppDriver.tap(AppDriver.row(items, "Bob asks for your approval"));

        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        Activity page = CgFixture.nextPage();
        // lastStarted is the intent that started the page, so its extras show where the dispatcher
        // sent the tap.
        assertEquals("View121M3", CgFixture.lastStarted.getStringExtra("toPageId"));
        assertEquals(key, ((LeaveReqEbo) CgFixture.lastStarted.getBundleExtra("pageArgs").getSerializable("ARG_KEY_EBO")).leaveReqIdEnc);
        CgFixture.shows(page, "Trip");
    }

    /** The notification (not a group's summary) on the events channel, or null. */
    private static Notification shown() {
        // Returns null until the notification is posted, which lets waitUntil poll on it; group
        // summaries are skipped because they are not the request's own notification.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream()
                .filter(n -> !n.isGroupSummary() && NotifyChannel.Events.getId().equals(n.getChannelId())).findFirst().orElse(null);
    }
}
