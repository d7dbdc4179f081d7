/*
 * State named Init, from which a session starts as either caller or callee. For the caller, call
 * creates an offer and sets it locally, takes a new stanza id as the call id, sends the
 * session-init as a Message to the responder and enters Signaling. For the callee,
 * receiveSessionInit keeps the init request, replies with a Ringing session-info and enters
 * Incoming. Both the callee path and receivePreReceivedCall give way while a conference call is
 * active. A hang-up or remote terminate goes to Terminating, and ICE candidates are queued.
 */
package com.belvalia.bdd.vcall.service.session;

import com.belvalia.bdd.vcall.jinglertc.JingleRtcFactory;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.jivesoftware.smackx.jingle.packet.SessionInfo;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SessionStateInit extends BaseSessionState {

    private static SessionStateInit INSTANCE = new SessionStateInit();

    public static SessionState getInstance() {
        return INSTANCE;
    }


    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Init;
    }

    @Override
    public void call(VideoCallSession session) {
        SessionDescription offer;
        try {
            offer = session.getPeerConnectionClient().createOffer();
            session.getPeerConnectionClient().setLocalSdp(offer);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            // Nothing has been sent yet, and this state's hangUp only enters Terminating, so no
            // terminate message goes out.
            hangUp(session);
            return;
        }
        String cid = session.getXMPPService().newStanzaId();
        // The same id is passed to the session-init and stored as the session's cid.
        session.setCid(cid);
        Message sessionInit = JingleRtcFactory.buildSessionInit(cid, session.getDid(), session.getResponderJid(), offer, session.isEnableVideo());
        try {
            session.sendStanza(sessionInit);
            // Entered only after a successful send; if sending fails, the state stays Init and
            // onConnectionError handles it.
            session.enterState(SessionStateSignaling.INSTANCE);
        } catch (SmackException.NotConnectedException e) {
            logger.error("",e);
            session.onConnectionError(e);
        }
    }

    @Override
    public void answer(VideoCallSession session) {

    }

    @Override
    public void receivePreReceivedCall(VideoCallSession session) {
        if (session.getXMPPService().isConferenceCallActive()) {
            // A pre-received call is dropped silently during a conference call, while a full
            // session-init in the same case is refused with BUSY.
            return;
        }
        session.enterState(SessionStatePreReceived.getInstance());
    }

    @Override
    public void enter(VideoCallSession session) {

    }

    @Override
    public void receiveSessionInit(VideoCallSession session, Stanza iq, String id) {
        // reject as busy while a conference call is active
        if (session.getXMPPService().isConferenceCallActive()) {
            // This goes through the session's hangUp with BUSY rather than this state's hangUp,
            // and the init request is not stored.
            session.hangUp(Reason.BUSY);
            return;
        }
        session.setSessionInitRequest(((Message) iq));
        // Addressed to the init's sender, with a fresh stanza id and the session's current cid.
        JingleIQ ringing = JingleRtcFactory.buildSessionInfo(session.getXMPPService().newStanzaId(), session.getCid(), iq.getFrom(), SessionInfo.Ringing.INSTANCE);
        try {
            session.sendStanza(ringing);
            session.enterState(SessionStateIncoming.getInstance());
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            session.onConnectionError(e);
        }
    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {
        // Candidates gathered this early are held until SessionStateActive.enter flushes them.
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
    public void receiveContentModification(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }
}
