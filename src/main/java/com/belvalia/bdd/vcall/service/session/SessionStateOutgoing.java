/*
 * Caller-side state waiting for the callee's answer. enter dispatches the outgoing event and
 * schedules a timeout of getIceConnTimeout; when it fires, the hang-up reason becomes TIMEOUT
 * before terminating. A session-accept stamps the answer time, keeps the accept as pending and
 * enters Active, which acknowledges it and applies its SDP. A local hang-up or remote terminate
 * goes to Terminating, and ICE candidates are queued.
 */
package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.webrtc.IceCandidate;

public class SessionStateOutgoing extends SessionStateStarted {

    private static SessionState INSTANCE = new SessionStateOutgoing();

    public static SessionState getInstance() {
        return INSTANCE;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Outgoing;
    }

    @Override
    public void enter(VideoCallSession session) {
        session.dispatchOutgoing();
        session.scheduleStateTimeoutCheck(this, session.getXMPPService().getIceConnTimeout());
    }

    @Override
    public void call(VideoCallSession session) {

    }

    @Override
    public void answer(VideoCallSession videoCallSession) {

    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {
        session.addLocalPendingCandidate(candidate);
    }

    @Override
    public void hangUp(VideoCallSession session) {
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
    public void receiveSessionInfo(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }

    @Override
    public void receiveSessionAccept(VideoCallSession session, JingleIQ jingleIQ) {
        // Taken from calculateServerTime rather than the device clock, and written straight to the
        // session field.
        session.answerTime = session.getXMPPService().calculateServerTime();
        // This must happen before entering Active, whose enter reads getPendingAccept to build the
        // result IQ and extract the remote SDP.
        session.setPendingAccept(jingleIQ);
        session.enterState(SessionStateActive.getInstance());
    }

    @Override
    public void receiveContentModification(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }

    @Override
    public void timeout(VideoCallSession session) {
        session.setHangupReason(Reason.TIMEOUT);
        session.enterState(SessionStateTerminating.getInstance());
    }

}
