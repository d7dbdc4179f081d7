/*
 * Runs one conference call at a time over XMPP. start() registers the conference extension and IQ
 * providers. It then attaches a stanza listener and an IQ handler to the XMPPService, which filter
 * incoming START, STOP, pickup, hangup and supplement stanzas. The result is routed into the
 * single ConferenceSession held in session, which is created on demand and cleared through
 * stopSession. The session reports progress back through sessionCallback, and each event is
 * reposted to the main looper before it reaches the registered OnConferenceResultCallback. Ids of
 * stanzas sent through sendStanza are kept in trackingStanza, so their echoes can be recognised
 * and dropped.
 */
package com.belvalia.bdd.conference.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvalia.bdd.conference.bridge.ResourceRetriever;
import com.belvalia.bdd.conference.iq.ConferenceGetIQHandler;
import com.belvalia.bdd.conference.iq.ConferenceStanzaFactory;
import com.belvalia.bdd.conference.iq.ConferenceStanzaListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.jingle.packet.ConferenceAction;
import org.jivesoftware.smackx.jingle.packet.ConferenceActionElement;
import org.jivesoftware.smackx.jingle.packet.ConferenceCalleeJidsElement;
import org.jivesoftware.smackx.jingle.packet.ConferenceExtension;
import org.jivesoftware.smackx.jingle.packet.ConferenceIQ;
import org.jivesoftware.smackx.jingle.packet.ConferenceJidElement;
import org.jivesoftware.smackx.jingle.packet.ConferenceStatus;
import org.jivesoftware.smackx.jingle.packet.ConferenceType;
import org.jxmpp.util.XmppStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConferenceManager {
    private static final Logger logger = LoggerFactory.getLogger(ConferenceManager.class);

    /**
     * Set by every constructor call, so getInstance returns the most recently constructed manager,
     * or null if none has been built yet.
     */
    private static ConferenceManager _instance;

    public static ConferenceManager getInstance() {
        return _instance;
    }

    /**
     * Receives session progress events. sessionCallback invokes every one of these methods on the
     * main thread through dispatch.
     */
    public interface OnConferenceResultCallback {
        void startConferenceInfoRetrieving();
        void conferenceInfoRetrieved();
        void conferenceActive();
        void joinConferenceFailed(JoinConferenceResult reasonCode, String[] args);
        void onIncomingConferenceTimeout();
        void sessionDisabled();
    }

    /**
     * UI-side actions that the manager's onRNEmitterLoaded, onAudioDeviceSelectorClicked and
     * showAddCalleeSelector forward to.
     */
    public interface NativeBridgeCallback {
        void onRNEmitterLoaded();
        void onAudioDeviceSelectorClicked();
        void showAddCalleeSelector(String[] myCallee);
    }

    public enum Action {
        Create,
        Join,
    }

    /**
     * Maps the public audio/video choice onto the protocol ConferenceType that a new
     * ConferenceSession is built with.
     */
    public enum Type {
        Audio(ConferenceType.AUDIO),
        Video(ConferenceType.VIDEO),
        ;

        private final ConferenceType conferenceType;

        Type(ConferenceType type) {
            this.conferenceType = type;
        }

        public ConferenceType getConferenceType() {
            return this.conferenceType;
        }
    }

    /**
     * Connection details handed out by getConferenceInfo. The five strings are fixed at
     * construction, while success and failedReason stay mutable through the chained setters.
     */
    public static class ConferenceInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public boolean success;
        public JoinConferenceResult failedReason;
        public final String url;
        public final String jwt;
        public final String did;
        public final String tid;
        public final String uid;

        public ConferenceInfo(String url, String jwt, String did, String tid, String uid) {
            this.url = url;
            this.jwt = jwt;
            this.did = did;
            this.tid = tid;
            this.uid = uid;
        }

        /**
         * Returns this so the setters chain, e.g. new ConferenceInfo(url, jwt, did, tid,
         * uid).setSuccess(false).setFailedReason(reason).
         */
        public ConferenceInfo setSuccess(boolean success) {
            // TODO: Change to final
            this.success = success;
            return this;
        }

        public ConferenceInfo setFailedReason(JoinConferenceResult failedReason) {
            // TODO: Change to final
            this.failedReason = failedReason;
            return this;
        }

        /**
         * Building the string is guarded so that logging a ConferenceInfo never throws. Only url
         * and a masked jwt are included.
         */
        @Override
        @SuppressWarnings({"HardCodedStringLiteral"})
        public String toString() {
            StringBuilder builder = new StringBuilder();
            try {
                builder.append(getClass().getName());
                builder.append('@');
                builder.append(Integer.toHexString(System.identityHashCode(this)));
                builder.append("[");
                builder.append("url=");
                builder.append(url);
                builder.append("jwt=");
                // The token itself is never written: a null jwt prints as "null" and any other
                // value prints as three asterisks.
                builder.append(jwt == null ? null : "***");
                builder.append("]");
            } catch (Exception e) {
                logger.warn("toString() failed", e);
            }
            return builder.toString();
        }
    }

    public static final String CONFERENCE_CALL_ERROR_IM_NOT_CONNECT_WHILE_STARTING_CON_CALL = "560";

    public static final String CONFERENCE_CALL_ERROR_RECEIVE_IQ_TIMEOUT_WHILE_STARTING_CON_CALL = "561";

    public static String ACTION_INCOMING_CONFERENCE_CALL = "ACTION_INCOMING_CONFERENCE_CALL";

    public static String EXTRA_IS_VIDEO_CONFERENCE = "IS_VIDEO_CONFERENCE";
    public static int CLIENT_ERROR_502_UNSTABLE_CONNECTION = 502;

    public static int CLIENT_ERROR_508_GROUP_CALL_FATAL_ERROR = 508;

    /**
     * Milliseconds onJistiConnectionFailed waits before the client error dialog is shown.
     */
    public static int DEFAULT_ERROR_SHOWING_DELAY =  800;

    /**
     * Milliseconds (30 s) that an offline START or supplement may lag the current server time and
     * still be accepted as an incoming call; passed to checkPackageInTime.
     */
    public static int TIMEOUT_INCOMING = 30000;

    /**
     * Non-null once listenConferenceStanza has run. start and stop treat it as the flag that
     * listeners are attached, and they add or remove the IQ handler alongside it.
     */
    private ConferenceStanzaListener stanzaListener;

    private ConferenceGetIQHandler getIQHandler;

    private OnConferenceResultCallback callback;

    private NativeBridgeCallback nativeBridgeCallback;

    private final XMPPService xmppService;

    /**
     * The only live session. It is created only when null and cleared by stopSession, and it is
     * read and written mostly inside synchronized methods or blocks on this manager.
     */
    private ConferenceSession session;

    /**
     * Held weakly so the manager does not keep the Context alive; getContext returns null once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;

    private ResourceRetriever resourceRetriever;

    /**
     * Bound to the main looper, so dispatch moves callbacks onto the UI thread whichever thread
     * delivered the stanza.
     */
    private Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    public ResourceRetriever getResourceRetriever() {
        return resourceRetriever;
    }

    public Context getContext() {
        final Context ctx = contextRef == null ? null : contextRef.get();
        return ctx;
    }

    /**
     * Construction only stores the collaborators and publishes the instance; no listener is
     * attached until start is called.
     */
    public ConferenceManager(Context context, XMPPService xmppService, ResourceRetriever resourceRetriever) {
        _instance = this;

        contextRef = new WeakReference<Context>(context);

        this.xmppService = xmppService;

        this.resourceRetriever = resourceRetriever;
    }

    /**
     * Can be called again: if listeners are already attached, stop removes them first, so a second
     * start still leaves one listener and one IQ handler.
     */
    public synchronized void start() {
        if (stanzaListener != null) {
            stop();
        }

        logger.debug("Start conference manager");

        // Both providers use element "conference" in namespace urn:bdd:conference; they must be
        // registered before stanzas arrive so those elements parse into ConferenceExtension and
        // ConferenceIQ.
        ProviderManager.addExtensionProvider("conference", "urn:bdd:conference", ConferenceExtension.PROVIDER);

        ProviderManager.addIQProvider("conference", "urn:bdd:conference", ConferenceIQ.PROVIDER);

        try {
            listenConferenceStanza();
            listenConferenceIQ();
        } catch (SmackException.NotConnectedException e) {
            logger.error("", e);
        }
    }

    public synchronized void stop() {
        logger.debug("Stop conference manager");

        // Both registrations are removed under the single stanzaListener check, because start
        // attaches them together.
        if (stanzaListener != null) {
            xmppService.removeSyncStanzaListener(stanzaListener);

            xmppService.unregisterIQHandler(getIQHandler);

            stanzaListener = null;
            getIQHandler = null;
        }
    }

    public void setCallback(OnConferenceResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Ids of stanzas this client sent. A received stanza whose id is still in the set is treated
     * as an echo. The set is locked on itself because sendStanza and the listener callbacks run
     * without the manager lock.
     */
    private HashSet<String> trackingStanza = new HashSet<>();

    /**
     * Cids added through addHangupCid. A later START carrying one of these cids is dropped, and
     * the cid is removed so only that one START is suppressed.
     */
    private List<String> hangupCidList = new ArrayList<>();

    public synchronized void addHangupCid(String cid) {
        hangupCidList.add(cid);
    }

    public void setNativeBridgeCallback(ConferenceManager.NativeBridgeCallback nativeBridgeCallback) {
        this.nativeBridgeCallback = nativeBridgeCallback;
    }

    /**
     * Clears the field only if the same instance is passed, so an older caller cannot unregister a
     * callback set after it.
     */
    public void removeCallback(OnConferenceResultCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * Each session event is posted to the main thread, and callback is read only when the runnable
     * runs, so a callback removed in the meantime receives nothing.
     */
    private ConferenceSession.ConferenceSessionCallback sessionCallback = new ConferenceSession.ConferenceSessionCallback() {
        @Override
        public void startConferenceInfoRetrieving() {
            dispatch(() -> {
                if (callback != null) {
                    callback.startConferenceInfoRetrieving();
                }
            });
        }

        @Override
        public void conferenceInfoRetrieved() {
            dispatch(() -> {
                if (callback != null) {
                    callback.conferenceInfoRetrieved();
                }
            });
        }

        @Override
        public void conferenceActive() {
            dispatch(() -> {
                if (callback != null) {
                    callback.conferenceActive();
                }
            });
        }

        @Override
        public void onJistiConnectionFailed(int errorCode) {
            // Skips the result callback and shows the client error dialog through xmppService
            // after DEFAULT_ERROR_SHOWING_DELAY, i.e. 800 ms later.
            dispatch(()->{
                xmppService.showClientErrorDialog(errorCode);
            }, DEFAULT_ERROR_SHOWING_DELAY);
        }

        @Override
        public void joinConferenceFailed(JoinConferenceResult result, String[] args) {
            dispatch(()->{
                if (callback != null) {
                    callback.joinConferenceFailed(result, args);
                }
            });
        }

        @Override
        public void onIncomingConferenceTimeout() {
            dispatch(()->{
                if (callback != null) {
                    callback.onIncomingConferenceTimeout();
                }
            });
        }

        @Override
        public void sessionDisabled() {
            dispatch(()->{
                if (callback != null) {
                    callback.sessionDisabled();
                }
            });
        }
    };

    /**
     * Ignored while a buddy call is active or while any session exists. Otherwise the callee jids
     * are set on the new session before createConference runs, so they are present when the call
     * starts.
     */
    public synchronized void createConference(String bddId, String tId, Type conferenceType, String[] calleeJids) {
        if (xmppService.isBuddyCallActive()) {
            logger.warn("BuddyCall is active, ignore create conference action");
            return;
        }

        if (session == null) {
            session = new ConferenceSession(this, conferenceType.getConferenceType(), sessionCallback);
            session.setCalleeJids(calleeJids);

            session.createConference(bddId, tId);
        } else {
            logger.error("There's a session now");
        }
    }

    /**
     * Unlike createConference, an existing session is reused and asked to join; a new one is built
     * only when none exists.
     */
    public synchronized void joinConference(String bddId, String tId, Type conferenceType) {
        if (xmppService.isBuddyCallActive()) {
            logger.warn("BuddyCall is active, ignore join conference action");
            return;
        }

        if (session == null) {
            session = new ConferenceSession(this, conferenceType.getConferenceType(), sessionCallback);
        }

        session.joinConference(bddId, tId);
    }

    /**
     * This method and the delegating ones after it forward to the current session and only log an
     * error when there is none.
     */
    public synchronized void onMeetServerJoined() {
        if (session != null) {
            session.onMeetServerJoined();
        } else {
            logger.error("No session found");
        }
    }

    public synchronized void leaveConference() {
        if (session != null) {
            session.leaveConference();
        } else {
            logger.error("No session found");
        }
    }

    public synchronized void onJitsiConnectionFailed() {
        if (session != null) {
            session.onJitsiConnectionFailed();
        } else {
            logger.error("No session found");
        }
    }

    public synchronized void hangupIncoming() {
        if (session != null) {
            session.hangupIncoming();
        } else {
            logger.error("No session found");
        }
    }

    public synchronized void pickupIncoming() {
        if (session != null) {
            session.pickupIncoming();
        } else {
            logger.error("No session found");
        }
    }

    public void addCalleeJids(String[] callees) {
        if (session != null) {
            session.addCalleeJids(callees);
        } else {
            logger.error("No session found");
        }
    }

    /**
     * Wraps the fatal text in an Exception so it is logged with a stack trace and reported through
     * xmppService.logException before the session reacts to it.
     */
    public void foundUncaughtFatalError(String fatal) {
        Exception e = new Exception("A Jitsi-meet fatal exception found: " + fatal);

        logger.error("A jitsi-meet fatal exception found", e);

        xmppService.logException(e);

        if (session != null) {
            session.foundUncaughtFatalError(fatal);
        } else {
            logger.error("No session found");
        }
    }

    public void onAudioDeviceSelectorClicked() {
        if (nativeBridgeCallback != null) {
            nativeBridgeCallback.onAudioDeviceSelectorClicked();
        }
    }

    public void onRNEmitterLoaded() {
        nativeBridgeCallback.onRNEmitterLoaded();
    }

    public void showAddCalleeSelector(String[] myCallee) {
        if (nativeBridgeCallback != null) {
            nativeBridgeCallback.showAddCalleeSelector(myCallee);
        }
    }

    /**
     * Builds an audio session for the given cid. The call is refused while a buddy call is active
     * or a session already exists.
     */
    public synchronized void receivePreReceivedCall(String bddId, String tId, String cid) {
        if (xmppService.isBuddyCallActive()) {
            logger.warn("BuddyCall starting, ignore incoming call");
            return;
        }

        if (session == null) {
            logger.debug("accept a pre-received conference call, did: " + bddId + ", tid: " + tId + ", cid: " + cid);
            session = new ConferenceSession(this, ConferenceType.AUDIO, sessionCallback);
            session.receivePreReceivedCall(bddId, tId, cid);
        } else {
            logger.error("There's a session now");
        }
    }

    /**
     * Shared end point of the START and supplement paths once they have filtered the stanza. It
     * checks, in order, for an active buddy call, then a cid that was already hung up, then the
     * session state.
     */
    private synchronized void receiveConferenceStart(String bddId, String tId, ConferenceExtension ext) {
        if (xmppService.isBuddyCallActive()) {
            logger.warn("BuddyCall starting, ignore incoming call");
            return;
        }

        String cid = ext.getCid();

        if (hangupCidList.contains(cid)) {
            logger.debug("Receive a hanged up conference call: " + cid);

            hangupCidList.remove(cid);

            return;
        }

        if (session == null) {
            logger.debug("accept a conference call start, did: " + bddId + ", tid: " + tId + ", cid: " + cid);
            // The session type comes from the extension's conference info, so an incoming video
            // call creates a video session.
            session = new ConferenceSession(this, ext.getCustom().getConferenceInfo().getType(), sessionCallback);

            session.receiveIncomingCall(bddId, tId, ext);
        } else if (session.equalsCid(cid)) {
            session.receiveIncomingCall(bddId, tId, ext);
        } else {
            logger.error("There's a session now");
        }
    }

    /**
     * A stop with no session is ignored; otherwise the session receives the extension unchanged.
     */
    private synchronized void receiveConferenceStop(ConferenceExtension ext) {
        if (session != null) {
            session.receiveConferenceStop(ext);
        }
    }

    /**
     * Identity check, so a session that ends late cannot clear a newer session that has already
     * replaced it.
     */
    public synchronized void stopSession(ConferenceSession conferenceSession) {
        if (session == conferenceSession) {
            session = null;
        }
    }

    public synchronized void stopCurrentSession() {
        session.stop();
    }

    public synchronized boolean hasSession() {
        return session != null;
    }

    public ConferenceSession getSession() {
        return session;
    }

    public synchronized ConferenceInfo getConferenceInfo() {
        if (session != null) {
            return session.getConferenceInfo();
        }

        return null;
    }

    public String getNewStanzaId() {
        return getXmppService().newStanzaId();
    }

    public String getRoomJid(String seed) {
        return getXmppService().getRoomJid(seed);
    }

    public String getUserFullJid() throws SmackException.NotConnectedException{
        return getXmppService().getUserFullJid();
    }

    public String getEchoOnlySysJid() {
        return getXmppService().getEchoOnlySysJid();
    }

    /**
     * The tid is the local part of the sender JID, e.g. a from of "abc@host/res" gives "abc".
     */
    private String parseTid(Stanza packet) {
        return XmppStringUtils.parseLocalpart(packet.getFrom());
    }

    public String getMyUid() {
        return getXmppService().getMyUid();
    }

    public long getMyUserOid() {
        return getXmppService().getMyUserOid();
    }

    /**
     * Looks the name up by the given did and this user's uid.
     */
    public String getMyDisplayName(String did) {
        return resourceRetriever.getMemberName(did, getMyUid());
    }

    public int getEchoTimeout() {
        return getXmppService().getEchoTimeout();
    }

    /**
     * The id is added to tracking only after the send returns. If it throws NotConnectedException,
     * nothing is tracked and no echo will be matched.
     */
    public void sendStanza(Stanza stanza) throws SmackException.NotConnectedException {
        logger.debug("Send stanza: " + stanza.toString());

        getXmppService().sendStanza(stanza);

        addTrackingStanza(stanza.getStanzaId());
    }

    /**
     * Supplements go through xmppService.sendSupplement and are not added to trackingStanza, so
     * their echoes are not flagged.
     */
    public void sendSupplement(String seed, String cid, ConferenceExtension ext) {
        logger.debug("Send supplement, cid: " + cid + ", ext: " + ext.toXML());

        getXmppService().sendSupplement(seed, false, cid, ext);
    }

    public XMPPService getXmppService() {
        return xmppService;
    }

    private void addTrackingStanza(String stanzaId) {
        synchronized (trackingStanza) {
            trackingStanza.add(stanzaId);
        }
        logger.info("addTrackingStanza: " + stanzaId);
    }

    /**
     * Removing the id means each sent stanza is recognised as an echo at most once; only that
     * first match returns true.
     */
    private boolean cancelTrackingStanza(String stanzaId) {
        boolean removed;
        synchronized (trackingStanza) {
            removed = trackingStanza.remove(stanzaId);
        }
        if (removed) {
            logger.info("cancelTrackingStanza: " + stanzaId);
            return true;
        }

        return false;
    }

    /**
     * Returns early if a listener is already set, so a second listener is never created.
     */
    private void listenConferenceStanza() throws SmackException.NotConnectedException {
        if (stanzaListener != null) {
            // TODO: Use a queue / thread to call back
            // TODO: log this warning
            return;
        }

        stanzaListener = new ConferenceStanzaListener() {
            @Override
            protected void processConferenceIQ(ConferenceIQ packet) {
                // Conference IQs caught by this listener take the same route as those delivered to
                // the IQ handler.
                receiveConferenceIQ(packet);
            }

            @Override
            protected void processConferenceStanza(Stanza packet, ConferenceExtension ext) {
                // Checked before any parsing, so the id leaves tracking even if processing later
                // throws.
                boolean echo = cancelTrackingStanza(packet.getStanzaId());
                try {
                    logger.info("Received Conference, isEcho: " + echo + ", stanza: " + packet.toXML() + ", \next: " + ext.toXML());
                } catch (Throwable t) {
                    logger.error("Print stanza failed", t);
                }

                try {
                    if (ext.getStatus() == ConferenceStatus.START) {
                        String myUid = getMyUid();

                        // A START carrying this user's own uid came from this account and is not
                        // treated as incoming. Any other START must also pass checkPackageInTime
                        // before the callee check.
                        if (!myUid.equals(ext.getCustom().getConferenceInfo().getUid())) {
                            // don't check myself

                            if (!checkPackageInTime(packet, ConferenceManager.TIMEOUT_INCOMING)) {
                                return;
                            }

                            // check callee containers myUid, only when a callee list is present
                            boolean calleeFindMyUid = false;
                            {
                                // With no callee element or list, everyone accepts the call. When
                                // a list exists, some jid's local part must equal myUid, e.g.
                                // "u1@host" matches "u1"; otherwise the call is ignored.
                                ConferenceCalleeJidsElement jidsElement = ext.getCustom().getConferenceInfo().getCalleeJidsElement();

                                if (jidsElement != null) {
                                    List<ConferenceJidElement> jidElements = jidsElement.getJidList();

                                    if (jidElements != null) {
                                        for (ConferenceJidElement jidElement : jidElements) {
                                            if (jidElement != null &&
                                                    jidElement.getJid() != null &&
                                                    myUid.equals(XmppStringUtils.parseLocalpart(jidElement.getJid()))) {
                                                // mark this call to show dialog
                                                calleeFindMyUid = true;
                                                break;
                                            }
                                        }

                                        if (!calleeFindMyUid) {
                                            logger.info("Ignore incoming call because callee jids don't contains myself, myUid: " + myUid);
                                            return;
                                        }
                                    }
                                }
                            }

                            // normal incoming call

                            String tId = parseTid(packet);

                            // The domain id and tid are both derived from the stanza and handed to
                            // receiveConferenceStart.
                            String bddId = xmppService.getDomainIdFromStanza(packet);

                            receiveConferenceStart(bddId, tId, ext);
                        }
                    } else if (ext.getStatus() == ConferenceStatus.STOP) {
                            // process new/old status hangup conferenceIQ, only for online messages

                            if (xmppService.isOnlineMessage(packet)) {
                                // Only online STOPs reach the session; STOPs delivered as offline
                                // messages are dropped here.
                                receiveConferenceStop(ext);
                            }

                    } else if(ext.getActionElement() != null) {
                        // Pickups and hangups this client sent are ignored, so the session reacts
                        // only to stanzas it did not send itself.
                        if(echo) {
                            return;
                        }

                        // pick up or hangup
                        ConferenceActionElement actionElement = ext.getActionElement();

                        // Both cases take the manager lock and act only when the action's cid
                        // matches the current session's cid.
                        switch (actionElement.getType()) {
                            case PICKUP:
                                synchronized (ConferenceManager.this) {
                                    if(session != null && session.equalsCid(ext.getCid())) {
                                        session.receivePickupStanza();
                                    }
                                }
                                break;
                            case HANGUP:
                                synchronized (ConferenceManager.this) {
                                    if(session != null && session.equalsCid(ext.getCid())) {
                                        session.receiveHangupStanza();
                                    }
                                }
                                break;
                            default:
                                logger.error("Unknown actionElement type found, type: " + actionElement.getType());
                        }
                    }
                } catch (Throwable t) {
                    logger.error("Process conference stanza failed", t);
                }
            }

            // Only status-less supplements count as call starts, and there is no own-uid check
            // here. Entries marked active are skipped, so the call is accepted only if myUid
            // appears among inactive callees or no list is present.
            @Override
            protected void processSupplementStanza(Stanza packet, ConferenceExtension ext) {
                try {
                    logger.info("Received supplement, stanza: " + packet.toXML() + ", \next: " + ext.toXML());
                } catch (Throwable t) {
                    logger.error("Print stanza failed", t);
                }

                try {
                    if (ext.getStatus() == null) {
                        // The age check runs before the callee list is examined, so a stale
                        // offline supplement is dropped without looking at its callees.
                        if (!checkPackageInTime(packet, TIMEOUT_INCOMING)) {
                            return;
                        }

                        String myUid = getMyUid();

                        // check callee containers myUid, only when a callee list is present
                        boolean calleeFindMyUid = false;
                        {
                            ConferenceCalleeJidsElement jidsElement = ext.getCustom().getConferenceInfo().getCalleeJidsElement();

                            if (jidsElement != null) {
                                List<ConferenceJidElement> jidElements = jidsElement.getJidList();

                                if (jidElements != null) {
                                    for (ConferenceJidElement jidElement : jidElements) {
                                        if (jidElement == null || jidElement.isActive()) {
                                            continue;
                                        }

                                        if (jidElement != null &&
                                                jidElement.getJid() != null &&
                                                myUid.equals(XmppStringUtils.parseLocalpart(jidElement.getJid()))) {
                                            // mark this call to show dialog
                                            calleeFindMyUid = true;
                                            break;
                                        }
                                    }

                                    if (!calleeFindMyUid) {
                                        logger.info("Ignore incoming call because callee jids don't contains myself, myUid: " + myUid);
                                        return;
                                    }
                                }
                            }
                        }

                        // normal incoming call

                        String tId = parseTid(packet);

                        String bddId = xmppService.getDomainIdFromStanza(packet);

                        receiveConferenceStart(bddId, tId, ext);
                    }
                } catch (Throwable t) {
                    logger.error("Process supplement stanza failed", t);
                }
            }

            // Online stanzas always pass. An offline one passes when the current server time minus
            // its server time is no more than timeOut: 20000 ms behind passes and 35000 ms fails
            // for the 30000 ms limit.
            private boolean checkPackageInTime(Stanza stanza, long timeOut) {
                // check offline message date is out of date
                if (!xmppService.isOnlineMessage(stanza)) {
                    long serverTime = xmppService.parseStanzaServerTime(stanza);
                    long timeDiff = xmppService.calculateServerTime() - serverTime;

                    if (timeDiff > timeOut) {
                        logger.warn("Received an out date stanza, time diff: " + timeDiff);

                        return false;
                    } else {
                        logger.info("Received an offline in time stanza, time diff: " + timeDiff);
                        return true;
                    }
                }

                return true;
            }
        };

        // ConferenceStanzaListener.createFilter decides which stanzas this listener receives.
        xmppService.addStanzaListener(stanzaListener, ConferenceStanzaListener.createFilter());
    }

    private void listenConferenceIQ() throws SmackException.NotConnectedException {
        if (getIQHandler != null) {
            // TODO: Use a queue / thread to call back
            // TODO: log this warning
            return;
        }

        // Get IQs are passed into receiveConferenceIQ, the same route the stanza listener uses,
        // and the handler returns null.
        getIQHandler = new ConferenceGetIQHandler() {
            @Override
            protected IQ handleConferenceIQ(ConferenceIQ conferenceIQ) {
                // TODO: send a conference result iq as a reply
                receiveConferenceIQ(conferenceIQ);
                return null;
            }
        };

        xmppService.registerIQHandler(getIQHandler);
    }

    private void receiveConferenceIQ(ConferenceIQ conferenceIQ) {
        // The echo flag is only logged here; the IQ is routed either way.
        boolean echo = cancelTrackingStanza(conferenceIQ.getStanzaId());
        try {
            logger.info("Received conference, isEcho: " + echo + ",iq: " + conferenceIQ.toXML());
        } catch (Exception ex) {
            logger.error("Print conference iq failed", ex);
        }

        // With a session, every conference IQ goes to it. Without one, only a probe is answered,
        // with STOP status, and any other IQ is dropped.
        synchronized (this) {
            if(session != null) {
                // existed session
                session.onReceiveConferenceIQ(conferenceIQ);
            } else if (isProbeIQ(conferenceIQ)) {
                // a probe iq without a session is answered with a stop status
                sendProbeIQ(conferenceIQ, ConferenceStatus.STOP);
            }
        }
    }

    /**
     * A probe is a get-type IQ whose extension action is PROBE; an IQ without an extension is not
     * a probe.
     */
    public boolean isProbeIQ(ConferenceIQ conferenceIQ) {
        return conferenceIQ.getType() == IQ.Type.get
                && conferenceIQ.getExt() != null
                && conferenceIQ.getExt().getAction() == ConferenceAction.PROBE;
    }

    public void sendProbeIQ(ConferenceIQ conferenceIQ, ConferenceStatus status) {
        try {
            // The reply is built from the incoming IQ and sent through sendStanza, so its id is
            // tracked like any other outgoing stanza.
            sendStanza(ConferenceStanzaFactory.buildProbeIQ(conferenceIQ, status));
        } catch (SmackException.NotConnectedException e) {
            logger.error("Send probeIQ failed", e);
        }
    }

    /**
     * Posts to the main looper; the runnable runs later, not before this returns.
     */
    private void dispatch(Runnable runnable) {
        this.uiThreadHandler.post(runnable);
    }

    /**
     * Same as dispatch, but the main looper runs the runnable after the given delay in
     * milliseconds.
     */
    private void dispatch(Runnable runnable, long millis) {
        this.uiThreadHandler.postDelayed(runnable, millis);
    }
}
