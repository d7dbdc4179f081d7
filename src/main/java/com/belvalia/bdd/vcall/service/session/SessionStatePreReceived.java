package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smack.packet.Stanza;

/**
 * Callee state after a push announced a call whose session-init has not arrived yet: the phone
 * rings and shows the pre-received page. An answer is remembered for the call screen, a hang-up
 * is remembered so the session-init, when it comes, is declined.
 */
public class SessionStatePreReceived extends BaseSessionState {

    private static SessionState INSTANCE = new SessionStatePreReceived();

    public static SessionState getInstance() {
        return INSTANCE;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.PreReceived;
    }

    @Override
    public void enter(VideoCallSession session) {
        session.dispatchSessionPreReceived();
        // Without a session-init within the answer time the pre-received call ends.
        session.scheduleStateTimeoutCheck(this, session.getXMPPService().getIceConnTimeout());
    }

    /**
     * The announced call arrived; it is handled as in Init, which rings back and moves to
     * Incoming.
     */
    @Override
    public void receiveSessionInit(VideoCallSession session, Stanza iq, String cid) {
        SessionStateInit.getInstance().receiveSessionInit(session, iq, cid);
    }

    @Override
    public void answer(VideoCallSession session) {
        session.setPreAnswered(true);
    }

    @Override
    public void hangUp(VideoCallSession session) {
        session.addHangUpPreReceivedCid(session.getCid());
        session.enterState(SessionStateEnded.getInstance());
    }

    @Override
    public void receiveSessionTerminate(VideoCallSession session) {
        session.enterState(SessionStateEnded.getInstance());
    }

    @Override
    public void timeout(VideoCallSession session) {
        session.enterState(SessionStateEnded.getInstance());
    }
}
