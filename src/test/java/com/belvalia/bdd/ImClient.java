package com.belvalia.bdd;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * The other user's device in a chat test: a plain XMPP client (Smack) signed in with the imSystemData of
 * that user's login answer, sending messages in the form the app's chat rooms write them.
 */
public final class ImClient {

    private final XMPPTCPConnection connection;
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
    public final long userOid;
    public final String jid;

    public ImClient(JsonObject login) throws Exception {
        JsonObject im = login.getAsJsonObject("imSystemData");
        userOid = login.get("userOid").getAsLong();
        jid = im.get("username").getAsString() + "@" + im.get("domain").getAsString();
        connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHost(im.get("host").getAsString()).setPort(im.get("port").getAsInt())
                .setServiceName(im.get("domain").getAsString())
                .setUsernameAndPassword(im.get("username").getAsString(), im.get("password").getAsString())
                .setResource("test").setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.addSyncStanzaListener(stanza -> received.add((Message) stanza), new StanzaTypeFilter(Message.class));
        connection.connect();
        connection.login();
        connection.sendStanza(new Presence(Presence.Type.available));
    }

    /** A text message of room tid to a jid (a buddy's, or tid@conference.domain with groupchat); returns its id. */
    public String sendText(String to, Message.Type type, String tid, String text) throws Exception {
        JsonObject body = new JsonObject();
        String id = jid.substring(0, jid.indexOf('@')) + ":" + UUID.randomUUID();
        body.addProperty("id", id);
        body.addProperty("type", "PlainText");
        body.addProperty("tid", tid);
        body.addProperty("from", userOid);
        body.addProperty("fromJid", jid);
        body.addProperty("message", text);
        Message message = new Message(to, type);
        message.setStanzaId(id);
        message.setBody(body.toString());
        connection.sendStanza(message);
        return id;
    }

    /** Sends a stanza of the app's protocol as it is (receipts, recalls, typing ...). */
    public void send(Message message) throws Exception {
        connection.sendStanza(message);
    }

    /** Sends an IQ (e.g. one the app's own factories build) and returns its answer, waiting up to 30 s. */
    public IQ request(IQ iq) throws Exception {
        return connection.createPacketCollectorAndSend(iq).nextResultOrThrow(30000);
    }

    /** The next message received that matches, waiting up to 30 s. */
    public Message next(Predicate<Message> match) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            Message m = received.poll(100, TimeUnit.MILLISECONDS);
            if (m != null && match.test(m)) {
                return m;
            }
        }
        throw new AssertionError("no such message arrived at " + jid);
    }

    public void close() {
        connection.disconnect();
    }
}
