/*
 * Defines the states of a conference session. ConferenceSession forwards each queued action or
 * event to the current state's method and passes itself in, so the state can read session data,
 * call dispatch methods and switch states with enterState. enter runs right after the session
 * assigns the new state.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;

public interface ConferenceState {
    // context switch
    void enter(ConferenceSession session);

    // action
    void createConference(ConferenceSession session, String tid);
    void joinConference(ConferenceSession session, String tid);
    void leaveConference(ConferenceSession session);
    void hangupIncoming(ConferenceSession session);
    void pickupIncoming(ConferenceSession session);
    void addCalleeJids(ConferenceSession session, String[] calleeJids);
    void foundUncaughtFatalError(ConferenceSession session, String errorMsg);

    // event
    void timeout(ConferenceSession session);
    void receivePreReceivedCall(ConferenceSession session, String cid);
    void receiveConferenceStart(ConferenceSession session, ConferenceExtension conferenceExt);
    void receiveHangupStanza(ConferenceSession session);
    void receivePickupStanza(ConferenceSession session);
    void receiveConferenceStop(ConferenceSession session);
    /**
     * Receives every conference IQ the session gets; BaseState answers probe IQs and ignores the
     * rest.
     */
    void receiveConferenceResult(ConferenceSession session, ConferenceIQ conferenceIQ);
    void onMeetServerJoined(ConferenceSession session);
    void onJitsiConnectionFailed(ConferenceSession session);

    /**
     * ConferenceSession uses this name in its transition log line.
     */
    ConferenceSession.State getStateName();
}
