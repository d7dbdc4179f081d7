/*
 * Handles an incoming conference invite. On enter it dispatches the incoming event and starts a
 * TIMEOUT_INCOMING check. If the user already picked up while the session was pre-received, it
 * picks up at once. Picking up sets the action to Join and moves to InfoRetrievingState. A user
 * hang-up, a timeout, or a server hangup, pickup or stop stanza all end in DisabledState.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.iq.ConferenceStanzaFactory;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smack.SmackException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 *
 * State of an incoming conference
 *
 */

public class IncomingState extends BaseState {
    private static final Logger logger = LoggerFactory.getLogger(IncomingState.class);

    /**
     * One shared instance serves every session, and the session is passed into each call.
     */
    private static IncomingState _instance = new IncomingState();

    public static IncomingState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.Incoming;
    }

    @Override
    public void enter(final ConferenceSession session) {
        super.enter(session);

        // Dispatch incoming session event
        session.dispatchSessionIncoming();

        // Schedule a timeout check
        session.scheduleStateTimeoutCheck(this.getClass(), ConferenceManager.TIMEOUT_INCOMING);

        // The flag is set by PreReceivedState.pickupIncoming. Calling pickupIncoming here runs the
        // override below, so enter ends with the session already in InfoRetrievingState.
        if (session.isPickupPreReceived()) {
            session.pickupIncoming();
        }
    }

    @Override
    public void timeout(final ConferenceSession session) {
        super.timeout(session);

        // Dispatch incoming session timeout event
        session.dispatchIncomingConferenceTimeout();

        session.enterState(DisabledState.getInstance());
    }

    @Override
    public void hangupIncoming(final ConferenceSession session) {
        super.hangupIncoming(session);

        // Send the stanza indicating the hanging up of the incoming call
        try {
            ConferenceManager conferenceManager = session.getConferenceManager();
            // The hangup message goes to the echo-only system jid and carries the session's cid
            // and the user's full jid. Both branches disable the session, so a send failure is
            // only logged.
            session.sendStanza(ConferenceStanzaFactory.buildHangupMessage(conferenceManager.getNewStanzaId(),
                    conferenceManager.getEchoOnlySysJid(), session.getCid(), conferenceManager.getUserFullJid()));
            session.enterState(DisabledState.getInstance());
        } catch (SmackException.NotConnectedException e) {
            logger.error("Get IM info failed", e);
            session.enterState(DisabledState.getInstance());
        }

    }

    @Override
    public void pickupIncoming(ConferenceSession session) {
        super.pickupIncoming(session);

        // Dispatch pick up event
        session.dispatchSessionPickup();

        // InfoRetrievingState throws if no action is set, and it uses Join to choose JoiningState.
        session.setAction(ConferenceManager.Action.Join);
        session.enterState(InfoRetrievingState.getInstance());
    }

    @Override
    public void receiveHangupStanza(final ConferenceSession session) {
        super.receiveHangupStanza(session);

        session.enterState(DisabledState.getInstance());
    }

    @Override
    public void receivePickupStanza(final ConferenceSession session) {
        super.receivePickupStanza(session);

        // In this state a pickup stanza from the server ends the session in the same way as a
        // hangup stanza.
        session.enterState(DisabledState.getInstance());
    }

    @Override
    public void receiveConferenceStop(final ConferenceSession session) {
        super.receiveConferenceStop(session);

        session.enterState(DisabledState.getInstance());
    }
}
