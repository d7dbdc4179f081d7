/*
 * Drives one conference through its states on the Android client. Each public entry point from the
 * network, UI or timers wraps its work in a lambda on a single-thread executor, so the current
 * ConferenceState handler and any field updates run one at a time in arrival order. Handlers call
 * enterState to switch states and call the dispatch methods to start or stop the foreground call,
 * incoming page and ring through XMPPService, and to notify the ConferenceSessionCallback.
 * Timeouts are armed on a Timer and queued onto the same executor before the state is checked.
 * After stop(), queued work is dropped and new input is ignored.
 */
package com.belvalia.bdd.conference.service;

import android.content.Context;
import android.content.Intent;

import com.belvalia.bdd.conference.service.state.ConferenceState;
import com.belvalia.bdd.conference.service.state.InitState;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConferenceSession {
    /**
     * Names returned by each state's getStateName; in this class they appear only in the
     * transition log line.
     */
    public enum State {
        Init,
        PreReceived,
        InfoRetrieving,
        Creating,
        Joining,
        Active,
        Leaving,
        Incoming,
        Disabled
    }

    /**
     * Notifications to the session's owner, each made from a dispatch method; when a state handler
     * triggers them, they run on the executor thread.
     */
    public interface ConferenceSessionCallback {
        void startConferenceInfoRetrieving();
        void conferenceInfoRetrieved();
        /**
         * callees is whatever array the caller passed to dispatchJoinConferenceFailed; the session
         * stops right after this returns.
         */
        void joinConferenceFailed(JoinConferenceResult result, String[] callees);
        void conferenceActive();
        void onJistiConnectionFailed(int reason);
        void onIncomingConferenceTimeout();
        void sessionDisabled();
    }

    private Logger logger;
    private ConferenceType conferenceType;
    private ConferenceManager conferenceManager;
    private XMPPService xmppService;
    /**
     * Current state object; it is replaced only in enterState, and the constructor sets it to
     * InitState.
     */
    private ConferenceState state;
    private ConferenceManager.ConferenceInfo conferenceInfo;
    private ConferenceSessionCallback callback;
    private ConferenceManager.Action action;
    private String did;
    private String tid;
    /**
     * Conference id, compared by equalsCid and receiveConferenceStop, and put into supplements by
     * ActiveState.
     */
    private String cid;
    private String[] calleeJids;

    /**
     * Set to true by receivePreReceivedCall and never reset in this class; when true,
     * dispatchSessionIncoming skips the foreground call, page and ring.
     */
    private boolean preReceived = false;
    private boolean pickupPreReceived = false;

    /**
     * One Timer thread per session, used only by scheduleStateTimeoutCheck and cancelled in
     * stop().
     */
    private final Timer timer;
    /**
     * A single worker thread serializes every state handler; after shutdownNow in stop() it
     * rejects new tasks.
     */
    private final ExecutorService executor;

    public ConferenceSession(ConferenceManager conferenceManager, ConferenceType conferenceType, ConferenceSessionCallback callback) {
        this.logger = LoggerFactory.getLogger(ConferenceSession.class);
        this.conferenceManager = conferenceManager;
        this.xmppService = conferenceManager.getXmppService();
        this.conferenceType = conferenceType;
        this.callback = callback;
        // The shown states are singletons shared by every session, so this session's data is kept
        // in these fields and reaches handlers through the session argument.
        this.state = InitState.getInstance();
        timer = new Timer();
        executor = Executors.newSingleThreadExecutor();
    }

    public Context getContext() {
        return conferenceManager.getContext();
    }

    public ConferenceManager.Action getAction() { return action; }

    public void setAction(ConferenceManager.Action action) {
        this.action = action;
    }

    public void setConferenceInfo(ConferenceManager.ConferenceInfo conferenceInfo) {
        this.conferenceInfo = conferenceInfo;
    }

    public String getDid() {
        return did;
    }

    public String getTid() {
        return tid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Returns false for a null argument, and also when this session has no cid yet; for example,
     * equalsCid("a") with cid still null returns false.
     */
    public boolean equalsCid(String cid) {
        return cid != null && cid.equals(this.cid);
    }

    public void setCalleeJids(String[] calleeJids) {
        this.calleeJids = calleeJids;
    }

    public String[] getCalleeJids() {
        return calleeJids;
    }

    public ConferenceType getConferenceType() {
        return conferenceType;
    }

    public ConferenceManager.ConferenceInfo getConferenceInfo() {
        return conferenceInfo;
    }

    public ConferenceState getState() {
        return state;
    }

    /**
     * Every call stops the ring, whether the flag is set to true or false.
     */
    public void setPickupPreReceived(boolean pickupPreReceived) {
        this.pickupPreReceived = pickupPreReceived;
        stopIncomingCallRing();
    }

    public boolean isPickupPreReceived() {
        return pickupPreReceived;
    }

    public void addHangupCid(String cid) {
        conferenceManager.addHangupCid(cid);
    }

    /**
     * Launches the incoming-call screen inside this app's package and marks it as video when the
     * conference type is VIDEO.
     */
    private void startIncomingCallPage() {
        Intent intent = new Intent(ConferenceManager.ACTION_INCOMING_CONFERENCE_CALL);
        intent.setPackage(getContext().getPackageName());
        intent.putExtra(ConferenceManager.EXTRA_IS_VIDEO_CONFERENCE, getConferenceType() == ConferenceType.VIDEO);
        // NEW_TASK is needed because the Context here may not be an Activity; CLEAR_TOP and
        // SINGLE_TOP reuse a screen that is already open instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);
    }

    private void startIncomingCallRing() {
        xmppService.startIncomingRing();
    }

    private void stopIncomingCallRing() {
        xmppService.stopIncomingRing();
    }

    /**
     * did and tid are assigned on the executor thread just before the handler runs, so each
     * handler sees the ids of its own request even when several requests are queued.
     */
    public void createConference(String did, String tid) {
        execute(() -> {
            this.did = did;
            this.tid = tid;
            this.state.createConference(this, tid);
        });
    }

    public void joinConference(String did, String tid) {
        execute(() -> {
            this.did = did;
            this.tid = tid;
            this.state.joinConference(this, tid);
        });
    }

    public void hangupIncoming() {
        execute(() -> this.state.hangupIncoming(this));
    }

    public void pickupIncoming() {
        execute(() -> this.state.pickupIncoming(this));
    }

    public void addCalleeJids(String[] calleeJids) {
        execute(() -> this.state.addCalleeJids(this, calleeJids));
    }

    public void foundUncaughtFatalError(String errorMsg) {
        execute(() -> this.state.foundUncaughtFatalError(this, errorMsg));
    }

    public void onReceiveConferenceIQ(ConferenceIQ iq) {
        execute(() -> this.state.receiveConferenceResult(this, iq));
    }

    public void onMeetServerJoined() {
        execute(() -> {
            this.state.onMeetServerJoined(this);
        });
    }

    /**
     * preReceived is set before the handler runs, so anything the handler dispatches already sees
     * it; a later receiveIncomingCall then skips the page and ring in dispatchSessionIncoming.
     */
    public void receivePreReceivedCall(String did, String tid, String cid) {
        execute(() -> {
            this.preReceived = true;
            this.did = did;
            this.tid = tid;
            this.state.receivePreReceivedCall(this, cid);
        });
    }

    public void receiveIncomingCall(String did, String tid, ConferenceExtension conferenceExt) {
        execute(() -> {
            this.did = did;
            this.tid = tid;
            this.state.receiveConferenceStart(this, conferenceExt);
        });
    }

    public void receiveConferenceStop(ConferenceExtension conferenceExt) {
        // The cid check runs on the caller's thread; a stop for another conference is dropped
        // without queuing anything.
        if (cid.equals(conferenceExt.getCid())) {
            execute(() -> this.state.receiveConferenceStop(this));
        }
    }

    public void leaveConference() {
        execute(() -> this.state.leaveConference(this));
    }

    public void onJitsiConnectionFailed() {
        execute(() -> this.state.onJitsiConnectionFailed(this));
    }

    public void receivePickupStanza() {
        execute(() -> this.state.receivePickupStanza(this));
    }

    public void receiveHangupStanza() {
        execute(() -> this.state.receiveHangupStanza(this));
    }

    /**
     * State handlers call this to switch state. The new state is assigned before its enter runs,
     * so if enter itself calls enterState or stop, as DisabledState does, the session ends in the
     * last state entered. The log reads the old name first, for example "state transition Active >
     * Leaving".
     */
    public void enterState(ConferenceState state) {
        logger.info("state transition " + this.state.getStateName() + " > " + state.getStateName());
        this.state = state;
        this.state.enter(this);
    }

    /**
     * shutdownNow() discards queued events and interrupts the running one. Later execute() calls
     * are only logged, so a stopped session ignores all input. The timer is cancelled here, so
     * pending timeout checks never run and later ones are not armed.
     */
    public void stop() {
        executor.shutdownNow();
        timer.cancel();
        // The executor and timer are halted before the manager is told, so no further queued event
        // or timeout check starts for a session the manager has dropped.
        conferenceManager.stopSession(this);
    }

    /**
     * Every public event passes through here; after stop() the executor throws
     * RejectedExecutionException, which is logged at debug level and swallowed, so callers never
     * see an error.
     */
    private void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            logger.debug("reject execution, executor already shutdown", e);
        }
    }

    public ConferenceManager getConferenceManager() {
        return conferenceManager;
    }

    public void sendStanza(Stanza stanza) throws SmackException.NotConnectedException {
        conferenceManager.sendStanza(stanza);
    }

    /**
     * A pre-received call starts the foreground call as incoming, shows the incoming page and
     * starts the ring; dispatchSessionIncoming repeats these steps only when no pre-received call
     * came first.
     */
    public void dispatchSessionPreReceived() {
        logger.debug("dispatchSessionPreReceived()");
        xmppService.startConferenceCallForeground(tid, did, true);
        startIncomingCallPage();
        startIncomingCallRing();
    }

    public void dispatchSessionIncoming() {
        if (!preReceived) {
            logger.debug("dispatchSessionIncoming()");
            xmppService.startConferenceCallForeground(tid, did, true);
            startIncomingCallPage();
            startIncomingCallRing();
        }
    }

    /**
     * Pickup only silences the ring; the page and foreground call are left as they are.
     */
    public void dispatchSessionPickup() {
        stopIncomingCallRing();
    }

    public void dispatchStartConferenceInfoRetrieving() {
        callback.startConferenceInfoRetrieving();
    }

    public void dispatchConferenceInfoRetrieved() {
        callback.conferenceInfoRetrieved();
    }

    /**
     * Failure is terminal: the owner is notified, then stop() halts the executor and timer and
     * removes the session from the manager.
     */
    public void dispatchJoinConferenceFailed(JoinConferenceResult result, String[] callees) {
        callback.joinConferenceFailed(result, callees);
        stop();
    }

    /**
     * Switches the foreground call from incoming (true) to ongoing (false) before telling the
     * owner the conference is active.
     */
    public void dispatchConferenceActive() {
        xmppService.startConferenceCallForeground(tid, did, false);
        callback.conferenceActive();
    }

    public void dispatchJitsiConnectionFailed(int errorCode) {
        callback.onJistiConnectionFailed(errorCode);
    }

    public void dispatchIncomingConferenceTimeout() {
        callback.onIncomingConferenceTimeout();
    }

    /**
     * Undoes the incoming and active dispatches: it ends the foreground call and the ring, then
     * notifies the owner; DisabledState calls stop() right after.
     */
    public void dispatchSessionDisabled() {
        xmppService.stopConferenceCallForeground();
        stopIncomingCallRing();
        callback.sessionDisabled();
    }

    /**
     * Arms a one-shot check that queues checkTimeout after timeoutMs. Example: a state schedules
     * (CreatingState.class, 30000); if the session is still in CreatingState 30 s later, that
     * state's timeout runs, otherwise the check only logs and passes. Timer.schedule throws
     * IllegalArgumentException for a negative timeoutMs, and this method does not catch it.
     */
    public void scheduleStateTimeoutCheck(Class<? extends ConferenceState> stateClass, int timeoutMs) {
        logger.debug("should not stay in state: " + stateClass.getSimpleName() + ", delay: " + timeoutMs + "(ms)");
        try {
            timer.schedule(new TimerTask() {
                public void run() {
                    checkTimeout(stateClass);
                }
            }, timeoutMs);
        } catch (IllegalStateException e) {
            // Thrown once stop() has cancelled the timer; scheduling after stop does nothing
            // except write this log line.
            logger.debug("timer already cancelled, session stopped", e);
        }
    }

    /**
     * Runs on the Timer thread but reads state only inside the executor task, so the check is
     * ordered with every other handler.
     */
    private void checkTimeout(Class<? extends ConferenceState> stateClass) {
        execute(() -> {
            // isInstance also matches subclasses, so a check for EnteringState fires while the
            // session is in CreatingState, which extends it.
            if (stateClass.isInstance(state)) {
                logger.debug("state timeout, state: " + state.getStateName());
                state.timeout(this);
            } else {
                logger.debug("pass state timeout check");
            }
        });
    }

    /**
     * BaseState.leaveOnError calls this to send the report before it leaves.
     */
    public void reportAssert(String msg, Throwable ex, Map<String, String> data) {
        this.xmppService.sendAssertReport(msg, ex, data);
    }
}
