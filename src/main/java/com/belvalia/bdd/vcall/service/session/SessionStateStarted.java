package com.belvalia.bdd.vcall.service.session;

import org.jivesoftware.smack.packet.Stanza;

/**
 * Base of the states a call is in once it has started. A session-initiate of another call that
 * arrives meanwhile is answered busy, to its caller and to this user's other devices; a repeated
 * session-initiate of this call is ignored.
 */
public abstract class SessionStateStarted extends BaseSessionState {

    @Override
    public void receiveSessionInit(VideoCallSession session, Stanza iq, String cid) {
        if (cid != null && cid.equals(session.getCid())) {
            logger.debug("ignore repeated session-init, cid: " + cid);
            return;
        }
        session.replyOthersBusy(iq, cid);
    }
}
