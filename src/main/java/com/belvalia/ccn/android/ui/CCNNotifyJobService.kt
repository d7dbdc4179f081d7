/*
 * Runs as a scheduled job that shows a start or end reminder notification and keeps two tagged
 * reminder jobs in line with the user's stored settings. onRunJob does nothing for a logged-out
 * user and otherwise routes on the job tag. The start and end tags show their notification and
 * then reschedule, and any other tag, null included, only reschedules. scheduleCCNAlarms reads the
 * enabled flag and the two HHmm times from UserDefaultPreference, then schedules both tags or
 * cancels both. JOB_CREATOR gives each of the three action tags a new instance of this class.
 */
package com.belvalia.ccn.android.ui

import android.content.Intent
import com.evernote.android.job.Job
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.service.BaseJobService
import com.cydador.bdd.android.service.BaseJobServiceCreator
import com.cydador.bdd.android.service.JobServiceStarter
import com.ralvovo.ama.util.UserDefaultPreference
import org.slf4j.LoggerFactory
import java.util.Calendar

class CCNNotifyJobService : BaseJobService() {
    private val logger = LoggerFactory.getLogger(javaClass)

    /**
     * Looked up lazily, so context is first read when onRunJob checks login.
     */
    private val bam: BuddyAccountManager by lazy {
        BuddyAccountManager_.getInstance_(context)
    }

    private val ccnUtil: CCNUtil by lazy {
        CCNUtil_.getInstance_(context)
    }

    /**
     * Read from preferences on every access, so a changed setting takes effect at the next
     * scheduleCCNAlarms run.
     */
    private// check whether ccn reminder is enabled
    val isCCNAlarmEnabled: Boolean
        get() = UserDefaultPreference.getCCNReminder()

    /**
     * Every path returns SUCCESS, including the early return for a logged-out user and the
     * fallback else branch.
     */
    override fun onRunJob(params: Job.Params): Job.Result {
        if (!bam.isUserLogin) {
            return Job.Result.SUCCESS
        }

        val action = params.tag
        logger.info("onHandleIntent(), action: " + action)

        // A null tag, boot or package-replaced actions and unknown tags all just rebuild the
        // schedule.
        if (action == null) {
            scheduleCCNAlarms()
        } else {
            when (action) {
                ACTION_CCN_REMINDER_START -> showStartNotify()
                ACTION_CCN_REMINDER_END -> showEndNotify()
                ACTION_CCN_SCHEDULE_ALL -> scheduleCCNAlarms()
                Intent.ACTION_MY_PACKAGE_REPLACED,
                Intent.ACTION_BOOT_COMPLETED -> scheduleCCNAlarms()
                else -> scheduleCCNAlarms()
            }
        }
        return Job.Result.SUCCESS
    }

    /**
     * Checks login again and then either re-registers both reminders from the stored times or
     * clears both, so it can be called after any change.
     */
    private fun scheduleCCNAlarms() {
        if (!bam.isUserLogin) {
            // no logged in user
            return
        }
        if (isCCNAlarmEnabled) {

            val start = UserDefaultPreference.getCCNAlarmStartTime()
            val end = UserDefaultPreference.getCCNAlarmEndTime()
            CCNUtil.getDateFromHHmm(start)
            // Each Calendar starts at the current instant and then gets its time from the parsed
            // HHmm string, one for start and one for end.
            val startCalendar = Calendar.getInstance()
            startCalendar.time = CCNUtil.getDateFromHHmm(start)
            scheduleStartWorkAlarm(startCalendar)

            val endCalendar = Calendar.getInstance()
            endCalendar.time = CCNUtil.getDateFromHHmm(end)
            scheduleEndWorkAlarm(endCalendar)
        } else {
            cancelCCNAlarms()
        }
    }

    private fun showStartNotify() {
        // Shows the start notification first, then rebuilds both reminders from the current
        // settings.
        ccnUtil.showCCNNoti(context, true)
        // reschedule alarms
        scheduleCCNAlarms()
    }

    private fun showEndNotify() {
        ccnUtil.showCCNNoti(context, false)
        // reschedule alarms
        scheduleCCNAlarms()
    }

    /**
     * Schedule reminder alarm that will trigger at the `start` time

     * @param start - time to start the reminder
     */
    private fun scheduleStartWorkAlarm(start: Calendar) {
        logger.debug("scheduleStartWorkAlarm()")
        // The tag is the schedule key, so scheduling the same tag again reuses it for this
        // reminder.
        ACTION_CCN_REMINDER_START.scheduleForTime(start)
    }

    /**
     * Cancel previously set start work alarm
     */
    private fun cancelStartWorkAlarm() {
        logger.debug("cancelStartWorkAlarm()")
        ACTION_CCN_REMINDER_START.cancel()
    }

    /**
     * Schedule reminder alarm that will trigger at the `end` time

     * @param end - time to end the reminder
     */
    private fun scheduleEndWorkAlarm(end: Calendar) {
        logger.debug("scheduleEndWorkAlarm()")
        ACTION_CCN_REMINDER_END.scheduleForTime(end)
    }

    private fun cancelEndWorkAlarm() {
        logger.debug("cancelEndWorkAlarm()")
        ACTION_CCN_REMINDER_END.cancel()
    }

    /**
     * Cancels both reminder tags, the instance-level counterpart of cancelAll.
     */
    private fun cancelCCNAlarms() {
        cancelStartWorkAlarm()
        cancelEndWorkAlarm()
    }

    companion object {

        const val ACTION_CCN_REMINDER_START = "ACTION_CCN_REMINDER_START"
        const val ACTION_CCN_REMINDER_END = "ACTION_CCN_REMINDER_END"
        const val ACTION_CCN_SCHEDULE_ALL = "ACTION_CCN_SCHEDULE_ALL"

        /**
         * Claims the three action tags and returns a fresh CCNNotifyJobService for each one.
         */
        val JOB_CREATOR: BaseJobServiceCreator = object : BaseJobServiceCreator() {
            override fun handleActions(): Array<String> = arrayOf(ACTION_CCN_REMINDER_START, ACTION_CCN_REMINDER_END,
                    ACTION_CCN_SCHEDULE_ALL)

            override fun createJob(tag: String): Job {
                return CCNNotifyJobService()
            }
        }

        /**
         * Cancels both the start and the end reminder jobs
         */
        @JvmStatic
        fun cancelAll() {
            ACTION_CCN_REMINDER_START.cancel()
            ACTION_CCN_REMINDER_END.cancel()
        }
    }
}
