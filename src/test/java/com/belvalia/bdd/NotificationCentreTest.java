/*
 * A Robolectric test that follows one join request from the server to the admin's approval. Before
 * each test a fresh StandIn server gets two accounts, and after it the server stops. Ann creates a
 * community over the API and opens it in the app, then Bob asks to join over the API. The test
 * checks that the pushed notification's tap reaches the notification centre for that community. It
 * then reaches the request through the bell and the centre's item, approves it, and confirms over
 * Bob's API view that he has joined.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The notification centre (C5) and push (G1): a community's admin is told of a join request on her phone, whose
 * notification opens her notifications, and in the centre, whose item opens the community's join requests,
 * where she accepts it.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationCentreTest {

    /**
     * Shared prefix of every API path called here; each endpoint name is appended to it.
     */
    private static final String API = "/bdddweb/api/dweb/";

    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aJoinRequestsItemOpensTheRequestsWhereTheAdminAcceptsIt() throws Exception {
        String ann = server.login("ann@example.com", "s3cret").get("sessionId").getAsString();
        // The new community's did comes from the response's domainEbo; it is later matched against
        // the pushed intent's args and Bob's joined domains.
        String did = JsonParser.parseString(server.call(ann, "PUT", API + "BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Bird watchers\"}}")).getAsJsonObject()
                .getAsJsonObject("domainEbo").get("did").getAsString();
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Bird watchers");
        // Ann's app must show the community's group before Bob asks to join, so the request
        // arrives while she is already in it.
        AppDriver.waitUntil("Bird watchers' group", () -> DomainTest.groupRow(main, "Bird watchers") != null);
        ChatFixture.imSignedIn();

        String bob = server.login("bob@example.com", "s3cret").get("sessionId").getAsString();
        // Bob's own session sends the join request, so Ann, as the community's admin, is the one
        // told of it.
        server.call(bob, "PUT", API + "BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");

        // The request is pushed to Ann's phone: its notification stays after the summary that counts it,
        // and its tap opens the community's notifications (grouped notifications go there).
        String asked = "Bob asked to join Bird watchers";
        AppDriver.waitUntil("the pushed request", () -> PushTest.shownWith(asked) != null);
        // Checking once before and once after this 3-second pause is how the test shows the
        // notification survives the summary being posted.
        Thread.sleep(3000);
        AppDriver.waitUntil("the pushed request after its summary", () -> PushTest.shownWith(asked) != null);
        // getSavedIntent unwraps the notification's PendingIntent, and opening it followed by the
        // dispatcher's next intent stands for the tap.
        AppDriver.open(shadowOf(PushTest.shownWith(asked).contentIntent).getSavedIntent());
        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        Intent pushed = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        // The dispatcher opens a SingleFragmentActivity whose fragmentClass extra names the centre
        // and whose args bundle carries the community's did.
        assertEquals("com.cydador.acc.android.ui.notificationCenter.BDD704M1NotificationCenterFragment_", pushed.getStringExtra("fragmentClass"));
        assertEquals(did, pushed.getBundleExtra("args").getString("did"));

        // The bell in the main screen's action bar.
        AppDriver.waitUntil("the bell", () -> main.getWindow().getDecorView().findViewById(R.id.opt_event_center) != null);
        AppDriver.tap(main.getWindow().getDecorView().findViewById(R.id.opt_event_center));
        Activity centre = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView items = centre.findViewById(R.id.lv_list);
        AppDriver.waitUntil("the join request's item", () -> AppDriver.row(items, "Bob asked to join Bird watchers") != null);
        AppDriver.tap(AppDriver.row(items, "Bob asked to join Bird watchers"));

        AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.NotificationDispatcherActivity_"));
        Activity requests = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        // The requests screen is searched for its first ListView rather than a known id.
        ListView list = AppDriver.first(requests.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("Bob's request", () -> AppDriver.row(list, "Bob") != null);
        // the row's buttons say what they do
        assertEquals("Approve", ((TextView) requests.findViewById(R.id.btn_approve)).getText().toString());
        // A row with no text reading Layout shows that the row carries no layout switch.
        assertNull(ChatFixture.text(list, "Layout"));
        // a request's row holds no chat bar
        assertNull(ChatFixture.text(list, "Hold to talk"));
        assertNull(ChatFixture.text(list, "Send"));
        AppDriver.tap(AppDriver.row(list, "Bob").findViewById(R.id.btn_approve));
        // The approval counts as done only once the app shows its approve-successful message.
        AppDriver.waitUntil("the approval", () -> AppDriver.tells(requests.getString(R.string.bdd_system_common_msg_approveSuccessful)));
        JsonObject bobs = JsonParser.parseString(server.call(bob, "PUT", API + "BDD800M/myAllDomains", "")).getAsJsonObject();
        // Bob's pending list must be empty after the approval.
        assertEquals(0, bobs.getAsJsonObject("pending").getAsJsonArray("list").size());
        // Joined is checked by a substring match on its serialized JSON, so the did may sit
        // anywhere inside it.
        assertTrue(bobs.getAsJsonObject("joined").toString().contains("\"did\":\"" + did + "\""));
    }
}
