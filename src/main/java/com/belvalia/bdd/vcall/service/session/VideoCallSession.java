/*
 * Runs one call session: public actions, incoming Jingle stanzas and WebRTC callbacks are queued
 * onto a single-thread executor and handed to the current SessionState object. That state object
 * decides what to do and may call back into the session's dispatch, send and enterState helpers.
 * The session owns the PeerConnectionClient, the audio device selector, the ring and ringback
 * sounds and the foreground notification started through XMPPService. clearSession stops all of
 * these and shuts the executor and timer, while stopPeerConnection is the step that stops the peer
 * connection. initInfo must run before any call that uses pcClient, audioDeviceSelector or
 * sessionUserInfo.
 */
package com.belvalia.bdd.vcall.service.session;

import android.content.Context;
import android.content.Intent;

import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.belvalia.bdd.vcall.ContentType;
import com.belvalia.bdd.vcall.jinglertc.JingleRtcFactory;
import com.belvalia.bdd.vcall.jinglertc.JingleRtcUtil;
import com.belvalia.bdd.vcall.service.CallInfo;
import com.belvalia.bdd.vcall.service.IAudioDeviceSelector;
import com.belvalia.bdd.vcall.service.OnReceiverEnabledCallback;
import com.belvalia.bdd.vcall.service.SessionListener;
import com.belvalia.bdd.vcall.service.SignalingSoundManager;
import com.belvalia.bdd.vcall.service.VideoCallManager;
import com.belvalia.bdd.vcall.service.XMPPService;
import com.belvalia.bdd.vcall.ui.IVideoCallUIManager;
import com.belvalia.bdd.vcall.ui.SessionUserInfo;
import com.belvalia.bdd.vcall.webrtc.PeerConnectionClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.ErrorIQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.IceCandidate;
import org.webrtc.SurfaceViewRenderer;

public class VideoCallSession {

    private static final Logger logger = LoggerFactory.getLogger(VideoCallSession.class);

    private final VideoCallManager callManager;
    private final XMPPService xmppService;
    /**
     * Starts as the SessionStateInit instance and changes only through enterState, so every change
     * runs the old state's exit and the new state's enter.
     */
    private SessionState state;

    private String calleeClientType;

    private SessionListener listener;

    /**
     * Set from the resource of the session-accept sender in receiveSessionAccept; combined with
     * responderJid in getResponderFullJid.
     */
    private String responderResource;
    /**
     * Bare JID taken from the full JID passed to initInfo; isFromResponder compares against it.
     */
    private String responderJid;
    private boolean isInitiator;
    private JingleIQ pendingAccept;

    private String acceptRequestId;

    private PeerConnectionClient pcClient;
    private final ExecutorService executor;
    /**
     * One timer thread carries every state timeout check; once clearSession cancels it,
     * java.util.Timer refuses new tasks.
     */
    private final Timer timer;
    private String initiatorFullJid;

    /**
     * Listeners added for the active state; each enterState detaches them from XMPPService.
     */
    private List<StanzaListener> stanzaListenerForCurrentState = new ArrayList<>();
    /**
     * Written by setHangupReason or by receiveSessionTerminate, and passed to the listener in
     * dispatchSessionTerminating.
     */
    private Reason terminateReason;
    private boolean terminateByMe;

    private IVideoCallUIManager uiManager;

    /**
     * Local ICE candidates held back until flushLocalPendingCandidate sends them to the negotiate
     * target.
     */
    private List<IceCandidate> pendingLocalCandidate = new ArrayList<>();

    private boolean remoteVideoTrackEnabled;
    private boolean preReceived;
    private boolean preAnswered;
    /**
     * Package-private with no setter in this class, so code in the same package assigns it
     * directly.
     */
    Long ackTime;
    Long answerTime;
    /**
     * Server time of the first ICE connected event; stays null until then.
     */
    private Long beginTime;
    /**
     * Server time recorded when terminating is dispatched; 0 until then.
     */
    private long endTime;
    /**
     * Connecting start and end use the local clock, not server time. The end is only set for the
     * initiator, so on the callee it stays 0.
     */
    private long connectingStartTime;
    private long connectingEndTime;
    private String cid;
    private IAudioDeviceSelector audioDeviceSelector;

    private final String did;
    private SignalingSoundManager signalingSoundManager;
    private SessionUserInfo sessionUserInfo;
    private Message sessionInitRequest;
    private boolean webRTCEvenConnected;
    /**
     * Server time taken in the constructor, so it is available before initInfo.
     */
    private long initTime;
    /**
     * Both stay null until setCallError runs; a later error overwrites an earlier one.
     */
    private Integer callErrorCode = null;
    private String callErrorMsg = null;

    public VideoCallSession(VideoCallManager callManager, XMPPService xmppService, String did) throws IllegalStateException {
        this.callManager = callManager;
        this.xmppService = xmppService;
        this.did = did;
        state = SessionStateInit.getInstance();
        // A single thread runs queued state work in submission order, so state methods never run
        // concurrently with each other.
        executor = Executors.newSingleThreadExecutor();
        timer = new Timer();
        initTime = xmppService.calculateServerTime();
    }

    public void initInfo(String initiatorFullJid, String resourceFulljid, boolean isInitiator, boolean isVideoEnabled) {
        this.initiatorFullJid = initiatorFullJid;
        this.responderJid = XmppStringUtils.parseBareJid(resourceFulljid);
        this.isInitiator = isInitiator;
        this.audioDeviceSelector = xmppService.createAudioDeviceSelector();

        // Built before the camera choice below. With video enabled the initiator starts with its
        // camera on and the callee with it off.
        pcClient = new PeerConnectionClient(callManager.getContext(), pcCallback, xmppService.getIceServer(), isVideoEnabled, xmppService);

        if (isVideoEnabled) {
            if (isInitiator) {
                pcClient.enableCameraCapture();
            } else {
                pcClient.disableCameraCapture();
            }
        }

        // On the initiator responderResource is still unset here. The parsed local part is
        // unaffected, because parseLocalpart only reads the part before '@'. For example
        // "user@domain/null" gives "user".
        String targetJid = getNegotiateTarget();
        String targetLocalPart = XmppStringUtils.parseLocalpart(targetJid);
        initUserInfo(did, targetLocalPart, isInitiator);
    }

    public void initUserInfo(String did, String targetLocalPart, boolean isInitiator) {
        // Replaces any earlier info object and then marks the role on the new one.
        sessionUserInfo = xmppService.prepareSessionUserInfo(did, targetLocalPart);
        sessionUserInfo.isInitiator = isInitiator;
    }

    public boolean isEnableVideo() {
        // Calls pcClient directly, so this needs initInfo to have run.
        return pcClient.isVideoFeatureEnabled();
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setPreReceived(boolean preReceived) {
        this.preReceived = preReceived;
    }

    public boolean isPreAnswered() {
        return preAnswered;
    }

    public void setPreAnswered(boolean preAnswered) {
        this.preAnswered = preAnswered;
        // Only true stops the ring; setting false leaves the ring as it is.
        if (preAnswered) {
            stopIncomingCallRing();
        }
    }

    public State getState() {
        return state.getStateName();
    }

    public String getDid() {
        return did;
    }

    public SessionUserInfo getSessionUserInfo() {
        return sessionUserInfo;
    }

    boolean isInitiator() {
        return isInitiator;
    }

    private String getResponderFullJid() {
        return responderJid + "/" + responderResource;
    }

    void setResponderResource(String responderResource) {
        this.responderResource = responderResource;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    SessionListener getListener() {
        return listener;
    }

    XMPPService getXMPPService() {
        return xmppService;
    }

    public String getResponderJid() {
        return responderJid;
    }

    private void updateCalleeClientType(String calleeClientType) {
        // Only the first reported callee client type is kept, and only by the initiator.
        if (isInitiator() && this.calleeClientType == null) {
            this.calleeClientType = calleeClientType;
        }
    }

    /**
     * The stanza id is registered with callManager before sending, so tracking already knows it if
     * a reply comes back quickly. A failing toString only loses the log line, not the send.
     * NotConnectedException from xmppService reaches the caller after the id is already tracked.
     */
    void sendStanza(Stanza stanza) throws SmackException.NotConnectedException {
        callManager.addTrackingStanza(stanza.getStanzaId());
        try {
            logger.info("Send stanza: " + stanza.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        xmppService.sendStanza(stanza);
    }

    public PeerConnectionClient getPeerConnectionClient() {
        return pcClient;
    }

    /**
     * Called on WebRTC threads; anything that reads or changes session state is routed through
     * execute.
     */
    private final PeerConnectionClient.Callback pcCallback = new PeerConnectionClient.Callback() {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            execute(() -> state.onIceCandidate(VideoCallSession.this, candidate));
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {

        }

        @Override
        public void onPeerConnectionError(String message) {

        }

        @Override
        public void onIceConnectionStateConnected() {
            execute(() -> dispatchWebRTCConnected());
        }

        @Override
        public void onIceConnectionStateFailed() {
            // Queued like the connected callback, so a pending connected task cannot set it back.
            execute(() -> webRTCEvenConnected = false);
            // The error code is set on the callback thread before the hang-up is queued, so the
            // state sees it when hangUp runs.
            setCallError(102, null);
            // byMe is isInitiator(), so only the initiator records this connectivity failure as
            // its own hang-up.
            hangUp(Reason.CONNECTIVITY_ERROR, isInitiator());
            xmppService.showFailedDialogIfAppForeground(502);
        }

        @Override
        public void onPeerConnectionStopped() {
        }

        @Override
        public void onAccessMicrophoneFailed(String message) {
            // The microphone error message is kept as the error text and the call is ended as a
            // local hang-up.
            setCallError(200, message);
            hangUp(Reason.FAILED_APPLICATION);
            xmppService.showFailedDialogIfAppForeground(506);
        }
    };

    public Context getContext() {
        return callManager.getContext();
    }

    public void setRenderer(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        // Runs on the caller thread and is ignored once the session is terminating or ended or its
        // executor has stopped.
        if (isSessionAlive()) {
            pcClient.setRenderer(localRenderer, remoteRenderer);
        }
    }

    public void startRender() {
        // The method reference reads pcClient immediately, so a null pcClient fails here rather
        // than on the executor.
        execute(pcClient::startRender);
    }

    public void setUiManager(IVideoCallUIManager uiManager) {
        this.uiManager = uiManager;
    }

    public IVideoCallUIManager getUiManager() {
        return uiManager;
    }

    public boolean isWebRTCEvenConnected() {
        return webRTCEvenConnected;
    }

    long getConnectingStartTime() {
        return connectingStartTime;
    }

    long getConnectingEndTime() {
        return connectingEndTime;
    }

    long getInitTime() {
        return initTime;
    }

    Long getAckTime() {
        return ackTime;
    }

    public Long getAnswerTime() {
        return answerTime;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    void logConnectingStartTime() {
        connectingStartTime = System.currentTimeMillis();
    }

    private void logConnectingEndTime() {
        connectingEndTime = System.currentTimeMillis();
    }

    String getCalleeClientTypeIfIsCallee() {
        // Callee reports its own XMPP resource id; the initiator gets null.
        String calleeClientType = null;
        if (!isInitiator()) {
            calleeClientType = getXMPPService().getXmppResourceId();
        }
        return calleeClientType;
    }

    void dispatchOutgoing() {
        // The false flag here and true in dispatchSessionPreReceived select the two foreground
        // modes passed to XMPPService.
        xmppService.startVideoCallForeground(sessionUserInfo, false);
        if (listener != null) {
            listener.startOutgoing();
        }
    }

    public void dispatchSessionPreReceived() {
        xmppService.startVideoCallForeground(sessionUserInfo, true);
        startIncomingCallRing();
        startPreReceivedPage();
    }

    void dispatchSessionIncoming() {

        // When the pre-received path already started the ring, it is not started a second time.
        if (!preReceived) {
            startIncomingCallRing();
        }

        xmppService.startVideoCallForeground(sessionUserInfo, false);
        if (listener != null) {
            listener.startIncoming();
        }
        startCallPage();
    }

    public void dispatchSessionAnswered() {
        stopIncomingCallRing();
    }

    void dispatchSessionAccepted() {
        // Starts the selector with its mode matching the current video state before the listener
        // is told.
        startAudioDeviceSelector();

        if (listener != null) {
            listener.sessionAccepted();
        }
    }

    void dispatchSessionEstablished() {
        if (listener != null) {
            listener.sessionEstablished();
        }
    }

    /**
     * Runs on the executor, queued from the WebRTC callback thread. beginTime uses server time so both
     * sides agree; connecting end time and the ringback stop only apply to the initiator, which
     * started them in dispatchSignaling.
     */
    private void dispatchWebRTCConnected() {
        webRTCEvenConnected = true;
        beginTime = xmppService.calculateServerTime();

        if (isInitiator()) {
            logConnectingEndTime();
            stopSignalingSoundManagerSync();
        }
        if (listener != null) {
            listener.webRTCConnected();
        }
    }

    void dispatchSessionEnded() {
        clearSession();
        if (listener != null) {
            listener.sessionEnded();
        }
    }

    void dispatchSessionTerminating() {
        // endTime is recorded before cleanup so the listener already sees it. dispatchSessionEnded
        // does not set it.
        endTime = xmppService.calculateServerTime();
        clearSession();
        if (listener != null) {
            listener.sessionTerminating(terminateReason);
        }
    }

    /**
     * executor.shutdown lets already-queued tasks finish but rejects new ones, which execute then
     * drops. After this isSessionAlive returns false. timer.cancel drops any pending timeout
     * checks.
     */
    private void clearSession() {
        stopAudioDeviceSelector();
        xmppService.stopVideoCallForeground();
        stopIncomingCallRing();
        stopSignalingSoundManagerSync();
        executor.shutdown();
        timer.cancel();
    }

    void dispatchSignaling() {
        startCallPage();
        startAudioDeviceSelector();
        // Ringback keeps playing until the initiator's WebRTC connect or clearSession stops it.
        startSignalingSoundManagerSync();
        if (listener != null) {
            listener.signaling();
        }
    }

    void setSessionInitRequest(Message sessionInitRequest) {
        this.sessionInitRequest = sessionInitRequest;
    }

    Message getSessionInitRequest() {
        return sessionInitRequest;
    }

    void addStanzaListenerForCurrentState(StanzaListener listener, StanzaFilter packetFilter) throws SmackException.NotConnectedException {
        // The listener is recorded before it is registered, so the next enterState detaches it.
        stanzaListenerForCurrentState.add(listener);
        getXMPPService().addStanzaListener(listener, packetFilter);
    }

    private void removeStanzaListenerForCurrentState() {
        for (StanzaListener listener : stanzaListenerForCurrentState) {
            xmppService.removeSyncStanzaListener(listener);
        }
    }

    public String getInitiatorFullJid() {
        return initiatorFullJid;
    }

    void setPendingAccept(JingleIQ jingleIQ) {
        pendingAccept = jingleIQ;
    }

    JingleIQ getPendingAccept() {
        return pendingAccept;
    }

    public boolean isFromResponder(Stanza stanza) {
        String from = stanza.getFrom();
        String bareJid = XmppStringUtils.parseBareJid(from);
        // Only bare JIDs are compared, so any resource of the responder matches.
        return bareJid.equals(responderJid);
    }

    /**
     * If current role is initiator, return responder full JID;
     * If current role is responder, return initiator full JID.
     *
     * @return  negotiate target of current device.
     */
    String getNegotiateTarget() {
        // The initiator targets responderJid plus the resource learned from session-accept; the
        // callee targets the initiator full JID given to initInfo.
        return isInitiator ? getResponderFullJid() : getInitiatorFullJid();
    }

    void addLocalPendingCandidate(IceCandidate iceCandidate) {
        pendingLocalCandidate.add(iceCandidate);
    }

    /**
     * Each buffered candidate goes to the current negotiate target, so this must run only after
     * responderResource is known on the initiator. The buffer is not cleared, so a second call
     * resends every candidate; a send failure hangs up and stops the loop.
     */
    void flushLocalPendingCandidate() {
        logger.debug(state.toString());
        for (IceCandidate iceCandidate : pendingLocalCandidate) {
            try {
                sendStanza(JingleRtcFactory.buildTransportInfo(xmppService.newStanzaId(), getCid(), getNegotiateTarget(), iceCandidate));
            } catch (SmackException.NotConnectedException e) {
                logger.debug("fail to send candidate info", e);
                onConnectionError(e);
                return;
            }
        }
    }

    void setHangupReason(Reason reason) {
        // The one-argument form always marks the hang-up as local.
        setHangupReason(reason, true);
    }

    void setHangupReason(Reason terminateReason, boolean terminateByMe) {

        // A null reason with terminateByMe only logs an error; both values are still stored.
        if (terminateByMe && terminateReason == null) {
            logger.error("Set terminateByMe to true but reason is null", new IllegalArgumentException("Set terminateByMe to true but reason is null"));
        }

        this.terminateReason = terminateReason;
        this.terminateByMe = terminateByMe;
    }

    boolean isTerminateByMe() {
        return terminateByMe;
    }

    public void replyOthersBusy(Stanza stanza, String cid) {
        replyOthers(stanza, cid, Reason.BUSY);
    }

    /**
     * Rejects another caller's stanza with a session-terminate that carries the given reason, the
     * caller's domain id when present and this device's resource id. The same terminate then goes
     * to the echo-only system JID. Failures are only logged, and the second send happens even if
     * the first failed.
     */
    public void replyOthers(Stanza stanza, String cid, Reason busy) {
        String from = stanza.getFrom();
        String id = xmppService.newStanzaId();
        DomainExtension extension = (DomainExtension) stanza.getExtension("domain", "urn:bdd:domain");
        String initiateDomainId = (extension != null) ? extension.getDomainId() : null;
        String calleeClientType = getXMPPService().getXmppResourceId();
        Message sessionTerminate = JingleRtcFactory.buildSessionTerminate(id, cid, initiateDomainId, from, busy, calleeClientType);
        try {
            sendStanza(sessionTerminate);
        } catch (SmackException.NotConnectedException e) {
            logger.warn("fail to send session-terminate(busy)");
        }
        sendTerminateMultiDevices(busy, cid, initiateDomainId, calleeClientType);
    }

    void sendTerminateMultiDevices(Reason reason, String cid, String initiateDomainId, String calleeClientType) {
        // A fresh stanza id is used, so this send is tracked apart from any direct reply.
        Message sessionTerminate = JingleRtcFactory.buildSessionTerminate(xmppService.newStanzaId(),
                cid,
                initiateDomainId,
                xmppService.getEchoOnlySysJid(),
                reason,
                calleeClientType);
        try {
            sendStanza(sessionTerminate);
        } catch (SmackException.NotConnectedException e) {
            logger.warn("fail to send session-terminate");
        }
    }

    void sendTerminateMultiDevices(Reason reason) {
        // Uses this session's cid, did as the domain id and the callee client type, which is null
        // on the initiator.
        sendTerminateMultiDevices(reason, getCid(), did, getCalleeClientTypeIfIsCallee());
    }

    void sendNonSessionAccept(JingleIQ accept) {
        // Answers a repeated session-accept with an error IQ; a send failure is only logged.
        ErrorIQ errorIQ = JingleRtcFactory.buildDuplicateAccept(accept);
        try {
            sendStanza(errorIQ);
        } catch (SmackException.NotConnectedException e) {
            logger.debug("ignore duplicate session-accept, from: " + accept.getFrom());
        }
    }

    void addHangUpPreReceivedCid(String cid) {
        callManager.addHangUpPreReceivedCid(cid);
    }

    String getAcceptRequestId() {
        return acceptRequestId;
    }

    void setAcceptRequestId(String acceptRequestId) {
        this.acceptRequestId = acceptRequestId;
    }

    /* state transition begin */

    public void call() {
        // Every transition below is queued, so the state that handles it is whichever one is
        // current when the task runs.
        execute(() -> state.call(VideoCallSession.this));
    }

    public void receiveSessionAccept(JingleIQ jingleIQ) {
        execute(() -> {
            // Callee type and resource are recorded before the state sees the accept, so anything
            // the state sends via getNegotiateTarget reaches the accepting device.
            updateCalleeClientType(jingleIQ.getCalleeClientType());
            responderResource = XmppStringUtils.parseResource(jingleIQ.getFrom());
            state.receiveSessionAccept(VideoCallSession.this, jingleIQ);
        });
    }

    public void receiveIncomingCall(Stanza stanza, String appId) {
        execute(() -> state.receiveSessionInit(VideoCallSession.this, stanza, appId));
    }

    public void receivePreReceivedCall() {
        execute(() -> state.receivePreReceivedCall(VideoCallSession.this));
    }

    public void answer() {
        execute(() -> state.answer(VideoCallSession.this));
    }

    public void receiveSessionInfo(JingleIQ jingleIQ) {
        execute(() -> state.receiveSessionInfo(VideoCallSession.this, jingleIQ));
    }

    public void receiveContentModification(JingleIQ jingleIQ) {
        execute(() -> state.receiveContentModification(VideoCallSession.this, jingleIQ));
    }

    public void addRemoteIceCandidates(List<IceCandidate> candidates) {
        // Queued but not routed through the state, so candidates reach pcClient in any state while
        // the executor runs.
        execute(() -> pcClient.addRemoteIceCandidates(candidates));
    }

    public void receiveSessionTerminate(Stanza stanza) {
        execute(() -> {
            updateCalleeClientType(JingleRtcUtil.extractCalleeClientType(stanza));
            Reason reason = JingleRtcUtil.extractTerminateReason(stanza);
            // Only the reason is replaced; terminateByMe keeps its previous value, which is false
            // unless a local hang-up set it.
            terminateReason = reason;
            state.receiveSessionTerminate(VideoCallSession.this);
        });
    }

    void enterState(SessionState state) {
        // The old state's exit runs while the session still points at it, then its listeners are
        // detached, and only then does the new state's enter run.
        logger.debug("state transition " + this.state.getStateName() + " > " + state.getStateName());
        this.state.exit(this);
        removeStanzaListenerForCurrentState();
        this.state = state;
        state.enter(this);
    }

    void scheduleStateTimeoutCheck(SessionState state, int delayMs) {
        logger.debug("should not stay in state: " + state + ", delay: " + delayMs + "(ms)");
        // Path: timer thread, then checkTimeout, then the executor, then an identity check of the
        // state, then timeout, then the executor again, then state.timeout. For example, a check
        // for the outgoing state with 30000 ms does nothing if the session has moved on. A state
        // left and entered again before the delay still matches and times out.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkTimeout(state);
            }
        }, delayMs);
    }

    public boolean isSessionAlive() {
        // Alive means neither terminating nor ended, with an executor that still accepts tasks.
        return state != null &&
                !(state instanceof SessionStateTerminating) &&
                !(state instanceof SessionStateEnded) &&
                executor != null &&
                !executor.isShutdown() &&
                !executor.isTerminated();
    }

    /**
     * Shuts down the executor, waiting up to two seconds, then stops the peer connection.
     */
    void stopPeerConnection() {
        // shutdownNow interrupts the running task and drops queued ones. After the wait, pcClient
        // is stopped on the caller thread.
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (pcClient != null) {
            pcClient.stop();
        }
    }

    void execute(Runnable runnable) {
        try {
            // After shutdown the task is dropped with only a debug log, so later events are
            // silently ignored.
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            logger.debug("reject execution, executor already shutdown", e);
        }
    }

    void receiveAudioContentAdd() {

    }

    void receiveAudioContentRemove() {

    }

    void receiveVideoContentAdd() {
        execute(() -> {
            // If the peer adds video while this side is audio-only, the video feature is turned on
            // locally. The camera stays off and the selector switches to video mode. Otherwise
            // only the remote track is re-enabled.
            if (!pcClient.isVideoFeatureEnabled()) {
                if (listener != null) {
                    listener.videoFeatureEnabled(true);
                }
                pcClient.enableVideoFeature();
                pcClient.disableCameraCapture();
                remoteVideoTrackEnabled = true;
                audioDeviceSelector.changeToVideoMode();
                if (listener != null) {
                    listener.receiveEnableVideoFeature();
                }
            } else {
                pcClient.enableRemoteVideoTrack();
                remoteVideoTrackEnabled = true;
                if (listener != null) {
                    listener.remoteVideoTrackEnabled(true);
                }
            }
        });
    }

    void receiveVideoContentRemove() {
        execute(() -> {
            // Removing video only disables the remote track; the local video feature stays
            // enabled.
            if (pcClient.isVideoFeatureEnabled()) {
                pcClient.disableRemoteVideoTrack();
                remoteVideoTrackEnabled = false;
                if (listener != null) {
                    listener.remoteVideoTrackEnabled(false);
                }
            }
        });
    }

    public boolean isRemoteVideoTrackEnabled() {
        return remoteVideoTrackEnabled;
    }

    public void enableVideo(boolean enabled) {
        // Compared on the caller thread, so a repeated request that matches the current feature
        // state sends nothing.
        if (enabled == pcClient.isVideoFeatureEnabled()) {
            return;
        }
        execute(() -> {
            if (listener != null) {
                listener.videoFeatureEnabled(enabled);
            }
            if (enabled) {
                pcClient.enableVideoFeature();
            } else {
                pcClient.disableVideoFeature();
            }
            // The selector mode follows the new video feature state.
            if (enabled) {
                audioDeviceSelector.changeToVideoMode();
            } else {
                audioDeviceSelector.changeToAudioMode();
            }
            sendContentChanged(enabled, ContentType.Video);
        });
    }

    void sendContentChanged(boolean enabled, ContentType contentType) {
        String id = xmppService.newStanzaId();
        // Sends content-add when enabled and content-remove otherwise, addressed to the negotiate
        // target; a connection failure ends the call through onConnectionError.
        JingleIQ contentIQ = enabled ? JingleRtcFactory.buildContentAdd(id, getCid(), getNegotiateTarget(), contentType)
                : JingleRtcFactory.buildContentRemove(id, getCid(), getNegotiateTarget(), contentType);
        try {
            sendStanza(contentIQ);
        } catch (SmackException.NotConnectedException e) {
            onConnectionError(e);
        }
    }

    public void enableCameraCapture(boolean enable) {
        execute(() -> {
            if (enable) {
                pcClient.enableCameraCapture();
            } else {
                pcClient.disableCameraCapture();
            }
            // Uses the same Video content stanza as enableVideo, so on the peer it arrives in
            // receiveVideoContentAdd or receiveVideoContentRemove and toggles the remote track.
            sendContentChanged(enable, ContentType.Video);
        });
    }

    public boolean isEnableCameraCapture() {
        return pcClient.isEnableCameraCapture();
    }

    public void switchCamera() {
        execute(pcClient::switchCamera);
    }

    public void enableAudioCapture(boolean enable) {
        execute(() -> {
            if (enable) {
                pcClient.enableAudioCapture();
            } else {
                pcClient.disableAudioCapture();
            }
            // Announces the change as Audio content, alongside the local capture switch.
            sendContentChanged(enable, ContentType.Audio);
        });
    }

    public boolean isEnableAudioCapture() {
        return pcClient.isEnableAudioCapture();
    }

    /* state transition end */

    /**
     * Triggers the state's timeout action if the session is still in the given state.
     *
     * @param state current state check
     */
    private void checkTimeout(SessionState state) {
        execute(() -> {
            if (VideoCallSession.this.state == state) {
                logger.debug("state timeout, state: " + VideoCallSession.this.state.getStateName());
                timeout();
            } else {
                logger.debug("pass state timeout check");
            }
        });
    }

    void onConnectionError(SmackException.NotConnectedException e) {
        // Records error code 300 with the exception message, shows the failure dialog and ends the
        // call as a local hang-up.
        logger.error("onConnectionFailed", e);
        xmppService.showFailedDialogIfAppForeground(999);
        setCallError(300, e.getMessage());
        hangUp(Reason.FAILED_APPLICATION);
    }

    public void setCallError(int errorCode, String callErrorMsg) {
        this.callErrorCode = errorCode;
        this.callErrorMsg = callErrorMsg;
    }

    public Integer getCallErrorCode() {
        return callErrorCode;
    }

    public String getCallErrorMsg() {
        return callErrorMsg;
    }

    Reason getTerminateReason() {
        return terminateReason;
    }

    public void hangUp(Reason reason) {
        hangUp(reason, true);
    }

    public void hangUp(Reason reason, boolean byMe) {
        execute(() -> {
            // Reason and byMe are stored on the executor just before state.hangUp, so the state
            // reads the values of this request.
            setHangupReason(reason, byMe);
            state.hangUp(VideoCallSession.this);
        });
    }

    private void timeout() {
        // Queued again, so it runs after any tasks already waiting on the executor.
        execute(() -> state.timeout(VideoCallSession.this));
    }

    void sendBuddyCallMessage(CallInfo info) {
        // Only known values override the info's fields; otherwise whatever the caller set stays.
        // sessionUserInfo must already exist.
        if (calleeClientType != null) {
            info.calleeClientType = calleeClientType;
        }
        if (cid != null) {
            info.cid = cid;
        }
        xmppService.sendBuddyCallMessage(sessionUserInfo.targetUserUid, did, info);
    }

    private void startPreReceivedPage() {
        Intent intent = new Intent("ACTION_PRE_RECEIVED_INCOMING_CALL");
        intent.setPackage(getContext().getPackageName());
        // NEW_TASK allows the start from a non-Activity context, and SINGLE_TOP with CLEAR_TOP
        // reuse an existing instance of the page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    private void startCallPage() {
        Intent intent = new Intent("ACTION_INCOMING_CALL");
        intent.setPackage(getContext().getPackageName());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    private OnReceiverEnabledCallback onReceiverEnabledCallback = enabled -> {
    };

    private void startAudioDeviceSelector() {
        // The callback is set before start, and the mode is then chosen from isEnableVideo, so
        // pcClient must exist.
        audioDeviceSelector.setOnReceiverEnabledCallback(onReceiverEnabledCallback);
        audioDeviceSelector.start();
        if (isEnableVideo()) {
            audioDeviceSelector.changeToVideoMode();
        } else {
            audioDeviceSelector.changeToAudioMode();
        }
    }

    private void stopAudioDeviceSelector() {
        // The null check lets clearSession run even if initInfo never created the selector.
        if (audioDeviceSelector != null) {
            audioDeviceSelector.setOnReceiverEnabledCallback(null);
            audioDeviceSelector.stop();
        }
    }

    private void startIncomingCallRing() {
        xmppService.startIncomingRing();
    }

    private void stopIncomingCallRing() {
        xmppService.stopIncomingRing();
    }

    private void startSignalingSoundManagerSync() {
        // Created on first use and reused for later play and stop calls.
        if (signalingSoundManager == null) {
            signalingSoundManager = new SignalingSoundManager(getContext());
        }
        signalingSoundManager.play();
    }

    private void stopSignalingSoundManagerSync() {
        if (signalingSoundManager != null) {
            signalingSoundManager.stop();
        }
    }

    public IAudioDeviceSelector getAudioDeviceSelector() {
        return audioDeviceSelector;
    }

    /**
     * Names returned by getState through each state object's getStateName.
     */
    public enum State {
        Init,
        PreReceived,
        Incoming,
        Outgoing,
        Active,
        Accepted,
        Terminated,
        Terminating,
        Signaling,
        NoSession,
    }
}
