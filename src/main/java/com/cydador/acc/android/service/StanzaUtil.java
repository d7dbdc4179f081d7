/*
 * Static helpers that read Smack stanza extensions: the delay reason, the domain id, and the
 * sender JID from the delay's from attribute. getJid builds a JID from the domain held by the
 * messaging manager singleton. The helpers return false or null for a null stanza or a missing
 * extension, except extractSenderJid, which throws when the delay is missing.
 */
package com.cydador.acc.android.service;

import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.cydador.acc.android.data.IMSystemData;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jxmpp.util.XmppStringUtils;

public class StanzaUtil {

    public static boolean isOnlineMessage(Stanza stanza){
        if(stanza == null) return false;

        //parse <delay>,
        //if delay Reason is "Online history", this is an online message
        DelayInformation delayInfo = (DelayInformation) stanza.getExtension(DelayInformation.ELEMENT, DelayInformation.NAMESPACE);
        // The match is exact and case-sensitive, and any other reason or a missing delay gives
        // false.
        if (delayInfo != null &&  "Online history".equals(delayInfo.getReason())){
            return true;
        }
        return false;
    }

    public static String getDomainIdFromStanza(Stanza stanza) {
        if (stanza == null) {
            return null;
        }

        DomainExtension domainExtension = (DomainExtension) stanza.getExtension("domain", "urn:bdd:domain");

        if (domainExtension == null) {
            return null;
        }

        return domainExtension.getDomainId();
    }

    public static String extractSenderJid(Stanza stanza, boolean bareJid) throws IllegalArgumentException {
        DelayInformation delayInfo = (DelayInformation) stanza.getExtension(DelayInformation.ELEMENT, DelayInformation.NAMESPACE);

        if (delayInfo == null) {
            // A missing delay is an error here rather than a null result, so callers must catch
            // IllegalArgumentException.
            throw new IllegalArgumentException("delay info not found");
        }

        if (bareJid) {
            return XmppStringUtils.parseBareJid(delayInfo.getFrom());
        } else {
            return delayInfo.getFrom();
        }
    }

    public static String getJid(String localpart) {
        IMSystemData systemData = SkyMessagingManager.getInstance().getImSystemData();

        if (systemData == null || systemData.domain == null) {
            return null;
        }

        return localpart + "@" + systemData.domain;
    }
}
