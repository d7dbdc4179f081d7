/*
 * Runs the post-login work of the chat service state machine and sends chat traffic while logged
 * in. On entry it announces presence with the last known UTID to pull offline P2P messages, posts
 * the push token to the user's own JID, activates every chat room, requeues unanswered receipts
 * and unsent messages, and then moves the manager to STATE_READY. Sending and resending store the
 * message, dispatch a sending event and pick an async send path from the message type and upload
 * state. Lost network, closed connections and retries hand control back to the manager's other
 * states.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.UploadState;
import com.cydador.acc.android.push.PushManager;
import com.cydador.acc.android.service.xmppext.StatusExtension;
import com.cydador.acc.android.service.xmppext.UTIDExtension;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;

/**
 * An authenticated state indicates XMPP connection is opened
 * and ready to send/receive IQ packets.
 * 
 */
class AuthenticatedState extends BaseStateImpl {

    AuthenticatedState(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(ServiceState oldState) {
        super.enterState(oldState);

        // only the exact class runs this, not its subclasses
        if (getClass() == AuthenticatedState.class) {
            final IMConnectionStateLogger stateLogger = IMConnectionStateLogger.INSTANCE;

            // query offline message
            final String utid = UserDefaultPreference.getLastMessageUTID();
            final Presence presence = new Presence(Presence.Type.available);
            presence.setPriority(0);
            presence.setStatus("");

            // The UTID extension is added only when the stored value is non-empty; otherwise the
            // presence carries no history marker.
            if (StringUtil.isNonEmpty(utid)) {
                presence.addExtension(new UTIDExtension(utid));
            }

            logger.debug("query offline p2p message: " + presence);

            try {
                logger.debug("Query P2P history");
                getConnection().sendStanza(presence);
                // we should unlock p2p after query done.
                getHandler().unlockP2PUtid();
            } catch (final SmackException e) {
                logger.error("fail to query p2p history", e);
                // A failed presence ends entry here: no rooms are activated, nothing is requeued
                // and the state never advances to STATE_READY.
                return;
            }

            // Send fcm token to ejd
            final Message message = new Message(getHandler().getMyJid(), Message.Type.chat);

            final StatusExtension ext = new StatusExtension(StatusExtension.Status.ACTIVE,
                    PushManager.INSTANCE.getToken());
            message.addExtension(ext);

            message.setStanzaId(getHandler().createMessageId());

            try {
                logger.debug("Send FCM token");
                getConnection().sendStanza(message);
            } catch (final SmackException.NotConnectedException e) {
                logger.error("Failed to send device token to ejd", e);
                // Swallow the exception and still activate the rooms.
            }

            logger.debug("Query MUC histories");
            // Rooms are activated in the order returned by sortChatRoomOpeningFromNotification,
            // and this runs even if the token message could not be sent.
            final Collection<ChatRoom> chatRoomsToActivate = CMUtils.INSTANCE
                    .sortChatRoomOpeningFromNotification(getHandler().getRoomMap().getAllRoom());
            for (final ChatRoom r : chatRoomsToActivate) {
                r.activate();
            }

            // Requeueing comes after room activation and before STATE_READY, so STATE_READY is
            // entered only after every resend has been handed to the manager.
            enqueueUnDeliveredMessages();
            getHandler().enterState(getHandler().STATE_READY);
        }
    }

    /**
     * enqueue un-delivered messages to local queue for delivery
     */
    private void enqueueUnDeliveredMessages() {
        // Each of the three phases is timed by using spent first as a start timestamp and then as
        // the elapsed milliseconds.
        try {
            long spent;
            spent = System.currentTimeMillis();
            logger.debug("enqueueUnDeliveredMessages(): scheduleAllUnRepliedReceipt start");
            getHandler().scheduleAllUnRepliedReceipt(null);
            spent = System.currentTimeMillis() - spent;
            logger.debug("enqueueUnDeliveredMessages(): scheduleAllUnRepliedReceipt end, spent: " + spent + " ms");
            spent = System.currentTimeMillis();
            logger.debug("enqueueUnDeliveredMessages(): queryMessagesToResend");
            final List<String> toResend = chatMessageDao.queryMessagesToResend(null);
            spent = System.currentTimeMillis() - spent;
            logger.debug("enqueueUnDeliveredMessages(): queryMessagesToResend query end, spent: " + spent + " ms");
            spent = System.currentTimeMillis();
            for (final String cmId : toResend) {
                getHandler().resendMessageAsync(cmId);
            }
            spent = System.currentTimeMillis() - spent;
            logger.debug("enqueueUnDeliveredMessages(): queryMessagesToResend resend end, spent: " + spent + " ms");
        }
        catch (final SQLException e) {
            // A database failure is rethrown unchecked, so it leaves enterState before the switch
            // to STATE_READY.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void sendMessage(final ChatMessage cm) throws SQLException {
        super.sendMessage(cm);
        try {
            // A RestException while filling chat info is reported to the user, but the send still
            // goes ahead.
            getHandler().fillBasicChatInfo(cm, true);
        }
        catch (final RestException e) {
            e.printStackTrace();
            ErrorMessageUtil.handleException(getContext(), e);
        }

        // The message row is created before the dispatch and the send, because doSendMessage
        // passes only cm.id to the async calls.
        chatMessageDao.createNewSendingMessage(cm);

        getHandler().dispatchMessageSending(cm.roomId, cm);

        doSendMessage(cm);
    }

    @Override
    public void sendExtensionStanza(final String address, final ExtensionElement... extensions) {
        getHandler().sendExtensionStanzaPacketAsync(address, extensions);
    }

    @Override
    public void resendMessage(final String cmId) throws SQLException {
        super.resendMessage(cmId);

        // The stored message is reloaded by id and may be replaced by updateResendState; a null
        // from either step ends the resend with a log line.
        ChatMessage cm = chatMessageDao.queryForId(cmId);
        if (cm != null) {
            try {
                getHandler().fillBasicChatInfo(cm, false);
            }
            catch (final RestException e) {
                e.printStackTrace();
                ErrorMessageUtil.handleException(getContext(), e);
            }
            cm = chatMessageDao.updateResendState(cm);
        }

        if (cm == null) {
            logger.debug("ignore null message, id = " + cmId);
            return;
        }

        Integer maxDelay = getHandler().getImSystemData().maxDelay;
        // maxDelay is in seconds, and a null or non-positive value turns the check off. Example:
        // with maxDelay 60, a message first sent 90,500 ms ago gives 90 > 60 and is cancelled,
        // while one sent 60,999 ms ago gives 60 by integer division and is resent.
        if (maxDelay != null && maxDelay > 0
                && (System.currentTimeMillis() - cm.sendingTimestamp) / 1000 > maxDelay) {
            logger.debug("Message sending timestamp is over maxDelay, id=" + cmId + " maxDelay:" + maxDelay + " cm.timestamp:" + cm.sendingTimestamp);
            getHandler().cancelMessageAndNotify(cm);
        }
        else {
            getHandler().dispatchMessageSending(cm.roomId, cm);
            doSendMessage(cm);
        }
    }

    private void doSendMessage(final ChatMessage cm) {
        // For photo, audio and video, Done sends the packet, NeedCompression starts compression
        // and any other upload state starts an upload; every other message type is sent as a
        // packet directly.
        switch (cm.type) {
            case Photo:
            case AudioFile:
            case VideoFile:
                if (cm.uploadState == UploadState.Done) {
                    getHandler().sendMessagePacketAsync(cm.id);
                }
                else if (cm.uploadState == UploadState.NeedCompression) {
                    getHandler().compressionFileAsync(cm.id);
                }
                else {
                    getHandler().uploadMessageFileAsync(cm.id);
                }
                break;
            default:
                getHandler().sendMessagePacketAsync(cm.id);
                break;
        }
    }

    @Override
    public ChatMessage readMessage(final String cmId) throws SQLException {
        final ChatMessage cm = super.readMessage(cmId);

        if (cm != null) {
            logger.debug("Send read receipt from read single message in AuthenticatedState, cmId: " + cmId);
            // A read receipt is sent only when the base call returned a message, and the two -1
            // arguments are passed as they are.
            getHandler().sendReadReceiptPacketAsync(cmId, -1, -1);
        }
        return cm;
    }

    @Override
    public void onLostConnectivity() {
        super.onLostConnectivity();
        // Losing the network moves the manager to STATE_WAIT_CONNECTIVITY, while a connection
        // closed on error moves it to STATE_WAIT_RECONNECT.
        getHandler().enterState(getHandler().STATE_WAIT_CONNECTIVITY);
    }

    @Override
    public void onConnectionClosedOnError() {
        super.onConnectionClosedOnError();
        getHandler().enterState(getHandler().STATE_WAIT_RECONNECT);
    }

    @Override
    public void retry() {
        super.retry();
        // After the base no-op, retry here only asks the manager to wake up asynchronously.
        getHandler().wakeUpAsync();
    }
}
