package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.conference.iq.ConferenceStanzaFactory;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceResult;
import org.jivesoftware.smackx.jingle.packet.ConferenceType;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E7: Ann starts a conference call from her group's chat room: the permission screen, the members to
 * call, the conference started at the server and its page on the conference SDK, which cannot join a
 * meeting here (README: where jobs stop), so her app leaves it and it ends. Then Bob's device starts one
 * of his own in the room calling Ann: her
 * phone rings, she picks up, joins it at the server and over XMPP, and its page opens.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConferenceTest {

    private static final String CALL_PAGE = "com.belvalia.conference.ui.ConferenceCallActivity";

    private static ChatFixture members;

    @BeforeClass
    public static void startServers() throws Exception {
        members = new ChatFixture();
    }

    @AfterClass
    public static void stopServers() {
        members.stop();
    }

    @Test
    public void aMemberStartsAConferenceFromTheRoomAndAnInvitedMemberJoinsIt() throws Exception {
        String tid = members.community("Hikers");
        String roomJid = tid + "@conference.localhost";
        Activity main = members.loginAnn();
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Hikers");
        AppDriver.waitUntil("the community's group", () -> DomainTest.groupRow(main, "Hikers") != null);
        ImClient bob = new ImClient(members.bob);
        bob.sendText(roomJid, Message.Type.groupchat, tid, "Call us");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Call us"));

        AppDriver.tap(room.findViewById(R.id.iv_attach));
        AppDriver.waitUntil("the attach panel", () -> ChatFixture.text(room.getWindow().getDecorView(), "Conference call") != null);
        ChatFixture.tapItem(room.getWindow().getDecorView(), "Conference call");
        ChatFixture.allowPermissions();
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(pick);
        AppDriver.waitUntil("Bob to pick", () -> ChatFixture.text(picker.findViewById(R.id.member_list), "Bob") != null);
        View bobsRow = ChatFixture.text(picker.findViewById(R.id.member_list), "Bob");
        while (bobsRow.getId() != R.id.view_container) {
            bobsRow = (View) bobsRow.getParent();
        }
        // his served photo (not the 24 px default photo shown while it loads) is laid out at a row's size, under 200 px high
        ImageView bobsPhoto = bobsRow.findViewById(R.id.photo_riv);
        AppDriver.waitUntil("Bob's served photo at a row's size", () -> bobsPhoto.getDrawable() != null
                && bobsPhoto.getDrawable().getIntrinsicHeight() > 24 && !bobsPhoto.isLayoutRequested()
                && bobsPhoto.getHeight() > 0 && bobsPhoto.getHeight() < 200);
        AppDriver.tap(bobsRow);
        AppDriver.tap(picker.findViewById(R.id.btn_invite));
        shadowOf(room).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The server started the room's conference for Ann, with whose answer its page opens on the conference SDK.
        Activity call = AppDriver.open(AppDriver.next(CALL_PAGE));
        assertEquals("Conference call", String.valueOf(call.getActionBar().getTitle()));
        // The SDK's stand-in joins no meeting: the app leaves the page with its connection message.
        AppDriver.waitUntil("the page to close with error 502", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return call.isFinishing() && AppDriver.tells("(502)");
        });

        // Her app's leave ended the conference it started; Bob's device starts one calling Ann, as his app
        // does: the server's conference (his own), then the create IQ.
        AppDriver.waitUntil("Ann's conference ended", () -> !running(tid));
        members.server.call(members.bob.get("sessionId").getAsString(), "POST", "/bdddweb/api/dweb/BDD888M/createConferenceCall",
                "{\"tid\":\"" + tid + "\",\"userSize\":1}");
        assertEquals(members.bob.get("uid").getAsString(), JsonParser.parseString(members.server.call(
                members.bob.get("sessionId").getAsString(), "GET", "/bdddweb/api/xmpp/conferences/" + tid, "")).getAsJsonObject()
                .get("creatorUid").getAsString());
        ConferenceIQ created = (ConferenceIQ) bob.request(ConferenceStanzaFactory.buildConferenceCreateIQ("c1", roomJid,
                bob.jid.substring(0, bob.jid.indexOf('@')), bob.userOid, "Bob", ConferenceType.AUDIO, new String[] {members.annJid()}));
        assertEquals(ConferenceResult.CREATED, created.getExt().getResult());

        // Ann's phone rings with the group's name; she picks up and the conference's page opens.
        Activity incoming = AppDriver.open(AppDriver.next("com.belvalia.conference.ui.BDD784M1IncomingConferenceCallActivity"));
        assertNotNull(ChatFixture.text(incoming.getWindow().getDecorView(), "Hikers"));
        assertEquals("Conference call", String.valueOf(incoming.getTitle()));
        AppDriver.tap(incoming.findViewById(R.id.bt_answer));
        AppDriver.open(AppDriver.next(CALL_PAGE));
    }

    /** Whether the server holds a running conference in room tid. */
    private static boolean running(String tid) {
        try {
            return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(members.server.root + "/bdddweb/api/xmpp/conferences/" + tid))
                    .build(), HttpResponse.BodyHandlers.discarding()).statusCode() == 200;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
