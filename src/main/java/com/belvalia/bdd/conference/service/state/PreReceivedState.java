/*
 * Waiting state between a pre-received call and the conference start. On enter it dispatches the
 * pre-received event and starts a TIMEOUT_INCOMING check. A user pickup here is only remembered as
 * a flag, which IncomingState acts on after a conference start moves the session there. A timeout,
 * a user hang-up, or a server hangup or pickup stanza records the cid as hung up and disables the
 * session.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 *
 * Pre-received state is the state while receiving pre-received call from the server
 *
 */

public class PreReceivedState extends BaseState {
    private static final Logger logger = LoggerFactory.getLogger(PreReceivedState.class);

    private static PreReceivedState _instance = new PreReceivedState();

    public static PreReceivedState getInstance() {
        return _instance;
    }

    @Override
    public ConferenceSession.State getStateName() {
        return ConferenceSession.State.PreReceived;
    }

    @Override
    public void enter(final ConferenceSession session) {
        super.enter(session);

        session.dispatchSessionPreReceived();
        session.scheduleStateTimeoutCheck(getClass(), ConferenceManager.TIMEOUT_INCOMING);
    }

    @Override
    public void timeout(final ConferenceSession session) {
        super.timeout(session);

        session.dispatchIncomingConferenceTimeout();
        // The cid set by InitState.receivePreReceivedCall is added to the hang-up list before the
        // session is disabled.
        session.addHangupCid(session.getCid());
        session.enterState(DisabledState.getInstance());
    }

    @Override
    public void receiveConferenceStart(final ConferenceSession session, final ConferenceExtension ext) {
        // Unlike InitState, this does not copy the cid from ext, so the cid from the pre-received
        // call is kept.
        super.receiveConferenceStart(session, ext);
        session.enterState(IncomingState.getInstance());
    }

    @Override
    public void pickupIncoming(final ConferenceSession session) {
        super.pickupIncoming(session);

        // The session stays in this state and no stanza is sent; IncomingState.enter reads this
        // flag later.
        session.setPickupPreReceived(true);
    }

    @Override
    public void hangupIncoming(final ConferenceSession session) {
        super.hangupIncoming(session);

        session.addHangupCid(session.getCid());
        session.enterState(DisabledState.getInstance());
    }

    @Override
    public void receiveHangupStanza(final ConferenceSession session) {
        super.receiveHangupStanza(session);

        session.addHangupCid(session.getCid());
        session.enterState(DisabledState.getInstance());
    }


    @Override
    public void receivePickupStanza(ConferenceSession session) {
        super.receivePickupStanza(session);

        // A pickup stanza is handled the same way as a hangup stanza: the cid is recorded and the
        // session is disabled.
        session.addHangupCid(session.getCid());
        session.enterState(DisabledState.getInstance());
    }
}
