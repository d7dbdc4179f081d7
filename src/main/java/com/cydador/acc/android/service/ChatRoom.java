/*
 * Abstract base for one chat room tied to a Room record. It holds the record, a fair reentrant
 * lock and a current RoomState, and passes public operations (send, delete, activate, history
 * query results, connection close) to that state while holding the lock. Subclasses build stanzas,
 * give the address, fill display names and send the stanza; this class adds reply and domain
 * extensions before handing a stanza to doSendMessageStanza. init must run before use, since it
 * sets the room data, event helper and manager and enters the initial state. Read receipts and
 * recalls skip the state and go straight to the manager's connection.
 */
package com.cydador.acc.android.service;

import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.ChatMessageType;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.RoomType;
import com.cydador.acc.android.service.iqext.MucHistoryQueryResult;
import com.cydador.acc.android.service.xmppext.RecallExtension;
import com.cydador.acc.android.service.xmppext.ReplyExtension;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.google.gson.Gson;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException.NotConnectedException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class ChatRoom {
    protected final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Fair reentrant lock guarding mRoomState. Because it is reentrant, fullDelete can hold it
     * while calling getState and nextState, which lock again.
     */
    private ReentrantLock mRoomStateLock = new ReentrantLock(true);
    private Room mData;
    private RoomState mRoomState;
    private SkyMessagingManager messagingHandler;

    private boolean hasConference = false;
    protected RoomDao roomDao = RoomDao.INSTANCE;
    protected ChatEventUtils chatEventUtil;
    protected SkyMobileSetting settings;
    protected ChatMessageDao chatMessageDao = ChatMessageDao.INSTANCE;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /** Gson used to convert a ChatMessage to json, e.g. for the reply field. */
    private static Gson gson = ChatMessage.cmExcludeParser;

    /**
     * Final state entered by fullDelete. Its inherited handlers ignore every event, and
     * sendMessage returns false.
     */
    private final BaseStateImpl STATE_DELETED = new BaseStateImpl();

    /**
     * Must be called once after construction. It returns this so a factory result can be chained,
     * as ChatRoomMap does. The initial state is entered last, after the manager and data are set,
     * because the state's enterState may use them.
     */
    protected ChatRoom init(SkyMessagingManager messagingHandler, Room data) {
        this.mData = data;
        chatEventUtil = ChatEventUtils_.getInstance_(messagingHandler.getContext());
        this.messagingHandler = messagingHandler;
        nextState(getInitialState());
        return this;
    }

    protected SkyMessagingManager getMessageHandler() {
        return messagingHandler;
    }

    protected void lockState() {
        mRoomStateLock.lock();
    }

    protected void unlockState() {
        mRoomStateLock.unlock();
    }

    public boolean isHasConference() {
        return hasConference;
    }

    public void setHasConference(boolean hasConference) {
        this.hasConference = hasConference;
    }

    protected String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    protected abstract Message buildMessageStanza(ChatMessage msg);

    protected abstract Message buildReadReceiptStanza(ChatMessage msg) throws NotConnectedException;

    abstract public Message.Type getMessageStanzaType();

    public abstract ChatMessage.Protocol getProtocol();

    public abstract Message newEmptyStanza();

    /**
     * Only a BuddyP2P room has a peer uid. For every other type, or before init, this returns
     * null, so ChatRoomMap.getChatRoomByUid never matches such a room.
     */
    public String getToUid() {
        if (mData == null)
            return null;

        if (mData.type != RoomType.BuddyP2P) {
            return null;
        } else {
            return mData.getUid();
        }
    }

    public boolean hasSingleRecipient() {
        return false;
    }

    public abstract String getToAddress() throws NotConnectedException;

    protected abstract void fillDisplayName(ChatMessage message);

    /**
     * Swaps the state under the lock and calls enterState on the new state. Passing the current
     * state does nothing, so enterState is not run twice in a row for the same instance. mData
     * must be set, because the log line reads its id.
     */
    protected void nextState(RoomState newState) {
        lockState();
        try {
            if (newState == mRoomState)
                return;

            RoomState oldState = mRoomState;
            mRoomState = newState;
            logger.debug("room: " + mData.id + ", state transition: " + oldState + " > " + newState);
            mRoomState.enterState();
        } finally {
            unlockState();
        }
    }

    public RoomState getState() {
        lockState();
        try {
            return this.mRoomState;
        } finally {
            unlockState();
        }
    }

    /**
     * The recall stanza reuses the recalled message's id as its stanza id. It always attaches a
     * DomainExtension, even when the domain id is empty, unlike appendRequiredExtension.
     */
    protected Message buildRecallStanza(ChatMessage msg) {
        Message message = this.newEmptyStanza();
        message.setStanzaId(msg.id);

        RecallExtension re = new RecallExtension(msg.id);
        message.addExtension(re);

        DomainExtension de = new DomainExtension(getDomainId());
        message.addExtension(de);        

        return message;
    }
    
    /**
     * Adds the DomainExtension only when the room has a non-empty domain id.
     */
    protected void appendRequiredExtension(Message message) {
        String domainId = getDomainId();

        if (!StringUtil.isEmpty(domainId)) {
            message.addExtension(new DomainExtension(domainId));
        }
    }

    protected abstract void doSendMessageStanza(Message aStanza) throws NotConnectedException;

    protected abstract RoomState getInitialState();

    /**
     * Replaces mData with whatever the DAO returns for the current id. Database errors are
     * rethrown as unchecked RuntimeExceptions.
     */
    protected Room refreshRoomData() {
        try {
            mData = roomDao.queryForId(mData.id);
            return mData;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    protected Room getData() {
        return this.mData;
    }

    protected String getDomain() {
        return this.mData.domain;
    }

    protected String getTid() {
        return mData.tid;
    }

    protected String getUserJid(String userId) {
        return userId + "@" + getDomain();
    }

    /**
     * Default state: each event is ignored, and the send methods and allowUpdateUTID return false,
     * so subclasses override only the events they handle. toString gives the concrete class's
     * simple name, which nextState logs and the status screen shows.
     */
    protected class BaseStateImpl implements RoomState {
        protected final String TAG = this.getClass().getSimpleName();

        @Override
        public String toString() {
            return TAG;
        }

        @Override
        public void enterState() {}

        @Override
        public boolean sendMessage(ChatMessage aMessage) throws XMPPException, NotConnectedException {
            // just ignore it
            return false;
        }

        @Override
        public void onEnteringSuccess(Presence presence) {
            // just ignore it
        }

        @Override
        public boolean sendExtensionStanza(ExtensionElement... extensions) throws NotConnectedException {
            // just ignore it
            return false;
        }

        @Override
        public void onConnectionClosed() {
            // just ignore it            
        }

        @Override
        public boolean allowUpdateUTID() {
            return false;
        }

        @Override
        public void onQueryResult(MucHistoryQueryResult result) {
            // just ignore it
        }

        @Override
        public void onQueryError(MucHistoryQueryResult result) {
            // just ignore it
        }

        @Override
        public void fullDelete() throws SQLException {
            // just ignore it
        }

        @Override
        public void activate() {
            // just ignore it
        }
    }

    /**
     * States call this to send a chat message. An ExtStanza message is parsed from its stored XML
     * and given the message id; other types are built by the subclass. If replyId points to a
     * stored, non-deleted message of a reply-able type, a ReplyExtension with that message's
     * sender and JSON is added. NotConnectedException is rethrown unchanged; any other failure,
     * including a parse error, is wrapped in a RuntimeException.
     */
    protected final boolean doSendMessage(ChatMessage message) throws XMPPException, org.jivesoftware.smack.SmackException.NotConnectedException {
        try {
            Message stanza;
            if (message.type == ChatMessageType.ExtStanza) {
                stanza = (Message) PacketParserUtils.parseStanza(message.stanza);
                stanza.setStanzaId(message.id);
            } else {
                stanza = buildMessageStanza(message);
            }
            
            if (StringUtil.isNonEmpty(message.replyId)) {
                ChatMessage chatMessage = chatMessageDao.queryForId(message.replyId);
                if (chatMessage != null && ChatMessageType.REPLY_ABLE_TYPES.contains(chatMessage.type) && !chatMessage.delete) {
                    String notifJson = null;
                    // A notification message is quoted with its own stored JSON; other types are
                    // serialized whole with gson.
                    switch (chatMessage.type) {
                        case NotifServiceChatRoom:
                            notifJson = chatMessage.notifJson;
                            break;
                        case PreviewUrlText:
                            // quoted as plain text; falls through
                            chatMessage.type = ChatMessageType.PlainText;
                        default:
                            notifJson = toJsonString(chatMessage);
                            break;
                    }

                    ReplyExtension reply = new ReplyExtension(message.replyId, 
                            chatMessage.fromJid,
                            notifJson);
                    stanza.addExtension(reply);
                }
            }
            
            appendRequiredExtension(stanza);

            doSendMessageStanza(stanza);
            logger.debug("Send stanza: " + stanza);
            return true;
        } catch (org.jivesoftware.smack.SmackException.NotConnectedException ex) {
            // Simply throw.
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException("fail to send stanza, " + ex.getMessage(), ex);
        }
    }

    /**
     * Sends a stanza that carries only the given extensions plus the domain extension. A
     * DeliveryReceiptRequest that newEmptyStanza may have added is removed first, so these stanzas
     * do not ask for a receipt.
     */
    protected final boolean doSendExtensionStanza(ExtensionElement... extensions) throws NotConnectedException {
        try {
            Message stanza = this.newEmptyStanza();

            stanza.removeExtension(new DeliveryReceiptRequest());
            stanza.addExtensions(Arrays.asList(extensions));

            appendRequiredExtension(stanza);

            doSendMessageStanza(stanza);
            logger.debug("Send extension stanza: " + stanza);
            return true;
        } catch (NotConnectedException ex) {
            // Simply throw.
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException("fail to send extension stanza, " + ex.getMessage(), ex);
        }
    }

    public void changeDid(String newDid) {
        mData.did = newDid;
    }

    /**
     * Holds the lock across the state's own cleanup, the switch to STATE_DELETED and the global
     * deleted notification, so no other state call can interleave. If the state's cleanup throws
     * SQLException, it is rethrown unchecked, and the state and notification are left unchanged.
     */
    public void fullDelete() {
        lockState();
        try {
            getState().fullDelete();
            nextState(STATE_DELETED);
            chatEventUtil.notifyGlobalRoomDeleted(getRoomId());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            unlockState();
        }
    }

    public void onConnectionClosed() {
        lockState();
        try {
            getState().onConnectionClosed();
        } finally {
            unlockState();
        }
    }
    
    public String getRoomId() {
        return this.mData.id;
    }

    public String getDomainId() {
        return this.mData.did;
    }

    public void activate() {
        lockState();
        try {
            getState().activate();
        } finally {
            unlockState();
        }
    }

    /**
     * Bypasses the room state and its lock. The stanza id comes from msg.receiptStanzaId; the
     * DomainExtension is always added, then the caller's extensions. A null connection throws
     * NotConnectedException before anything is sent.
     */
    public void sendReadReceipt(ChatMessage msg, List<ExtensionElement> extensions) throws NotConnectedException {
        Message stanza = buildReadReceiptStanza(msg);
        stanza.setStanzaId(msg.receiptStanzaId);

        DomainExtension domainExtension = new DomainExtension(this.getDomainId());
        stanza.addExtension(domainExtension);

        stanza.addExtensions(extensions);

        AbstractXMPPConnection conn = getMessageHandler().getConnection();
        if (conn == null)
            throw new NotConnectedException();

        conn.sendStanza(stanza);
    }

    /**
     * Fills the display name before the state sees the message, with both steps under the lock.
     * The state's boolean result is discarded, so a message the state refuses, as STATE_DELETED
     * does, gives the caller no signal.
     */
    public final void sendMessage(ChatMessage message) throws XMPPException, org.jivesoftware.smack.SmackException.NotConnectedException {
        // for user displayName or group's displayName
        lockState();
        try {
             fillDisplayName(message);
             getState().sendMessage(message);
        } finally {
            unlockState();
        }
    }

    public final void sendExtensionStanza(ExtensionElement... extensions) throws NotConnectedException {
        lockState();
        try {
            getState().sendExtensionStanza(extensions);
        } finally {
            unlockState();
        }
    }

    /**
     * Bypasses the state and the lock; a null connection is reported as NotConnectedException,
     * like sendReadReceipt.
     */
    public void sendRecall(ChatMessage msg) throws NotConnectedException {
        Message message = buildRecallStanza(msg);
        AbstractXMPPConnection conn = getMessageHandler().getConnection();
        if (conn == null)
            throw new NotConnectedException();

        conn.sendStanza(message);
    }

    /**
     * Reports whether the current state allows the room's UTID to be updated; the default state
     * refuses.
     */
    public boolean allowUpdateUtid() {
        lockState();
        try {
            return getState().allowUpdateUTID();
        } finally {
            unlockState();
        }
    }

    public void onQueryResult(MucHistoryQueryResult iq) {
        lockState();
        try {
            getState().onQueryResult(iq);
        } finally {
            unlockState();
        }
    }

    public void onQueryError(MucHistoryQueryResult iq) {
        lockState();
        try {
            getState().onQueryError(iq);
        } finally {
            unlockState();
        }
    }

    public RoomType getRoomType() {
        return mData.type;
    }
}
