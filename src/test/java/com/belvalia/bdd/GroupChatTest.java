package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E2 in a group: Ann's community, which Bob joined, has a group room for its members (its root group);
 * Ann sends two lines there, they show as sent, Bob's device gets them, and his reply shows.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1600dp")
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
        // the chat list shows the rooms of the current domain: Ann switches to her community
        DomainTest.openDrawerItem(main, R.layout.bdd_758m_item_other_joined_domain, "Trail runners");
        AppDriver.waitUntil("the community's tabs", () -> DomainTest.groupRow(main, "Trail runners") != null);
        bob.sendText(roomJid, Message.Type.groupchat, tid, "Who runs on Sunday?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Who runs on Sunday?"));
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), "Who runs on Sunday?") != null);

        EditText input = room.findViewById(R.id.et_message);
        for (String line : new String[] {"I do", "10 km from the lake"}) {
            input.setText(line);
            room.findViewById(R.id.btn_send).performClick();
            Message got = bob.next(m -> m.getBody() != null && m.getBody().contains(line));
            assertEquals(Message.Type.groupchat, got.getType());
            assertEquals(roomJid + "/" + accounts.annJid(), got.getFrom());
        }
        AppDriver.waitUntil("both lines shown as sent", () -> ChatFixture.sent(room, "I do") && ChatFixture.sent(room, "10 km from the lake"));

        bob.sendText(roomJid, Message.Type.groupchat, tid, "count me in");
        AppDriver.waitUntil("Bob's reply shown", () -> ChatFixture.text(room.getWindow().getDecorView(), "count me in") != null);
    }
}
