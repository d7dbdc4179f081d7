/*
 * Builds the Jingle stanzas for a WebRTC call and converts between Jingle elements and WebRTC SDP
 * and ICE objects. Session initiate and terminate go out as chat messages carrying a Jingle
 * extension, optionally with a domain extension. Accept, transport, info and content add/remove go
 * out as Jingle IQs. SDP travels as a payload text with a type attribute under the webrtc
 * description namespace, and each ICE candidate travels as three attributes under the webrtc
 * transport namespace. buildSessionDescription and buildIceCandidate read those same attribute
 * names back, so both directions must stay in step.
 */
package com.belvalia.bdd.vcall.jinglertc;

import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.belvalia.bdd.vcall.ContentType;

import org.jivesoftware.smack.packet.ErrorIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.jingle.packet.JingleAction;
import org.jivesoftware.smackx.jingle.packet.JingleCandidate;
import org.jivesoftware.smackx.jingle.packet.JingleContent;
import org.jivesoftware.smackx.jingle.packet.JingleDescription;
import org.jivesoftware.smackx.jingle.packet.JingleExtension;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.JinglePayload;
import org.jivesoftware.smackx.jingle.packet.JingleTransport;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.jivesoftware.smackx.jingle.packet.SessionInfo;
import org.jxmpp.util.XmppStringUtils;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class JingleRtcFactory {

    /**
     * fromJid is set as the stanza id and is also passed as the extension's second argument, the
     * slot buildSessionTerminate fills with the session id. The content is tagged initiator and
     * named audio or video from isVideo.
     */
    public static Message buildSessionInit(String fromJid, String domain, String toJid, SessionDescription offer, boolean isVideo) {
        final Message casperMsg = new Message(toJid, Message.Type.chat);
        casperMsg.setStanzaId(fromJid);

        final JingleExtension jingleX = new JingleExtension(JingleAction.SESSION_INITIATE, fromJid);
        casperMsg.addExtension(jingleX);
        casperMsg.addExtension(new DomainExtension(domain));

        final ContentType contentType = isVideo ? ContentType.Video : ContentType.Audio;

        final JingleContent content = new JingleContent("initiator", contentType.toCanonicalForm());
        jingleX.setContent(content);

        final JingleDescription des = new JingleDescription("urn:xmpp:jingle:apps:webrtc", "sdp");
        content.setDescription(des);

        final JinglePayload payload = new JinglePayload();
        des.addPayloadType(payload);
        // The SDP type is stored in canonical form so that buildSessionDescription can parse it
        // back. The SDP body becomes the payload text.
        payload.addAttribute("type", offer.type.canonicalForm());
        payload.setText(offer.description);

        return casperMsg;
    }

    /**
     * Replies to a received session-initiate message. The reply goes to the sender's full JID
     * taken from the delay element, so extractSenderJid throws if that element is missing. The
     * content name echoes the offer's audio or video kind.
     */
    public static JingleIQ buildSessionAccept(String fromJid, String initiator, Message sessionInit, SessionDescription answer, String clientType) {
        final String to = JingleRtcUtil.extractSenderJid(sessionInit, false);
        final ContentType contentType = JingleRtcUtil.getContentType(sessionInit);

        final JingleIQ result = new JingleIQ(JingleAction.SESSION_ACCEPT, initiator);
        result.setCalleeClientType(clientType);
        result.setStanzaId(fromJid);
        result.setTo(to);

        final JingleContent content = new JingleContent("responder", contentType.toCanonicalForm());
        result.setContent(content);

        final JingleDescription des = new JingleDescription("urn:xmpp:jingle:apps:webrtc", "sdp");
        content.setDescription(des);

        final JinglePayload payload = new JinglePayload();
        des.addPayloadType(payload);
        payload.addAttribute("type", answer.type.canonicalForm());
        payload.setText(answer.description);

        return result;
    }

    /**
     * The content is always named video here, whatever the call type. Each IQ carries one
     * candidate, with its line index written as a decimal string.
     */
    public static JingleIQ buildTransportInfo(String fromJid, String initiator, String destJid, IceCandidate candidate) {
        final JingleIQ result = new JingleIQ(JingleAction.TRANSPORT_INFO, initiator);
        result.setStanzaId(fromJid);
        result.setTo(destJid);

        final ContentType contentType = ContentType.Video;
        final JingleContent content = new JingleContent("initiator", contentType.toCanonicalForm());
        result.setContent(content);

        final JingleTransport trans = new JingleTransport("urn:xmpp:jingle:transports:webrtc");
        content.setTransport(trans);

        final JingleCandidate cand = new JingleCandidate();
        trans.addCandidate(cand);
        cand.addAttribute("candidate", candidate.sdp);
        cand.addAttribute("sdpMid", candidate.sdpMid);
        cand.addAttribute("sdpMLineIndex", String.valueOf(candidate.sdpMLineIndex));

        return result;
    }

    public static IceCandidate buildIceCandidate(JingleCandidate candidate) {
        final String sdpMid = candidate.getAttribute("sdpMid");
        // Throws NumberFormatException if the attribute is absent or not a decimal integer; for
        // example "0" yields 0.
        final int sdpMLineIndex = Integer.valueOf(candidate.getAttribute("sdpMLineIndex")).intValue();
        final String sdp = candidate.getAttribute("candidate");

        return new IceCandidate(sdpMid, sdpMLineIndex, sdp);
    }

    public static SessionDescription buildSessionDescription(JinglePayload payload) {
        final String type = payload.getAttribute("type");
        final String description = payload.getText();
        // The type attribute must be a canonical form that Type.fromCanonicalForm accepts, such as
        // offer or answer.
        return new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), description);
    }

    public static Message buildSessionTerminate(String stanzaId, String sessionId, String domain/* nullable */, String fullJid, Reason reason/* can be null */, String calleeClientType /* can be null */) {
        // the message is addressed to the bare JID
        String bareJid = XmppStringUtils.parseBareJid(fullJid);

        final Message casperMsg = new Message(bareJid, Message.Type.chat);
        casperMsg.setStanzaId(stanzaId);

        final JingleExtension jingleX = new JingleExtension(JingleAction.SESSION_TERMINATE, sessionId);
        jingleX.setCalleeClientType(calleeClientType);
        casperMsg.addExtension(jingleX);
        // Domain and reason are optional and are left out when null, while the callee client type
        // is passed through as given, null included.
        if (domain != null) {
            casperMsg.addExtension(new DomainExtension(domain));
        }

        if (reason != null) {
            jingleX.setReason(reason);
        }

        return casperMsg;
    }

    /**
     * Both error builders answer the given IQ with the same conflict condition.
     */
    public static ErrorIQ buildDuplicateAccept(IQ iq) {
        return ErrorIQ.createErrorResponse(iq, new XMPPError(XMPPError.Condition.conflict));
    }

    public static ErrorIQ buildNonSessionAccept(IQ iq) {
        return ErrorIQ.createErrorResponse(iq, new XMPPError(XMPPError.Condition.conflict));
    }

    /**
     * The SessionInfo is attached as given; unlike the content builders, this one sets no content
     * element.
     */
    public static JingleIQ buildSessionInfo(String stanzaId, String initiator, String destJid, SessionInfo info) {
        final JingleIQ result = new JingleIQ(JingleAction.SESSION_INFO, initiator);
        result.setStanzaId(stanzaId);
        result.setTo(destJid);
        result.setSessionInfo(info);

        return result;
    }

    /**
     * Content add and remove carry only a named content, with no description or transport, so only
     * the audio or video kind is signalled.
     */
    public static JingleIQ buildContentAdd(String stanzaId, String initiator, String destJid, ContentType contentType) {
        final JingleIQ result = new JingleIQ(JingleAction.CONTENT_ADD, initiator);
        result.setStanzaId(stanzaId);
        result.setTo(destJid);
        result.setContent(new JingleContent("initiator", contentType.toCanonicalForm()));

        return result;
    }

    public static JingleIQ buildContentRemove(String stanzaId, String initiator, String destJid, ContentType contentType) {
        final JingleIQ result = new JingleIQ(JingleAction.CONTENT_REMOVE, initiator);
        result.setStanzaId(stanzaId);
        result.setTo(destJid);
        result.setContent(new JingleContent("initiator", contentType.toCanonicalForm()));

        return result;
    }
}
