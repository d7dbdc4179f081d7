/*
 * Bridges the one-to-one call and conference call modules to the app: a single object implements
 * both XMPPService interfaces and forwards stanza sending, listener and IQ handler registration,
 * ids and server time to the lazily resolved messaging manager. It also answers call-state
 * questions and builds the user info a call session shows. It starts and stops the foreground call
 * notification and turns ICE and echo settings from system data into timeouts multiplied by 1,000.
 * Every dependency is a lazy property, so nothing is looked up until a method first needs it, and
 * most of them are resolved through the shared app instance.
 */
package com.cydador.acc.android.service

import android.os.Handler
import android.os.Looper
import com.belvalia.bdd.conference.service.ConferenceManager
import com.belvalia.bdd.conference.service.XMPPService as ConferenceXMPPService
import com.belvalia.bdd.vcall.service.CallInfo
import com.belvalia.bdd.vcall.service.IAudioDeviceSelector
import com.belvalia.bdd.vcall.service.SessionNotExistException
import com.belvalia.bdd.vcall.service.XMPPService
import com.belvalia.bdd.vcall.ui.SessionUserInfo
import com.belvalia.call.AudioDeviceSelector
import com.belvalia.call.IncomingCallRingManager
import com.belvalia.conference.ui.ConferenceCallUtil
import com.belvalia.vcall.ui.BuddyCallStarter
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.service.xmppext.SupplementExtension
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.service.AssertReportService
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.JsonUtil
import com.ralvovo.ama.util.ifTrue
import com.ralvovo.ama.util.threadUIReuse
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.iqrequest.IQRequestHandler
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.webrtc.PeerConnection

const val NOTIFY_VIDEO_CALL_FOREGROUND = 12399

object CallService: XMPPService, ConferenceXMPPService {
    private val logger: Logger = LoggerFactory.getLogger(CallService::class.java)
    val app: CoreApplication by lazy { CoreApplication_.getInstance() }
    /**
     * Resolved through CallServiceMessagingManagerProvider on first use; many of the overrides
     * below delegate straight to this one instance.
     */
    private val messagingManager: SkyMessagingManager by lazy(CallServiceMessagingManagerProvider)
    private val blackBox: BlackBox by lazy { BlackBox_.getInstance_(app) }
    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(app) }
    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(app) }
    private val domainDao: DomainDao by lazy(CallServiceDomainDaoProvider)

    private val jsonUtil: JsonUtil<Any?> by lazy(CallServiceJsonUtilFactory)

    /**
     * Reports whether a conference or one-to-one call is running; the conference check runs first,
     * and the buddy check is skipped when it is already true. With showAlert, an active call also
     * shows the message for client error code 505, while passing false only returns the answer.
     */
    fun checkAnyCallActive(showAlert: Boolean = true): Boolean {
        val hasCall: Boolean = isConferenceCallActive() || isBuddyCallActive()
        if (hasCall) {
            if(showAlert) {
                ErrorMessageUtil_.getInstance_(app).showMessageByClientErrorCode(app, 505, null)
            }
        }
        return hasCall
    }

    /**
     * Returns true only when a conference session exists and its tid equals groupTid; the block
     * given to ifTrue opens the conference call page from the application context. A session
     * without a tid compares as null and gives false.
     */
    fun backToConferenceCallIfIsCurrent(groupTid: String): Boolean {
        return isConferenceCallActive().let { isCall ->
            isCall && ConferenceManager.getInstance().session?.tid == groupTid
        }.ifTrue {
            app.startActivity(ConferenceCallUtil.getConferenceCallPageIntent(app))
        }
    }

    /**
     * Works like the conference version but matches buddyUid against the target of the current
     * one-to-one session; a SessionNotExistException thrown while reading the session turns the
     * answer into false instead of propagating.
     */
    fun backToBuddyCallIfIsCurrent(buddyUid: String, did: String): Boolean {
        return try {
            isBuddyCallActive().let { isCall ->
                isCall && messagingManager.videoCallManager?.sessionUserInfo?.targetUserUid == buddyUid
            }.ifTrue {
                app.startActivity(BuddyCallStarter.getBuddyCallStartIntent(app))
            }
        }
        catch (e: SessionNotExistException) {
            false
        }
    }

    override fun getMyUid(): String? = bam.uid
    override fun getMyUserOid(): Long = bam.userOid
    /**
     * Uses the room from the room map when present and otherwise asks the messaging manager to
     * ensure the room and profile, passing a caller tag string. A room that still can't be found
     * gives null, and any exception from reading its address is logged and also becomes null.
     */
    override fun getRoomJid(tid: String?): String? {
        var chatRoom =  messagingManager.roomMap.getChatRoomById(tid)
        if(chatRoom == null) {
            chatRoom = messagingManager.ensureChatRoomAndMyProfile(tid, "From CallService#getRoomJid()")
        }
        return try {
            chatRoom?.toAddress
        }
        catch (e: Exception) {
            logger.error("", e)
            null
        }
    }
    override fun getUserFullJid(): String = messagingManager.userFullJid
    override fun getEchoOnlySysJid(): String? = messagingManager.echoOnlySysJid
    override fun getXmppResourceId(): String = messagingManager.xmppResourceId

    override fun isOnlineMessage(stanza: Stanza?): Boolean = StanzaUtil.isOnlineMessage(stanza)

    override fun getDomainIdFromStanza(stanza: Stanza?): String = StanzaUtil.getDomainIdFromStanza(stanza)

    override fun calculateServerTime(): Long = messagingManager.calculateServerTime()

    override fun parseStanzaServerTime(stanza: Stanza?): Long {
        val utidExt = UtidUtils.getUTIDExtension(stanza)
        val serverTime = UtidUtils.parseServerTime(utidExt)
        return serverTime
    }

    override fun addStanzaListener(l: StanzaListener?, f: StanzaFilter?) = messagingManager.addStanzaListener(l, f)

    override fun registerIQHandler(h: IQRequestHandler?) = messagingManager.registerIQHandler(h)

    override fun removeSyncStanzaListener(l: StanzaListener?) = messagingManager.removeSyncStanzaListener(l)

    override fun unregisterIQHandler(h: IQRequestHandler?) = messagingManager.unregisterIQHandler(h)

    override fun sendStanza(stanza: Stanza?) = messagingManager.sendStanza(stanza)

    /**
     * Sends ext as a supplement to the message targetMsgId: a P2P room gets a chat message and any
     * other room a groupchat message, addressed to roomJid and given a fresh id from newStanzaId.
     */
    override fun sendSupplement(roomJid: String, isP2P: Boolean, targetMsgId: String, ext: ExtensionElement) {
        val type = if(isP2P) {
            Message.Type.chat
        }
        else {
            Message.Type.groupchat
        }
        val msg = Message(roomJid, type)
        msg.stanzaId = newStanzaId()
        msg.addExtension(SupplementExtension(targetMsgId, listOf(ext)))
        messagingManager.sendStanza(msg)
    }

    /**
     * Nothing is sent when callInfo is null or no buddy matches buddyUid and did; otherwise a call
     * message for the buddy's tid is queued through sendMessageAsync.
     */
    override fun sendBuddyCallMessage(buddyUid: String?, did: String?, callInfo: CallInfo?) {
        if(callInfo == null) return
        val buddy = buddyDao.queryByUid(buddyUid, did)
        if(buddy != null) {
            val chatMessage = ChatMessage.createBuddyCallMessage(buddy.tid, callInfo)
            messagingManager.sendMessageAsync(chatMessage)
        }
    }

    override fun newStanzaId(): String = messagingManager.createMessageId()

    /**
     * Builds a TURN server from ICE system data; for example, host a.example and port 3478 give
     * turn:a.example:3478 with the stored username and password. Every call also records that URI
     * with blackBox, and missing ICE data gives null.
     */
    override fun getIceServer(): PeerConnection.IceServer? {
        val iceInfo = messagingManager.iceSystemData
        return if(iceInfo == null) {
            null
        }
        else {
            val serverUri = "turn:${iceInfo.host}:${iceInfo.port}"
            blackBox.setWebRTCLinkedServers(listOf(serverUri))
            PeerConnection.IceServer(serverUri, iceInfo.username, iceInfo.password)
        }
    }

    /**
     * The stored value is multiplied by 1,000: a stored 30 gives 30,000, and missing data falls
     * back to 60 * 1,000 = 60,000.
     */
    override fun getIceConnTimeout(): Int {
        val iceInfo =  messagingManager.iceSystemData
        return (iceInfo?.connTimeout ?: 60) * 1_000
    }

    /**
     * Uses the same conversion with a default of 5, so missing ICE data yields 5,000.
     */
    override fun getIceRespTimeout(): Int {
        val iceInfo =  messagingManager.iceSystemData
        return (iceInfo?.respTimeout ?: 5) * 1_000
    }

    /**
     * Falls back to 15 when either the IM system data or its echo timeout is null, returning
     * 15,000.
     */
    override fun getEchoTimeout(): Int {
        val timeoutVal = messagingManager.imSystemData?.echoTimeout?: 15
        return timeoutVal * 1_000
    }

    override fun isConferenceCallActive(): Boolean = ConferenceManager.getInstance().hasSession()

    override fun isBuddyCallActive(): Boolean = messagingManager.videoCallManager.isSessionAlive()

    /**
     * Fills a fresh SessionUserInfo; domainName and tid are set only when the domain and buddy
     * lookups find a row, and otherwise they keep SessionUserInfo's defaults. Display name and
     * small photo URI need both targetUserUid and did, and if either is null both become empty
     * strings.
     */
    override fun prepareSessionUserInfo(did: String?, targetUserUid: String?): SessionUserInfo {
        val info = SessionUserInfo()
        info.myUid = bam.uid
        info.did = did
        domainDao.queryDomainByDid(did)?.let { info.domainName = it.name }
        buddyDao.queryByUid(targetUserUid, did)?.let { info.tid = it.tid }
        info.targetUserUid = targetUserUid
        if(targetUserUid != null && did != null) {
            info.targetUserName = DisplayNameRetriever.obtainUserDisplayName(targetUserUid, did, "A1165")
            info.targetUserPhotoUrl = UserPhotoSource(targetUserUid, did, ImageSizeEnum.Small).toUri()
        }
        else {
            info.targetUserName = ""
            info.targetUserPhotoUrl = ""
        }
        return info
    }

    /**
     * Does nothing for null info. The notification title joins name and domain, so target Ann in
     * domain Sales gives "Ann (Sales)", and isPreReceived selects the pre-received type over the
     * normal buddy call type.
     */
    override fun startVideoCallForeground(sessionUserInfo: SessionUserInfo?, isPreReceived: Boolean) {
        if(sessionUserInfo == null) return
        val name = sessionUserInfo.targetUserName + " (" + sessionUserInfo.domainName + ")"
        CallForegroundService.startCallForeground(
            app,
            if(isPreReceived) {
                CallForegroundService.CallType.PreReceivedBuddyCall
            }
            else {
                CallForegroundService.CallType.BuddyCall
            },
            name, sessionUserInfo.targetUserPhotoUrl,
            sessionUserInfo.isInitiator
        )
    }

    /**
     * Both stop methods make the same stopCallForeground(app) call, with no call type passed.
     */
    override fun stopVideoCallForeground() {
        CallForegroundService.stopCallForeground(app)
    }

    /**
     * Builds the notification title from the group and domain names; for example, group Team in
     * domain Sales gives "Team (Sales)". Incoming calls use the incoming conference type and are
     * posted with silent false, while other calls start silent.
     */
    override fun startConferenceCallForeground(tid: String, did: String, isIncomingCall: Boolean) {
        let {
            val groupName = DisplayNameRetriever.obtainGroupName(tid)
            val domainName = DisplayNameRetriever.obtainDomainName(did)
            // A domain-wide call (tid == did) shows only the domain name
            if(tid != did) {
                "$groupName ($domainName)"
            }
            else {
                domainName
            }
        }.let {
            CallForegroundService.startCallForeground(
                app,
                if(isIncomingCall) {
                    CallForegroundService.CallType.IncomingConferenceCall
                }
                else {
                    CallForegroundService.CallType.ConferenceCall
                },
                it, silent = !isIncomingCall)
        }
    }

    override fun stopConferenceCallForeground() {
        CallForegroundService.stopCallForeground(app)
    }

    override fun hasAudioRecordPermission(): Boolean {
        return PermissionCheckUtil.checkPermission(app, PermissionType.RECORD_AUDIO)
    }

    override fun hasAccessCameraPermission(): Boolean {
        return PermissionCheckUtil.checkPermission(app, PermissionType.ACCESS_CAMERA)
    }

    /**
     * Only codes 502, 506, 508 and 999 produce a dialog; every other code returns without showing
     * anything.
     */
    override fun showClientErrorDialog(clientErrorCode: Int) {
        when(clientErrorCode) {
            502, 506, 508, 999 -> {
                val dialogUtil = ErrorMessageUtil_.getInstance_(app)
                dialogUtil.showMessageByClientErrorCode(app, clientErrorCode, null)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Only the four listed codes go to AssertReportService. Any other code is logged at debug
     * level with a new Throwable wrapping t, so the log carries the current stack trace with t as
     * its cause.
     */
    override fun sendAssertReport(errorCode: String, t: Throwable?, extraInfo: Map<String, String>?) {
        when(errorCode) {
            "559", "560", "561", "562" -> {
                AssertReportService.report(app, t, errorCode, extraInfo)
            }
            else -> {
                logger.debug("ErrorCode[$errorCode] is not handed, extraInfo: $extraInfo", Throwable(t))
            }
        }
    }

    /**
     * The background check happens once, at call time; the dialog is then posted to the main
     * looper and shown 1,000 ms later on the UI thread, and the check is not repeated when the
     * runnable runs.
     */
    override fun showFailedDialogIfAppForeground(clientErrorCode: Int) {
        val isAppBackground = SkyServiceUtil.isAppBackground(app)
        if (isAppBackground) return
        val compareRunnable = Runnable {
            showClientErrorDialog(clientErrorCode)
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(compareRunnable, 1000)
    }

    /**
     * A null obj and a null writer result both return the four-character text "null" rather than a
     * null reference.
     */
    override fun toJsonString(obj: Any?): String {
        obj ?: return  "null"
        return jsonUtil.writeJson(obj) ?: "null"
    }

    override fun createAudioDeviceSelector(): IAudioDeviceSelector {
        return AudioDeviceSelector.newManager()
    }

    /**
     * Created by CallServiceIncomingCallRingManagerFactory on first access.
     */
    val incomingCallRingManager: IncomingCallRingManager by lazy(CallServiceIncomingCallRingManagerFactory)

    /**
     * Start and stop hand prebuilt actions to threadUIReuse rather than touching the ring manager
     * here.
     */
    override fun startIncomingRing() {
        threadUIReuse(CallServiceStartIncomingRingAction)
    }

    override fun stopIncomingRing() {
        threadUIReuse(CallServiceStopIncomingRingAction)
    }

    override fun logException(t: Throwable?) {}
}
