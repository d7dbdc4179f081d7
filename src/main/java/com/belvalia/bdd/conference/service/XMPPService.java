/*
 * Gives the conference code access to the XMPP connection and to app services: sending stanzas,
 * listeners, IQ handlers, identity and room JID lookups, the foreground call, ringing, error
 * dialogs and reports.
 */
package com.belvalia.bdd.conference.service;

import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Stanza;

public interface XMPPService {
    String getEchoOnlySysJid();
    int getEchoTimeout();

    long calculateServerTime();
    String newStanzaId();
    String getMyUid();
    long getMyUserOid();
    String getXmppResourceId();
    String getUserFullJid() throws SmackException.NotConnectedException;
    String getRoomJid(String tid);
    String getDomainIdFromStanza(Stanza stanza);
    long parseStanzaServerTime(Stanza stanza);
    boolean isOnlineMessage(Stanza stanza);
    boolean isBuddyCallActive();

    /**
     * NotConnectedException propagates to callers such as ConferenceSession.sendStanza, which
     * declares it and passes it on.
     */
    void sendStanza(Stanza stanza) throws SmackException.NotConnectedException;
    void sendSupplement(String roomJid, boolean isPeerToPeer, String cid, ExtensionElement extension);
    void addStanzaListener(StanzaListener listener, StanzaFilter filter) throws SmackException.NotConnectedException;
    void removeSyncStanzaListener(StanzaListener listener);

    void registerIQHandler(IQRequestHandler iqRequestHandler) throws SmackException.NotConnectedException;
    void unregisterIQHandler(IQRequestHandler iqRequestHandler);

    /**
     * ConferenceSession passes true while it shows an incoming or pre-received call and false once
     * the conference is active; it calls stopConferenceCallForeground when the session is
     * disabled.
     */
    void startConferenceCallForeground(String tid, String did, boolean incoming);
    void stopConferenceCallForeground();

    /**
     * ConferenceSession starts the ring together with the incoming page, and stops it on pickup,
     * on setPickupPreReceived and on disable.
     */
    void startIncomingRing();
    void stopIncomingRing();

    void sendAssertReport(String msg, Throwable ex, Map<String, String> data);

    void showClientErrorDialog(int errorCode);

    void logException(Throwable t);
}
