/*
 * Base for Smack handlers of incoming get-type IQs with element conference in namespace
 * urn:bdd:conference; handleIQRequest casts each request to ConferenceIQ and returns whatever the
 * subclass's handleConferenceIQ builds as the response.
 */
package com.belvalia.bdd.conference.iq;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;

public abstract class ConferenceGetIQHandler implements IQRequestHandler {

    /**
     * Async mode lets Smack handle these requests concurrently instead of strictly in arrival
     * order.
     */
    @Override
    public Mode getMode() {
        return Mode.async;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.get;
    }

    @Override
    public final IQ handleIQRequest(IQ iq) {
        ConferenceIQ conferenceIQ = (ConferenceIQ) iq;

        return handleConferenceIQ(conferenceIQ);
    }

    protected abstract IQ handleConferenceIQ(ConferenceIQ conferenceIQ);

    @Override
    public String getElement() {
        return "conference";
    }

    @Override
    public String getNamespace() {
        return "urn:bdd:conference";
    }
}
