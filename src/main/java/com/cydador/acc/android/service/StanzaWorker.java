/*
 * Runs as a background thread that takes wrapped XMPP stanzas from a blocking queue in bundles and
 * applies each bundle to the local chat store, device notifications, the event job queue and the
 * messaging manager's listeners. Each pass of run() calls the subclass's preProcessing hook. It
 * then blocks in aggregateStanzaBundle for one stanza, pulls in the queued stanzas that share its
 * batch group, and switches on that group to pick a handler. Subclasses supply preProcessing,
 * analysisNormalMessage, buildUtidMap and fetchUTID. Shutdown goes through interrupt(), which also
 * sets this worker's own flag, and through notifyStopped, which wakes callers blocked in awaitStop
 * on this object's monitor.
 */
package com.cydador.acc.android.service;

import android.text.TextUtils;

import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.notification.DeviceEvent;
import com.cydador.acc.android.notification.EventGroup;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.notification.event.EventHandler;
import com.cydador.acc.android.notification.event.EventHandler_;
import com.cydador.acc.android.notification.event.EventJobQueueManager;
import com.cydador.acc.android.notification.event.EventJobUtils;
import com.cydador.acc.android.ui.chat.TypingStateManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.ChatMessageDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.google.common.base.Stopwatch;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.packet.XMPPError;
import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DAO, event, job-queue and account objects are looked up once in the constructor, so every
 * bundle this thread handles uses the same instances.
 */
abstract class StanzaWorker extends Thread {
    /**
     * Kept next to the thread's own interrupt status. A caught InterruptedException clears that
     * status, but this flag stays true, so the check before the next blocking take still sees it.
     * Read and written only through the synchronized accessors below.
     */
    private   boolean    interrupted;
    /**
     * Set by notifyStopped and never reset. It is guarded by this object's monitor, which is also
     * the monitor awaitStop waits on.
     */
    private   boolean    stopped;
    protected Logger     logger = LoggerFactory.getLogger(StanzaWorker.class);
    /**
     * Supplied by the caller. This worker only takes, peeks and removes from it.
     */
    private   BlockingQueue<StanzaWrapper> stanzaQueue;
    private final SkyMessagingManager messagingHandler;
    private final String instanceName;
    private final ChatMessageDao          chatMessageDao;
    private final ChatEventUtils_         chatEventUtils;
    private final RoomDao                 roomDao;
    private final EventJobQueueManager    eventJobQueueManager;
    private final EventHandler            eventHandler;
    /**
     * Captured once at construction. processPushEvent compares the user oid carried by an event
     * against it to decide whether this account was removed.
     */
    private final long                    myUserOid;
    /**
     * Also captured once. processPushEvent compares a member-left uid against it.
     */
    private final String                  myUid;

    /**
     * instanceName comes from the runtime class, so log lines name the concrete subclass rather
     * than this base class.
     */
    StanzaWorker(SkyMessagingManager handler, BlockingQueue<StanzaWrapper> queue) {
        this.messagingHandler = handler;
        this        .stanzaQueue        = queue;
        this        .instanceName       = getClass().getSimpleName();
        this        .chatMessageDao     = ChatMessageDao             .INSTANCE;
        this        .chatEventUtils     = ChatEventUtils_            .getInstance_(handler.getContext());
        this        .roomDao            = RoomDao                    .INSTANCE;
        this        .eventJobQueueManager = EventJobQueueManager      .getInstance();
        this        .eventHandler       = EventHandler_              .getInstance_(handler.getContext());
        this        .myUserOid          = BuddyAccountManager_       .getInstance_(handler.getContext()).getUserOid();
        this        .myUid              = BuddyAccountManager_       .getInstance_(handler.getContext()).getUid();
    }

    protected BlockingQueue<StanzaWrapper> getQueue() {
        return stanzaQueue;
    }

    public SkyMessagingManager getImHandler() {
        return this.messagingHandler;
    }

    /**
     * Called at the top of every pass, outside the try block in run(), so none of run()'s catch
     * clauses apply to whatever it throws.
     */
    protected abstract void preProcessing();

    // blocking
    private List<StanzaWrapper> aggregateStanzaBundle() throws InterruptedException {
        List<StanzaWrapper> bundle = new ArrayList<>();

        // If an interrupt arrived while the previous bundle was being processed, the worker ends
        // here before blocking again, even though the thread's own interrupt status may already
        // have been consumed.
        if (getInterrupted()) {
            throw new InterruptedException("Detect current thread has been interrupted");
        }

        // Blocks until a stanza arrives. An interrupt during the wait throws InterruptedException,
        // which run() turns into a normal stop.
        StanzaWrapper head = stanzaQueue.take();

        bundle.add(head);

        while (true) {
            StanzaWrapper next = stanzaQueue.peek();

            if (next == null) {
                break;
            }

            // The stanza checked is the one removed: a stanza put meanwhile (an echo, which sorts
            // first) may have become the queue's head.
            if (next.inSameBatchGroup(head)) {
                // remove(Object) deletes one element equal to next, so the stanza actually checked
                // is the one taken, whichever element is the head now.
                stanzaQueue.remove(next);
                bundle.add(next);
            } else {
                break;
            }
        }

        return bundle;
    }

    /**
     * Runs on each exit of run() that passes through its catch clauses. An SQL error does not
     * reach it, because that path continues the loop.
     */
    protected void notifyStopped() {
        synchronized (this) {
            stopped = true;

            this.notifyAll();
            logger.debug(instanceName + " is stopped");
        }
    }

    /**
     * Returns at once if the worker has already stopped. Otherwise wait() releases the monitor so
     * notifyStopped can acquire it. An interrupt of the waiting caller ends the wait with
     * InterruptedException.
     */
    public void awaitStop() throws InterruptedException {
        synchronized (this) {
            if (!stopped) {
                logger.debug("waiting for " + this.instanceName + " finishing it's work");
                // A spurious wakeup must not return before notifyStopped() has run.
                while (!stopped) {
                    this.wait();
                }
            }
        }
    }

    @Override public void run() {
        List<StanzaWrapper>      stanzaBundle;
        StanzaWrapper.BatchGroup batchGroup;
        Stopwatch                timer
        ;
        // The flag is set on the shared client singleton, not per thread. run() switches it back
        // off before each exit that goes through its catch clauses.
        SkyOkHttpClient.INSTANCE.setThrowRuntimeException(true);
        // Each pass handles one bundle. SQL errors skip that bundle and keep the loop running.
        // Interruption, RestException and event queue state errors end the worker through
        // notifyStopped(). Any other Throwable also restores the client mode and calls
        // notifyStopped(), and is then rethrown.
        mainLoop: while (true) {
            preProcessing();

            try {
                stanzaBundle = aggregateStanzaBundle();
                timer      = Stopwatch.createStarted();
                // get(0) cannot fail, because aggregateStanzaBundle always adds the head. The
                // head's group stands for the whole bundle, since only stanzas in the same batch
                // group were added after it.
                batchGroup = stanzaBundle.get(0).getBatchGroup();

                // Stanzas with no group are only logged. They still fall through to the timing log
                // and the next pass, with no fetchUTID.
                if (batchGroup == null) {
                    for (StanzaWrapper wrapper : stanzaBundle) {
                        logger.error("An non-batchGroup stanza found, stanza: " + wrapper.toUrlDecodedString());
                    }
                } else {
                    switch (batchGroup) {
                        case ReadReceiptError : {
                            // Unlike Echo, this case changes neither typing state nor unread
                            // counts. It only stores the echo status and then dispatches the acks.
                            chatMessageDao.updateEchoStatus(stanzaBundle);
                            broadcastEcho(stanzaBundle);
                        } break;
                        case Echo : {
                            // Typing state and unread counts come first. Acks go to listeners only
                            // after the echo status has been stored.
                            TypingStateManager.INSTANCE.receiveNormalMessage(stanzaBundle);
                            processUnreadCount(stanzaBundle);
                            chatMessageDao.updateEchoStatus(stanzaBundle);
                            broadcastEcho(stanzaBundle);
                        } break;
                        case ReadReceipt : {
                            batchProcessReadReceipt(stanzaBundle);
                        } break;
                        case ReadSince : {
                            batchProcessReadSince(stanzaBundle);
                        } break;
                        case NormalMessage : {
                            // Stanzas whose body type is ChatRoom are first run through
                            // processPushEvent. Then the whole bundle is stored as new messages,
                            // and the given reason code is passed on to dispatchNewMessageEvent.
                            tryTransformToEvent(stanzaBundle);
                            batchProcessNormalMessage(stanzaBundle, "A1045");
                        } break;
                        case Notification : {
                            for (StanzaWrapper bundle: stanzaBundle) {
                                // Stanzas flagged as before login leave unread counts alone and
                                // are only logged. A device notification is shown only for online,
                                // unmuted stanzas. Every stanza is offered to the event job queue.
                                if (!bundle.isBeforeLogin()) {
                                    processUnreadCount(bundle.getNotifyData(), null);
                                } else {
                                    logger.info(String.format(Locale.getDefault(), "Ignore update unread count [%s] for did [%s]", DeviceEvent.getUnreadCount(bundle.getNotifyData()), bundle.getDomainId()));
                                }
                                if (bundle.isOnlineMessage() && !bundle.isMute()) {
                                    PushNotificationUtil.INSTANCE.announceNonImNotification(bundle.getNotifyData(), bundle.getServerTime());
                                }
                                addToEventJob(bundle.getNotifyData());
                            }
                            // Called once for the whole bundle, after every stanza has been
                            // handled.
                            fetchUTID(stanzaBundle);
                        } break;
                        case Event : {
                            for (StanzaWrapper bundle: stanzaBundle) {
                                // A null result means processPushEvent reported and swallowed a
                                // failure. Such a stanza skips both the unread count update and
                                // the event job.
                                if (processPushEvent(bundle) != null) {
                                    if (bundle.getNotifyData() != null && bundle.getNotifyData().getEventId() == 2914) {
                                        processUnreadCount(bundle.getNotifyData(), bundle.getServerTime());
                                    }
                                    addToEventJob(bundle.getNotifyData());
                                }
                            }
                            fetchUTID(stanzaBundle);
                        } break;
                        case Remove : {
                            // Only the bundle's first stanza is passed to processRemoveStanza.
                            processRemoveStanza(stanzaBundle.get(0));
                        } break;
                        case PreviewUrl : {
                            batchProcessPreviewUrlStanza(stanzaBundle);
                        } break;
                        case Recall: {
                            batchProcessRecallStanza(stanzaBundle);
                        } break;
                        case RecallError: {
                            for (StanzaWrapper stanza : stanzaBundle) {
                                // Listeners hear about each recalled message still found by its
                                // stanza id. Afterwards, any failure in handleRecallError is
                                // logged and does not end the worker.
                                ChatMessage cm = chatMessageDao.queryForId(stanza.getStanza().getStanzaId());
                                if (cm != null) {
                                    getImHandler().dispatchRecallError(cm);
                                }
                            }
                            try {
                                handleRecallError(stanzaBundle, "A1044");
                            } catch (Throwable e) {
                                logger.error("Handle recall error failed", e);
                            }
                        } break;
                        case NormalMessageError: {
                            for (StanzaWrapper stanza : stanzaBundle) {
                                // cancel returns the updated message, or null when no message
                                // matches. Only found messages are dispatched.
                                ChatMessage cm = chatMessageDao.cancel(stanza.getStanza().getStanzaId());
                                if (cm != null) {
                                    getImHandler().dispatchMessageCancel(cm.roomId, cm);
                                }
                            }
                        } break;
                        case Invalid : {
                            // Only the first stanza's error is logged, but fetchUTID still gets
                            // the whole bundle.
                            logger.debug("invalid stanza, error = " + stanzaBundle.get(0).getError());

                            fetchUTID(stanzaBundle);
                        } break;
                        case Useless : {
                            fetchUTID(stanzaBundle);
                        } break;
                        case ConferenceStop: {
                            batchProcessConferenceStopStanza(stanzaBundle);
                        } break;
                        case ConferenceStart : {
                            // The stanzas are stored as new messages first. Then only the online
                            // ones mark their conference open.
                            batchProcessNormalMessage(stanzaBundle, "A1126");
                            batchMarkConferenceOpen(stanzaBundle, true);
                        } break;
                        case ConferenceOpen : {
                            // Unlike ConferenceStart, every stanza marks its conference open,
                            // whether or not it is online.
                            batchMarkConferenceOpen(stanzaBundle, false);
                        } break;
                        case Composing: {
                            batchProcessComposing(stanzaBundle);
                        } break;
                    }
                }

                timer.stop();

                logger.debug("processed " + stanzaBundle.size() + " " + batchGroup + ", spent " + timer.elapsed(TimeUnit.MILLISECONDS) + " ms");
                // Skips the shutdown steps below the try, so the loop goes on to the next bundle.
                continue mainLoop;
            } catch (InterruptedException e) {
                logger.debug(instanceName + " is interrupted");
            } catch (SQLException e) {
                logger.error("SQL logic error", e);
                e.printStackTrace();
                continue mainLoop;
            } catch (RestException e) {
                logger.error("Server or network error", e);
                // The manager is told about the network failure before this worker stops; a call
                // cut by shutdown's interrupt is no failure, and shutdown holds the manager's lock.
                if (!Thread.currentThread().isInterrupted()) {
                    getImHandler().notifyWorkerStoppedOnException(e);
                }
            } catch (EventJobQueueManager.EventQueueIllegalStateException e) {
                e.printStackTrace();
                logger.error("EventQueueIllegalStateException found", e);
            } catch (Throwable e) {
                logger.error("Unknown error", e);
                SkyOkHttpClient.INSTANCE.setThrowRuntimeException(false);
                notifyStopped();
                throw e;
            }
            // Reached only from the interrupt, RestException and event-queue catches.
            SkyOkHttpClient.INSTANCE.setThrowRuntimeException(false);
            notifyStopped();
            return;
        }
    }

    /**
     * Notify data that fails isAfterCacheSyncTime is dropped without a log. An illegal-state
     * exception from addJob propagates and ends the worker.
     */
    private void addToEventJob(NotifyData notifyData) throws EventJobQueueManager.EventQueueIllegalStateException {
        if (EventJobUtils.INSTANCE.isAfterCacheSyncTime(notifyData)) {
            eventJobQueueManager.addJob(notifyData);
        }
    }

    /**
     * Only notify data whose event id is 2914 updates the count, and the stanza's server time is
     * passed along with it.
     */
    private void processUnreadCount(List<StanzaWrapper> stanzaBundle) {
        for (StanzaWrapper bundle: stanzaBundle) {
            if (bundle.getNotifyData() != null && bundle.getNotifyData().getEventId() == 2914) {
                processUnreadCount(bundle.getNotifyData(), bundle.getServerTime());
            }
        }
    }

    /**
     * Null data is skipped. Any failure is logged and swallowed, so an unread-count error never
     * ends the worker or skips the rest of a bundle.
     */
    private void processUnreadCount(NotifyData notifyData, Long serverTimestamp) {
        if (notifyData == null) {
            return;
        }
        try {
            eventHandler.updateUnreadCount(notifyData, serverTimestamp);
        } catch (Throwable e) {
            logger.error("Update unread count failed", e);
        }
    }

    /**
     * super.interrupt() wakes a take() that is blocked. The flag then makes sure the next check in
     * aggregateStanzaBundle also sees the interrupt.
     */
    @Override public void interrupt() {
        super.interrupt();
        setInterrupted(true);
    }

    /**
     * Synchronized on this worker, the same monitor that notifyStopped and awaitStop use.
     */
    synchronized void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    synchronized boolean getInterrupted() {
        return this.interrupted;
    }

    /**
     * An empty message id means clearing a room's history up to the stanza's timestamp. A
     * non-empty id marks a single message deleted. Nothing is dispatched when the room id cannot
     * be resolved or when no message is found.
     */
    private void processRemoveStanza(StanzaWrapper stanzaWrapper) throws SQLException {
        ChatMessage message;

        String messageId = stanzaWrapper.getRemoveStanza().getMessageId();

        if (StringUtil.isEmpty(messageId)) {
            long    timestamp  = stanzaWrapper.getRemoveStanza().getTimestamp();
            String  roomId     = stanzaWrapper.getRoomId();

            if (StringUtil.isEmpty(roomId)) {
                // When the stanza carries no room id, the room is looked up in the manager's room
                // map by sender uid and domain, and the stanza's own room id is then fixed from
                // it.
                ChatRoom room  = getImHandler().getRoomMap().getChatRoomByUid(stanzaWrapper.getFromUid(), stanzaWrapper.getDomainId());

                if (room != null) {
                    roomId = stanzaWrapper.fixRoomId(room);
                    logger.debug("RoomId after fixed: " + roomId);
                }
                if (StringUtil.isEmpty(roomId)) {
                    logger.debug("ignore history deletion, stanza = " + stanzaWrapper.getStanza());
                    return;
                }
            }

            // The store is updated first, then notifications are cancelled, then the global read
            // event fires, and the listeners are told last.
            chatMessageDao.deleteRoomMessages(roomId, timestamp, false);
            PushNotificationUtil.INSTANCE.cancelIMNotify(roomId, null, timestamp);
            chatEventUtils.notifyGlobalMessageRead();
            getImHandler().dispatchHistoryDelete(roomId);
        } else {
            message = chatMessageDao.markDelete(messageId, false);

            if (message != null) {
                PushNotificationUtil.INSTANCE.cancelIMNotify(message.roomId, message.id, null);
                chatEventUtils.notifyGlobalMessageRead();
                getImHandler().dispatchMessageDelete(message.roomId, message);
            }
        }
    }

    /**
     * Only stanzas with the ChatRoom body type are treated as events. An event is queued only if
     * processPushEvent returned its data.
     */
    private void tryTransformToEvent(List<StanzaWrapper> stanzaBundle) throws SQLException, RestException, EventJobQueueManager.EventQueueIllegalStateException {
        for (StanzaWrapper bundle : stanzaBundle) {
            if (bundle.getBodyType() == StanzaWrapper.BodyType.ChatRoom) {
                if (processPushEvent(bundle) != null) {
                    addToEventJob(bundle.getNotifyData());
                }
            }
        }
    }

    /**
     * Applies an event's room side effects and returns its notify data. It returns null when a
     * failure that is neither SQL nor REST has been reported with code "505" and swallowed. Notify
     * data must be non-null, because it is read before the try block.
     */
    private NotifyData processPushEvent(StanzaWrapper stanzaWrapper) throws SQLException, RestException {
        NotifyData notifyData = stanzaWrapper.getNotifyData();
        int        eventId = notifyData.getEventId();
        String     id      = stanzaWrapper.getTid();

        try {
            // With an empty uid nothing happens. When the uid is this account's, every room in the
            // event's domain is deleted. For any other uid, the room is found through the first
            // jid in the params, or else through the buddy's tid.
            if (EventGroup.MemberLeftDomain.contains(eventId)) {
                String uid      = notifyData.getNotifParams().get("uid");
                String domainId = notifyData.getDid();
                if (!StringUtil.isEmpty(uid)) {
                    if (uid.equals(myUid)) { // user leave from the company
                        for (Room room : roomDao.queryForAllByDomain(domainId)) {
                            getImHandler().fullDeleteChatRoom(room.id, notifyData.getCreateTime());
                        }
                    } else {
                        // Each link is checked in turn: the params list and its first entry, then
                        // that entry's jidList and its first element. Only after that is the jid
                        // read.
                        if ((notifyData.getParams() != null && notifyData.getParams().size() > 0) && (notifyData.getParams().get(0) != null) &&
                                (notifyData.getParams().get(0).jidList != null) && (notifyData.getParams().get(0).jidList.size() > 0
                                 && (notifyData.getParams().get(0).jidList.get(0) != null))) {
                            String jid = notifyData.getParams().get(0).jidList.get(0);
                            String roomId  = roomDao.queryRoomIdByJid(domainId, jid);

                            if (StringUtil.isNonEmpty(roomId)) {
                                getImHandler().fullDeleteChatRoom(roomId, notifyData.getCreateTime());
                            }
                        } else {
                            Buddy buddy = BuddyDao_.getInstance_(getImHandler().getContext()).queryByUid(uid, domainId);
                            if (buddy != null && StringUtil.isNonEmpty(buddy.tid)) {
                                Room room = roomDao.queryByTid(buddy.tid);
                                if (room != null) {
                                    getImHandler().fullDeleteChatRoom(room.tid, notifyData.getCreateTime());
                                }
                            }
                        }

                    }
                }
            } else {
                // Event ids not listed here change nothing, but the data is still returned, so
                // callers still queue the event.
                switch (eventId) {
                    case 2910:
                    case 2916:
                    case 11850:
                    case 11852: {
                        // The stanza's tid identifies the room here.
                        getImHandler().ensureChatRoomAndMyProfile(id, stanzaWrapper);
                    } break;
                    case 2915:
                    case 11851:
                    case 11853:
                    {
                        getImHandler().fullDeleteChatRoom(id, notifyData.getCreateTime());
                    } break;
                    case 2911: {
                        // The int oid is widened to long for the comparison. The room is deleted
                        // only when the event names this account.
                        int kickedOutUserOid = DeviceEvent.getUserOid(notifyData);
                        if (this.myUserOid == kickedOutUserOid) { // myself is kicked out
                            getImHandler().fullDeleteChatRoom(id, notifyData.getCreateTime());
                        }
                    } break;
                    case 2954:
                    case 2981:
                    case 2984: {
                        Room room = roomDao.queryByTid(id);

                        // A missing room or an empty tenant name leaves the stored room unchanged.
                        if (room != null && StringUtil.isNonEmpty(notifyData.getTenantName())) {
                            room.       name = notifyData.getTenantName();
                            roomDao.    createOrUpdate(room);
                        }
                    } break;
                    case 11881:
                    case 11882: {
                        getImHandler().fullDeleteChatRoom(id, notifyData.getCreateTime());
                        // The same id is used both as a room id and as a domain id: that room is
                        // deleted along with every room the DAO lists for that domain.
                        for (Room room : roomDao.queryForAllByDomain(id)) {
                            getImHandler().fullDeleteChatRoom(room.id, notifyData.getCreateTime());
                        }
                    } break;
                    case 11883:
                    case 11884: {
                        String did      = notifyData.getNotifParamValue("newDid");
                        ChatRoom chatRoom = getImHandler().getRoomMap().getChatRoomById(id);
                        // A group room in the room map takes the new domain id directly. A room
                        // not in the map, or of some other type, has its stored domain changed
                        // through the DAO instead.
                        if (chatRoom instanceof GroupChatRoom) {
                            chatRoom.changeDid(did);
                        } else if (chatRoom instanceof P2PChatRoom) {
                            // P2P rooms keep their domain
                        } else {
                            roomDao.changeMucDid(id, did);
                        }
                    } break;
                }
            }

            return notifyData;
        } catch (Exception e) {
            // Only REST failures skip the report. SQL failures are reported and then rethrown, and
            // all other failures are reported and swallowed.
            boolean isRestException = e instanceof RestException;

            if (!isRestException) {
                logger.error("Event parsing failed", e);
                Map<String, String> props = new HashMap<>();
                props.put("stanza", stanzaWrapper.toUrlDecodedString());
                AssertReportService.report(getImHandler().getContext(), e, "505", props);
            }

            if (e instanceof SQLException || isRestException) {
                // The try block can throw only SQLException, RestException or unchecked
                // exceptions, so rethrowing e fits the method's throws clause.
                throw e;
            }
        }

        return null;
    }

    /**
     * The DAO stores the receipts and returns the updated messages grouped by room id. Each
     * message gets its notification cancelled and its read count dispatched. A null room key is
     * only logged. One global read event follows all of them.
     */
    private void batchProcessReadReceipt(List<StanzaWrapper> stanzaBundle) throws SQLException {
        Map<String, List<ChatMessage>> messageMap = chatMessageDao.batchPersistReadReceipt(stanzaBundle);

        Set<String> roomIdKeys = messageMap.keySet();

        for (String roomId : roomIdKeys) {
            if (roomId != null) {
                for (ChatMessage message : messageMap.get(roomId)) {
                    PushNotificationUtil.INSTANCE.cancelIMNotify(roomId, message.id, null);

                    getImHandler().dispatchMessageRead(roomId, message.id, message.readCount);
                }
            } else {
                logger.error("The room id is null, cm: " + TextUtils.join(", ", messageMap.get(roomId)));
            }
        }

        chatEventUtils.notifyGlobalMessageRead();
        fetchUTID(stanzaBundle);
    }

    /**
     * The DAO returns, for each room, the time up to which it was read. That time drives both the
     * listener event and the notification cancel for the room.
     */
    private void batchProcessReadSince(List<StanzaWrapper> stanzaBundle) throws SQLException {
        Map<String, Long>  readSinceMap = chatMessageDao.batchUpdateReadSince(stanzaBundle);

        for (String roomId : readSinceMap.keySet()) {
            getImHandler().dispatchReadSince(roomId, readSinceMap.get(roomId));

            PushNotificationUtil.INSTANCE.cancelIMNotify(roomId, null, readSinceMap.get(roomId));
        }

        chatEventUtils.notifyGlobalMessageRead();
    }

    /**
     * One ack per stanza, keyed by its stanza id and carrying the server time.
     */
    private void broadcastEcho(List<StanzaWrapper> stanzaBundle) {
        for (StanzaWrapper stanzaWrapper : stanzaBundle) {
            String messageId = stanzaWrapper.getStanza().getStanzaId();
            long   serverTime = stanzaWrapper.getServerTime();

            getImHandler().dispatchMessageAck(stanzaWrapper.getRoomId(), messageId, serverTime);
        }
    }

    public ChatMessageDao getCmDao() {
        return chatMessageDao;
    }

    /**
     * Each subclass builds the new message bundle from the given stanzas.
     */
    protected abstract ChatMessageDao.NewMessageBundle analysisNormalMessage(List<StanzaWrapper> stanzaBundle) throws RestException;

    /**
     * The subclass builds the bundle, the DAO stores it, and only the messages the DAO returns are
     * dispatched with the reason code. Typing state is then updated from every stanza in the
     * bundle.
     */
    protected void batchProcessNormalMessage(List<StanzaWrapper> stanzaBundle, String reason) throws RestException, SQLException {
        ChatMessageDao.NewMessageBundle newMsgBundle = analysisNormalMessage(stanzaBundle);
        List<ChatMessage> processed = getCmDao().batchPersistNewMessage(newMsgBundle);

        getImHandler().dispatchNewMessageEvent(processed, reason);

        TypingStateManager.INSTANCE.receiveNormalMessage(stanzaBundle);
    }

    /**
     * Used by the preview, conference-stop and recall handlers, which hand the map to their DAO
     * update calls.
     */
    protected abstract Map<String, String> buildUtidMap(List<StanzaWrapper> stanzaBundle);

    /**
     * Called after notification, event, read-receipt, invalid and useless bundles are handled.
     */
    protected abstract void fetchUTID(List<StanzaWrapper> stanzaBundle);

    /**
     * Preview URLs are keyed by the message id from each stanza's supplement extension. The DAO
     * matches them with the utid map and returns the messages it updated.
     */
    protected void batchProcessPreviewUrlStanza(List<StanzaWrapper> stanzaBundle) throws SQLException, RestException {
        Map<String, String> utidMap     = buildUtidMap(stanzaBundle);
        Map<String, String> previewData = buildUrlPreviewDataMap(stanzaBundle);
        List<ChatMessage> processed      = chatMessageDao.updatePreviewUrlMessage(previewData, utidMap);

        getImHandler().dispatchPreviewUrlMessageRead(processed);
    }

    /**
     * Online stop commands update the in-memory room map first. Then the stored stop messages take
     * each stanza's server time and are dispatched, the same stanzas are stored as new messages
     * with reason "A1127", and one global conference event fires last.
     */
    protected void batchProcessConferenceStopStanza(List<StanzaWrapper> stanzaBundle) throws SQLException, RestException {
        ChatRoomMap chatRoomMap = getImHandler().getRoomMap();
        for (StanzaWrapper stanzaWrapper : stanzaBundle) {
            // Ignore offline conference stop commands.
            if (stanzaWrapper.isOnlineMessage()) {
                chatRoomMap.markConferenceStop(stanzaWrapper.getTid());
            }
        }

        Map<String, String> utidMap = buildUtidMap(stanzaBundle);
        Map<String, Long> stopTimeMap = buildConferenceStopDataMap(stanzaBundle);
        List<ChatMessage> processed = chatMessageDao.updateConferenceStopMessage(stopTimeMap, utidMap);

        getImHandler().dispatchConferenceStopEvent(processed);

        batchProcessNormalMessage(stanzaBundle, "A1127");

        chatEventUtils.notifyGlobalConferenceStateChanged();
    }

    /**
     * Maps each recalled message id to its sender uid. The DAO recalls those messages, a
     * notification is cancelled for each one, and a single event is dispatched for all of them.
     */
    protected void batchProcessRecallStanza(List<StanzaWrapper> stanzaBundle) throws SQLException {
        Map<String, String> utidMap       = buildUtidMap(stanzaBundle);
        Map<String, String> recalledStanzaSenderMap = analysisRecallData(stanzaBundle);
        List<ChatMessage> processed       = chatMessageDao.recallMessage(recalledStanzaSenderMap, utidMap);

        for (ChatMessage message : processed) {
            PushNotificationUtil.INSTANCE.cancelIMNotify(message.roomId, message.id, null);
        }

        getImHandler().dispatchRecallMessageEvent(processed);
    }

    /**
     * Each stanza is handled on its own, so one failure is logged and the remaining stanzas still
     * update typing state.
     */
    protected void batchProcessComposing(List<StanzaWrapper> stanzaBundle) {
        for (StanzaWrapper composingStanza: stanzaBundle) {
            try {
                logger.debug("Received composing stanza: " + composingStanza.getStanza());
                TypingStateManager.INSTANCE.receiveTyping(composingStanza);
            } catch (Exception e) {
                logger.warn("Processing composing stanza failed, stanza: " + composingStanza.getStanza().toString(), e);
            }
        }
    }

    /**
     * Keyed by message id, so a later stanza for the same id replaces an earlier one. For example,
     * two previews for id m leave only the second URL.
     */
    protected Map<String, String> buildUrlPreviewDataMap(List<StanzaWrapper> stanzaBundle) {
        Map<String, String>  previewData = new HashMap<>();

        for (StanzaWrapper stanzaWrapper : stanzaBundle) {
            previewData.put(stanzaWrapper.getSupplementExt().getMessageId(), stanzaWrapper.getPreviewUrlExt().getUrl());
        }

        return previewData;
    }

    /**
     * Also keyed by message id: for duplicate ids, the server time of the later stanza wins.
     */
    protected Map<String, Long> buildConferenceStopDataMap(List<StanzaWrapper> stanzaBundle) {
        Map<String, Long>  stopTimestampMap = new HashMap<>();

        for (StanzaWrapper stanzaWrapper : stanzaBundle) {
            stopTimestampMap.put(stanzaWrapper.getSupplementExt().getMessageId(), stanzaWrapper.getServerTime());
        }

        return stopTimestampMap;
    }

    /**
     * A stanza whose sender or recall extension throws is left out after its stack trace is
     * printed. Duplicate recalled ids keep the last sender.
     */
    protected Map<String, String> analysisRecallData(List<StanzaWrapper> stanzaBundle) {
        Map<String, String>  recalledStanzaSenderMap = new HashMap<>();

        for (StanzaWrapper stanzaWrapper : stanzaBundle) {
            try {
                String senderUid = stanzaWrapper.getSenderUid();
                recalledStanzaSenderMap.put(stanzaWrapper.getRecallExt().getMessageId(), senderUid);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return recalledStanzaSenderMap;
    }

    /**
     * Only conference stanzas that carry an error condition are sorted. A forbidden condition
     * queues the tid for a group and member resync. A not_acceptable condition queues it for a
     * room-data download, and the user leaves the group when that download returns null. The sets
     * drop duplicate tids, and each tid's failure is logged without stopping the others.
     */
    private void handleRecallError(List<StanzaWrapper> stanzaBundle, String reason) {
        Set<String> tids = new HashSet<>();
        Set<String> peerTids = new HashSet<>();

        for (StanzaWrapper stanza : stanzaBundle) {
            if (stanza.isFromConference()) {
                if (stanza.getStanza() != null && stanza.getStanza().getError() != null) {
                    XMPPError xe        = stanza.getStanza().getError();
                    if (xe != null) {
                        XMPPError.Condition condition = xe.getCondition();

                        if (condition != null) {
                            // The tid is the local part of the sender JID. For example,
                            // "room1@host/res" gives "room1".
                            String tid = XmppStringUtils.parseLocalpart(stanza.getStanzaFrom());

                            logger.error("Recall failed with tid: " + tid + ", condition: " + condition.name());

                            if (condition == XMPPError.Condition.forbidden) {
                                tids.add(tid);
                            } else if (condition == XMPPError.Condition.not_acceptable) {
                                peerTids.add(tid);
                            }
                        }
                    }
                }
            } else {
                logger.warn("Recall error that not come from conference is not handled now.");
            }
        }

        CoreApplication             app     = CoreApplication_    .getInstance();
        // One params object is shared by every forbidden tid's resync call.
        MonitorJobParams            params  = new MonitorJobParams(JobPriority.High, "RecallError with " + XMPPError.Condition.forbidden);
        for (String tid : tids) {
            try {
                JobApi_                     .getInstance_(app).fetchAndSyncGroupByTid(params, tid);
                CacheRevampUtil             .INSTANCE.forceRetrieveMember(tid, BuddyAccountManager_.getInstance_(app).getUid(), reason);
            } catch (Throwable e) {
                logger.error("Force retrieve member failed from handleRecallError()", e);
            }
        }
        for (String tid : peerTids) {
            try {
                if (roomDao.downloadChatRoomData(tid) == null) {
                    EventHandler_.getInstance_(app).removeSelfFromGroup(tid);
                }
            } catch (Throwable e) {
                logger.error("Remove self failed from handleRecallError()", e);
            }
        }
    }

    /**
     * With onlineOnly set, offline stanzas are skipped. The global conference event fires once
     * after the loop, even when no room was marked.
     */
    private void batchMarkConferenceOpen(List<StanzaWrapper> stanzaBundle, boolean onlineOnly) {
        ChatRoomMap chatRoomMap = getImHandler().getRoomMap();
        for (StanzaWrapper stanzaWrapper : stanzaBundle) {
            if (onlineOnly) {
                if (!stanzaWrapper.isOnlineMessage()) {
                    continue;
                }
            }
            chatRoomMap.markConferenceOpen(stanzaWrapper.getTid());
        }

        chatEventUtils.notifyGlobalConferenceStateChanged();
    }
}
