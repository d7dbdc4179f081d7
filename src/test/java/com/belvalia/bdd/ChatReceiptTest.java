package com.belvalia.bdd;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;
import com.cydador.acc.android.service.xmppext.RecallExtension;
import com.cydador.acc.android.service.xmppext.UTIDExtension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E4: read receipts both ways between the buddies (urn:bdd:receipt), a line that Bob recalls
 * (urn:bdd:recall) leaving Ann's room, and typing shown both ways (chat states' composing).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatReceiptTest {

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
    public void receiptsAndRecall() throws Exception {
        Activity main = buddies.loginAnn();
        ImClient bob = new ImClient(buddies.bob);
        String first = bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "did you get the tickets?");
        String oops = bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "wrong chat, sorry");
        Activity room = ChatFixture.openRoom(ChatFixture.chatListRow(main, "wrong chat, sorry"));
        AppDriver.waitUntil("Bob's lines in the room", () -> ChatFixture.text(room.getWindow().getDecorView(), "wrong chat, sorry") != null);

        // Ann has read them: Bob's device gets her receipt for his line
        bob.next(m -> m.getExtension("receipt", "urn:bdd:receipt") != null
                && first.equals(((ReadReceiptExtension) m.getExtension("receipt", "urn:bdd:receipt")).getMessageId()));

        // Bob recalls his second line: it leaves Ann's room
        Message recall = new Message(buddies.annJid(), Message.Type.chat);
        recall.setStanzaId(oops);
        recall.addExtension(new RecallExtension(oops));
        bob.send(recall);
        AppDriver.waitUntil("the recalled line gone", () -> ChatFixture.text(room.getWindow().getDecorView(), "wrong chat, sorry") == null
                && ChatFixture.find(room.getWindow().getDecorView(), v -> v.getId() == R.id.view_recalledMsgItem) != null);

        // Ann starts typing soon after Bob's next line: Bob's device is told (chat states' composing)
        bob.sendText(buddies.annJid(), Message.Type.chat, buddies.tid, "are you coming tonight?");
        AppDriver.waitUntil("Bob's next line", () -> ChatFixture.text(room.getWindow().getDecorView(), "are you coming tonight?") != null);
        EditText input = room.findViewById(R.id.et_message);
        input.setText("yes");
        Message typing = bob.next(m -> m.getExtension("composing", "http://jabber.org/protocol/chatstates") != null);
        // Bob types (the same stanza from his side): Ann's room shows it
        Message bobTyping = new Message(buddies.annJid(), Message.Type.chat);
        for (ExtensionElement e : typing.getExtensions()) {
            bobTyping.addExtension(e);
        }
        bob.send(bobTyping);
        AppDriver.waitUntil("Bob typing", () -> ChatFixture.find(room.getWindow().getDecorView(), v -> v.getId() == R.id.tv_someoneIsTyping
                && ((TextView) v).getText().toString().contains("Bob")) != null);

        // Ann answers; Bob reads it: her line shows it was read
        ChatFixture.send(room, "yes, two of them");
        Message answer = bob.next(m -> m.getBody() != null && m.getBody().contains("yes, two of them"));
        Message receipt = new Message(buddies.annJid(), Message.Type.chat);
        receipt.addExtension(new ReadReceiptExtension(answer.getStanzaId(),
                ((UTIDExtension) answer.getExtension("utid", "urn:bdd:utid")).getValue()));
        bob.send(receipt);
        AppDriver.waitUntil("Ann's line read", () -> ChatFixture.rowShows(room, "yes, two of them", R.id.tv_read_count));
    }
}
