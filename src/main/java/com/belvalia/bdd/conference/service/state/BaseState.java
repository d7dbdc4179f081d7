/*
 * Gives every ConferenceState event a default that logs the call under the concrete state's name
 * and does nothing else, so a subclass overrides only the events it handles. Three defaults act:
 * probe IQs get a STOP reply, and a Jitsi connection failure or an uncaught fatal error passes a
 * client error code to the owner and moves the session to LeavingState. The class has no instance
 * fields, so one instance can serve many sessions.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import java.util.Arrays;
import java.util.Map;

import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseState implements ConferenceState {
    private static final Logger logger = LoggerFactory.getLogger(BaseState.class);

    @Override
    public void enter(ConferenceSession session) {
        logInfo("createConference() enter");
    }

    @Override
    public void createConference(ConferenceSession session, String tid) {
        logInfo("createConference() called, roomId: " + tid);
    }

    @Override
    public void joinConference(ConferenceSession session, String tid) {
        logInfo("joinConference() called, roomId: " + tid);
    }

    @Override
    public void leaveConference(ConferenceSession session) {
        logInfo("leaveConference() called");
    }

    /**
     * Results that are not probe IQs are only logged here; a state that handles them must override
     * this method.
     */
    @Override
    public void receiveConferenceResult(ConferenceSession session, ConferenceIQ conferenceIQ) {
        logInfo("receiveConferenceResult() called");

        ConferenceManager conferenceManager = session.getConferenceManager();

        if (conferenceManager.isProbeIQ(conferenceIQ)) {
            receiveProbeIQ(session, conferenceIQ);
        }
    }

    /**
     * By default a probe IQ is answered with STOP status; states that override this method can
     * give a different answer.
     */
    protected void receiveProbeIQ(ConferenceSession session, ConferenceIQ conferenceIQ) {
        ConferenceManager conferenceManager = session.getConferenceManager();

        conferenceManager.sendProbeIQ(conferenceIQ, ConferenceStatus.STOP);
    }

    @Override
    public void receivePreReceivedCall(ConferenceSession session, String cid) {
        logInfo("receivePreReceivedCall() called, cid: " + cid);
    }

    @Override
    public void receiveConferenceStart(ConferenceSession session, ConferenceExtension conferenceExt) {
        // The XML is built only for the log, so any failure is caught and the log shows "failed"
        // instead of the handler stopping.
        CharSequence xml = "failed";
        try {
            xml = conferenceExt.toXML();
        } catch (Exception e) {
            e.printStackTrace();
        }

        logInfo("receiveConferenceStart() called, conferenceExt: " + xml);
    }

    @Override
    public void timeout(ConferenceSession session) {
        logInfo("timeout() called");
    }

    @Override
    public void hangupIncoming(ConferenceSession session) {
        logInfo("hangupIncoming() called");
    }

    @Override
    public void pickupIncoming(ConferenceSession session) {
        logInfo("pickupIncoming() called");
    }

    @Override
    public void receiveHangupStanza(ConferenceSession session) {
        logInfo("receiveHangupStanza() called");
    }

    @Override
    public void receivePickupStanza(ConferenceSession session) {
        logInfo("receivePickupStanza() called");
    }

    @Override
    public void receiveConferenceStop(ConferenceSession session) {
        logInfo("receiveConferenceStop() called");
    }

    @Override
    public void onMeetServerJoined(ConferenceSession session) {
        logInfo("onMeetServerJoined() called");
    }

    /**
     * Unless a subclass overrides this, it leaves the conference through leaveOnError with
     * CLIENT_ERROR_502_UNSTABLE_CONNECTION.
     */
    @Override
    public void onJitsiConnectionFailed(ConferenceSession session) {
        logInfo("onJitsiConnectionFailed() called");
        leaveOnError(session, ConferenceManager.CLIENT_ERROR_502_UNSTABLE_CONNECTION);
    }

    @Override
    public void foundUncaughtFatalError(ConferenceSession session, String errorMsg) {
        logInfo("foundUncaughtFatalError() called, errorMsg: " + errorMsg);
        leaveOnError(session, ConferenceManager.CLIENT_ERROR_508_GROUP_CALL_FATAL_ERROR);
    }

    @Override
    public void addCalleeJids(ConferenceSession session, String[] calleeJids) {
        logInfo("addCalleeJids() called, calleeJids: " + (calleeJids != null ? Arrays.toString(calleeJids) : null));
    }

    /**
     * The owner gets the error code first, then enterState runs LeavingState's enter; both kinds
     * of error go through dispatchJitsiConnectionFailed, including the fatal-error code.
     */
    public void leaveOnError(ConferenceSession session, int errorType) {
        session.dispatchJitsiConnectionFailed(errorType);
        session.enterState(LeavingState.getInstance());
    }

    /**
     * Sends the assert report through session.reportAssert before taking the common leave path.
     */
    public void leaveOnError(ConferenceSession session, int errorType, String msg, Throwable ex, Map<String, String> data) {
        session.reportAssert(msg, ex, data);
        leaveOnError(session, errorType);
    }

    /**
     * getClass() gives the runtime subclass, so a default handler running for ActiveState logs
     * "ActiveState -> leaveConference() called".
     */
    private void logInfo(String logContent) {
        logger.info(getClass().getSimpleName() + " -> " + logContent);
    }
}
