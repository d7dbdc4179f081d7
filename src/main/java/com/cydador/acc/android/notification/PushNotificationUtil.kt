/*
 * Builds, posts and cancels push and chat notifications, and keeps a grouped summary notification
 * in step with them. Most entry points hand their work to execute, which launches it on
 * threadForNotification. The three announce methods stop early when no user is logged in;
 * otherwise they build through PushNotificationBuilder, apply setupMessageStyle, post through
 * notifyPusher and then call announceSummary. Summary counts pass through
 * summaryNotificationNotifyFlow, and the collector started in init handles one count, then waits
 * SUMMARY_NOTIFY_THRESHOLD before taking the next. Collaborators such as context, domainDao and
 * notifyPusher are resolved lazily on first access.
 */
package com.cydador.acc.android.notification

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.belvalia.bdd.R
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.service.CMUtils
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.util.loggedIn
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.launch
import com.ralvovo.ama.util.threadForNotification
import com.ralvovo.ama.util.toNotBlankOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

const val OTHERS_NOTIFICATION_ID = 1

const val IM_NOTIFICATION_ID = -100

object PushNotificationUtil {

  internal val logger: Logger = LoggerFactory.getLogger(PushNotificationUtil::class.java)

  /**
   * Pause in milliseconds that the summary collector takes after each count it handles, so summary
   * refreshes happen at most about once per 2000 ms.
   */
  private val SUMMARY_NOTIFY_THRESHOLD = 2000L

  internal val context: Context by lazy(PushNotificationUtilContextProvider)

  internal val domainDao: DomainDao by lazy(PushNotificationUtilDomainDaoProvider)

  val bam: BuddyAccountManager by lazy(PushNotificationUtilAccountManagerProvider)

  val setting: SkyMobileSetting by lazy(PushNotificationUtilSettingProvider)

  /**
   * Worked out once on first access; the summary and silent-update methods return at once when it
   * is false.
   */
  val isGroupingNotify: Boolean by lazy(PushNotificationUtilGroupingSupportedProvider)

  internal val notifyPusher: NotifyPusher by lazy(PushNotificationUtilNotifyPusherFactory)

  /**
   * Holds at most one pending count and keeps only the newest. For example, while count 5 is
   * handled and the 2000 ms pause runs, counts 6 and 7 arrive: 6 is dropped, and 7 is handled
   * after the pause.
   */
  internal val summaryNotificationNotifyFlow: MutableSharedFlow<Int> =
    MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * Runs when the object is first touched; from then on the collector keeps running on
   * Dispatchers.Default.
   */
  init {
    // Handles the latest requested count, then waits before handling the next one.
    CoroutineScope(Dispatchers.Default).launch {
      summaryNotificationNotifyFlow.collect {
        logger.debug("Receive task from summaryNotificationNotifyFlow, count: $it")
        doUpdateSummaryIfGroupingNotificationAvailable(it)
        delay(SUMMARY_NOTIFY_THRESHOLD)
      }
    }
  }

  fun announceNotification(id: String, title: kotlin.String, content: kotlin.String, isIm: Boolean, notifyData: NotifyData, timestamp: Long) {
    execute {
      logger.info("announceNotification() called, id: $id, title: $title, content: $content, isIm: $isIm, notifyData: $notifyData, timestamp: $timestamp")

      // The login check runs inside the launched block, so it sees the state when the work runs,
      // not when the method was called.
      if (!bam.isUserLogin) return@execute

      // Create notification when user is login, skip when user is not login.
      val builder = PushNotificationBuilder.createNotificationForPushManager(id, title, content, isIm, notifyData, timestamp)
      // Must come after the builder is created, because it reads the builder's icon, title, text
      // and when.
      setupMessageStyle(builder)
      // IM notifications are keyed by thread id (tid), and the others by domain id (did).
      if (isIm) {
        notifyPusher.notifyIM(id, notifyData.tid, builder)
      } else {
        notifyPusher.notifyNonIM(id, notifyData.did, builder)
      }

      announceSummary()
    }
  }

  fun announceNonImNotification(notifyData: NotifyData, timestamp: Long) {
    execute {
      logger.info("announceNonImNotification() called: ${notifyData.toJson()}")

      if (!bam.isUserLogin) return@execute

      // A muted notification stops before anything is built, so the summary is not refreshed
      // either.
      if (notifyData.isMute()) {
        logger.debug("Notification is mute, skip.")
        return@execute
      }

      // The notification's "uuid" parameter serves as the key for posting it.
      val id = notifyData.getNotifParamValue("uuid")
      val builder = PushNotificationBuilder.createNonImNotifyBuilder(id, notifyData, timestamp)
      setupMessageStyle(builder)
      notifyPusher.notifyNonIM(id, notifyData.did, builder)

      announceSummary()
    }
  }

  /**
   * isOnline, numOfUnread and wid are taken for the callers' form only: this path checks no enable
   * settings, counts no unread messages and names the sender without a wid.
   */
  @JvmOverloads
  fun announceIMNotification(cm: ChatMessage, isOnline: Boolean = true, forceSoundOff: Boolean = false, numOfUnread: Int? = null, wid: String? = null) {
    execute {
      logger.info("announceIMNotification() called: $cm")

      if (!bam.isUserLogin) return@execute

      // No notification is posted for the room that is currently open.
      if (cm.roomId == UserDefaultPreference.getChattingRoom()) return@execute

      val room = RoomDao.queryForId(cm.roomId) ?: return@execute
      // Type and did are copied from the room onto the message before it is passed to the CMUtils
      // calls below.
      cm.roomType = room.type
      cm.did = room.did
      val uid = bam.uid
      val displayName = CMUtils.getDisplayName(uid, cm)

      if (displayName.isNullOrBlank()) {
        logger.error("Display name not found, cm: $cm")
        return@execute
      }

      val text = CMUtils.genMessageTextForNotification(displayName, cm)
      if (text == null) {
        logger.warn("chat msg type not supported to show in GCM Notification: ${cm.type}")
        return@execute
      }

      // Notification data JSON is passed along only for NotifServiceChatRoom messages; every other
      // type gets null.
      val photoUrl = CMUtils.getDisplayPhotoUrl(room.type, cm, room.did)

      val pushNotificationBuilder = PushNotificationBuilder.createImNotifyBuilder(
        cm.id, room, text,
        photoUrl, if (cm.type == ChatMessageType.NotifServiceChatRoom) cm.notifJson else null,
        cm.timestamp
      )
      setupMessageStyle(pushNotificationBuilder)
      // Silent when sound is forced off or the room's sound notification is off.
      if (forceSoundOff || !room.isSoundNotification) pushNotificationBuilder.sound(false).vibrate(false).setChannelId(NotifyChannel.Silent.id)
      // Keyed by the room's tid, so the cancelIMNotify methods can later find it by that tid.
      notifyPusher.notifyIM(cm.id, room.tid, pushNotificationBuilder)

      announceSummary()
    }
  }

  fun setupMessageStyle(builder: BDDNotificationBuilder, defaultImage: Int = R.drawable.img_bdd731m_default_member) {
    // The message category is set only on API 21 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)

    val person = Person.Builder()
    // The person's icon is the builder's bitmap when it has one, else the defaultImage resource.
    if (builder.getIcon() != null) {
      person.setIcon(IconCompat.createWithBitmap(builder.getIcon()))
    } else {
      person.setIcon(IconCompat.createWithResource(context, defaultImage))
    }
    // The sender name falls back to setting.brandName when the title is null or blank.
    val user = person.setName(builder.contentTitle.toNotBlankOrNull() ?: setting.brandName).build()

    // A one-message MessagingStyle whose single message is the content text, sent by the same
    // person at the builder's when time.
    builder.setStyle(NotificationCompat.MessagingStyle(user).addMessage(builder.contentText, builder.`when`, user))
  }

  internal fun announceSummary() {
    // Does nothing when grouping is not supported; otherwise it hands the summary action to
    // loggedIn.
    if (!isGroupingNotify) return

    loggedIn(PushNotificationUtilAnnounceSummaryAction)
  }

  fun updateSummaryIfGroupingNotificationAvailable(count: Int) {
    // Only emits the count; the refresh runs later in the init collector, subject to its pause.
    bgSilent(PushNotificationUtilEmitSummaryCountBlock(count))
  }

  /**
   * Called from the collector; the refresh itself runs on the notification thread through execute.
   */
  internal fun doUpdateSummaryIfGroupingNotificationAvailable(count: Int) =
    execute(PushNotificationUtilRefreshSummaryForCountAction(count))

  fun clearNonGroupingNotifications() {
    execute(PushNotificationUtilClearNonGroupingNotificationsAction)
  }

  fun cancelNonIMNotify(did: String, before: Long? = null) {
    execute(PushNotificationUtilCancelActiveNonIMNotifyAction(did, before))
  }

  @JvmOverloads
  fun cancelIMNotify(tid: String, msgId: String? = null, before: Long? = null) {
    execute(PushNotificationUtilCancelActiveIMNotifyAction(tid, msgId, before))
  }

  fun cancelSummaryIfNoGroupingNotify() = execute(PushNotificationUtilCancelSummaryIfNoGroupingAction)

  /**
   * Runs on the caller's thread instead of through execute, so it reads the active tids at the
   * moment of the call.
   */
  fun isIMNotifyExists(): Boolean = notifyPusher.getActiveIMNotifyTids().isNotEmpty()

  fun clearAllIMNotify() {
    execute {
      // Cancels each active IM notification by tid, then refreshes the summary.
      notifyPusher.getActiveIMNotifyTids().forEach { notifyPusher.cancelIMNotify(it) }
      announceSummary()
    }
  }

  /**
   * Grouped mode only. Nothing rings: the room's IM notifications go once it has no unread message
   * left, and the summary is rebuilt.
   */
  fun updateIMNotificationSilent(roomId: String) {
    if (!isGroupingNotify) return
    execute {
      val room = RoomDao.queryForId(roomId) ?: return@execute
      // A count of zero or less removes the room's IM notifications.
      if (room.unreadCount <= 0) notifyPusher.cancelIMNotify(room.tid)
      announceSummary()
    }
  }

  /**
   * Grouped mode only. Nothing rings: unless onlyUpdateSummary, the IM notifications of rooms with
   * no unread message left go; the summary is rebuilt.
   */
  fun updateAllNotificationsSilent(onlyUpdateSummary: Boolean) {
    if (!isGroupingNotify) return
    execute {
      if (!onlyUpdateSummary) {
        val unreadRoomIds = RoomDao.queryUnreadCountMap().keys
        // A tid whose room cannot be found yields a null id, which is not among the unread keys,
        // so its notification is cancelled too.
        notifyPusher.getActiveIMNotifyTids().filter { RoomDao.queryByTid(it)?.id !in unreadRoomIds }.forEach { notifyPusher.cancelIMNotify(it) }
      }
      announceSummary()
    }
  }

  fun clearWrongFormatNotifications() {
    // Runs directly on the caller's thread, not through execute.
    notifyPusher.clearWrongFormatGroupingNotifications()
  }

  fun isEnableNotificationVibrate() = AppDefaultPreference.isEnableNotificationVibrate()

  fun isEnableNotificationSound() = AppDefaultPreference.isEnableNotificationSound()

  fun setEnableNotificationVibrate(enable: Boolean) = AppDefaultPreference.setEnableNotificationVibrate(enable)

  fun setEnableNotificationSound(enable: Boolean) = AppDefaultPreference.setEnableNotificationSound(enable)

  fun setDomainImNotificationEnabled(did: String, enable: Boolean) = UserDefaultPreference.setDomainImNotificationEnabled(did, enable)

  fun setDomainNonImNotificationEnabled(did: String, enable: Boolean) = UserDefaultPreference.setDomainNonImNotificationEnabled(did, enable)

  fun execute(action: () -> Unit) {
    // Every action queued here runs on threadForNotification, wrapped in
    // PushNotificationUtilRunActionBlock.
    launch(threadForNotification, PushNotificationUtilRunActionBlock(action))
  }
}
