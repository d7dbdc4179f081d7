/*
 * Declares the operations the call session states rely on. These cover sending stanzas and
 * allocating stanza ids, adding and removing stanza listeners and IQ handlers, and reading
 * timeouts and the ICE server. They also cover ringing, foreground call display, permission checks
 * and error logging. The states reach it through session.getXMPPService(): newStanzaId supplies
 * call and accept ids, the two timeout getters set state timers, calculateServerTime stamps the
 * answer time, and isConferenceCallActive decides whether an incoming call is refused or ignored.
 */
package com.belvalia.bdd.vcall.service;

import com.belvalia.bdd.vcall.ui.SessionUserInfo;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.Stanza;
import org.webrtc.PeerConnection;

public interface XMPPService {
    /**
     * Each id from here becomes a stanza id the other side replies to; SessionStateAccepted
     * matches the acknowledgement by comparing it with such an id.
     */
    String newStanzaId();

    void sendStanza(Stanza stanza) throws SmackException.NotConnectedException;

    void addStanzaListener(StanzaListener packetListener, StanzaFilter packetFilter) throws SmackException.NotConnectedException;
    
    void removeSyncStanzaListener(StanzaListener packetListener);

    String toJsonString(Object obj);

    long calculateServerTime();

    IAudioDeviceSelector createAudioDeviceSelector();
    
    void registerIQHandler(IQRequestHandler iqRequestHandler) throws SmackException.NotConnectedException;

    void unregisterIQHandler(IQRequestHandler iqRequestHandler);

    /**
     * SessionStateAccepted waits this long for the caller to acknowledge its session-accept.
     */
    int getIceRespTimeout();

    void startIncomingRing();

    void stopIncomingRing();

    String getXmppResourceId();

    void logException(Throwable e);

    boolean hasAccessCameraPermission();

    PeerConnection.IceServer getIceServer();

    int getIceConnTimeout();

    void showFailedDialogIfAppForeground(int errMsgStrId);

    void stopVideoCallForeground();

    void startVideoCallForeground(SessionUserInfo sessionUserInfo, boolean enableVideo);
    
    SessionUserInfo prepareSessionUserInfo(String diduserJid, String did);

    boolean isConferenceCallActive();

    void sendBuddyCallMessage(String did, String calleeUserJid, CallInfo callInfo);

    boolean hasAudioRecordPermission();

    String getEchoOnlySysJid();
    
    String getUserFullJid() throws SmackException.NotConnectedException;
}
