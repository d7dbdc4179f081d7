/*
 * Sends a leave IQ for the session's room and goes straight to DisabledState without waiting for a
 * reply. Probe handling is inherited from InfoRetrievedState.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.iq.ConferenceStanzaFactory;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;

/**
 *
 * State of a leaving con-call
 *
 */
public class LeavingState extends InfoRetrievedState {

    private static LeavingState _instance = new LeavingState();

    public static LeavingState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Leaving;
    }

    @Override
    public void enter(final ConferenceSession session) {
        super.enter(session);

        ConferenceManager conferenceManager = session.getConferenceManager();
        // The room is found from the tid. A missing room throws before any stanza is sent, so the
        // session is not disabled.
        String roomId = conferenceManager.getRoomJid(session.getTid());
        if (null == roomId) {
            throw new IllegalArgumentException("Room not found, roomId: " + session.getTid());
        }
        ConferenceIQ stanza = ConferenceStanzaFactory.buildConferenceLeaveIQ(conferenceManager.getNewStanzaId(), roomId);
        // A send failure is only printed; the session is disabled either way.
        try {
            session.sendStanza(stanza);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        session.enterState(DisabledState.getInstance());
    }
}
