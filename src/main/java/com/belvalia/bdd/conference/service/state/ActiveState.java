/*
 * State for a conference the user has joined. Entering it moves the foreground call to ongoing and
 * notifies the owner; leaving moves the session to LeavingState; adding callees sends the room a
 * supplement naming the new JIDs. One instance is shared by all sessions.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.iq.ConferenceStanzaFactory;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;

public class ActiveState extends InfoRetrievedState {
    private static ActiveState _instance = new ActiveState();

    public static ActiveState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Active;
    }

    @Override
    public void enter(ConferenceSession session) {
        super.enter(session);
        session.dispatchConferenceActive();
    }

    /**
     * The superclass handler runs first, then the transition, and LeavingState's enter runs inside
     * this call.
     */
    @Override
    public void leaveConference(ConferenceSession session) {
        super.leaveConference(session);
        session.enterState(LeavingState.getInstance());
    }

    /**
     * Builds the add-callee extension from this session's cid, the user's display name in room tid
     * and the new JIDs, then sends it, tagged with the cid, to the room JID for tid.
     */
    @Override
    public void addCalleeJids(ConferenceSession session, String[] calleeJids) {
        super.addCalleeJids(session, calleeJids);

        ConferenceManager conferenceManager = session.getConferenceManager();

        String myDisplay = conferenceManager.getMyDisplayName(session.getTid());

        ConferenceExtension conferenceExt = ConferenceStanzaFactory.buildAddCalleeConferenceExt(session.getCid(), myDisplay, calleeJids);
        conferenceManager.sendSupplement(conferenceManager.getRoomJid(session.getTid()), session.getCid(), conferenceExt);
    }
}
