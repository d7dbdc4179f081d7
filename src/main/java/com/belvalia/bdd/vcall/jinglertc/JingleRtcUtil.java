/*
 * Reads call data back out of incoming Jingle stanzas: the SDP, ICE candidates, terminate reason,
 * callee client type, audio/video kind and the sender JID. Messages carry the Jingle data as an
 * extension, while JingleIQs hold it directly. The sender is taken from the delay element rather
 * than the stanza's from attribute. Parsing of SDP and candidates is delegated to
 * JingleRtcFactory, so attribute names must match what it writes.
 */
package com.belvalia.bdd.vcall.jinglertc;

import com.belvalia.bdd.vcall.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.jingle.packet.JingleCandidate;
import org.jivesoftware.smackx.jingle.packet.JingleContent;
import org.jivesoftware.smackx.jingle.packet.JingleExtension;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.JinglePayload;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.jxmpp.util.XmppStringUtils;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class JingleRtcUtil {

    public static SessionDescription extractSdp(Stanza stanza) {
        JinglePayload payload;

        final JingleContent content;
        if (stanza instanceof Message) {
            final JingleExtension extension = (JingleExtension) stanza.getExtension("jingle", "urn:xmpp:jingle");
            content = extension.getContent();
        } else if (stanza instanceof JingleIQ) {
            content = ((JingleIQ) stanza).getContent();
        } else {
            throw new IllegalArgumentException("unknown stanza class: " + stanza.getClass().getCanonicalName());
        }

        // Only the first payload is read, and an empty payload list throws
        // IndexOutOfBoundsException.
        payload = (JinglePayload) content.getDescription().getPayloadList().get(0);
        return JingleRtcFactory.buildSessionDescription(payload);
    }

    public static List<IceCandidate> extractCandidateList(IQ iq) {
        // A non-Jingle IQ yields an immutable empty list. A JingleIQ yields a new mutable list in
        // the candidates' order.
        if (iq instanceof JingleIQ) {
            final List<IceCandidate> result = new ArrayList<IceCandidate>();

            final List<JingleCandidate> list = ((JingleIQ) iq).getContent().getTransport().getCandidatesList();
            for (JingleCandidate j : list) {
                final IceCandidate i = JingleRtcFactory.buildIceCandidate(j);
                result.add(i);
            }

            return result;
        } else {
            return Collections.<IceCandidate> emptyList();
        }
    }

    public static Reason extractTerminateReason(Stanza stanza) {
        // Assumes the Jingle extension is present; getExtension returns null otherwise, and the
        // next call then throws NullPointerException.
        final JingleExtension extension = (JingleExtension) stanza.getExtension("jingle", "urn:xmpp:jingle");
        return extension.getReason();
    }

    public static String extractSenderJid(Stanza stanza, boolean bareJid) {
        // Only stanzas carrying a urn:xmpp:delay element are accepted. When bareJid is true, the
        // resource part of its from value is stripped.
        final DelayInformation delayInfo = (DelayInformation) stanza.getExtension("delay", "urn:xmpp:delay");
        if (delayInfo == null) {
            throw new IllegalArgumentException("delay info not found");
        }

        if (bareJid) {
            return XmppStringUtils.parseBareJid(delayInfo.getFrom());
        } else {
            return delayInfo.getFrom();
        }
    }

    /**
     * Compares bare JIDs, so two resources of one account count as the same user.
     */
    public static boolean sameUser(String jid, Stanza stanza) {
        final String senderJid = extractSenderJid(stanza, true);
        return XmppStringUtils.parseBareJid(jid).equals(senderJid);
    }

    public static ContentType getContentType(Stanza stanza) {
        final JingleExtension jingleX = (JingleExtension) stanza.getExtension("jingle", "urn:xmpp:jingle");
        // The content name must be audio or video in any letter case after the first; any other
        // name makes valueOf throw IllegalArgumentException.
        final ContentType result = ContentType.fromCanonicalForm(jingleX.getContent().getName());
        return result;
    }

    public static String extractCalleeClientType(Stanza stanza) {
        final JingleExtension jingleX = (JingleExtension) stanza.getExtension("jingle", "urn:xmpp:jingle");
        return jingleX.getCalleeClientType();
    }
}
