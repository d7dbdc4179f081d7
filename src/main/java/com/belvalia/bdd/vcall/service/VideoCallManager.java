/*
 * Holds at most one VideoCallSession at a time and routes Jingle signaling between the XMPP
 * service and that session. start() registers the Jingle and echo parsers, then installs a stanza
 * listener for session-initiate and session-terminate and an IQ handler for transport-info,
 * accept, info and content changes; stop() removes both. Ids passed to addTrackingStanza mark
 * stanzas this client sent, and their first returning copy is dropped as an echo. Outgoing calls
 * begin in call(), incoming ones in receiveSessionInit or receivePreReceivedCall. ListenerWrapper
 * reposts session callbacks to the main thread and clears the session when it ends.
 */
package com.belvalia.bdd.vcall.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvalia.bdd.android.service.xmppext.DomainExtension;
import com.belvalia.bdd.vcall.ContentType;
import com.belvalia.bdd.vcall.jinglertc.JingleIQHandler;
import com.belvalia.bdd.vcall.jinglertc.JingleRtcUtil;
import com.belvalia.bdd.vcall.jinglertc.JingleStanzaListener;
import com.belvalia.bdd.vcall.service.session.VideoCallSession;
import com.belvalia.bdd.vcall.ui.IAudioFocusManager;
import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager;
import com.belvalia.bdd.vcall.ui.IVideoCallUIManager;
import com.belvalia.bdd.vcall.ui.SessionUserInfo;
import com.belvalia.bdd.vcall.webrtc.PeerConnectionClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.jingle.packet.EchoExtension;
import org.jivesoftware.smackx.jingle.packet.JingleExtension;
import org.jivesoftware.smackx.jingle.packet.JingleIQ;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.IceCandidate;
import org.webrtc.SurfaceViewRenderer;

public class VideoCallManager {

    public static final String ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL";
    public static final String ACTION_PRE_RECEIVED_INCOMING_CALL = "ACTION_PRE_RECEIVED_INCOMING_CALL";

    private Context ctx;
    /**
     * The one current call, or null. It is set by call, receiveSessionInit or
     * receivePreReceivedCall, and cleared by a failing call() or by ListenerWrapper.sessionEnded.
     * A non-null session may already report itself as not alive, which is why hasSession and
     * isSessionAlive differ.
     */
    private VideoCallSession session;
    private XMPPService xmppService;
    /**
     * True between start() and stop(); start() reads it to tear down an earlier registration
     * before registering again.
     */
    private boolean isManagerEnabled;
    /**
     * Non-null while registered with xmppService. listenJingleMessage and listenJingleIQ return
     * early when theirs is already set, so stop() must null both fields before a restart can
     * register again.
     */
    private JingleStanzaListener stanzaListener;
    private JingleIQHandler iqHandler;
    private static Logger logger = LoggerFactory.getLogger(VideoCallManager.class);
    /**
     * These two are held by the manager, not the session, so they outlive session replacement and
     * change only through their setters.
     */
    private ICallScreenAudioManager callScreenAudioManager;
    private IAudioFocusManager audioFocusManager;

    //For tracking which stanza is just sent if it's echo one.
    private HashSet<String> trackingStanza = new HashSet<>();

    //Cids of pre-received calls that are hung up once their session-initiate arrives
    private ArrayList<String> hangUpPreReceivedCallList = new ArrayList<>();

    /**
     * Only stores the dependencies; nothing listens for signaling until start() runs.
     */
    public VideoCallManager(Context ctx, XMPPService xmppService) {
        this.ctx = ctx;
        this.xmppService = xmppService;
    }

    /**
     * A second start() calls stop() first, so listeners are never registered twice. Providers are
     * added before the listeners so that incoming jingle and echo elements are parsed into
     * JingleExtension, EchoExtension and JingleIQ objects that the listeners can use.
     */
    synchronized public void start() {
        if (isManagerEnabled) {
            stop();
        }
        logger.info("Start video call manager");

        isManagerEnabled = true;
        ProviderManager.addExtensionProvider("jingle", "urn:xmpp:jingle", JingleExtension.PROVIDER);
        ProviderManager.addExtensionProvider("echo", "urn:bdd:echo", EchoExtension.PROVIDER);
        ProviderManager.addIQProvider("jingle", "urn:xmpp:jingle", JingleIQ.PROVIDER);

        // A NotConnectedException is only logged, and isManagerEnabled stays true. If
        // listenJingleMessage throws, listenJingleIQ is never reached.
        try {
            listenJingleMessage();
            listenJingleIQ();
        } catch (SmackException.NotConnectedException e) {
            logger.error("", e);
        }
    }

    /**
     * Only unregisters the listeners and leaves any current session untouched, so an ongoing call
     * gets no further signaling until start() runs again.
     */
    synchronized public void stop() {
        logger.info("Stop video call manager");

        isManagerEnabled = false;
        if (stanzaListener != null) {
            xmppService.removeSyncStanzaListener(stanzaListener);
            stanzaListener = null;
        }
        if (iqHandler != null) {
            xmppService.unregisterIQHandler(iqHandler);
            iqHandler = null;
        }
    }

    /**
     * Pass the id of a stanza this client sends; the first incoming stanza or IQ with that id is
     * then treated as an echo and skipped. The set is locked on itself because the receive
     * callbacks reach it without holding the manager's monitor.
     */
    public void addTrackingStanza(String stanzaId){
        synchronized (trackingStanza) { trackingStanza.add(stanzaId); }
        logger.info("addTrackingStanza: " + stanzaId);
    }

    /**
     * Removes the id and reports whether it was present, so each tracked id swallows one echo
     * only. A later stanza with the same id is processed normally.
     */
    private boolean cancelTrackingStanza(String stanzaId){
        boolean removed;
        synchronized (trackingStanza) { removed = trackingStanza.remove(stanzaId); }
        if(removed) {
            logger.info("cancelTrackingStanza: " + stanzaId);
            return true;
        }
        return false;
    }

    /**
     * Installs the message-level listener, filtered through JingleStanzaListener.createFilter on
     * the user's full jid. Only session-initiate and session-terminate are acted on.
     */
    private void listenJingleMessage() throws SmackException.NotConnectedException {
        if (stanzaListener != null) {
            return;
        }
        stanzaListener = new JingleStanzaListener() {
            @Override
            protected void processJingleStanza(Stanza stanza, JingleExtension jingleExtension) {
                // The check comes before logging so the log line records whether this was an echo.
                boolean isEcho = cancelTrackingStanza(stanza.getStanzaId());
                String msg = "Received jingle stanza: " + jingleExtension.getAction().toString()  + ", isEcho: " + isEcho;
                // Building the stanza's text can throw; catching it here keeps a logging failure
                // from stopping the dispatch below.
                try {
                    msg += ", stanza: " + stanza.toString();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                logger.info(msg);

                if(isEcho)
                    return;

                switch (jingleExtension.getAction()) {
                    case SESSION_INITIATE:
                        receiveSessionInit(stanza, jingleExtension.getCid());
                        break;
                    case SESSION_TERMINATE:
                        // A terminate without the echo element goes straight to the session. An
                        // echoed terminate from any sender other than the echo-only system jid
                        // falls through and is dropped.
                        if (!stanza.hasExtension("echo", "urn:bdd:echo")) {
                            receiveSessionTerminate(stanza);
                        } else if(stanza.getFrom().equalsIgnoreCase(xmppService.getEchoOnlySysJid())) {
                            //An echoed terminate is only accepted from the echo-only system jid
                            receiveSessionTerminate(stanza);
                        }
                        break;
                    // Other jingle actions that arrive as messages are ignored here; the rest of
                    // the call signaling comes through the IQ handler.
                    default:
                        break;
                }
            }
        };
        xmppService.addStanzaListener(stanzaListener, JingleStanzaListener.createFilter(xmppService.getUserFullJid()));
    }

    /**
     * Registers the IQ handler that forwards transport-info, session-accept, session-info and
     * content changes to the session.
     */
    private void listenJingleIQ() throws SmackException.NotConnectedException {
        if (iqHandler != null) {
            return;
        }
        iqHandler = new JingleIQHandler() {
            @Override
            protected IQ handleJingleIQ(JingleIQ iq) {
                boolean isEcho = cancelTrackingStanza(iq.getStanzaId());
                String msg = "Received jingle iq: " + iq.getAction().toString() + ", isEcho: " + isEcho;
                try {
                    msg += ", iq: " + iq.toString();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                logger.info(msg);

                // Echoes return null as well, so every path in this handler produces no response
                // IQ of its own.
                if(isEcho)
                    return null;

                switch (iq.getAction()) {
                    case TRANSPORT_INFO:
                        receiveTransportInfo(iq);
                        break;
                    case SESSION_ACCEPT:
                        receiveSessionAccept(iq);
                        break;
                    case SESSION_INFO:
                        receiveSessionInfo(iq);
                        break;
                    // Content-add and content-remove both go to receiveContentAdd, which passes
                    // the IQ unchanged to session.receiveContentModification.
                    case CONTENT_ADD:
                    case CONTENT_REMOVE:
                        receiveContentAdd(iq);
                        break;
                    default:
                        break;
                }
                return null;
            }
        };
        xmppService.registerIQHandler(iqHandler);
    }

    /**
     * Like the other receivers this is synchronized on the manager, so the session cannot be
     * replaced by another synchronized entry point while it runs.
     */
    synchronized private void receiveContentAdd(JingleIQ iq) {
        // As in the other receivers, an IQ that arrives with no live session is dropped without
        // any error.
        if (!isSessionAlive()) {
            return;
        }
        session.receiveContentModification(iq);
    }

    synchronized private void receiveSessionInfo(JingleIQ iq) {
        if (!isSessionAlive()) {
            return;
        }
        session.receiveSessionInfo(iq);
    }

    /**
     * Candidates from a transport-info IQ are converted by JingleRtcUtil and handed to the session
     * as a list. With no live session they are discarded.
     */
    synchronized private void receiveTransportInfo(JingleIQ iq) {
        if (!isSessionAlive()) {
            return;
        }
        List<IceCandidate> candidateList = JingleRtcUtil.extractCandidateList(iq);
        session.addRemoteIceCandidates(candidateList);
    }


    synchronized private void receiveSessionAccept(JingleIQ iq) {
        if (!isSessionAlive()) {
            return;
        }
        session.receiveSessionAccept(iq);
    }

    /**
     * Handles a call announced before its session-initiate arrives. With no live session, a new
     * one is built from the domain id, cid and initiator jid and marked pre-received;
     * receiveSessionInit later recognises it by cid. A live session is reused even if its cid
     * differs. Unlike receiveSessionInit, no listener is set here.
     */
    synchronized public void receivePreReceivedCall(String domainId, String cid, String initiatorFullJid) {
        if (!isSessionAlive()) {
            logger.info("Session is not alive, create a new session");
            session = new VideoCallSession(this, xmppService, domainId);
            session.setCid(cid);
            session.setPreReceived(true);
            session.initUserInfo(domainId, initiatorFullJid, false);
        }
        session.receivePreReceivedCall();
    }

    /**
     * Stanzas from the user's own full jid are ignored, and so are delayed ones stamped before the
     * fixed cutoff. With no live session, a new one is created with an empty listener. A live
     * session with the same cid, such as a pre-received one, gets its info filled in. A live
     * session with another cid is left as it is but still receives the call below.
     */
    synchronized private void receiveSessionInit(Stanza initialStanza, String cid) {
        try {
            if(JingleRtcUtil.sameUser(xmppService.getUserFullJid(), initialStanza)) {
                return;
            }

            // Delayed-delivery info is present only on stanzas delivered late.
            // getStamp().getTime() is epoch milliseconds, so it compares directly with the
            // cutoff's getTimeInMillis().
            DelayInformation delayInformation = initialStanza.getExtension(DelayInformation.ELEMENT, DelayInformation.NAMESPACE);
            if(delayInformation != null) {
                long delaySec = delayInformation.getStamp().getTime();
                Calendar dateToIgnore = Calendar.getInstance();
                // Calendar.set with six fields leaves the milliseconds taken from getInstance(),
                // hence the separate MILLISECOND reset. The cutoff uses the device's default time
                // zone.
                dateToIgnore.set(2018,Calendar.JANUARY, 1, 0, 0, 0);
                dateToIgnore.set(Calendar.MILLISECOND, 0);

                if(delaySec < dateToIgnore.getTimeInMillis()) {
                    logger.debug("Receive a out-date session-init, dateToIgnore:" + dateToIgnore.getTimeInMillis() + ", session-init:" + delaySec);
                    return;
                }
            }

            logger.info("receiveSessionInit, cid: " + cid);

            if (!isSessionAlive()) {
                logger.info("Session is not alive, create a new session");
                // Any content type other than ContentType.Video starts an audio call.
                boolean isVideo = JingleRtcUtil.getContentType(initialStanza) == ContentType.Video;
                // The domain id comes from the custom domain extension and stays null when the
                // stanza lacks it.
                DomainExtension domainExt = initialStanza.getExtension("domain", "urn:bdd:domain");
                String domainId = domainExt != null ? domainExt.getDomainId() : null;
                session = new VideoCallSession(this, xmppService, domainId);
                session.initInfo(initialStanza.getFrom(), xmppService.getUserFullJid(), false, isVideo);
                session.setCid(cid);
                // The wrapped EmptySessionListener still gets every callback, posted to the main
                // thread, but does nothing until setSessionListener replaces it.
                session.setListener(new ListenerWrapper(new EmptySessionListener()));
            } else if (cid.equals(session.getCid())) {
                logger.info("The session's cid is the same, call initInfo()");
                boolean isVideo = JingleRtcUtil.getContentType(initialStanza) == ContentType.Video;
                session.initInfo(initialStanza.getFrom(), xmppService.getUserFullJid(), false, isVideo);
            }
            // A cid queued by addHangUpPreReceivedCid makes the session decline with
            // Reason.DECLINE instead of receiving the call, and one queued copy is removed.
            // Example: queue "c1" once, and the first initiate for c1 is declined while a later
            // one is received normally. ArrayList.remove drops only the first match, so a cid
            // queued twice declines twice.
            if (hangUpPreReceivedCallList.contains(cid)) {
                session.hangUp(Reason.DECLINE);
                hangUpPreReceivedCallList.remove(cid);
            } else {
                session.receiveIncomingCall(initialStanza, cid);
            }
        } catch (IllegalStateException e) {
            logger.error("Init failed", e);
        } catch (SmackException.NotConnectedException e) {
            logger.error("Init failed", e);
        }
    }

    /**
     * A terminate for a missing or no-longer-alive session is ignored.
     */
    synchronized private void receiveSessionTerminate(Stanza stanza) {
        if (!isSessionAlive()) {
            return;
        }
        session.receiveSessionTerminate(stanza);
    }

    /**
     * This uses hasSession rather than isSessionAlive, so a session that is no longer alive but
     * not yet cleared still reports its own state; NoSession is returned only when the field is
     * null.
     */
    synchronized public VideoCallSession.State getSessionState() {
        if (hasSession()) {
            return session.getState();
        }
        return VideoCallSession.State.NoSession;
    }

    public ICallScreenAudioManager getCallScreenAudioManager() {
        return callScreenAudioManager;
    }

    public IAudioFocusManager getAudioFocusManager() {
        return audioFocusManager;
    }

    /**
     * Returns null when there is no live session or when its peer connection client has not been
     * created yet.
     */
    public NetworkQualityManager getNetworkQualityManager() {
        if (isSessionAlive()) {
            PeerConnectionClient peerConnectionClient = session.getPeerConnectionClient();
            if (peerConnectionClient != null) {
                return peerConnectionClient.getNetworkQualityManager();
            }
        }
        return null;
    }

    /**
     * Queues a cid to be declined once its session-initiate arrives; receiveSessionInit consumes
     * it.
     */
    public void addHangUpPreReceivedCid(String cid) {
        hangUpPreReceivedCallList.add(cid);
    }

    public String getCurrentCid(){
        if(isSessionAlive()) {
            return session.getCid();
        }
        return null;
    }

    /**
     * Starts an outgoing call only when no session object exists. With any session present, even
     * one that is no longer alive, the request is logged and ignored without error. A null
     * listener is replaced by an empty one. On any failure the new session is discarded and the
     * throwable rethrown, so the manager stays free for the next call.
     */
    synchronized public void call(String domainId, String responderJid, final SessionListener listener, boolean isVideo) throws SmackException.NotConnectedException, IllegalStateException {
        if (!hasSession()) {
            try {
                session = new VideoCallSession(this, xmppService, domainId);
                session.initInfo(xmppService.getUserFullJid(), responderJid, true, isVideo);
                final SessionListener validator = listener == null ?
                        new EmptySessionListener() :
                        listener;
                session.setListener(new ListenerWrapper(validator));
                session.call();
            } catch (Throwable e) {
                logger.error("Init call failed", e);
                session = null;
                throw e;
            }
        } else {
            logger.error("bug!, duplicate calling");
        }
    }

    /**
     * The session must exist and be alive, otherwise SessionNotExistException is thrown.
     */
    synchronized public void answer() throws SessionNotExistException {
        if (!isSessionAlive()) {
            throw new SessionNotExistException();
        }
        session.answer();
    }

    /**
     * Always hangs up with Reason.DECLINE, whatever state the call is in.
     */
    synchronized public void hangUp() throws SessionNotExistException {
        if (!isSessionAlive()) {
            throw new SessionNotExistException();
        }
        session.hangUp(Reason.DECLINE);
    }

    /**
     * Ignored without a session; the renderers are passed on even if the session is no longer
     * alive.
     */
    synchronized public void setRenderer(SurfaceViewRenderer yourRenderer, SurfaceViewRenderer myRenderer) {
        if (hasSession()) {
            session.setRenderer(yourRenderer, myRenderer);
        }
    }

    public void setUiManager(IVideoCallUIManager uiManager) {
        if (hasSession()) {
            session.setUiManager(uiManager);
        }
    }

    public void setAudioFocusManager(IAudioFocusManager audioFocusManager) {
        this.audioFocusManager = audioFocusManager;
    }

    public void setCallScreenAudioManager(ICallScreenAudioManager callScreenAudioManager) {
        this.callScreenAudioManager = callScreenAudioManager;
    }

    public IVideoCallUIManager getUiManager() {
        if (hasSession()) {
            return session.getUiManager();
        }
        return null;
    }

    /**
     * Rendering starts only on a live session; otherwise the call does nothing.
     */
    synchronized public void startRender() {
        if (isSessionAlive()) {
            session.startRender();
        }
    }

    /**
     * Wraps the listener for main-thread delivery. Unlike call(), a null listener is not replaced
     * by an empty one here.
     */
    synchronized public void setSessionListener(SessionListener listener) throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        session.setListener(new ListenerWrapper(listener));
    }

    /**
     * This getter and the ones after it need only a session object, not a live one, so they still
     * answer after a call ends until sessionEnded clears the field.
     */
    synchronized public String getInitiatorFullJid() throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        return session.getInitiatorFullJid();
    }

    synchronized public String getResponderJid() throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        return session.getResponderJid();
    }

    synchronized public String getDid() throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        return session.getDid();
    }

    synchronized public SessionUserInfo getSessionUserInfo() throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        return session.getSessionUserInfo();
    }

    synchronized public boolean isWebRTCEverConnected() throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        return session.isWebRTCEvenConnected();
    }

    synchronized public long getCallStartTime() throws SessionNotExistException {
        if (!hasSession()) {
            throw new SessionNotExistException();
        }
        // A session with no begin time yet is reported as 0.
        return session.getBeginTime() != null ? session.getBeginTime() : 0;
    }

    private boolean hasSession() {
        return session != null;
    }

    /**
     * hasSession only checks the field; this also asks the session itself, so a session can exist
     * and still not be alive.
     */
    public boolean isSessionAlive() {
        return hasSession() && session.isSessionAlive();
    }

    public Context getContext() {
        return ctx;
    }

    public boolean isPreAnswered() {
        if (hasSession()) {
            return session.isPreAnswered();
        }
        return false;
    }

    /**
     * The setters below act only on a live session, while the matching getters answer from any
     * existing session and return false when there is none.
     */
    synchronized public void enableVideo(boolean enable) {
        if (isSessionAlive()) {
            session.enableVideo(enable);
        }
    }

    synchronized public boolean isEnableVideo() {
        if (hasSession()) {
            return session.isEnableVideo();
        }
        return false;
    }

    synchronized public boolean isRemoteVideoTrackEnabled() {
        if (hasSession()) {
            return session.isRemoteVideoTrackEnabled();
        }
        return false;
    }

    synchronized public void enableCameraCapture(boolean enable) {
        if (isSessionAlive()) {
            session.enableCameraCapture(enable);
        }
    }

    synchronized public boolean isEnableCameraCapture() {
        if (hasSession()) {
            return session.isEnableCameraCapture();
        }
        return false;
    }

    synchronized public void switchCamera() {
        if (isSessionAlive()) {
            session.switchCamera();
        }
    }

    synchronized public void enableAudioCapture(boolean enable) {
        if (isSessionAlive()) {
            session.enableAudioCapture(enable);
        }
    }

    synchronized public boolean isEnableAudioCapture() {
        if (hasSession()) {
            return session.isEnableAudioCapture();
        }
        return false;
    }

    /**
     * Returns null unless a live session exists.
     */
    public IAudioDeviceSelector getAudioDeviceSelector() {
        if(isSessionAlive()) {
            return session.getAudioDeviceSelector();
        }
        return null;
    }

    /**
     * Reposts each callback to the main looper through one Handler, so listeners run on the UI
     * thread in the order the session raised them, whatever thread the session called from.
     */
    private class ListenerWrapper implements SessionListener {
        private SessionListener wrappedListener;
        private Handler handler;

        ListenerWrapper(SessionListener listener) {
            handler = new Handler(Looper.getMainLooper());
            this.wrappedListener = listener;
        }

        @Override
        public void startIncoming() {
            handler.post(() -> wrappedListener.startIncoming());
        }

        @Override
        public void startOutgoing() {
            handler.post(() -> wrappedListener.startOutgoing());
        }

        @Override
        public void sessionEstablished() {
            handler.post(() -> wrappedListener.sessionEstablished());
        }

        @Override
        public void sessionEnded() {
            // The field is cleared at once on the calling thread, before the wrapped listener
            // runs. The manager can therefore accept a new call while the UI callback is still
            // queued.
            session = null;
            handler.post(() -> wrappedListener.sessionEnded());
        }

        @Override
        public void sessionTerminating(Reason reason) {
            handler.post(() -> wrappedListener.sessionTerminating(reason));
        }

        @Override
        public void sessionAccepted() {
            handler.post(() -> wrappedListener.sessionAccepted());
        }

        @Override
        public void signaling() {
            handler.post(() -> wrappedListener.signaling());
        }

        @Override
        public void videoFeatureEnabled(boolean videoFeatureEnabled) {
            handler.post(() -> wrappedListener.videoFeatureEnabled(videoFeatureEnabled));
        }

        @Override
        public void remoteVideoTrackEnabled(boolean remoteVideoEnabled) {
            handler.post(() -> wrappedListener.remoteVideoTrackEnabled(remoteVideoEnabled));
        }

        @Override
        public void receiveEnableVideoFeature() {
            handler.post(() -> wrappedListener.receiveEnableVideoFeature());
        }

        @Override
        public void onCallScreenAudioManagerInitialized(ICallScreenAudioManager callScreenAudioManager) {
            handler.post(() -> wrappedListener.onCallScreenAudioManagerInitialized(callScreenAudioManager));
        }

        @Override
        public void webRTCConnected() {
            handler.post(() -> wrappedListener.webRTCConnected());
        }
    }

    /**
     * A no-op listener, used when a session has no real listener yet or when call() is given null.
     */
    private class EmptySessionListener implements SessionListener {
        @Override
        public void startIncoming() {
        }

        @Override
        public void startOutgoing() {
        }

        @Override
        public void sessionEstablished() {
        }

        @Override
        public void sessionEnded() {
        }

        @Override
        public void sessionTerminating(Reason reason) {
        }

        @Override
        public void sessionAccepted() {
        }

        @Override
        public void signaling() {
        }

        @Override
        public void videoFeatureEnabled(boolean videoFeatureEnabled) {
        }

        @Override
        public void remoteVideoTrackEnabled(boolean remoteVideoEnabled) {
        }

        @Override
        public void receiveEnableVideoFeature() {
        }

        @Override
        public void onCallScreenAudioManagerInitialized(ICallScreenAudioManager callScreenAudioManager) {
        }

        @Override
        public void webRTCConnected() {
        }
    }
}
