package com.cydador.acc.android.service;

import com.cydador.acc.android.data.IMSystemData;
import com.cydador.acc.android.service.iqext.MucHistoryQueryResult;
import com.cydador.acc.android.service.iqext.P2pHistoryQueryResult;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.concurrent.BlockingQueue;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The single consumer of the MailRoom's receiver queue. Each incoming stanza is wrapped
 * (StanzaWrapper parses its extensions and body) and handed to the group-chat worker queue or to
 * the one-to-one worker queue. A stanza whose id is a message this client is waiting to see echoed
 * back is marked as an echo. The answer to a group history query goes to its room instead.
 */
class StanzaReceiver extends Thread {
    private final Logger logger = LoggerFactory.getLogger(StanzaReceiver.class);

    private final SkyMessagingManager messagingHandler;
    private final BlockingQueue<Stanza> receiverQueue;
    private final BlockingQueue<StanzaWrapper> p2pStanzaQueue;
    private final BlockingQueue<StanzaWrapper> mucStanzaQueue;
    private final BlackBox blackBox;
    private final BuddyAccountManager bam;
    private final SkyMobileSetting settings;

    private boolean interrupted;
    private boolean stopped;

    /**
     * Arrival order of the stanzas; the one-to-one queue is a priority queue that orders by it.
     */
    private long seq = 0;

    StanzaReceiver(SkyMessagingManager messagingHandler, BlockingQueue<Stanza> receiverQueue,
            BlockingQueue<StanzaWrapper> p2pStanzaQueue, BlockingQueue<StanzaWrapper> mucStanzaQueue) {
        this.messagingHandler = messagingHandler;
        this.receiverQueue = receiverQueue;
        this.p2pStanzaQueue = p2pStanzaQueue;
        this.mucStanzaQueue = mucStanzaQueue;
        this.blackBox = BlackBox_.getInstance_(messagingHandler.getContext());
        this.bam = BuddyAccountManager_.getInstance_(messagingHandler.getContext());
        this.settings = SkyMobileSetting_.getInstance_(messagingHandler.getContext());
    }

    @Override public void run() {
        while (true) {
            try {
                if (getInterrupted()) {
                    throw new InterruptedException("Detect current thread has been interrupted");
                }
                blackBox.updatePackerQueueSize(receiverQueue.size());

                Stanza stanza = receiverQueue.take();
                dispatch(stanza);
            } catch (InterruptedException e) {
                logger.debug("StanzaReceiver is interrupted");
                break;
            } catch (Throwable e) {
                // One bad stanza must not stop the receiving of the others.
                logger.error("Fail to dispatch stanza", e);
            }
        }
        notifyStopped();
    }

    private void dispatch(Stanza stanza) throws InterruptedException {
        SkyMessagingManager.HouseKeeper houseKeeper = messagingHandler.getHouseKeeper();
        houseKeeper.rescheduleLatestMessageReceivedTask();

        if (stanza instanceof MucHistoryQueryResult) {
            dispatchMucQueryResult((MucHistoryQueryResult) stanza);
            return;
        }
        if (stanza instanceof P2pHistoryQueryResult) {
            // The one-to-one history arrives as chat stanzas before this answer, nothing to do.
            logger.debug("P2P history query finished: " + ((IQ) stanza).getType());
            return;
        }

        // A stanza that answers a message of ours (same id) is its echo; while other messages
        // still wait for theirs the server is alive, so their timeout starts again.
        boolean isEcho = houseKeeper.cancelEchoTracking(stanza.getStanzaId());
        IMSystemData imSystemData = messagingHandler.getImSystemData();
        if (isEcho && imSystemData != null && imSystemData.echoTimeout != null) {
            houseKeeper.postponeEchoTimeoutTracking(imSystemData.echoTimeout);
        }

        StanzaWrapper wrapper;
        try {
            wrapper = new StanzaWrapper(stanza, seq++, isEcho, settings.getFirstLoginTime(), bam.getUid(), bam.getUserOid());
        } catch (BadStanzaException e) {
            logger.error("Bad stanza: " + stanza, e);
            return;
        }

        if (stanza instanceof Message && !isEcho) {
            // XEP-0184: the sender asked for a delivery receipt.
            messagingHandler.sendXep184ReceiptAsync((Message) stanza);
        }

        if (wrapper.getMessageStanzaType() == Message.Type.groupchat) {
            mucStanzaQueue.put(wrapper);
        } else {
            p2pStanzaQueue.put(wrapper);
        }
    }

    private void dispatchMucQueryResult(MucHistoryQueryResult result) {
        // The room jid is <tid>@<conference domain>, and a group room's id is its tid.
        String roomId = XmppStringUtils.parseLocalpart(result.getFrom());
        ChatRoom room = messagingHandler.getRoomMap().getChatRoomById(roomId);
        if (room == null) {
            logger.debug("Room not found for history query result, from: " + result.getFrom());
            return;
        }
        if (result.getType() == IQ.Type.error) {
            room.onQueryError(result);
        } else {
            room.onQueryResult(result);
        }
    }

    private void notifyStopped() {
        synchronized (this) {
            stopped = true;
            this.notifyAll();
            logger.debug("StanzaReceiver is stopped");
        }
    }

    /**
     * Returns at once if the receiver has already stopped, otherwise waits until it does.
     */
    public void awaitStop() throws InterruptedException {
        synchronized (this) {
            if (!stopped) {
                logger.debug("waiting for StanzaReceiver finishing it's work");
                // A spurious wakeup must not return before notifyStopped() has run.
                while (!stopped) {
                    this.wait();
                }
            }
        }
    }

    /**
     * Also sets a flag of its own, because the receiver runs on an executor thread and not on this
     * Thread object.
     */
    @Override public void interrupt() {
        super.interrupt();
        setInterrupted(true);
    }

    synchronized void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    synchronized boolean getInterrupted() {
        return this.interrupted;
    }
}
