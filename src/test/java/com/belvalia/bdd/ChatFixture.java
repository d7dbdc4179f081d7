package com.belvalia.bdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydador.acc.android.service.SkyMessagingManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/**
 * Two buddies for a chat test: Ann, who uses the app, and Bob, whose device is a plain XMPP client. The
 * stand-in server (with its XMPP server) starts once per test class; Ann set her user id and Bob added
 * her from his device, so their one-to-one room exists on the server.
 */
final class ChatFixture {

    final StandIn server;
    final JsonObject ann;
    final JsonObject bob;
    /** The buddies' room (null without buddies). */
    final String tid;

    ChatFixture() throws Exception {
        this(true);
    }

    /** Without buddies, Ann and Bob are two accounts; Bob has set his user id, bob.jones. */
    ChatFixture(boolean buddies) throws Exception {
        server = StandIn.start();
        server.account("ann@example.com", "s3cret", "Ann");
        server.account("bob@example.com", "s3cret", "Bob");
        ann = server.login("ann@example.com", "s3cret");
        bob = server.login("bob@example.com", "s3cret");
        if (!buddies) {
            server.call(bob.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD733M/registerUserId", "{\"userId\":\"bob.jones\"}");
            tid = null;
            return;
        }
        server.call(ann.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD733M/registerUserId", "{\"userId\":\"ann.smith\"}");
        String req = server.call(bob.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD750M/addBuddyReq",
                "{\"buddyUid\":\"" + ann.get("uid").getAsString() + "\"}");
        tid = JsonParser.parseString(req).getAsJsonObject().getAsJsonObject("buddyEbo").get("tid").getAsString();
    }

    void stop() {
        server.stop();
    }

    String annJid() {
        return ann.getAsJsonObject("imSystemData").get("username").getAsString() + "@localhost";
    }

    /** Ann logs in on the app; returns the main screen once the app's IM engine is signed in. */
    Activity loginAnn() throws Exception {
        Activity main = AppDriver.login(server.root, "ann@example.com", "s3cret");
        AppDriver.waitUntil("the IM signed in", () -> SkyMessagingManager.getInstance().getConnection() != null
                && SkyMessagingManager.getInstance().getConnection().isAuthenticated());
        return main;
    }

    /** The main screen's chat tab; returns the chat list's row that shows the text. */
    static View chatListRow(Activity main, String text) throws Exception {
        main.findViewById(R.id.global_chat_btn).performClick();
        ListView list = main.findViewById(android.R.id.list);
        AppDriver.waitUntil("a chat row with " + text, () -> find(list, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains(text)) != null);
        for (int i = 0; ; i++) {
            View row = list.getChildAt(i);
            if (find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null) {
                return row;
            }
        }
    }

    /** Taps a chat list row: the app opens the room's frame on its chat tab. */
    static Activity openRoom(View row) throws Exception {
        row.findViewById(R.id.front).performClick();
        return AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
    }

    /** The first visible view under root that matches, or null. */
    static View find(View root, Predicate<View> match) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text view under root whose text is exactly text, or null. */
    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** Whether the message row that shows text shows its send time (the app shows it once a message is sent). */
    static boolean sent(Activity room, String text) {
        return rowShows(room, text, R.id.tv_sent_time);
    }

    /** Whether the message row that shows text shows the view of that id. */
    static boolean rowShows(Activity room, String text, int id) {
        View row = text(room.getWindow().getDecorView(), text);
        while (row != null && row.getId() != R.id.view_dragLayout) {
            row = (View) row.getParent();
        }
        return row != null && find(row, v -> v.getId() == id) != null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
