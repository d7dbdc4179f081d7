/*
 * Lists the events a call session forwards to its current state: the enter and exit hooks, the
 * local actions call, answer and hangUp, new ICE candidates and timeouts, and received Jingle
 * signals for init, terminate, info, content changes and accept, plus a pre-received call notice.
 * Every method takes the session, so one shared state object serves any number of sessions.
 */
package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.webrtc.IceCandidate;

public interface SessionState {
    VideoCallSession.State getStateName();

    void enter(VideoCallSession session);

    void exit(VideoCallSession session);

    void call(VideoCallSession session);

    void answer(VideoCallSession session);

    void onIceCandidate(VideoCallSession session, IceCandidate candidate);

    void hangUp(VideoCallSession session);
    
    void receiveSessionInit(VideoCallSession session, Stanza iq, String accept);

    void receiveSessionTerminate(VideoCallSession videoCallSession);

    void receiveSessionInfo(VideoCallSession videoCallSession, JingleIQ jingleIQ);

    void receiveContentModification(VideoCallSession videoCallSession, JingleIQ jingleIQ);

    void receiveSessionAccept(VideoCallSession videoCallSession, JingleIQ jingleIQ);

    void timeout(VideoCallSession videoCallSession);

    void receivePreReceivedCall(VideoCallSession videoCallSession);
}
