/*
 * Runs once a day as a scheduled job: it asks the server how many entries are listed for today in
 * the device's time zone and, when the count is above zero, either posts a notification with a
 * custom layout if the app is in the background or opens the reminder screen if it is in the
 * foreground. The companion object supplies the job creator and schedules or cancels the job under
 * one action constant, so schedule and cancelSchedule refer to the same job.
 */
package com.cydador.bdd.android.ui.DailyReminder

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.UserExtDaily2ArgData
import com.belvalia.bdd.api.android.resource.BDD782MRsc
import com.evernote.android.job.DailyJob
import com.evernote.android.job.Job
import com.cydador.acc.android.notification.NotifyChannel
import com.cydador.acc.android.notification.PushNotificationUtil
import com.cydador.acc.android.util.BddNotificationManager
import com.cydador.bdd.android.service.BaseJobServiceCreator
import com.cydador.bdd.android.service.JobServiceStarter
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity_
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.SkyServiceUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.slf4j.LoggerFactory

class DailyReminderNotifyService : DailyJob() {
    /**
     * Fixed id passed with every reminder notification this job posts.
     */
    private val NOTIFICATION_ID = 7712

    override fun onRunDailyJob(params: Job.Params): DailyJobResult {
        return getTodayListDataCount()
    }

    /**
     * A null response or null entity is treated as zero, which posts nothing. A RestException is
     * only printed, and the job still reports SUCCESS rather than a failure result.
     */
    private fun getTodayListDataCount(): DailyJobResult {
        try {
            val data = UserExtDaily2ArgData()
            data.targetDate = CalDate().time
            data.timeZone = DateUtil.getSystemTimezone()
            val ret = RestRscHolder.getObjectMap(BDD782MRsc::class.java)
                    .daily2Sync(data, null)
            logger.debug("listMyDaily result back")
            ret?.entity?.let {
                notifyUserReminder(it)
            } ?: notifyUserReminder(0)
        } catch (e: RestException) {
            e.printStackTrace()
        }
        return DailyJobResult.SUCCESS
    }

    private fun notifyUserReminder(number: Int) {
        // Zero or negative counts end here, so no reminder appears.
        if (number <= 0) return
        // The application context is used for the background check and for both reminder paths.
        val context = context.applicationContext
        val isInBackground = SkyServiceUtil.isAppBackground(context)
        logger.debug("is in background? " + isInBackground)

        if(isInBackground) {
            sendReminderNotification(context, number)
        } else {
            showReminderDialog(context, number)
        }
    }

    private fun sendReminderNotification(context: Context, number: Int) {
        // The collapsed and expanded views each get their own RemoteViews, built from the same
        // count and time.
        val builder = NotificationCompat.Builder(this.context, NotifyChannel.DailyReminder.id)
                .setSmallIcon(R.drawable.notification_icon)
                .setCustomContentView(buildCustomNotificationView(context, number))
                .setCustomBigContentView(buildCustomNotificationView(context, number))
                .setAutoCancel(true)
        val enableSound = PushNotificationUtil.isEnableNotificationSound()
        val enableVibrate = PushNotificationUtil.isEnableNotificationVibrate()
        if (enableSound) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        if (enableVibrate) {
            // The pattern waits 50 ms, then vibrates for 600 ms.
            builder.setVibrate(if (enableVibrate) longArrayOf(50, 600) else longArrayOf(-1))
        }

        val resultIntent = DailyReminderActivity.buildMyTodayIntent(context)
        // Tapping opens the reminder screen on top of the parent stack declared for
        // BDDCommonSubHeaderActivity_, so Back leads through those parents.
        val stackBuilder = TaskStackBuilder.create(this.context)
        stackBuilder.addParentStack(BDDCommonSubHeaderActivity_::class.java)
        stackBuilder.addNextIntent(resultIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras with those of the new intent.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(resultPendingIntent)

        val notificationManager = BddNotificationManager(context)
        val notification = builder.build()
        logger.debug("NotificationManager updateNotificationError $notification")
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun buildCustomNotificationView(context: Context, number: Int): RemoteViews {
        // Custom Notification view
        val customView = RemoteViews(context.packageName, R.layout.daily_reminder_notification_view)

        // The count fills the placeholder in the string resource, so a count of 3 puts 3 into the
        // displayed text.
        val reminderCount = context.resources.getString(R.string.bdd_706m_5_ppContent_dailyReminder, number)
        customView.setTextViewText(R.id.reminder_count, reminderCount)

        /** Set the custom notification icon  */
        if (isBelvaLia) {
            customView.setImageViewResource(R.id.icon, R.drawable.ic_bdd904s_notification_belvalia_reminder)
        } else {
            customView.setImageViewResource(R.id.icon, R.drawable.ic_bdd904s_notification_workdo_reminder)
        }

        /** Set the notification time  */
        val sdf =  SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // This is the time the view is built, formatted with Locale.US so the digits stay the same
        // whatever the device language; the time part of 9:05 in the evening reads 21:05.
        val now = sdf.format(Date())

        customView.setTextViewText(R.id.timer, now)
        return customView
    }

    private fun showReminderDialog(context: Context, number: Int) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from an application context
        // outside any activity.
        DailyReminderActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .reminderNumber(number)
                .start()
    }

    /**
     * Read anew on each access; it picks which reminder icon the notification view shows.
     */
    private val isBelvaLia: Boolean
        get() = Utils.isBelvaLia(context.applicationContext)

    companion object {
        private const val ACTION_DAILY_REMINDER_GOES_OFF = "ACTION_DAILY_REMINDER_GOES_OFF"

        private val logger = LoggerFactory.getLogger(DailyReminderNotifyService::class.java)

        // Returns a new job instance for any tag and declares the single action it handles.
        val JOB_CREATOR = object : BaseJobServiceCreator() {
            override fun createJob(tag: String): Job {
                return DailyReminderNotifyService()
            }
            override fun handleActions(): Array<String> {
                return arrayOf(ACTION_DAILY_REMINDER_GOES_OFF)
            }
        }

        @JvmStatic
        fun schedule(time: Calendar) {
            JobServiceStarter.scheduleDaily(ACTION_DAILY_REMINDER_GOES_OFF, time, true)
        }

        @JvmStatic
        fun cancelSchedule() {
            JobServiceStarter.cancel(ACTION_DAILY_REMINDER_GOES_OFF)
        }
    }
}
