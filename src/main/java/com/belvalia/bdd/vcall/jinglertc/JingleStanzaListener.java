/*
 * Base class for handlers of incoming Jingle messages. processPacket pulls out the Jingle
 * extension and hands it with the stanza to the subclass hook. createFilter builds the matching
 * filter, which passes only Message stanzas that carry a Jingle extension and whose delay-element
 * sender full JID differs from the user's own.
 */
package com.belvalia.bdd.vcall.jinglertc;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.JingleExtension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JingleStanzaListener implements StanzaListener {
    private static final Logger logger = LoggerFactory.getLogger(JingleStanzaListener.class);

    @Override
    final public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        final JingleExtension ext = (JingleExtension) packet.getExtension("jingle", "urn:xmpp:jingle");
        processJingleStanza(packet, ext);
    }

    /**
     * Accepts jingle messages that were not sent by the given full JID.
     */
    public static StanzaFilter createFilter(final String userFullJid) {
        return new StanzaFilter() {
            @Override
            public boolean accept(Stanza packet) {
                if (!(packet instanceof Message)) {
                    return false;
                }

                if (!packet.hasExtension("jingle", "urn:xmpp:jingle")) {
                    return false;
                }

                // Wrapped so that a failure while logging the stanza cannot stop the filtering.
                try {
                    logger.info("accepted jingle stanza: " + packet);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // Throws IllegalArgumentException when the message has no delay element, instead
                // of returning false.
                final String senderFullJid = JingleRtcUtil.extractSenderJid(packet, false);

                final boolean sendByMyself = userFullJid.equals(senderFullJid);
                logger.info("sendByMyself: " + sendByMyself + ", userFullJid: " + userFullJid + ", senderFullJid: " + senderFullJid);

                if (sendByMyself) {
                    logger.info("Stanza is send by myself, returns false");
                    return false;
                }

                return true;
            }
        };
    }

    abstract protected void processJingleStanza(Stanza packet, JingleExtension ext);

}
