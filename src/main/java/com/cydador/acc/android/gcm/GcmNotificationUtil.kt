/*
 * Decides whether and how to show chat (IM) and non-chat (non-IM) notifications, and keeps the
 * grouped summary in step with unread counts. The announce methods run their do* counterparts on
 * named cancelable threads. Each do* method checks mute state, preferences and room state, takes
 * counts from the DAOs, picks a sounding or silent channel, posts through gcmNotifier and records
 * the result in gcmNotifyDao. In grouping mode, the update*Silent methods cancel and restart one
 * refresh job. That job waits out the throttle kept in lastRefreshAllTime and lastSoundNotifyTime,
 * rebuilds the list of unread rooms and domains, posts the summary and re-announces the entries
 * silently.
 */
package com.cydador.acc.android.gcm

import android.content.Context
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.gcm.GcmNotification
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.util.DataBroadcastUtil
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.provider.GcmNotifyDao
import com.cydador.bdd.android.provider.RoomDao
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.cancelAll
import com.ralvovo.ama.util.cancelableLaunch
import com.ralvovo.ama.util.getThreadForImNotify
import com.ralvovo.ama.util.getThreadForNonImNotify
import com.ralvovo.ama.util.getThreadForReAnnounceAllNotify
import com.ralvovo.ama.util.getThreadForReAnnouncePartNotify
import com.ralvovo.ama.util.isRunning
import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.delay
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.sql.SQLException

/**
 * Id written into the dispatcher intent for chat notifications by
 * GcmNotifyBuilder.createIMNotification.
 */
const val IM_NOTIFICATION_ID = -100

/**
 * Id written into the dispatcher intent for non-chat notifications by
 * GcmNotifyBuilder.createNonImNotifyBuilder.
 */
const val OTHERS_NOTIFICATION_ID = 1

/**
 * Millisecond gap that matches the 1000 added to lastRefreshAllTime in getThresholdTimeDiff.
 */
const val DELAY_REFRESH_ALL_FOR_COLLECT = 1 * 1000

/**
 * Millisecond gap that matches the 2000 added to lastSoundNotifyTime in getThresholdTimeDiff.
 */
const val DELAY_FOR_SOUND_NOTIFY = 2 * 1000

object GcmNotificationUtil {
    /**
     * Set when a refresh job starts its real work, so the next refresh waits at least one second
     * after it.
     */
    private var lastRefreshAllTime = 0L
    /**
     * Set whenever an announce picks a sounding channel, so silent refreshes stay two seconds
     * clear of it.
     */
    private var lastSoundNotifyTime = 0L

    private val logger: Logger = LoggerFactory.getLogger(GcmNotificationUtil::class.java)

    internal val context: Context by lazy { BDDApplication.getInstance() }
    /**
     * When settings is null, isGroupingNotify depends only on CompatUtil.needsBackwardCompat.
     */
    private val settings: SkyMobileSetting? by lazy { CommonVarService_.getInstance_(context).commonVariable.settings }
    private val roomDao: RoomDao by lazy { DaoFactory.getRoomDao(context) }
    private val chatMessageDao: ChatMessageDao by lazy { DaoFactory.getChatMessageDao(context) }
    private val domainDao: DomainDao by lazy { DaoFactory.getDomainDao(context) }
    private val gcmNotifyDao: GcmNotifyDao by lazy { DaoFactory.getGcmNotifyDao(context) }

    val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(context) }
    val cmUtils: CMUtils by lazy { CMUtils }
    /**
     * Lazy, so it is worked out once per process; a later change to the grouped-push setting is
     * not picked up here.
     */
    val isGroupingNotify: Boolean by lazy { CompatUtil.needsBackwardCompat || settings?.isGroupedPushNotice == true }

    internal val gcmNotifier: GcmNotifier by lazy { GcmNotifier_.getInstance_(context) }

    /**
     * Returns the Job from cancelableLaunch on the non-IM thread and passes a no-op beforeNotify.
     */
    fun announceNonImNotification(notifyData: NotifyData,
                                  isOnline: Boolean = false, playSound: Boolean = false,
                                  _numOfCount: Int? = null, wid: String): Job = cancelableLaunch(getThreadForNonImNotify()) {
        doAnnounceNonImNotification(notifyData, isOnline, playSound, _numOfCount, wid) {}
    }

    /**
     * beforeNotify runs after the builder is set up and just before it is posted, so a caller can
     * act on the exact data being shown.
     */
    internal fun doAnnounceNonImNotification(notifyData: NotifyData,
                                             isOnline: Boolean = false, _playSound: Boolean = false,
                                             _numOfCount: Int? = null, wid: String, beforeNotify: (NotifyData) -> Unit) {
        logger.info("announceNonImNotification() called: ${notifyData.toJson()}")

        if (notifyData.isMute()) {
            logger.debug("Notification is mute, skip.")
            return
        }

        // 如果使用者沒有使用該域的NonIM notify, 就不應該顯示該notify的通知
        if (!isOnline && !isDomainEnableNonImNotification(notifyData.did)) {
            logger.debug("Notification setting is off, skip")
            return
        }

        // A count passed by the caller wins. Otherwise grouping mode counts only this domain and
        // single mode counts all domains, because one shared notification then stands for every
        // domain.
        val numOfCount = _numOfCount ?: if(isGroupingNotify) {
            domainDao.countNotification(notifyData.did)
        } else {
            domainDao.countNotificationForAllDomain()
        }

        if (numOfCount > 0) {
            // Sound is dropped only when it was asked for while offline and this is not the first
            // offline message. For example, playSound=true, isOnline=false and a later offline
            // message gives false, while isOnline=true keeps true.
            val finalPlaySound = if (_playSound && !isOnline && !SkyMessagingManager.isFirstOfflineMessage()) false else _playSound

            logger.debug("Non-IM notify, playSound: $finalPlaySound")
            GcmNotifyBuilder.createNonImNotifyBuilder(notifyData, finalPlaySound, numOfCount, wid).apply {
                if (finalPlaySound) {
                    setChannelId(GcmChannel.Events.id)
                    // Marks the sound time so doUpdateNotificationsSilent holds off for two
                    // seconds.
                    lastSoundNotifyTime = System.currentTimeMillis()
                } else {
                    setChannelId(GcmChannel.Silent.id)
                }
                beforeNotify(notifyData)
                gcmNotifier.notifyNonIM(notifyData.did, this)
                // The notification is recorded only after it has been posted, so the stored last
                // notification matches what is on screen.
                gcmNotifyDao.recordNonIMNotify(notifyData)
            }
        } else {
            // With nothing left to count, grouping mode removes only this domain's notification
            // and its records, while single mode clears the one shared non-IM notification.
            if(isGroupingNotify) doCancelNonIMNotify(notifyData.did) else gcmNotifier.clearNonIMNotify()
        }
    }

    /**
     * _forceSoundOff defaults to true, so chat notifications are silent unless the caller passes
     * false.
     */
    fun announceIMNotification(cm: ChatMessage,
                               isOnline: Boolean = false, _forceSoundOff: Boolean = true,
                               _numOfUnread: Int? = null, wid: String): Job = cancelableLaunch(getThreadForImNotify()) {
        doAnnounceIMNotification(cm, isOnline, _forceSoundOff, _numOfUnread, wid) {}
    }

    @Throws(SQLException::class)
    internal fun doAnnounceIMNotification(cm: ChatMessage,
                                          isOnline: Boolean = false, _forceSoundOff: Boolean = true,
                                          _numOfUnread: Int? = null, wid: String, beforeNotify: (ChatMessage) -> Unit) {
        // 如果使用者目前正在聊天對話畫面, 就不應該顯示該room的通知
        if (cm.roomId == UserDefaultPreference.getChattingRoom()) {
            // The room the user is looking at gets no notification and no cancel either.
            return
        }

        // SQLException from the lookup goes up to the caller, as declared above.
        val room = roomDao.queryForId(cm.roomId)
        if (room == null) {
            return
        }

        // Online delivery skips the room and domain switches; offline delivery needs both to be
        // on.
        if (!isOnline && !fullCheckEnableImNotify(room = room)) return

        val roomHasSoundNotification = room.isSoundNotification

        // A room with sound off always forces silence. A room with sound on follows the caller,
        // e.g. room on with _forceSoundOff=false gives false.
        val finalForceSoundOff = if(roomHasSoundNotification) _forceSoundOff else true

        // Copied from the room because getDispPhotoUrl below reads cm.roomType.
        cm.roomType = room.type
        cm.did = room.did

        // Grouping mode counts this room's unread messages; single mode counts unread messages
        // across all rooms for the shared notification.
        val numOfUnread = _numOfUnread ?: if(isGroupingNotify) {
            chatMessageDao.countUnreadMessage(room.id, null)
        } else {
            chatMessageDao.countUnreadMessage(null)
        }

        //要顯示的未讀數至少是1才通知
        if (numOfUnread > 0 ) {
            // A null or blank display name ends the call without posting and without cancelling an
            // existing notification.
            val displayName = cmUtils.getDisplayName(bam.uid ,cm, wid)?.let { name ->
                if(name.isBlank()) {
                    logger.error("Display name not found, cm: $cm")
                    return
                } else {
                    name
                }
            } ?: run {
                logger.error("Display name not found, cm: $cm")
                return
            }
            // A null text means this message type is not shown as a notification.
            val message = cmUtils.genMessageTextForNotification(displayName, cm, wid) ?: run {
                logger.warn("chat msg type not supported to show in GCM Notification: ${cm.type}")
                return
            }
            val dispPhotoUrl = cmUtils.getDispPhotoUrl(bam.uid, cm.roomType, cm)

            // Sound needs no forcing off and either online delivery or the first offline message.
            // For example, forceSoundOff=false, isOnline=false and not the first offline message
            // gives false.
            val finalPlaySound = if (finalForceSoundOff) false else if (isOnline || SkyMessagingManager.isFirstOfflineMessage()) true else false

            logger.debug("IM notify, playSound: $finalPlaySound")
            // notifJson is attached only for NotifServiceChatRoom messages; other types leave it
            // unset.
            IMNotificationParamBuilder()
                .setTid(cm.tid)
                .setNumOfUnread(numOfUnread)
                .setMessage(message)
                .setDispPhotoUrl(dispPhotoUrl)
                .setPlaySound(finalPlaySound)
                .setIsOnline(isOnline)
                .setTimestamp(cm.timestamp)
                .also {
                    if (cm.type == ChatMessageType.NotifServiceChatRoom) {
                        it.setNotifJson(cm.notifJson)
                    }
                }.createIMNotificationParam().let { param: IMNotificationParam ->
                    GcmNotifyBuilder.createImNotifyBuilder(param,room).apply {
                        if (finalPlaySound) {
                            setChannelId(GcmChannel.ChatMessages.id)
                            lastSoundNotifyTime = System.currentTimeMillis()
                        } else {
                            setChannelId(GcmChannel.Silent.id)
                        }
                        beforeNotify(cm)
                        // Posted under the message's tid, so each thread has its own entry.
                        gcmNotifier.notifyIM(param.tid, this)
                        gcmNotifyDao.recordIMNotify()
                        // Tells listeners of GcmNotification data to reload after each posted chat
                        // notification.
                        DataBroadcastUtil.notifyDataChanged(context, GcmNotification::class.java)
                    }
                }
        } else {
            // In single mode a zero count leaves the existing shared chat notification in place.
            if(isGroupingNotify) doCancelIMNotify(cm.tid)
        }
    }

    /**
     * Does nothing unless grouping is on. When cancelAll on the full-refresh thread returns true,
     * onlyUpdateSummary becomes false, so the restarted job re-announces every entry and not only
     * the summary.
     */
    fun updateAllNotificationsSilent(_onlyUpdateSummary: Boolean = false) {
        if(isGroupingNotify) {
            var onlyUpdateSummary = _onlyUpdateSummary
            if (cancelAll(getThreadForReAnnounceAllNotify())) {
                onlyUpdateSummary = false
            }

            cancelableLaunch(getThreadForReAnnounceAllNotify()) {
                doUpdateNotificationsSilent(this, onlyUpdateSummary)
            }
        }
    }

    /**
     * When cancelAll on the partial thread returns true, or a full refresh is running, this falls
     * back to a full refresh. Otherwise it refreshes only this room.
     */
    fun updateIMNotificationSilent(roomIdForIM: String) {
        if(isGroupingNotify) {
            if (cancelAll(getThreadForReAnnouncePartNotify()) || isRunning(getThreadForReAnnounceAllNotify())) {
                updateAllNotificationsSilent()
            } else {
                cancelableLaunch(getThreadForReAnnouncePartNotify()) {
                    doUpdateNotificationsSilent(this, didForNonIM = null, roomIdForIM = roomIdForIM)
                }
            }
        }
    }

    /**
     * Mirrors updateIMNotificationSilent, but the partial refresh targets one domain.
     */
    fun updateNonIMNotificationSilent(didForNonIM: String) {
        if(isGroupingNotify) {
            if (cancelAll(getThreadForReAnnouncePartNotify()) || isRunning(getThreadForReAnnounceAllNotify())) {
                updateAllNotificationsSilent()
            } else {
                cancelableLaunch(getThreadForReAnnouncePartNotify()) {
                    doUpdateNotificationsSilent(this, didForNonIM = didForNonIM, roomIdForIM = null)
                }
            }
        }
    }

    /**
     * Gives the milliseconds still to wait. For example, lastRefreshAllTime=10000,
     * lastSoundNotifyTime=9500 and now=10200 give max(11000, 11500) - 10200 = 1300. Zero or less
     * means run now.
     */
    private fun getThresholdTimeDiff(): Long {
        val thresholdTime = Math.max(lastRefreshAllTime+1000, lastSoundNotifyTime+2000)
        return thresholdTime - System.currentTimeMillis()
    }

    /**
     * count feeds the summary total, and timestamp sets the order of the re-announce.
     */
    open class Notify(open val count: Int, val timestamp: Long, val wid: String)
    /**
     * timestamp comes from the message and wid is fixed.
     */
    data class IMNotify(val cm:ChatMessage, override val count: Int)
        : Notify(count, cm.timestamp, "A1128")
    /**
     * timestamp comes from notifyData.createTime and wid is fixed.
     */
    data class NonIMNotify(val notifyData: NotifyData, override val count: Int)
        : Notify(count, notifyData.createTime.time, "A1129")

    /**
     * Runs inside a cancelable launch. Only a full refresh (both ids null) rebuilds every entry; a
     * single target rebuilds its one entry but still updates the summary from all entries.
     */
    internal suspend fun doUpdateNotificationsSilent(scope: CoroutineScope,
                                     onlyUpdateSummary: Boolean = false, didForNonIM: String? = null, roomIdForIM: String? = null) {
        /*為了減少對notification系統的影響, 做了以下兩件事:
        1. 暫停更新時, 每1秒最多只會執行該method一次, 即便是呼叫多次該method
        2. 只有距離最後播放音效通知大於2秒時才允許執行更新作業
         */
        val forSingle = didForNonIM != null || roomIdForIM != null

        /**
         * Re-measured after each delay, because a sounding announce during the wait moves
         * lastSoundNotifyTime forward.
         */
        var diffTime = getThresholdTimeDiff()
        while(diffTime > 0) {
            logger.info("updateAllNotificationsSilent(), forSingle: $forSingle, start delay ${diffTime}ms for collecting")
            try {
                delay(diffTime)
            } catch (e: Exception) {
                // cancellation is checked right below
            }

            // Returns once the job has been cancelled, since a restarted job takes over the work.
            if(!scope.isActive) {
                logger.info("updateAllNotificationsSilent(), forSingle: $forSingle, current task canceled")
                return
            }

            diffTime = getThresholdTimeDiff()
        }

        logger.info("updateAllNotificationsSilent(), forSingle: $forSingle, task run")

        /**
         * Stamped before the queries, so a job started right after this one waits at least one
         * second.
         */
        lastRefreshAllTime = System.currentTimeMillis()

        val notifyList = mutableListOf<Notify>()

        /**
         * Only rooms with unread messages, a last message and IM notifications enabled become
         * entries, each carrying its unread count.
         */
        val unreadCountMap = chatMessageDao.unreadCountMapGroupByRoomId
        roomDao.queryByIds(unreadCountMap.filter { it.value > 0 }.keys.toTypedArray())
            ?.filter {
                it.lastMessage != null && fullCheckEnableImNotify(it)
            }?.forEach { room ->
                unreadCountMap[room.id]?.also { count ->
                    notifyList.add(IMNotify(room.lastMessage, count))
                }
            }

        /**
         * Each domain with a positive count and non-IM notifications enabled adds its last stored
         * notification with that count.
         */
        domainDao.allNotificationCountForAllDomain()?.also { allNotificationCount ->
            gcmNotifyDao.getLastNonIMNotifications(allNotificationCount.filter { it.value > 0 }.keys.toTypedArray())
                ?.filter {
                    it.value.getNotifyData() != null && isDomainEnableNonImNotification(it.key)
                }?.forEach {
                    allNotificationCount[it.key]?.also { count ->
                        notifyList.add(NonIMNotify(NotifyData.fromJsonString(it.value.notifyData), count))
                    }
                }
        }

        /**
         * For example, two rooms with 3 and 1 unread plus one domain with 5 give notifySummary(3,
         * 9). An empty list clears all grouped notifications.
         */
        if(notifyList.isEmpty()) {
            gcmNotifier.clearAllGroupedNotifies()
        } else {
            gcmNotifier.notifySummary(notifyList.size, notifyList.map { it.count }.sum() )
        }

        /**
         * didForNonIM takes priority over roomIdForIM; when both are null every entry is kept.
         */
        if(!onlyUpdateSummary) {
            notifyList
                .filter {
                    if(didForNonIM != null) {
                        it is NonIMNotify && it.notifyData.did == didForNonIM
                    } else roomIdForIM?.let { roomId ->
                        it is IMNotify && it.cm.roomId == roomId
                    } ?: true
                }
                .sortedBy { it.timestamp }
                .also {
                    // If the single target has no entry left, its notification is cancelled
                    // instead.
                    if(it.isEmpty()) {
                        didForNonIM?.let { doCancelNonIMNotify(it) }
                            ?: roomIdForIM?.let { doCancelIMNotify(it) }
                    } else {
                        it.forEach {
                            when (it) {
                                is IMNotify -> {
                                    // The defaults isOnline=false and _forceSoundOff=true make
                                    // this silent, and the room, domain and chatting-room checks
                                    // run again.
                                    doAnnounceIMNotification(it.cm, _numOfUnread = it.count, wid = it.wid) {}
                                }
                                is NonIMNotify -> {
                                    // playSound defaults to false, so this re-announce is silent
                                    // and the domain setting is checked again.
                                    doAnnounceNonImNotification(it.notifyData, _numOfCount = it.count, wid = it.wid) {}
                                }
                            }
                        }
                    }
                }
        }
    }

    fun readIMNotify() {
        // Clears only the stored IM record; shown notifications are untouched.
        gcmNotifyDao.clearIMNotify()
    }

    fun readNonIMNotify(notifyData: NotifyData) {
        gcmNotifyDao.deleteNonIMNotify(notifyData)
    }

    /**
     * Cancels the domain's notification and records, then refreshes the summary; the refresh does
     * nothing outside grouping mode.
     */
    fun cancelNonIMNotify(did: String) {
        doCancelNonIMNotify(did)
        updateAllNotificationsSilent()
    }

    private fun doCancelNonIMNotify(did: String) {
        gcmNotifier.cancelNonIMNotify(did)
        gcmNotifyDao.clearNonIMNotify(did)
    }

    fun cancelIMNotify(tid: String) {
        doCancelIMNotify(tid)
        updateAllNotificationsSilent()
    }

    /**
     * Unlike doCancelNonIMNotify, this leaves gcmNotifyDao untouched.
     */
    private fun doCancelIMNotify(tid: String) {
        gcmNotifier.cancelIMNotify(tid)
    }

    fun cancelSummaryIfNoGroupingNotify() {
        // Outside grouping mode the summary is never cancelled here.
        if (isGroupingNotify && !gcmNotifier.hasGroupedNotifies()) {
            gcmNotifier.cancelSummary()
        }
    }

    /**
     * Clears the shown chat notifications and their records, then refreshes the summary and tells
     * listeners the data changed.
     */
    fun clearAllIMNotify() {
        gcmNotifier.clearIMNotify()
        gcmNotifyDao.clearIMNotify()
        updateAllNotificationsSilent()
        DataBroadcastUtil.notifyDataChanged(context, GcmNotification::class.java)
    }

    /**
     * Grouping mode asks the notifier what is on screen; single mode asks the stored records.
     */
    fun isIMNotifyExists(): Boolean = if(isGroupingNotify) {
        gcmNotifier.isIMNotifyExists()
    } else {
        gcmNotifyDao.isIMNotifyExist()
    }

    ///Notification Vibrate&Sound config

    fun isEnableNotificationVibrate(): Boolean {
        // GcmNotifyBuilder.createDefaultBuilder honours this only when the notification is meant
        // to sound.
        return AppDefaultPreference.isEnableNotificationVibrate()
    }

    fun isEnableNotificationSound(): Boolean {
        return AppDefaultPreference.isEnableNotificationSound()
    }

    fun setEnableNotificationVibrate(enable: Boolean) {
        return AppDefaultPreference.setEnableNotificationVibrate(enable)
    }

    fun setEnableNotificationSound(enable: Boolean) {
        return AppDefaultPreference.setEnableNotificationSound(enable)
    }

    ///Domain IM/NonIM notification config

    private fun isDomainEnableImNotification(did: String) : Boolean {
        return UserDefaultPreference.isDomainEnableImNotification(did)
    }

    private fun isDomainEnableNonImNotification(did: String) : Boolean {
        return UserDefaultPreference.isDomainEnableNonImNotification(did)
    }

    /**
     * Uses the given room, or looks one up by tid. It returns false when no room is found, and
     * true only when both the room switch and its domain switch are on.
     */
    @Throws(SQLException::class)
    private fun fullCheckEnableImNotify(room: Room? = null, tid: String? = null): Boolean =
            (room ?: roomDao.queryByTid(tid))?.let {
                it.enableIMNotification && isDomainEnableImNotification(it.did)
            } ?: false

    fun setDomainImNotificationEnabled(did: String, enable: Boolean) {
        return UserDefaultPreference.setDomainImNotificationEnabled(did, enable)
    }

    fun setDomainNonImNotificationEnabled(did: String, enable: Boolean) {
        return UserDefaultPreference.setDomainNonImNotificationEnabled(did, enable)
    }
}
