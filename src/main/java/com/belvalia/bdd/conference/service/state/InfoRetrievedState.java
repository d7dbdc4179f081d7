package com.belvalia.bdd.conference.service.state;

import com.belvalia.bdd.conference.service.ConferenceSession;

import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceStatus;

/***
 *
 * Base state for those sessions which have successfully retrieved the conference info. This enabling the user to check the
 * conference status from the session
 *
 */
public abstract class InfoRetrievedState extends BaseState {
    /**
     * Answers a probe with OPEN only when the probe's cid matches this session, ignoring case; a
     * null cid or any other cid falls back to the base handling.
     */
    @Override
    protected void receiveProbeIQ(final ConferenceSession session, final ConferenceIQ stanza) {
        if (null != session.getCid() && session.getCid().equalsIgnoreCase(stanza.getExt().getCid())) {
            // Send the current status back
            session.getConferenceManager().sendProbeIQ(stanza, ConferenceStatus.OPEN);
        } else {
            super.receiveProbeIQ(session, stanza);
        }
    }
}
