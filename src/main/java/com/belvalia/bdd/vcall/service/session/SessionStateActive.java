/*
 * State of an established call. On the caller side, entry records the connecting start time,
 * acknowledges the pending session-accept with a result IQ and applies the SDP it carries as the
 * remote description. On the callee side, entry sends a multi-device terminate with
 * ALREADY_ANSWERED and applies the prepared answer as the local description. Both sides then
 * announce video if it is enabled, dispatch session-established and flush the ICE candidates
 * queued in earlier states. After that, new candidates go out at once, content add and remove
 * requests are routed by content name, and a repeated accept gets an error reply.
 */
package com.belvalia.bdd.vcall.service.session;

import com.belvalia.bdd.vcall.ContentType;
import com.belvalia.bdd.vcall.jinglertc.JingleRtcFactory;
import com.belvalia.bdd.vcall.jinglertc.JingleRtcUtil;
import com.belvalia.bdd.vcall.webrtc.PeerConnectionClient;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ErrorIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SessionStateActive extends SessionStateStarted {

    private static SessionState instance = new SessionStateActive();

    public static SessionState getInstance() {
        return instance;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Active;
    }

    @Override
    public void enter(VideoCallSession session) {
        PeerConnectionClient peerConnectionClient = session.getPeerConnectionClient();
        // answered from remote side
        if (session.isInitiator()) {
            session.logConnectingStartTime();
            JingleIQ jingleAccept = session.getPendingAccept();
            // The result reuses the accept's id, which is exactly what SessionStateAccepted
            // filters for on the answering end, so this reply moves that end to Active.
            IQ resultIq = IQ.createResultIQ(jingleAccept);
            try {
                session.sendStanza(resultIq);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                // Nothing further runs on failure: no remote SDP is set and no candidates are
                // flushed, and recovery is left to onConnectionError.
                session.onConnectionError(e);
                return;
            }

            SessionDescription remoteSDP = JingleRtcUtil.extractSdp(jingleAccept);
            try {
                peerConnectionClient.setRemoteSdp(remoteSDP);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                logger.error(e.getMessage(), e);
                // This state's hangUp only enters Terminating; it sends no terminate first.
                hangUp(session);
                return;
            }
        } else {
            // Sent before the local answer is applied, so the terminate goes out even if
            // setLocalSdp then fails and the call hangs up.
            session.sendTerminateMultiDevices(Reason.ALREADY_ANSWERED);
            try {
                // SessionStateIncoming.answer created the answer but set only the remote SDP; the
                // local description is applied here, once the accept has been acknowledged.
                peerConnectionClient.setLocalSdp(peerConnectionClient.getAnswer());
            } catch (IllegalStateException e) {
                e.printStackTrace();
                logger.error(e.getMessage(), e);
                hangUp(session);
                return;
            }
        }
        if(session.isEnableVideo()) {
            // Tells the peer the video content state, using the camera capture flag as it is at
            // this moment.
            session.sendContentChanged(session.isEnableCameraCapture(), ContentType.Video);
        }
        session.dispatchSessionEstablished();
        // Done last, so candidates queued in the earlier states go out only after both
        // descriptions are in place.
        session.flushLocalPendingCandidate();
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
        // Queued and then flushed at once, which keeps each new candidate behind any that are
        // still waiting.
        session.flushLocalPendingCandidate();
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
    public void receiveContentModification(VideoCallSession session, JingleIQ jingleIQ) {
        switch (jingleIQ.getAction()) {
            case CONTENT_ADD:
                // Any content name other than the audio canonical form is treated as video.
                // Actions other than add and remove fall through the switch and do nothing.
                if (ContentType.Audio.toCanonicalForm().equals(jingleIQ.getContent().getName())) {
                    session.receiveAudioContentAdd();
                }
                else {
                    session.receiveVideoContentAdd();
                }
                break;
            case CONTENT_REMOVE:
                if (ContentType.Audio.toCanonicalForm().equals(jingleIQ.getContent().getName())) {
                    session.receiveAudioContentRemove();
                }
                else {
                    session.receiveVideoContentRemove();
                }
                break;
        }
    }

    // a session-accept arriving while active is answered with a duplicate-accept error
    @Override
    public void receiveSessionAccept(VideoCallSession videoCallSession, JingleIQ jingleIQ) {
        ErrorIQ duplicateAccept = JingleRtcFactory.buildDuplicateAccept(jingleIQ);
        try {
            videoCallSession.sendStanza(duplicateAccept);
        } catch (SmackException.NotConnectedException e) {
            logger.debug("ignore duplicate session-accept, from: " + jingleIQ.getFrom());
        }
    }
}
