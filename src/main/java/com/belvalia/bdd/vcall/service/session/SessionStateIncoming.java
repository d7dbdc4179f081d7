/*
 * Callee-side ringing state, entered after a session-init has been received and ringing reported.
 * enter dispatches the incoming event and schedules a timeout of getIceConnTimeout; that timeout
 * or a remote terminate ends the call. answer applies the caller's offer, creates the answer,
 * sends a session-accept under a fresh id kept as the accept request id, and moves to Accepted.
 * hangUp records and sends DECLINE before terminating, and ICE candidates are only queued.
 */
package com.belvalia.bdd.vcall.service.session;

import com.belvalia.bdd.vcall.jinglertc.JingleRtcFactory;
import com.belvalia.bdd.vcall.jinglertc.JingleRtcUtil;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SessionStateIncoming extends SessionStateStarted {

    private static SessionState INSTANCE = new SessionStateIncoming();

    public static SessionState getInstance() {
        return INSTANCE;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Incoming;
    }

    @Override
    public void enter(VideoCallSession session) {
        session.dispatchSessionIncoming();
        session.scheduleStateTimeoutCheck(this, session.getXMPPService().getIceConnTimeout());
    }

    @Override
    public void call(VideoCallSession session) {
    }

    @Override
    public void answer(VideoCallSession session) {
        // Dispatched before any SDP work, so listeners hear of the answer even if the SDP steps
        // fail and the call is hung up.
        session.dispatchSessionAnswered();
        Message sessionInit = session.getSessionInitRequest();
        // The offer is read from the Message that SessionStateInit.receiveSessionInit saved, not
        // from an IQ.
        SessionDescription remoteDescription = JingleRtcUtil.extractSdp(sessionInit);
        SessionDescription answerSdp;
        try {
            session.getPeerConnectionClient().setRemoteSdp(remoteDescription);
            answerSdp = session.getPeerConnectionClient().createAnswer();
        } catch (IllegalStateException e) {
            logger.error(e.getMessage(), e);
            hangUp(session);
            return;
        }

        String accept = session.getXMPPService().newStanzaId();
        // Stored before sending so that SessionStateAccepted.enter can match the caller's
        // acknowledgement, which comes back with this same id.
        session.setAcceptRequestId(accept);
        JingleIQ sessionAccept = JingleRtcFactory.buildSessionAccept(accept, session.getCid(), sessionInit, answerSdp, session.getCalleeClientTypeIfIsCallee());
        try {
            session.sendStanza(sessionAccept);
            // The state changes only after a successful send; if sending fails, the session stays
            // Incoming and onConnectionError takes over.
            session.enterState(SessionStateAccepted.getInstance());
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            session.onConnectionError(e);
        }
    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {
        session.addLocalPendingCandidate(candidate);
    }

    @Override
    public void hangUp(VideoCallSession session) {
        session.setHangupReason(Reason.DECLINE);
        session.sendTerminateMultiDevices(Reason.DECLINE);
        session.enterState(SessionStateTerminating.getInstance());
    }

    @Override
    public void exit(VideoCallSession session) {

    }

    @Override
    public void receiveSessionTerminate(VideoCallSession session) {
        session.enterState(SessionStateTerminating.getInstance());
    }

    @Override
    public void timeout(VideoCallSession session) {
        session.enterState(SessionStateTerminating.getInstance());
    }

    @Override
    public void receiveSessionInfo(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }

    @Override
    public void receiveContentModification(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }
}
