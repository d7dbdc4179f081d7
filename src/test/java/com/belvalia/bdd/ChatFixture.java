package com.belvalia.bdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydador.acc.android.service.SkyMessagingManager;
import com.ralvovo.ama.util.permission.PermissionAlertActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/**
 * Two buddies for a chat test: Ann, who uses the app, and Bob, whose device is a plain XMPP client. The
 * stand-in server (with its XMPP server) starts once per test class; Ann set her user id, Bob asked her
 * from his device and she accepted from hers, so their one-to-one room exists on the server.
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
        tid = server.buddies(bob, ann);
    }

    /**
     * A community that Ann made from her other device and Bob joined (it takes members at once); returns
     * its did, which is also the tid of its root group, whose chat room both are in.
     */
    String community(String name) throws Exception {
        String org = "--xyz\r\nContent-Disposition: form-data; name=\"orgData\"\r\n\r\n{\"domainEbo\":{\"domainName\":\"" + name
                + "\"},\"autoJoin\":true}\r\n--xyz--\r\n";
        HttpResponse<String> made = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.root + "/bdddweb/api/dweb/BDD759M/createOrg"))
                .PUT(HttpRequest.BodyPublishers.ofString(org)).header("Content-Type", "multipart/form-data; boundary=xyz")
                .header("session_id", ann.get("sessionId").getAsString()).build(), HttpResponse.BodyHandlers.ofString());
        String did = JsonParser.parseString(made.body()).getAsJsonObject().getAsJsonObject("domainEbo").get("did").getAsString();
        server.call(bob.get("sessionId").getAsString(), "PUT", "/bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + did + "\"}");
        return did;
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
        imSignedIn();
        return main;
    }

    /** Waits until the app's IM engine is signed in. */
    static void imSignedIn() throws Exception {
        AppDriver.waitUntil("the IM signed in", () -> SkyMessagingManager.getInstance().getConnection() != null
                && SkyMessagingManager.getInstance().getConnection().isAuthenticated());
    }

    /** The main screen's chat tab; returns the chat list's row that shows the text, scrolled to where it shows. */
    static View chatListRow(Activity main, String text) throws Exception {
        AppDriver.tap(main.findViewById(R.id.global_chat_btn));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(android.R.id.list);
        Predicate<View> shows = r -> find(r, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
        View[] row = new View[1];
        try {
            AppDriver.waitUntil("a chat row with " + text, () -> (row[0] = AppDriver.row(list, shows)) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            find(list, v -> v instanceof TextView && shown.append(" | ").append(((TextView) v).getText()) == null);
            throw new AssertionError(e.getMessage() + "; the list shows:" + shown, e);
        }
        return row[0];
    }

    /** Taps a chat list row: the app opens the room's frame on its chat tab. */
    static Activity openRoom(View row) throws Exception {
        AppDriver.tap(row.findViewById(R.id.front));
        return AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
    }

    /** Types a line in the input of a room or of an item's page (a comment) and taps Send once it shows for the typed text. */
    static void send(Activity room, String line) throws Exception {
        ((EditText) room.findViewById(R.id.et_message)).setText(line);
        AppDriver.waitUntil("the send button", room.findViewById(R.id.btn_send)::isShown);
        AppDriver.tap(room.findViewById(R.id.btn_send));
    }

    /**
     * The permission screen that the app opened: its dialog sends the user to the system settings, where he
     * lets the app draw over others, then he allows what the system asks for; the screen closes, as Android
     * closes it, and hands the answer back.
     */
    static void allowPermissions() throws Exception {
        ActivityController<PermissionAlertActivity> screen = Robolectric.buildActivity(PermissionAlertActivity.class,
                AppDriver.next(PermissionAlertActivity.class.getName())).setup();
        AppDriver.tap(AppDriver.messageDialog("the overlay permission's question").findViewById(R.id.button2));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        screen.pause().stop().destroy();
        idle();
    }

    /** Taps the item of a list or grid that shows the text. */
    static void tapItem(View root, String text) {
        AppDriver.tap(text(root, text));
        idle();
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
        return AppDriver.text(root, text);
    }

    /** Whether the message row that shows text shows its send time (the app shows it once a message is sent). */
    static boolean sent(Activity room, String text) {
        return rowShows(room, text, R.id.tv_sent_time);
    }

    /** Whether the message row that shows text shows the view of that id. */
    static boolean rowShows(Activity room, String text, int id) {
        View row = text(room.getWindow().getDecorView(), text);
        while (row != null && row.getId() != R.id.rl_shake_root) {
            row = (View) row.getParent();
        }
        return row != null && find(row, v -> v.getId() == id) != null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
