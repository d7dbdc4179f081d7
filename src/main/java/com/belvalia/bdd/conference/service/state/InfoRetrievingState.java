/*
 * Fetches conference details before entering a room; all of the work happens inside enter. The
 * manager's resource retriever is called with the session's action, did, tid and callee jids. On
 * success the info is stored and the session moves to CreatingState for Create or JoiningState for
 * any other action. A null result disables the session.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 *
 * State when retrieving the conference info according to the Action (create or join)
 *
 */

public class InfoRetrievingState extends BaseState {

    private static final Logger logger = LoggerFactory.getLogger(InfoRetrievingState.class);

    private static InfoRetrievingState _instance = new InfoRetrievingState();

    public static InfoRetrievingState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.InfoRetrieving;
    }

    @Override
    public void enter(final ConferenceSession session) {
        super.enter(session);

        // The action must be set earlier, by InitState or IncomingState, or this throws before any
        // event is dispatched.
        ConferenceManager.Action action = session.getAction();
        if (null == action) {
            throw new IllegalArgumentException("Action not set");
        }
        // Dispatch info retrieving event
        session.dispatchStartConferenceInfoRetrieving();

        ConferenceManager.ConferenceInfo info = session.getConferenceManager()
                                .getResourceRetriever()
                                .retrieveConferenceInfo(action, session.getDid(), session.getTid(), session.getCalleeJids());
        // A null info means retrieval failed. The session is disabled without the info-retrieved
        // event, although the start event has already gone out.
        if (null != info) {
            session.setConferenceInfo(info);
            // Dispatch info retrieved event
            session.dispatchConferenceInfoRetrieved();
            // Any action other than Create, which in practice means Join, leads to JoiningState.
            if (ConferenceManager.Action.Create == action) {
                session.enterState(CreatingState.getInstance());
            } else {
                session.enterState(JoiningState.getInstance());
            }
        } else {
            session.enterState(DisabledState.getInstance());
        }

    }
}
