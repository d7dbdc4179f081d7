/*
 * Takes in incoming XMPP stanzas and feeds them to a three-stage pipeline. One receiver task reads
 * a shared inbound queue and is given both downstream queues, which a P2P worker and a Muc worker
 * drain on a two-thread pool. activate builds fresh executors and workers over queues that are
 * created once and reused, and shutdown stops every task and empties those queues. onNewStanza
 * feeds the pipeline. All three lock on the instance, so no stanza is queued while the pipeline is
 * being torn down or rebuilt.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.service.xmppext.TimeExtension;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.service.AssertReportService;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.ralvovo.ama.CoreApplication_;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MailRoom {
    private final Logger logger = LoggerFactory.getLogger(MailRoom.class);
    /**
     * Assigned from outside this class (the subclass sets it in init_); activate reads it only
     * when reporting a repeated activation.
     */
    protected BuddyAccountManager bam;

    /**
     * Counts activations so that each round of executors gets distinct thread names.
     */
    private int executorNum = 0;
    
    private ExecutorService receiverExecutor;
    private StanzaReceiver stanzaReceiver;
    private Future<?> receiverFuture;

    private ExecutorService workerExecutor;
    private P2PStanzaWorker p2pWorker;
    private Future<?> p2pFuture;
    private MucStanzaWorker mucWorker;
    private Future<?> mucFuture;

    private BlockingQueue<Stanza> receiverQueue;
    private BlockingQueue<StanzaWrapper> p2pStanzaQueue;
    private BlockingQueue<StanzaWrapper> mucStanzaQueue;

    /**
     * The queues outlive a shutdown: they are built on the first activation only, and shutdown
     * clears them rather than replacing them.
     */
    private boolean isQueueInitialized = false;
    private boolean isActivate;
    private boolean isStopping = false;

    private SkyMessagingManager messagingHandler;
    private BlackBox blackBox;
    
    public synchronized void activate(SkyMessagingManager messagingHandler, BlackBox blackBox) {
        logger.debug("activate MailRoom");
        this.messagingHandler = messagingHandler;
        this.blackBox = blackBox;

        // A second activation with no shutdown in between is reported for test users, then handled
        // by shutting the old pipeline down before new threads are made. A failure while reporting
        // is only logged.
        if (isActivate) {
            logger.error("MailRoom does not shutdown before an activation request");
            
            try {
                if (bam.isTestUser()) {
                    Map<String, String> customDataMap = new HashMap<String, String>();
                    customDataMap.put("Uid", bam.getUid());
                    customDataMap.put("Oid", String.valueOf(bam.getUserOid()));
                    customDataMap.put("LoginId", bam.getLoginId());
                    customDataMap.put("DisplayName", bam.getDisplayName());
                    AssertReportService.report(CoreApplication_.getInstance(), new IllegalStateException("MailRoom does not shutdown before an activation request"), "551", customDataMap);
                }
            }
            catch (Exception e) {
                logger.error("", e);
            }

            shutdown();
        }

        // Example: the first activation uses 0, naming threads StanzaReceiver-0-0,
        // StanzaWorker-0-0 and StanzaWorker-0-1; the next activation uses 1.
        int currentExecutorNum = executorNum++;
        receiverExecutor = Executors.newSingleThreadExecutor(
            new ThreadFactoryBuilder()
                    .setNameFormat("StanzaReceiver-" + currentExecutorNum + "-%d")
                    .build()
        );
        // Exactly two threads, because the P2P and Muc workers each hold one for as long as they
        // run.
        workerExecutor = Executors.newFixedThreadPool(2,
            new ThreadFactoryBuilder()
                    .setNameFormat("StanzaWorker-" + currentExecutorNum + "-%d")
                    .build()
        );
        
        if (!isQueueInitialized) {
            receiverQueue = new LinkedBlockingQueue<Stanza>();
            // With a null comparator this queue orders StanzaWrapper elements by their natural
            // ordering rather than by arrival. 1000 is only the initial capacity, not a bound.
            p2pStanzaQueue = new PriorityBlockingQueue<StanzaWrapper>(1000, null);
            mucStanzaQueue = new LinkedBlockingQueue<StanzaWrapper>();
            isQueueInitialized = true;
        }
        
        stanzaReceiver = new StanzaReceiver(messagingHandler, receiverQueue, p2pStanzaQueue, mucStanzaQueue);

        p2pWorker = new P2PStanzaWorker(messagingHandler, p2pStanzaQueue);
        mucWorker = new MucStanzaWorker(messagingHandler, mucStanzaQueue);
        
        receiverFuture = receiverExecutor.submit(stanzaReceiver);
        p2pFuture = workerExecutor.submit(p2pWorker);
        mucFuture = workerExecutor.submit(mucWorker);
        
        isActivate = true;
        isStopping = false;
    }

    public synchronized void shutdown() {
        // Shutdown while inactive returns at once, so repeated calls do nothing.
        if (!isActivate) {
            return;
        }

        isStopping = true;
        
        logger.debug("clear all packer job");
        
        // Both executors are told to stop first. Then each task is cancelled, interrupted and
        // awaited in turn, with the receiver, which holds both worker queues, stopped before the
        // workers.
        receiverExecutor.shutdownNow();
        logger.debug("shutdown worker executor");
        workerExecutor.shutdownNow();

        try {
            logger.debug("waiting for stanza receiver finish current job");
            receiverFuture.cancel(true);
            stanzaReceiver.interrupt();
            stanzaReceiver.awaitStop();
        }
        catch (InterruptedException e) {
            logger.warn("", e);
        }
        
        logger.debug("clear stanza receiver queue");
        receiverQueue.clear();
        
        try {
            logger.debug("waiting for p2p worker finish current job");
            p2pFuture.cancel(true);
            p2pWorker.interrupt();
            p2pWorker.awaitStop();
        }
        catch (InterruptedException e) {
            logger.warn("", e);
        }
        
        try {
            logger.debug("waiting for muc worker finish current job");
            mucFuture.cancel(true);
            mucWorker.interrupt();
            mucWorker.awaitStop();
        }
        catch (InterruptedException e) {
            logger.warn("", e);
        }
        
        logger.debug("clear p2p and muc job queue");
        p2pStanzaQueue.clear();
        mucStanzaQueue.clear();
        
        // Pending stanzas are gone because every queue was cleared above; resetting these flags
        // lets activate start over.
        isActivate = false;
        isStopping = false;
        logger.debug("shutdown MailRoom finish");
    }

    /**
     * Parses raw stanza XML and sends it through the normal intake path. Any parse or intake error
     * is logged rather than thrown.
     */
    public void testReceive(String stanza) {
        try {
            onNewStanza(PacketParserUtils.parseStanza(stanza));
        }
        catch (Throwable e) {
            logger.error("", e);
        }
    }

    /**
     * Stanzas that arrive while the pipeline is inactive or stopping are dropped, not buffered.
     */
    synchronized void onNewStanza(Stanza stanza) {
        if (!isActivate || isStopping) {
            logger.debug("shutdown state, ignore new PackerJob");
            return;
        }
        
        try {
            logger.debug("new PackerJob scheduled: " + stanza);
        }
        catch (Throwable e) {
            logger.error("Print stanza failed", e);
        }

        // presence stanzas only carry the server time
        if (stanza instanceof Presence) {
            TimeExtension timeExt = (TimeExtension) stanza.getExtension("time", "urn:xmpp:time");
            if (timeExt != null) {
                // The server time is stored as epoch milliseconds taken from the extension's Date.
                // A presence without a time extension is ignored.
                messagingHandler.setServerTime(timeExt.getTime().getTime());
            }
        }
        else {
            // The inbound queue is unbounded, so offer always succeeds; the BlackBox counters
            // count only non-presence stanzas.
            receiverQueue.offer(stanza);
            blackBox.updateLastMessageTime();
            blackBox.increaseReceivedStanzaCount();
        }
    }

}
