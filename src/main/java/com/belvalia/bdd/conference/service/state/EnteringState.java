/*
 * Drives the shared part of creating or joining a conference. A subclass's enter calls
 * sendEnterConferenceIQ, which builds a create or join IQ from the session's action, sends it and
 * starts a timeout check set to the manager's echo timeout. The server's reply then arrives in
 * receiveConferenceResult: CREATED or JOINED moves the session to ActiveState, and failure results
 * move it to DisabledState. A timeout, or a send that fails, leaves with an error, and a user
 * leave goes to LeavingState.
 */
package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.iq.ConferenceStanzaFactory;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.ConferenceSession;
import com.belvalia.bdd.conference.service.JoinConferenceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 *
 * Base state for entering conference (creating or joining)
 *
 */

public abstract class EnteringState extends InfoRetrievedState {

    private final Logger logger = LoggerFactory.getLogger(EnteringState.class);

    /**
     * The room is looked up by the session's tid, and the method throws IllegalArgumentException
     * if no room is found. It also throws for any action other than Create or Join. The timeout
     * check is scheduled only after the send succeeds, and it is keyed by getClass(), so it is
     * registered under the concrete subclass (for example JoiningState).
     */
    void sendEnterConferenceIQ(ConferenceSession session) {
        // Send the stanza
        String tid = session.getTid();
        ConferenceManager conferenceManager = session.getConferenceManager();
        String roomId = conferenceManager.getRoomJid(tid);
        if (null == roomId) {
            throw new IllegalArgumentException("Room not found, roomId: " + tid);
        }
        ConferenceIQ stanza = null;
        switch (session.getAction()) {
            case Create:
                stanza = ConferenceStanzaFactory.buildConferenceCreateIQ(conferenceManager.getNewStanzaId(),
                        roomId, conferenceManager.getMyUid(), conferenceManager.getMyUserOid(), conferenceManager.getMyDisplayName(tid),
                        session.getConferenceType(), session.getCalleeJids());
                break;
            case Join:
                stanza = ConferenceStanzaFactory.buildConferenceJoinIQ(conferenceManager.getNewStanzaId(), roomId);
                break;
            default:
                throw new IllegalArgumentException("Action not implemented: " + session.getAction());
        }
        try {
            conferenceManager.sendStanza(stanza);
            // Schedule the timeout check
            session.scheduleStateTimeoutCheck(getClass(), conferenceManager.getEchoTimeout());
        } catch (SmackException.NotConnectedException e) {
            // When the connection is down, no timeout is scheduled; the session leaves at once
            // with error code 560 and no extra arguments.
            logger.warn("", e);
            leaveOnError(session, ConferenceManager.CLIENT_ERROR_502_UNSTABLE_CONNECTION, "560", e, null);
        }
    }

    @Override
    public void receiveConferenceResult(ConferenceSession session, ConferenceIQ stanza) {
        super.receiveConferenceResult(session, stanza);
        // Because failed starts as true, a result ends in DisabledState unless its case clears the
        // flag.
        boolean failed = true;
        JoinConferenceResult failedResult = null;
        List<String> failedReasons = new ArrayList<>();
        switch (stanza.getExt().getResult()) {
            case CREATED:
                failed = false;
                break;
            // A JOINED result also needs a pickup message sent to the echo-only system jid. If
            // that send fails, failed is set back to true but failedResult stays null, so the
            // session is disabled without a join-failed event.
            case JOINED:
                failed = false;
                try {
                    // immediately send the pick up message to the server
                    ConferenceManager conferenceManager = session.getConferenceManager();
                    session.sendStanza(
                            ConferenceStanzaFactory.buildPickupMessage(conferenceManager.getNewStanzaId(),
                            conferenceManager.getEchoOnlySysJid(), session.getCid(), conferenceManager.getUserFullJid()));
                } catch (SmackException.NotConnectedException e) {
                    logger.error("Get IM info failed", e);
                    failed = true;
                }
                break;
            // A LEFT result returns early and changes no state.
            case LEFT:
                return;
            // BUSY and ERROR dispatch with an empty reasons array, while MAX_USER_EXCEED passes
            // the extension's value as its only reason.
            case BUSY:
                failedResult = JoinConferenceResult.BUSY;
                break;
            case ERROR:
                failedResult = JoinConferenceResult.ERROR;
                break;
            case MAX_USER_EXCEED:
                failedResult = JoinConferenceResult.MAX_USER_EXCEED;
                failedReasons.add(stanza.getExt().getValue());
                break;
            default:
                // An unknown result type throws instead of disabling the session.
                throw new IllegalArgumentException("Result type not handled: " + stanza.getExt().getResult());
        }

        if (failed) {
            if (null != failedResult) {
                // Dispatch the failed event
                session.dispatchJoinConferenceFailed(failedResult, failedReasons.toArray(new String[0]));
            }
            session.enterState(DisabledState.getInstance());
            return;
        }

        // For both CREATED and JOINED, the conference id reported by the server is stored before
        // the session becomes active.
        session.setCid(stanza.getExt().getCid());
        session.enterState(ActiveState.getInstance());
    }

    @Override
    public void timeout(ConferenceSession session) {
        super.timeout(session);

        ConferenceManager conferenceManager = session.getConferenceManager();
        Map<String, String> args = new HashMap<>();
        // The timeout argument records the echo timeout as a string, and code 561 tells a reply
        // timeout apart from the send failure (560) above.
        args.put("timeout", String.valueOf(conferenceManager.getEchoTimeout()));
        leaveOnError(session, ConferenceManager.CLIENT_ERROR_502_UNSTABLE_CONNECTION,
                "561", new Throwable("Wait IQ timeout while entering a con-call, timeout: " + conferenceManager.getEchoTimeout()),
                args);
    }

    @Override
    public void leaveConference(ConferenceSession session) {
        // Leaving while entering hands over to LeavingState, which sends the leave IQ.
        super.leaveConference(session);
        session.enterState(LeavingState.getInstance());
    }
}
