/*
 * State while a newly created conference is set up: once the meet server reports that it joined,
 * the state sends the enter-conference IQ through the inherited sendEnterConferenceIQ. Its single
 * instance is shared by all sessions.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatingState extends EnteringState {
    private static final Logger logger = LoggerFactory.getLogger(CreatingState.class);

    private static CreatingState _instance = new CreatingState();

    public static CreatingState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Creating;
    }

    @Override
    public void enter(ConferenceSession session) {
        super.enter(session);
    }

    @Override
    public void onMeetServerJoined(ConferenceSession session) {
        super.onMeetServerJoined(session);
        sendEnterConferenceIQ(session);
    }
}
