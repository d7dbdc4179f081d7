/*
 * Terminal state: entering it ends the foreground call and ring, notifies the owner and then stops
 * the session, after which all further events are ignored.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceSession;

public class DisabledState extends BaseState {
    private static DisabledState _instance = new DisabledState();

    public static DisabledState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Disabled;
    }

    @Override
    public void enter(ConferenceSession session) {
        super.enter(session);
        session.dispatchSessionDisabled();
        session.stop();
    }
}
