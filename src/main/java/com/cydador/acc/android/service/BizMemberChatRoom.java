/*
 * Runs a group room over the BMP protocol that sends its stanzas as chat type to the multi-user
 * chat room's address, directly over the manager's connection. Messages show the sender's display
 * name, looked up by uid and domain; message stanzas carry the message id and a JSON body; and
 * getToAddress gives the room JID.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

/**
 * Chat room handler for BMP
 * 
 */
public class BizMemberChatRoom extends GroupChatRoom {
    @Override
    protected void fillDisplayName(final ChatMessage message) {
        message.displayName = displayNameRetriever.obtainUserDisplayName(message.getFromUid(), getDomainId(),
                "A1197");
    }

    @Override
    public Message newEmptyStanza() {
        // Addressed to muc.getRoom(), with the chat type taken from getMessageStanzaType below.
        final Message m = new Message(muc.getRoom());
        m.setType(getMessageStanzaType());
        return m;
    }

    @Override
    public Message.Type getMessageStanzaType() {
        return Message.Type.chat;
    }

    @Override
    protected Message buildMessageStanza(final ChatMessage cm) {
        final Message m = newEmptyStanza();
        m.setStanzaId(cm.id);
        m.setBody(toJsonString(cm));
        return m;
    }

    @Override
    protected Message buildReadReceiptStanza(final ChatMessage cm) throws SmackException.NotConnectedException {
        // Receipts for messages whose protocol is MUC reuse the parent's stanza; any other
        // protocol gets a chat stanza to the room JID holding the message id and utid.
        if (cm.protocol == ChatMessage.Protocol.MUC) {
            return super.buildReadReceiptStanza(cm);
        }
        else {
            final Message messagePacket = new Message(getRoomJid());
            messagePacket.setType(Message.Type.chat);
            final ReadReceiptExtension extension = new ReadReceiptExtension(cm.id, cm.utid);
            messagePacket.addExtension(extension);
            return messagePacket;
        }
    }

    @Override
    protected void doSendMessageStanza(final Message message) throws SmackException.NotConnectedException {
        getMessageHandler().getConnection().sendStanza(message);
    }

    @Override
    public ChatMessage.Protocol getProtocol() {
        return ChatMessage.Protocol.BMP;
    }

    @Override
    public String getToAddress() throws SmackException.NotConnectedException {
        return super.getRoomJid();
    }
}
