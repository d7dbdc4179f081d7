package com.belvalia.bdd.vcall.jinglertc;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;

/**
 * Receives jingle IQ requests of type set in the urn:xmpp:jingle namespace (session-accept,
 * session-info, transport-info, content-add and content-remove), handled asynchronously.
 */
public abstract class JingleIQHandler implements IQRequestHandler {

    @Override
    public Mode getMode() {
        return Mode.async;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.set;
    }

    /**
     * Final so subclasses only see the typed JingleIQ; the cast throws if Smack routes another IQ
     * class here.
     */
    @Override
    public final IQ handleIQRequest(IQ iq) {
        JingleIQ jingleIQ = (JingleIQ) iq;

        return handleJingleIQ(jingleIQ);
    }

    protected abstract IQ handleJingleIQ(JingleIQ jingleIQ);

    @Override
    public String getElement() {
        return "jingle";
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:jingle";
    }
}
