package com.belvalia.bdd;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belvalia.bdd.vcall.service.VideoCallManager;

import java.util.Arrays;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * E6: Ann calls her buddy Bob from their chat room: the call button, the audio or video choice, the
 * permission screen, then the call's session on her XMPP connection, up to WebRTC's native engine, which
 * this host cannot load, so no session-initiate goes out (README: where jobs stop).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallTest {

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
    public void aBuddyCallStartsFromTheRoomUpToWebRtcsEngine() throws Exception {
        Activity main = buddies.loginAnn();
        new ImClient(buddies.bob).sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "Call me");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "Call me"));

        AppDriver.tap(room.findViewById(R.id.iv_attach));
        AppDriver.waitUntil("the attach panel", () -> ChatFixture.text(room.getWindow().getDecorView(), "Call") != null);
        ChatFixture.tapItem(room.getWindow().getDecorView(), "Call");
        ChatFixture.tapItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Audio call");

        // Once allowed, the call's session starts on the connected XMPP service and makes its peer
        // connection, whose factory loads WebRTC's native library.
        UnsatisfiedLinkError stop = assertThrows(UnsatisfiedLinkError.class, ChatFixture::allowPermissions);
        assertTrue(stop.getMessage(), stop.getMessage().contains("jingle_peerconnection_so"));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals(VideoCallManager.class.getName())
                && e.getMethodName().equals("call")));
    }
}
