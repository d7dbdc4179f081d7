package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.webrtc.IceCandidate;

/**
 * Caller state after the session-init went out, until a device of the callee reports that it
 * rings (the only session-info a callee sends), which moves the call to Outgoing.
 */
public class SessionStateSignaling extends SessionStateStarted {

    public static SessionState INSTANCE = new SessionStateSignaling();

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Signaling;
    }

    @Override
    public void enter(VideoCallSession session) {
        session.dispatchSignaling();
        // An unanswered call ends after the same time as in Outgoing; see timeout().
        session.scheduleStateTimeoutCheck(this, session.getXMPPService().getIceConnTimeout());
    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {
        // Candidates are queued until Active flushes them.
        session.addLocalPendingCandidate(candidate);
    }

    @Override
    public void hangUp(VideoCallSession session) {
        session.enterState(SessionStateTerminating.getInstance());
    }

    @Override
    public void receiveSessionTerminate(VideoCallSession session) {
        session.enterState(SessionStateTerminating.getInstance());
    }

    @Override
    public void receiveSessionInfo(VideoCallSession session, JingleIQ jingleIQ) {
        session.enterState(SessionStateOutgoing.getInstance());
    }

    /**
     * A callee that accepts before its ringing info was handled goes straight to Active, as from
     * Outgoing.
     */
    @Override
    public void receiveSessionAccept(VideoCallSession session, JingleIQ jingleIQ) {
        session.answerTime = session.getXMPPService().calculateServerTime();
        session.setPendingAccept(jingleIQ);
        session.enterState(SessionStateActive.getInstance());
    }

    @Override
    public void timeout(VideoCallSession session) {
        // The reason is set before the transition so that Terminating can use it.
        session.setHangupReason(Reason.TIMEOUT);
        session.enterState(SessionStateTerminating.getInstance());
    }
}
