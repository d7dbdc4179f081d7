package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;
import com.cydador.acc.android.service.xmppext.UTIDExtension;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.time.Duration;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * E2 in a group: Ann's community, which Bob, Carl and Dan joined, has a group room for its members (its root group);
 * Ann sends two lines there, they show as sent, Bob's device gets them, and his reply shows. Bob and Dan read her
 * first line, Dan on two devices: it shows read by two, and its read list names Bob and Dan as having read it and
 * Carl as not (E4). From Dan's photo on his line, Ann removes him from the
 * community, whose People then lists him no more. A poll that Ann makes from the room's + panel is told in the room (E5).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupChatTest {

    private static ChatFixture accounts;
    private static String tid;

    @BeforeClass
    public static void startServers() throws Exception {
        accounts = new ChatFixture(false);
        String created = accounts.server.call(accounts.ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Trail runners\",\"domainType\":\"Interest\"},\"autoJoin\":true}");
        tid = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        accounts.server.call(accounts.bob.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD753M/joinDomain",
                "{\"did\":\"" + tid + "\"}");
        for (String name : new String[] {"Carl", "Dan"}) {
            String email = name.toLowerCase() + "@example.com";
            accounts.server.account(email, "s3cret", name);
            accounts.server.call(accounts.server.login(email, "s3cret").get("sessionId").getAsString(), "PUT",
                    "/bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + tid + "\"}");
        }
    }

    @AfterClass
    public static void stopServers() {
        accounts.stop();
    }

    @Test
    public void groupChatsBothWays() throws Exception {
        Activity main = accounts.loginAnn();
        ImClient bob = new ImClient(accounts.bob);
        String roomJid = tid + "@conference.localhost";
        Activity room = room(main, bob, "Who runs on Sunday?");

        Message first = null;
        for (String line : new String[] {"I do", "10 km from the lake"}) {
            ChatFixture.send(room, line);
            Message got = bob.next(m -> m.getBody() != null && m.getBody().contains(line));
            assertEquals(Message.Type.groupchat, got.getType());
            assertEquals(roomJid + "/" + accounts.annJid(), got.getFrom());
            first = first == null ? got : first;
        }
        AppDriver.waitUntil("both lines shown as sent", () -> ChatFixture.sent(room, "I do") && ChatFixture.sent(room, "10 km from the lake"));

        bob.sendText(roomJid, Message.Type.groupchat, tid, "count me in");
        AppDriver.waitUntil("Bob's reply shown", () -> ChatFixture.text(room.getWindow().getDecorView(), "count me in") != null);

        // Bob's device tells Ann he read her first line (as the app does, to her, naming the room), then Dan's two
        // devices do; Carl has not read it
        Message receipt = new Message(accounts.annJid(), Message.Type.chat);
        receipt.addExtension(new ReadReceiptExtension(first.getStanzaId(), ((UTIDExtension) first.getExtension("utid", "urn:bdd:utid")).getValue(), roomJid));
        bob.send(receipt);
        AppDriver.waitUntil("her line read by one", () -> readBy(room, "Read by 1"));
        ImClient dan = new ImClient(accounts.server.login("dan@example.com", "s3cret"));
        dan.send(receipt);
        AppDriver.waitUntil("her line read by two", () -> readBy(room, "Read by 2"));
        dan.send(receipt);
        dan.sendText(roomJid, Message.Type.groupchat, tid, "see you there");
        // a line that comes while the list is not at its end shows as a tip over it, which a finger taps to go down to it
        View tip = room.findViewById(R.id.tv_floatingMessage);
        AppDriver.waitUntil("Dan's line shown", () -> {
            if (ChatFixture.text(room.getWindow().getDecorView(), "see you there") == null && tip.isShown()) {
                AppDriver.tap(tip);
            }
            return ChatFixture.text(room.getWindow().getDecorView(), "see you there") != null;
        });
        assertTrue(readBy(room, "Read by 2"));
        AppDriver.tap(ChatFixture.find(row(room, "I do"), v -> v.getId() == R.id.view_sendStateWrapper));
        Activity readers = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        TabLayout tabs = readers.findViewById(R.id.read_list_tabs);
        ListView list = readers.findViewById(R.id.read_list_view);
        AppDriver.waitUntil("Bob and Dan among the readers", () -> ChatFixture.text(list, "Bob") != null && ChatFixture.text(list, "Dan") != null);
        assertEquals("Read (2)", String.valueOf(tabs.getTabAt(0).getText()));
        tabs.getTabAt(1).select();
        AppDriver.waitUntil("Carl among those who have not read it", () -> ChatFixture.text(list, "Carl") != null);
        assertEquals("Unread (1)", String.valueOf(tabs.getTabAt(1).getText()));
        assertNull(ChatFixture.text(list, "Bob"));
        AppDriver.close(readers);

        // Dan's member view, from his photo on his line: Ann, the community's owner, removes him from it (Manage, Remove
        // from the community, and the code that it shows typed back); the community's People no longer lists him
        AppDriver.tap(ChatFixture.find(row(room, "see you there"), v -> v.getId() == R.id.iv_user_photo));
        AppDriver.waitUntil("Dan's member view", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ChatFixture.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v.getId() == R.id.dialog_ManagementView) != null);
        Dialog view = ShadowDialog.getLatestDialog();
        assertEquals("Dan", ((TextView) view.findViewById(R.id.dialog_userName)).getText().toString());
        AppDriver.tap(view.findViewById(R.id.dialog_ManagementView));
        String remove = main.getString(R.string.bdd_system_common_btn_removeMember, SkyMobileSetting_.getInstance_(main).getDomainNamingByAppType());
        AppDriver.waitUntil("the member's management", () -> ShadowDialog.getLatestDialog() != view && ChatFixture.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), remove) != null);
        ChatFixture.tapItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), remove);
        AppDriver.waitUntil("the removal's code", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.verification_code_contents) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.verification_code_input)).setText(((TextView) verify.findViewById(R.id.verification_code_contents)).getText());
        AppDriver.tap(ChatFixture.text(verify.getWindow().getDecorView(), main.getString(R.string.bdd_854m_1_btn_remove)));
        String danSession = accounts.server.login("dan@example.com", "s3cret").get("sessionId").getAsString();
        AppDriver.waitUntil("Dan out of the community", () -> !view.isShowing());
        String his = accounts.server.call(danSession, "PUT", "/bdddweb/api/dweb/BDD800M/myAllDomains", "");
        assertEquals(his, 1, JsonParser.parseString(his).getAsJsonObject().getAsJsonObject("joined").getAsJsonArray("list").size());
        AppDriver.close(room);
        AppDriver.tap(main.findViewById(R.id.global_social_btn));
        AppDriver.waitUntil("the community's People", () -> main.findViewById(R.id.rtv_domain_roster).isShown());
        // the community has the org app (a new community's root group has every app): People opens its roster with teams
        AppDriver.tap(main.findViewById(R.id.tv_domain_roster));
        Activity people = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentCgActivity_"));
        AppDriver.waitUntil("the roster", () -> people.findViewById(R.id.list_view) != null);
        ListView members = people.findViewById(R.id.list_view);
        AppDriver.waitUntil("Bob and Carl among its people, not Dan", () -> AppDriver.row(members, "Bob") != null && AppDriver.row(members, "Carl") != null
                && AppDriver.row(members, "Dan") == null);
        // Bob's served photo (not the 24 px default photo shown while it loads) is laid out at a row's size, under 200 px high
        AppDriver.waitUntil("Bob's served photo at a row's size", () -> {
            ImageView photo = AppDriver.row(members, "Bob").findViewById(R.id.org_avatar);
            return photo.getDrawable() != null && photo.getDrawable().getIntrinsicHeight() > 24
                    && photo.getHeight() > 0 && photo.getHeight() < 200;
        });
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * E5: Ann makes a poll from the room's + panel: Bob's device gets, in the room and from her, its notice (a ChatRoom notice
     * of the poll's app that names its page), her room shows it as the poll's line, and so does Bob's, where a tap on it opens
     * the poll.
     */
    @Test
    public void aPollMadeFromTheRoomIsToldThere() throws Exception {
        Activity main = accounts.loginAnn();
        ImClient bob = new ImClient(accounts.bob);
        Activity room = room(main, bob, "Which trail this week?");
        Intent form = ChatMediaTest.attach(room, R.string.bdd_system_common_svcName_pPolls, "com.cydador.bdd.android.ui.BDDScvCreateActivity_");
        Activity poll = AppDriver.open(form);
        EventTest.field(poll, R.string.bdp_create600m4_label_subject).setText("Which trail");
        EventTest.field(poll, R.string.bdp_create600m4_label_Grid600M12).setText("Ridge");
        EventTest.field(poll, R.string.bdp_create600m4_label_Grid600M12).setText("Lake");
        AppDriver.waitUntil("Done on the bar", () -> AppDriver.barItem(poll, R.id.menu_done) != null);
        AppDriver.tap(AppDriver.barItem(poll, R.id.menu_done));
        AppDriver.waitUntil("the poll saved", poll::isFinishing);
        shadowOf(room).receiveResult(form, shadowOf(poll).getResultCode(), shadowOf(poll).getResultIntent());
        AppDriver.close(poll);

        Message told = bob.next(m -> m.getBody() != null && m.getBody().contains("\"ChatRoom\""));
        assertEquals(tid + "@conference.localhost/" + accounts.annJid(), told.getFrom());
        JsonObject notice = JsonParser.parseString(told.getBody()).getAsJsonObject();
        assertEquals("bdp", notice.get("appCode").getAsString());
        assertEquals("600M3", notice.get("pageId").getAsString());
        AppDriver.waitUntil("the poll's line in her room", () -> line(room) != null);

        // Bob, logged in on the app, finds it in the room and opens the poll from it
        Activity his = AppDriver.login(accounts.server.root, "bob@example.com", "s3cret");
        community(his);
        Activity hisRoom = ChatFixture.openRoom(ChatFixture.chatListRow(his, "New poll: Which trail"));
        AppDriver.waitUntil("the room's lines in his room", () -> line(hisRoom) != null
                && ChatFixture.text(hisRoom.getWindow().getDecorView(), "Which trail this week?") != null);
        // (the do button's guide showed in her room: this device shows it no more)
        // a touch on the lines while they still scroll to the last one only stops them: he waits until they rest
        RecyclerView lines = hisRoom.findViewById(R.id.rv_messageList);
        AppDriver.waitUntil("his room's lines at rest", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return lines.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        });
        AppDriver.press(hisRoom, line(hisRoom), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        Activity page = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDDCustom851MActivity_"));
        AppDriver.waitUntil("the poll's page with its options", () -> ChatFixture.text(page.getWindow().getDecorView(), "Ridge") != null
                && ChatFixture.text(page.getWindow().getDecorView(), "Lake") != null);
    }

    /** A bulletin that Ann posts in the community on her device is told in its room as a bulletin, on Bob's chat list. */
    @Test
    public void aBulletinIsToldInTheRoomAsOne() throws Exception {
        accounts.server.call(accounts.ann.get("sessionId").getAsString(), tid, "POST", "/ntsdweb/api/dweb/NTS550M/saveFromCreate550M4/",
                "{\"tblName\":\"Post\",\"postType\":\"Bulletin\",\"content\":\"Trail closed on Sunday\"}");
        Activity his = AppDriver.login(accounts.server.root, "bob@example.com", "s3cret");
        community(his);
        assertNotNull(ChatFixture.chatListRow(his, "New bulletin: Trail closed on Sunday"));
    }

    /**
     * Ann mentions Carl in the community's room: the app tells the server (createMentions), Carl's mentions hold it, and
     * the room goes on: Bob's next line shows in it (a 404 there stopped the app's IM engine for half a minute).
     */
    @Test
    public void aMentionIsKeptAndTheRoomGoesOn() throws Exception {
        Activity main = accounts.loginAnn();
        ImClient bob = new ImClient(accounts.bob);
        Activity room = room(main, bob, "Who brings the map?");
        // the line as the field sends it with Carl's name picked from the names it offers (the drop-down does not show
        // under Robolectric, whose windows are gone and unfocused): his name and uid in the mention's markup
        JsonObject carlsLogin = accounts.server.login("carl@example.com", "s3cret");
        ChatFixture.send(room, "\\@Carl$u{" + carlsLogin.get("uid").getAsString() + "} you have it");
        String carl = carlsLogin.get("sessionId").getAsString();
        AppDriver.waitUntil("the mention in Carl's list", () -> {
            try {
                return accounts.server.call(carl, "PUT", "/bdddweb/api/dweb/BDD704M/listMentions", "{}").contains("Ann mentioned you in Trail runners");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        bob.sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, "I have the map");
        AppDriver.waitUntil("Bob's next line shown", () -> ChatFixture.text(room.getWindow().getDecorView(), "I have the map") != null);
        // the next method's Ann logs in afresh, on the official domain
        AppDriver.close(room);
        AppDriver.logout(main);
    }

    /** The room's line of the poll's notice, or null. */
    private static View line(Activity room) {
        return ChatFixture.find(room.getWindow().getDecorView(), v -> v.getId() == R.id.view_svcNotifMsgItem
                && "New poll: Which trail".equals(((TextView) v).getText().toString()));
    }

    /** The user switches to the community: the chat list shows the current domain's rooms. */
    private static void community(Activity main) throws Exception {
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Trail runners");
        AppDriver.waitUntil("the community's tabs", () -> DomainTest.groupRow(main, "Trail runners") != null);
    }

    /** Ann switches to her community and opens its room from Bob's line. */
    private static Activity room(Activity main, ImClient bob, String line) throws Exception {
        community(main);
        bob.sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, line);
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, line));
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), line) != null);
        return room;
    }

    /** Whether her line "I do" shows the read count. */
    private static boolean readBy(Activity room, String count) {
        return ChatFixture.find(row(room, "I do"), v -> v.getId() == R.id.tv_read_count && count.equals(((TextView) v).getText().toString())) != null;
    }

    /** The message row of the room that shows the text, scrolled to where it shows. */
    private static View row(Activity room, String text) {
        return AppDriver.row(room.findViewById(R.id.rv_messageList), text).findViewById(R.id.rl_shake_root);
    }
}
