/*
 * Callee-side state after a session-accept has been sent, waiting for the caller to acknowledge
 * it. enter reports the acceptance, then listens for an empty result or error IQ whose stanza id
 * equals the accept request id stored by SessionStateIncoming, and schedules a timeout of
 * getIceRespTimeout. An empty result moves the session to Active and an error moves it to
 * Terminating. A timeout, a local hang-up or a remote terminate also lead to Terminating, while
 * ICE candidates gathered meanwhile are only queued.
 */
package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.ErrorIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.webrtc.IceCandidate;

public class SessionStateAccepted extends SessionStateStarted {

    private static SessionState instance = new SessionStateAccepted();

    public static SessionState getInstance() {
        return instance;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Accepted;
    }

    @Override
    public void enter(final VideoCallSession session) {
        session.dispatchSessionAccepted();
        // wait for acknowledge from caller
        final String ackId = session.getAcceptRequestId();
        try {
            listenSessionAcceptAck(session, ackId);
            // The timer is set only after the listener is registered; if registering throws, no
            // timer is scheduled and the session terminates at once.
            session.scheduleStateTimeoutCheck(this, session.getXMPPService().getIceRespTimeout());
        } catch (SmackException.NotConnectedException e) {
            logger.error("",e);
            session.enterState(SessionStateTerminating.getInstance());
        }
    }

    private void listenSessionAcceptAck(final VideoCallSession session, final String ackId) throws SmackException.NotConnectedException {
        session.addStanzaListenerForCurrentState(new StanzaListener() {
            @Override
            public void processPacket(final Stanza packet) throws SmackException.NotConnectedException {
                // Handling is handed to session.execute instead of running on the thread that
                // delivers the stanza, so the state change happens wherever the session runs its
                // work.
                session.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleAcceptAck(session, ((IQ) packet));
                    }
                });
            }
        }, new StanzaFilter() {
            @Override
            public boolean accept(Stanza stanza) {
                // Only IQ replies count: a result or error carrying the accept's id. Any other
                // stanza is rejected even if its id matches, which is also why the cast to IQ
                // above holds.
                if (stanza instanceof ErrorIQ || stanza instanceof EmptyResultIQ) {
                    return stanza.getStanzaId().equals(ackId);
                }
                return false;
            }
        });
    }

    @Override
    public void call(VideoCallSession session) {

    }

    @Override
    public void answer(VideoCallSession videoCallSession) {

    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {
        // Nothing is sent yet; SessionStateActive.enter flushes these once the session is
        // established.
        session.addLocalPendingCandidate(candidate);
    }

    @Override
    public void hangUp(VideoCallSession session) {
        // The accept is already out, so the decline is still announced with DECLINE before
        // terminating.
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
    public void receiveSessionInfo(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }

    @Override
    public void receiveContentModification(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }

    @Override
    public void timeout(VideoCallSession session) {
        session.enterState(SessionStateTerminating.getInstance());
    }

    /**
     * Any other IQ type leaves the state unchanged, although the filter lets only these two
     * through.
     */
    private void handleAcceptAck(VideoCallSession session, IQ iq) {
        if (iq instanceof EmptyResultIQ) {
            session.enterState(SessionStateActive.getInstance());
        } else if (iq instanceof ErrorIQ) {
            session.enterState(SessionStateTerminating.getInstance());
        }
    }
}
