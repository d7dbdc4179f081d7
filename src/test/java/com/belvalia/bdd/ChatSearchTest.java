package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E5: the chat search of the main screen finds the stored messages that hold a word, shows nothing for
 * a word that is in none, and keeps the words searched; a found line opens its room there.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatSearchTest {

    private static ChatFixture buddies;

    @BeforeClass
    public static void startServers() throws Exception {
        buddies = new ChatFixture();
    }

    @AfterClass
    public static void stopServers() {
        buddies.stop();
    }

    private static void search(Activity screen, String word) {
        EditText input = screen.findViewById(R.id.search_input);
        input.setText(word);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void findsMessagesByWord() throws Exception {
        // a second buddy, whose name has an apostrophe
        buddies.server.account("dan@example.com", "s3cret", "Dan O'Neil");
        buddies.server.buddies(buddies.server.login("dan@example.com", "s3cret"), buddies.ann);
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "hello from the station");
        // more lines than the room shows at once
        for (int i = 1; i <= 60; i++) {
            bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "line " + i);
        }
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "lunch at noon");
        ChatFixture.chatListRow(main, "lunch at noon");

        // the search on the chat tab's action bar
        AppDriver.waitUntil("the search on the bar", () -> AppDriver.barItem(main, R.id.opt_search) != null);
        AppDriver.tap(AppDriver.barItem(main, R.id.opt_search));
        Activity screen = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.chatSearch.BDD749M4WorkDoBrandChatSearchGlobalActivity_"));
        // its own bar names it, once
        assertNull(ChatFixture.text(screen.getWindow().getDecorView(), "BDD"));
        assertNotNull(ChatFixture.text(screen.getWindow().getDecorView(), "Search"));
        View list = screen.findViewById(R.id.rv_list);
        search(screen, "hello");
        AppDriver.waitUntil("Bob's room among the chat records", () -> ChatFixture.text(list, "Chat records (1)") != null
                && ChatFixture.text(list, "Bob") != null);
        search(screen, "zebra");
        AppDriver.waitUntil("no chat records", () -> ChatFixture.text(list, "Bob") == null
                && ChatFixture.text(list, "Search posts that contain \"zebra\"") != null);
        assertNull(ChatFixture.find(list, v -> v.getId() == R.id.tv_recordCount));
        // its posts' search takes a post number written as "#12" in its conditions
        AppDriver.tap(ChatFixture.text(list, "Search posts that contain \"zebra\""));
        Activity posts = AppDriver.open(AppDriver.next("com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_"));
        AppDriver.tap(posts, R.id.btn_advance_search);
        Activity conditions = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        EditText postId = conditions.findViewById(R.id.edit_post_id);
        AppDriver.tap(conditions, postId);
        postId.setText("#12");
        assertEquals("#12", postId.getText().toString());
        AppDriver.close(conditions);
        AppDriver.close(posts);
        search(screen, "O'Neil");
        AppDriver.waitUntil("Dan among the buddies found", () -> ChatFixture.text(list, "Dan O'Neil") != null);
        search(screen, "");
        AppDriver.waitUntil("the words searched", () -> ChatFixture.text(list, "zebra") != null && ChatFixture.text(list, "hello") != null);

        // a word searched searches again; its one record opens the room at the found line, not at the newest
        AppDriver.tap(ChatFixture.text(list, "hello"));
        AppDriver.waitUntil("Bob's room among the chat records", () -> ChatFixture.text(list, "Bob") != null);
        AppDriver.tap(ChatFixture.text(list, "Bob"));
        Activity room = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        View lines = room.findViewById(R.id.rv_messageList);
        int[] steady = {0};
        AppDriver.waitUntil("the found line shown, and not the newest, for a second", () -> (steady[0] = ChatFixture.text(lines, "hello from the station") != null
                && ChatFixture.text(lines, "lunch at noon") == null ? steady[0] + 1 : 0) == 10);
    }
}
