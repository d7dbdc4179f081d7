/*
 * Final state, reported as Terminated: entering it dispatches the session-ended event. Each event
 * overridden here is a no-op, so a finished session ignores later calls, answers, hang-ups, ICE
 * candidates, terminates, session-info and content signals. Events not overridden, such as timeout
 * and receiveSessionAccept, keep the behaviour of SessionStateStarted.
 */
package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.webrtc.IceCandidate;

public class SessionStateEnded extends SessionStateStarted {

    private static SessionState instance = new SessionStateEnded();

    public static SessionState getInstance() {
        return instance;
    }

    @Override
    public VideoCallSession.State getStateName() {
        return VideoCallSession.State.Terminated;
    }

    @Override
    public void enter(VideoCallSession session) {
        session.dispatchSessionEnded();
    }

    @Override
    public void call(VideoCallSession session) {

    }

    @Override
    public void answer(VideoCallSession videoCallSession) {

    }

    @Override
    public void onIceCandidate(VideoCallSession session, IceCandidate candidate) {

    }

    @Override
    public void hangUp(VideoCallSession session) {

    }

    @Override
    public void exit(VideoCallSession session) {

    }

    @Override
    public void receiveSessionTerminate(VideoCallSession session) {

    }

    @Override
    public void receiveSessionInfo(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }

    @Override
    public void receiveContentModification(VideoCallSession videoCallSession, JingleIQ jingleIQ) {

    }
}
