/*
 * Runs a one-to-one chat room over an XMPP connection through Smack. init copies the peer's JID
 * and oid from the room data, and every stanza built from newEmptyStanza is a chat message to that
 * JID with a delivery receipt request. Event messages send their notification JSON as the body,
 * with badge counts added for one event id, while other messages are serialized with toJsonString.
 * The room starts in ReadyState, which announces Ready on activation and sends through the
 * base-class helpers after calling the base state's methods.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.ChatMessageType;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.RoomType;
import com.cydador.acc.android.service.xmppext.BadgeExtension;
import com.cydador.acc.android.service.xmppext.ReadReceiptExtension;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.sql.SQLException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;

/**
 * Provide p2p chat room function.
 */
public class P2PChatRoom
    extends ChatRoom
{
    /**
     * One ready-state instance per room, returned by getInitialState; no other room state is
     * defined here.
     */
    final private RoomState STATE_READY = new ReadyState();

    protected ChatMessageDao cmDao = ChatMessageDao.INSTANCE;
    DomainDao domainDao = DomainDao.INSTANCE;
    private String mToUserJid;
    private Long toUserOid;

    @Override
    protected ChatRoom init(SkyMessagingManager messagingService, Room roomData)
    {
        super.init(messagingService, roomData);
        // Peer JID and oid are read once from the room data at init.
        mToUserJid = roomData.toUserJid;
        toUserOid = roomData.toUserOid;

        return this;
    }

    @Override
    protected void fillDisplayName(ChatMessage chatMessage)
    {
        chatMessage.displayName = displayNameRetriever.obtainUserDisplayName(chatMessage.getFromUid(), getDomainId(),
                "A1195");
    }

    protected RoomState getInitialState()
    {
        return STATE_READY;
    }
    /*
     * RoomData getters
     */

    Long getToUserOid()
    {
        return toUserOid;
    }

    public String getToUserJid()
    {
        return mToUserJid;
    }

    @Override
    public Message newEmptyStanza()
    {
        // Every outgoing chat stanza is addressed to the peer and asks for a delivery receipt.
        Message stanza = new Message(getToUserJid());
        stanza.setType(getMessageStanzaType());

        DeliveryReceiptRequest.addTo(stanza);

        return stanza;
    }

    private JsonParser jsonParser = new JsonParser();

    protected Message buildMessageStanza(ChatMessage chatMessage)
    {
        // Sets roomType on the passed message as a side effect before building.
        chatMessage.roomType = RoomType.BuddyP2P;

        Message stanza = newEmptyStanza();
        // Reusing the message id as the stanza id means a delivery receipt for this stanza refers
        // to the message id.
        stanza.setStanzaId(chatMessage.id);
        if (chatMessage.type == ChatMessageType.Event)
        {
            stanza.setBody(chatMessage.notifJson);
            // notifJson must be a JSON object with an integer eventId; malformed JSON or a missing
            // eventId makes this throw.
            JsonObject jo = jsonParser.parse(chatMessage.notifJson).getAsJsonObject();
            int eventId = jo.get("eventId").getAsInt();
            // event 2914 also carries the current badge counts
            if (eventId == 2914)
            {
                int unreadNumber = RoomDao.INSTANCE.queryTotalUnreadCount();
                int domainUnreadNumber = domainDao.countNotificationForAllDomain();
                stanza.addExtension(new BadgeExtension(unreadNumber, domainUnreadNumber));
            }
        }
        else
        {
            stanza.setBody(toJsonString(chatMessage));
        }
        return stanza;
    }

    protected Message buildReadReceiptStanza(ChatMessage message)
    {
        // Addressed to the original sender and built without newEmptyStanza, so a read receipt
        // carries no delivery receipt request.
        final Message stanza = new Message(message.fromJid);
        stanza.setType(Message.Type.chat);
        ReadReceiptExtension readPacket = new ReadReceiptExtension(message.id, message.utid);
        stanza.addExtension(readPacket);

        return stanza;
    }

    @Override
    protected void doSendMessageStanza(Message stanza) throws SmackException.NotConnectedException
    {
        // Sent straight on the handler's connection; a NotConnectedException passes to the caller.
        getMessageHandler().getConnection().sendStanza(stanza);
    }

    @Override
    public String getToAddress()
    {
        return mToUserJid;
    }

    @Override
    public Message.Type getMessageStanzaType()
    {
        return Message.Type.chat;
    }

    @Override
    public ChatMessage.Protocol getProtocol()
    {
        return ChatMessage.Protocol.P2P;
    }

    @Override
    public boolean hasSingleRecipient()
    {
        return true;
    }

    /**
     * The room's only state: activation notifies listeners that the room is Ready, and sends go
     * through after the base state's method runs.
     */
    private class ReadyState
        extends BaseStateImpl
    {
        @Override
        public void activate()
        {
            super.activate();
            chatEventUtil.notifyRoomStateChanged(getRoomId(), ChatEventUtils.RoomState.Ready);
        }

        @Override
        public boolean sendMessage(ChatMessage chatMessage)
            throws XMPPException, SmackException.NotConnectedException
        {
            super.sendMessage(chatMessage);
            return doSendMessage(chatMessage);
        }

        @Override
        public boolean sendExtensionStanza(ExtensionElement... extension)
            throws SmackException.NotConnectedException
        {
            super.sendExtensionStanza(extension);
            return doSendExtensionStanza(extension);
        }

        @Override
        public void fullDelete()
            throws SQLException
        {
            // A full delete here removes only the room row by its id.
            roomDao.deleteById(getRoomId());
        }

        @Override
        public boolean allowUpdateUTID()
        {
            // Whether the UTID may change is left to the message handler.
            return getMessageHandler().isAllowModifyP2PUtid();
        }
    }
}
