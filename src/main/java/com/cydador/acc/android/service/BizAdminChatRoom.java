/*
 * Runs a P2P room over the BAP protocol in which messages show the group name of the room's tid
 * and every stanza goes to the room data's private-to address. Message stanzas carry the chat
 * message id as stanza id and its JSON form as body, and read receipts are chat stanzas holding
 * the message id and utid. Stanzas go straight onto the manager's XMPP connection, and the room
 * reports a single recipient.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

/**
 * Chat room handler for BAP
 * 
 */
public class BizAdminChatRoom extends P2PChatRoom {

    @Override
    protected void fillDisplayName(final ChatMessage message) {
        message.displayName = displayNameRetriever.obtainGroupName(getTid());
    }

    @Override
    public Message newEmptyStanza() {
        final Message m = new Message(getToUserJid());
        m.setType(getMessageStanzaType());
        return m;
    }

    @Override
    public String getToUserJid() {
        return getData().getPrivateToAddress();
    }

    @Override
    protected Message buildMessageStanza(final ChatMessage cm) {
        final Message m = newEmptyStanza();
        m.setStanzaId(cm.id);
        m.setBody(toJsonString(cm));
        return m;
    }

    @Override
    protected Message buildReadReceiptStanza(final ChatMessage cm) {
        final Room room = getData();
        final Message messagePacket = new Message(room.getPrivateToAddress());
        messagePacket.setType(Message.Type.chat);
        final ReadReceiptExtension extension = new ReadReceiptExtension(cm.id, cm.utid);
        messagePacket.addExtension(extension);
        return messagePacket;
    }

    @Override
    protected void doSendMessageStanza(final Message messagePacket) throws SmackException.NotConnectedException {
        getMessageHandler().getConnection().sendStanza(messagePacket);
    }

    @Override
    public ChatMessage.Protocol getProtocol() {
        return ChatMessage.Protocol.BAP;
    }

    @Override
    public boolean hasSingleRecipient() {
        return true;
    }
}
