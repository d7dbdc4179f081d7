/*
 * Receives conference traffic from Smack and routes it to three subclass hooks. processPacket
 * checks for a ConferenceIQ first, then a conference extension directly on the stanza, then
 * ConferenceExtensions nested inside any ISupplementExtension. createFilter builds the matching
 * StanzaFilter, which admits those same Messages and any ConferenceIQ. Both catch every Throwable
 * and log it, so a failing hook or a malformed stanza never propagates out to Smack.
 */
package com.belvalia.bdd.conference.iq;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ISupplementExtension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ConferenceStanzaListener implements StanzaListener {

    private static final Logger logger = LoggerFactory.getLogger(ConferenceStanzaListener.class);

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        try {
            // The branches are exclusive in this order: a stanza with a direct conference
            // extension is never searched for supplements.
            if (packet instanceof ConferenceIQ) {
                processConferenceIQ((ConferenceIQ) packet);
            } else if (packet.hasExtension("conference", "urn:bdd:conference")) {
                ConferenceExtension conferenceExt = (ConferenceExtension) packet.getExtension("conference", "urn:bdd:conference");
                processConferenceStanza(packet, conferenceExt);
            } else {
                // Each nested ConferenceExtension triggers its own call; for example, two
                // supplement extensions each holding one give two processSupplementStanza calls
                // for the same packet.
                for (ExtensionElement extensionElement : packet.getExtensions()) {
                    if (extensionElement instanceof ISupplementExtension) {
                        for (ExtensionElement element : (((ISupplementExtension) extensionElement).getSupplements())) {
                            if (element instanceof ConferenceExtension) {
                                processSupplementStanza(packet, (ConferenceExtension) element);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            logger.error("Process conference packet failed", e);
        }
    }

    protected abstract void processConferenceIQ(ConferenceIQ conferenceIQ);

    protected abstract void processConferenceStanza(Stanza packet, ConferenceExtension ext);
    protected abstract void processSupplementStanza(Stanza packet, ConferenceExtension ext);

    public static StanzaFilter createFilter() {
        return new StanzaFilter() {
            @Override
            public boolean accept(Stanza stanza) {
                try {
                    // Only Messages are checked for extensions; any other stanza, including a
                    // plain IQ, passes only if it is a ConferenceIQ.
                    if (stanza instanceof Message) {
                        if (stanza.hasExtension("conference", "urn:bdd:conference")) {
                            return true;
                        } else {
                            for (ExtensionElement extensionElement : stanza.getExtensions()) {
                                if (extensionElement instanceof ISupplementExtension) {
                                    for (ExtensionElement element : (((ISupplementExtension) extensionElement).getSupplements())) {
                                        if (element instanceof ConferenceExtension) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (stanza instanceof ConferenceIQ) {
                        return true;
                    }
                } catch (Throwable e) {
                    logger.error("Filter conference stanza failed", e);
                }
                return false;
            }
        };
    }
}
