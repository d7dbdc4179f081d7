/*
 * Drives the link-preview path end to end. A loopback HTTP server serves a page with a known
 * title, and Ann sends a line naming that page. Bob's plain XMPP client then sees the sent line
 * and a separate preview stanza that cites the line's stanza id. The test polls Ann's room until
 * the row holding the line shows the page title in its preview view, then until the row shows its
 * send time. Both servers are made once for the class and stopped after it.
 */
package com.belvalia.bdd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E3: Ann sends Bob a line with a link to a web page; the chat server has the link's preview made from the page
 * and hands it to both, and Ann's row of the line shows the preview's title (the page's) under the line.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatLinkPreviewTest {

    private static ChatFixture buddies;
    /** The web site that the link names. */
    private static HttpServer site;

    @BeforeClass
    public static void startServers() throws Exception {
        buddies = new ChatFixture();
        // Port 0 on the loopback address lets the system pick a free port, and the link is later
        // built from the port actually bound.
        site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/blue", x -> {
            byte[] html = "<html><head><title>Blue Lake trail</title></head><body>5 km round</body></html>".getBytes(StandardCharsets.UTF_8);
            // Giving the exact byte count sends the body with a fixed length rather than chunked.
            x.sendResponseHeaders(200, html.length);
            x.getResponseBody().write(html);
            x.close();
        });
        site.start();
    }

    @AfterClass
    public static void stopServers() {
        site.stop(0);
        buddies.stop();
    }

    @Test
    public void linkShowsItsPreview() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "which lake?");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "which lake?"));
        View screen = room.getWindow().getDecorView();
        AppDriver.waitUntil("Bob's line in the room", () -> ChatFixture.text(screen, "which lake?") != null);

        String line = "this one: http://127.0.0.1:" + site.getAddress().getPort() + "/blue";
        ChatFixture.send(room, line);
        Message sent = bob.next(m -> m.getBody() != null && m.getBody().contains(line));
        Message preview = bob.next(m -> m.toXML().toString().contains("urn:bdd:previewurl"));
        // The stanza id ties this preview to Ann's line rather than to any other message.
        assertTrue(preview.toXML().toString().contains(sent.getStanzaId()));

        AppDriver.waitUntil("the line's preview", () -> {
            View row = ChatFixture.text(screen, line);
            // Climbing to the row's root keeps the title search inside this one row, so another
            // row's preview cannot match.
            while (row != null && row.getId() != R.id.rl_shake_root) {
                row = (View) row.getParent();
            }
            return row != null && ChatFixture.find(row, v -> v.getId() == R.id.tv_previewTitle
                    && ((TextView) v).getText().toString().equals("Blue Lake trail")) != null;
        });
        AppDriver.waitUntil("the line shown as sent", () -> ChatFixture.sent(room, line));
    }
}
