package com.belvalia.bdd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cydador.acc.android.service.SkyMessagingManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * E1: the chat list shows a room once it has messages, named after the buddy, with its last line and
 * the count of unread messages; it goes on after the network drops and comes back, and a deleted room leaves it. A room
 * left while its new-line tip fades closes.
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
     * In a temporary chat of Bob's, Ann drags the room's lines away from the newest, and Bob's next line shows its tip over
     * them; her own line takes the list to its end, where the tip fades, and she leaves the room while it fades: the room closes.
     */
    @Test
    public void aRoomClosedAsItsNewLineTipFadesDoesNotCrash() throws Exception {
        String tid = tempChat("eve@example.com", "Eve");
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        for (int i = 1; i <= 30; i++) {
            bob.sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, "stop " + i);
        }
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "stop 30"));
        AppDriver.waitUntil("Bob's lines", () -> ChatFixture.find(room.getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("stop ")) != null);
        View lines = room.findViewById(R.id.rv_messageList);
        long t = SystemClock.uptimeMillis();
        lines.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        for (int y = 220; y <= 800; y += 20) {
            lines.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        lines.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 200, 800, 0));
        AppDriver.waitUntil("the newest line off the screen", () -> ChatFixture.text(room.getWindow().getDecorView(), "stop 30") == null);
        bob.sendText(tid + "@conference.localhost", Message.Type.groupchat, tid, "last stop");
        TextView tip = room.findViewById(R.id.tv_floatingMessage);
        AppDriver.waitUntil("the new line's tip", () -> tip.isShown() && tip.getText().toString().contains("last stop"));
        // she leaves the room as the tip starts to fade (the 300 ms fade would pass in one step of the looper's clock)
        tip.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator fade) {
                new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
                    if (!room.isFinishing()) {
                        room.onBackPressed();
                        AppDriver.close(room);
                    }
                });
            }
        });
        ChatFixture.send(room, "on my way");
        // (the list goes to its end in its own time: its clock is stepped)
        AppDriver.waitUntil("the room closed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return room.isDestroyed();
        });
        // the fade ends once the room's views are gone, and the app goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
        AppDriver.tap(AppDriver.messageDialog("the delete question").findViewById(R.id.button2));
        View list = main.findViewById(android.R.id.list);
        AppDriver.waitUntil("the temporary chat gone from the list", () -> ChatFixture.text(list, "Bob, Ann, Cat") == null);
        for (int i = 0; i < 20; i++) {
            ChatFixture.idle();
            Thread.sleep(100);
        }
        assertNull(ChatFixture.text(list, "Bob, Ann, Cat"));
    }
}
