package com.belvalia.bdd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.cydador.acc.android.service.SkyMessagingManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * E1: the chat list shows a room once it has messages, named after the buddy, with its last line and
 * the count of unread messages; it goes on after the network drops and comes back, and a deleted room leaves it.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatListTest {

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
    public void roomWithUnreadMessagesShowsTheirCount() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "are you there?");
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "call me back");

        View row = ChatFixture.chatListRow(main, "call me back");
        AppDriver.waitUntil("two unread", () -> ChatFixture.text(row, "2") != null);
        assertNotNull(ChatFixture.text(row, "Bob"));

        // the network drops while Bob's line in a temporary chat new to Ann's app comes in, and comes back: the app
        // answers at once, its IM engine signs in again, and Bob's next line shows in her chat list and in his room
        String tid = tempChat("dan@example.com", "Dan");
        bob.sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, "the train is late");
        connectivity(false);
        AppDriver.waitUntil("the IM engine off the network", () -> SkyMessagingManager.getInstance().getConnection() == null
                || !SkyMessagingManager.getInstance().getConnection().isConnected());
        connectivity(true);
        ChatFixture.imSignedIn();
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "back online?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "back online?"));
        AppDriver.waitUntil("Bob's line after the network's return", () -> ChatFixture.text(room.getWindow().getDecorView(), "back online?") != null);
    }

    /**
     * The network as Android tells it: the active network's state, then the broadcast that the app's receiver takes (in the
     * context that the IM engine registered it in, the Application of the class's first login).
     */
    private static void connectivity(boolean connected) {
        Context app = SkyMessagingManager.getInstance().getContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
        ChatFixture.idle();
    }

    /** A temporary chat that Bob makes from his device, of Ann and a buddy of his with this account; its tid. */
    private static String tempChat(String email, String name) throws Exception {
        buddies.server.account(email, "s3cret", name);
        JsonObject other = buddies.server.login(email, "s3cret");
        buddies.server.buddies(buddies.bob, other);
        String made = buddies.server.call(buddies.bob.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD712M/createTempChat",
                "{\"uidList\":[\"" + buddies.ann.get("uid").getAsString() + "\",\"" + other.get("uid").getAsString() + "\"]}");
        return JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("tenantEbo").get("tid").getAsString();
    }

    /**
     * Bob makes a temporary chat of Ann and Cat from his device and writes in it; Ann picks Delete chat on its row and
     * confirms: the row leaves her chat list.
     */
    @Test
    public void deletedTemporaryChatLeavesTheList() throws Exception {
        String tid = tempChat("cat@example.com", "Cat");
        Activity main = buddies.loginAnn();
        new ImClient(buddies.bob).sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, "picnic on Sunday?");

        ChatMuteTest.pick(ChatFixture.chatListRow(main, "picnic on Sunday?"), "Delete chat");
        AppDriver.messageDialog("the delete question").findViewById(R.id.button2).performClick();
        View list = main.findViewById(android.R.id.list);
        AppDriver.waitUntil("the temporary chat gone from the list", () -> ChatFixture.text(list, "Bob, Ann, Cat") == null);
        for (int i = 0; i < 20; i++) {
            ChatFixture.idle();
            Thread.sleep(100);
        }
        assertNull(ChatFixture.text(list, "Bob, Ann, Cat"));
    }
}
