/*
 * Joining state: on enter it sends a join IQ through sendEnterConferenceIQ, using the Join action
 * set earlier. Reply handling, timeout and leave are inherited from EnteringState.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 *
 * State when joining a conference. Sending Enter IQ stanza to join the room
 *
 */

public class JoiningState extends EnteringState {

    private static final Logger logger = LoggerFactory.getLogger(JoiningState.class);

    private static JoiningState _instance = new JoiningState();

    public static JoiningState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Joining;
    }

    @Override
    public void enter(ConferenceSession session) {
        super.enter(session);

        // The send comes after super.enter, and its timeout check is registered under
        // JoiningState.
        sendEnterConferenceIQ(session);
    }

}
