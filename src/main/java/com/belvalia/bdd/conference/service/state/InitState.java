/*
 * Starting state of every session, leading to one of several paths. A create or join request sets
 * the matching action and goes to InfoRetrievingState. A pre-received call or a conference start
 * stores the conference id and goes to PreReceivedState or IncomingState.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 *
 * Init state of a conference session, which means the session has not entered any specific steps yet
 *
 */

public class InitState extends BaseState {

    private static final Logger logger = LoggerFactory.getLogger(InitState.class);

    private static InitState _instance = new InitState();

    public static InitState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Init;
    }

    @Override
    public void enter(ConferenceSession session) {
        super.enter(session);
    }

    /**
     * The roomId is passed only to super. The room is later resolved from the session's tid.
     */
    @Override
    public void createConference(final ConferenceSession session, final String roomId) {
        super.createConference(session, roomId);

        session.setAction(ConferenceManager.Action.Create);
        session.enterState(InfoRetrievingState.getInstance());
    }

    @Override
    public void joinConference(final ConferenceSession session, final String roomId) {
        super.joinConference(session, roomId);

        session.setAction(ConferenceManager.Action.Join);
        session.enterState(InfoRetrievingState.getInstance());
    }

    @Override
    public void receivePreReceivedCall(ConferenceSession session, String cid) {
        super.receivePreReceivedCall(session, cid);

        // The cid is stored before the state change, so PreReceivedState can record it as hung up
        // if the call ends.
        session.setCid(cid);
        session.enterState(PreReceivedState.getInstance());
    }

    @Override
    public void receiveConferenceStart(ConferenceSession session, ConferenceExtension ext) {
        super.receiveConferenceStart(session, ext);

        // For a direct conference start, the cid is taken from the extension before IncomingState
        // dispatches its event.
        session.setCid(ext.getCid());
        session.enterState(IncomingState.getInstance());
    }
}
