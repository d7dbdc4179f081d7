/*
 * Keeps an ongoing call notification on screen by running this service in the foreground while a
 * buddy or conference call is active. Callers use the companion functions, which send an action
 * and extras to onStartCommand. That method dispatches to the private start or stop routine.
 * Starting builds a notification whose tap reopens the page for the current call type; stopping
 * removes it again.
 */
package com.cydador.acc.android.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.belvalia.bdd.R
import com.belvalia.conference.ui.ConferenceCallUtil
import com.belvalia.vcall.ui.BuddyCallStarter
import com.cydador.acc.android.notification.BDDNotificationBuilder
import com.cydador.acc.android.notification.NotifyChannel
import com.cydador.acc.android.notification.PushNotificationUtil
import com.ralvovo.ama.util.error

import org.slf4j.LoggerFactory

/**
 * 用於設定 Notification ... 然後可不被終止
 */
class CallForegroundService : Service() {
    companion object {
        private val logger by lazy { LoggerFactory.getLogger(CallForegroundService::class.java) }

        /**
         * These action strings and extra keys are shared by the companion senders and
         * onStartCommand, so both sides must change together.
         */
        private const val ACTION_START_CALL_FOREGROUND = "ACTION_START_CALL_FOREGROUND"
        private const val ACTION_STOP_CALL_FOREGROUND = "ACTION_STOP_CALL_FOREGROUND"
        private const val EXTRA_CALL_TYPE = "EXTRA_CALL_TYPE"
        private const val EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE"
        private const val EXTRA_NOTIFICATION_ICON_URL = "EXTRA_NOTIFICATION_ICON_URL"
        private const val EXTRA_SILENT = "EXTRA_SILENT"

        fun startCallForeground(context: Context, callType: CallType, title: String, iconUrl: String? = null, silent: Boolean = true) {
            val intent = Intent(context, CallForegroundService::class.java)
                .setAction(ACTION_START_CALL_FOREGROUND)
                .putExtra(EXTRA_CALL_TYPE, callType)
                .putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_NOTIFICATION_ICON_URL, iconUrl)
                .putExtra(EXTRA_SILENT, silent)
            // From Android O, a service launched with startForegroundService must call
            // startForeground soon afterwards. The START action does this in startCallForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(intent)
            else
                context.startService(intent)
        }

        fun stopCallForeground(context: Context) {
            try {
                val intent = Intent(context, CallForegroundService::class.java)
                    .setAction(ACTION_STOP_CALL_FOREGROUND)
                // Stopping only delivers an action, so a plain startService is used. Any Throwable
                // from the call is logged and swallowed rather than passed to the caller.
                context.startService(intent)
            } catch (t: Throwable) {
                logger.error(t)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent or an unrecognised action matches no branch and does nothing.
        when (intent?.action) {
            ACTION_START_CALL_FOREGROUND -> {
                val callType = intent.getSerializableExtra(EXTRA_CALL_TYPE) as CallType
                val title = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE) ?: ""
                val iconUrl = intent.getStringExtra(EXTRA_NOTIFICATION_ICON_URL)
                // A missing silent extra defaults to true, the same as the companion default.
                val silent = intent.getBooleanExtra(EXTRA_SILENT, true)
                startCallForeground(callType, title, iconUrl, silent)
            }
            ACTION_STOP_CALL_FOREGROUND -> stopCallForeground()
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun startCallForeground(callType: CallType, title: String, iconUrl: String?, silent: Boolean) {
        // This when is used as a value, so adding a CallType constant requires a new branch here.
        val intent = when (callType) {
            CallType.BuddyCall -> BuddyCallStarter.getBuddyCallStartIntent(this)
            CallType.PreReceivedBuddyCall -> BuddyCallStarter.getPreReceivedBuddyCallStartIntent(this)
            CallType.IncomingConferenceCall -> ConferenceCallUtil.getIncomingConferenceCallPageIntent(this)
            CallType.ConferenceCall -> ConferenceCallUtil.getConferenceCallPageIntent(this)
        }
        // Request code 0 together with FLAG_UPDATE_CURRENT means a later start reuses the same
        // PendingIntent and replaces its extras. FLAG_IMMUTABLE is only added from API M.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        // When silent is true, the notification uses the Silent channel with sound and vibration
        // off; otherwise it uses the Call channel with both on.
        val builder = BDDNotificationBuilder(this, notifyChannelId = (if (silent) NotifyChannel.Silent else NotifyChannel.Call).id)
            .sound(!silent)
            .vibrate(!silent)
        builder.setSmallIcon()
        val content = getString(R.string.bdd_system_common_info_returnCall)
        builder.setContentTitle(title)
            .setContentText(content)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setWhen(0L)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_CALL)
        }
        PushNotificationUtil.setupMessageStyle(builder, R.drawable.ic_launcher_round)
        // Each start reuses the same notification id, so repeated starts update the one
        // notification instead of adding more.
        startForeground(NOTIFY_VIDEO_CALL_FOREGROUND, builder.build())
    }

    private fun stopCallForeground() {
        // Passing true removes the notification as it leaves the foreground state.
        stopForeground(true)
    }

    /**
     * Each constant selects which activity the notification opens. It travels through the intent
     * as a Serializable extra.
     */
    enum class CallType {
        BuddyCall,
        PreReceivedBuddyCall,
        IncomingConferenceCall,
        ConferenceCall,
    }
}
