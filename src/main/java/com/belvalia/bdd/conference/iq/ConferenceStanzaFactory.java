/*
 * Builds the outgoing conference stanzas: IQs that create, join or leave a conference, a
 * result-type probe reply, chat Messages that carry a pickup or hangup action, and a standalone
 * extension listing callees to add. The builders set the stanza id and recipient from their
 * arguments, except the probe, which takes them from the request it answers. Only create and
 * add-callee attach a ConferenceInfoElement inside a ConferenceCustomElement; join and leave carry
 * just the action.
 */
package com.belvalia.bdd.conference.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jingle.packet.ConferenceAction;
import org.jivesoftware.smackx.jingle.packet.ConferenceActionElement;
import org.jivesoftware.smackx.jingle.packet.ConferenceActionType;
import org.jivesoftware.smackx.jingle.packet.ConferenceCustomElement;
import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceInfoElement;
import org.jivesoftware.smackx.jingle.packet.ConferenceStatus;
import org.jivesoftware.smackx.jingle.packet.ConferenceType;

public class ConferenceStanzaFactory {
    /**
     * Conference details go in a ConferenceInfoElement nested in a ConferenceCustomElement under
     * the IQ's own extension; the callee array is passed in as given.
     */
    public static ConferenceIQ buildConferenceCreateIQ(String stanzaId, String to, String name, long starTime, String owner, ConferenceType type, String[] callee) {
        ConferenceIQ conferenceIQ = new ConferenceIQ(ConferenceAction.CREATE);
        conferenceIQ.setStanzaId(stanzaId);
        conferenceIQ.setTo(to);
        ConferenceExtension ext = conferenceIQ.getExt();
        ConferenceCustomElement custom = new ConferenceCustomElement();
        ext.setCustom(custom);
        custom.setConferenceInfo(new ConferenceInfoElement(name, starTime, type, owner, callee));

        return conferenceIQ;
    }

    public static ConferenceIQ buildConferenceJoinIQ(String stanzaId, String to) {
        ConferenceIQ conferenceIQ = new ConferenceIQ(ConferenceAction.JOIN);
        conferenceIQ.setStanzaId(stanzaId);
        conferenceIQ.setTo(to);

        return conferenceIQ;
    }

    public static ConferenceIQ buildConferenceLeaveIQ(String stanzaId, String to) {
        ConferenceIQ conferenceIQ = new ConferenceIQ(ConferenceAction.LEAVE);
        conferenceIQ.setStanzaId(stanzaId);
        conferenceIQ.setTo(to);

        return conferenceIQ;
    }

    /**
     * Answers an incoming conference IQ: the reply reuses its stanza id so the sender can match
     * it, is of type result, goes back to its from address, and carries the same cid plus the
     * given status.
     */
    public static ConferenceIQ buildProbeIQ(ConferenceIQ ciq, ConferenceStatus status) {
        String cid = ciq.getExt().getCid();

        ConferenceIQ probeIQ = new ConferenceIQ(ConferenceAction.PROBE);
        probeIQ.setStanzaId(ciq.getStanzaId());
        probeIQ.setType(IQ.Type.result);
        ConferenceExtension ext = probeIQ.getExt();
        ext.setCid(cid);
        ext.setStatus(status);
        probeIQ.setTo(ciq.getFrom());

        return probeIQ;
    }

    /**
     * The callee goes into a PICKUP action element, wrapped with cid in a ConferenceExtension on a
     * chat Message; buildHangupMessage below differs only in using HANGUP and the sender.
     */
    public static Message buildPickupMessage(String stanzaId, String to, String cid, String callee) {
        Message msg = new Message(to, Message.Type.chat);
        msg.setStanzaId(stanzaId);
        ConferenceActionElement actionElement = new ConferenceActionElement(ConferenceActionType.PICKUP, callee);
        ConferenceExtension ext = new ConferenceExtension(cid, actionElement);
        msg.addExtension(ext);

        return msg;
    }

    public static Message buildHangupMessage(String stanzaId, String to, String cid, String sender) {
        Message msg = new Message(to, Message.Type.chat);
        msg.setStanzaId(stanzaId);
        ConferenceActionElement actionElement = new ConferenceActionElement(ConferenceActionType.HANGUP, sender);
        ConferenceExtension ext = new ConferenceExtension(cid, actionElement);
        msg.addExtension(ext);

        return msg;
    }

    /**
     * Returns only an extension, not a stanza, for the caller to attach; cid is set after
     * construction and the info holds just the name and the caller array.
     */
    public static ConferenceExtension buildAddCalleeConferenceExt(String cid, String name, String[] caller) {
        ConferenceExtension ext = new ConferenceExtension(null);
        ext.setCid(cid);
        ConferenceCustomElement custom = new ConferenceCustomElement();
        ext.setCustom(custom);
        custom.setConferenceInfo(new ConferenceInfoElement(name, caller));

        return ext;
    }
}
