/*
 * Wraps the android-job library in static entry points that schedule, repeat or cancel jobs
 * identified by an action tag. Every public scheduling call first runs init(), which holds a lock,
 * bridges the library's logging to SLF4J and registers the job creators once, guarded by the
 * shared initialized flag. Each request sets update-current, so scheduling an action again
 * replaces its pending job instead of adding a second one. Daily scheduling turns a Calendar's
 * hour and minute into millisecond offsets within a day, wraps them with fixTimeInADay and hands
 * them to DailyJob.
 */
package com.cydador.bdd.android.service

import android.os.Build
import android.os.Bundle

import com.belvalia.ccn.android.ui.CCNNotifyJobService
import com.evernote.android.job.DailyJob
import com.evernote.android.job.JobApi
import com.evernote.android.job.JobConfig
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.cydador.acc.android.push.PushTokenUpdateJobService
import com.cydador.acc.android.service.IMKeepAliveJobService
import com.cydador.bdd.android.ui.DailyReminder.DailyReminderNotifyService
import com.cydador.bdd.android.ui.DailyReminder.DailyReminderService
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.CoreApplication_

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

class JobServiceStarter {
  companion object {
    /**
     * Default window length for scheduleDaily: with a start of 08:00, the window ends at 16:00.
     */
    private val DEFAULT_DAILY_WORK_DELAY = TimeUnit.HOURS.toMillis(8)  // 8hours
    private val DEFAULT_NETWORKING_DELAY = TimeUnit.SECONDS.toMillis(60)
    /**
     * Read and set under the companion's lock in init; once true, later init calls return at once.
     */
    var initialized = false

    /**
     * Used only to render scheduled times in log messages.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private val logger = LoggerFactory.getLogger(JobServiceStarter::class.java)

    /**
     * Lazy, so the manager is created from the application instance on first use, in init or
     * cancel.
     */
    private val jobManager by lazy { JobManager.create(CoreApplication_.getInstance()) }

    @JvmStatic
    fun init() {
      synchronized(this) {
        if (initialized) {
          return
        }
        logger.info("init()")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
          // if Android OS version is small than 5.0. Must force disable GCM proxy.
          JobConfig.setApiEnabled(JobApi.GCM, false)
          logger.warn("Android OS version is small than 5.0, force disable GCM proxy")
        }
        // Clearing first leaves this bridge as the only logger receiving library output, even if
        // init's logging setup ran before.
        JobCat.clearLogger()
        JobCat.addLogger { logLevel, tag, message, t ->
          val formattedMessage = "[$tag] $message"
          // Android log priorities 6, 5, 4 and 3 map to error, warn, info and debug. Any other
          // level is logged as debug.
          when (logLevel) {
            6 -> logger.error(formattedMessage, t)
            5 -> logger.warn(formattedMessage, t)
            4 -> logger.info(formattedMessage, t)
            3 -> logger.debug(formattedMessage, t)
            else -> logger.debug(formattedMessage, t)
          }
        }

        // Creators must be registered before any request for their tags runs, which is why every
        // scheduling method calls init first.
        jobManager.addJobCreator(CCNNotifyJobService.JOB_CREATOR)
        jobManager.addJobCreator(AssertReportService.JOB_CREATOR)
        jobManager.addJobCreator(DailyReminderService.JOB_CREATOR)
        jobManager.addJobCreator(InstallReferrerPostService.JOB_CREATOR)
        jobManager.addJobCreator(DailyReminderNotifyService.JOB_CREATOR)
        jobManager.addJobCreator(AppVersionUpgradedService.JOB_CREATOR)
        jobManager.addJobCreator(IMKeepAliveJobService.JOB_CREATOR)
        jobManager.addJobCreator(PushTokenUpdateJobService.JOB_CREATOR)

        initialized = true
      }
    }

    @JvmStatic
    fun scheduleNow(action: String) {
      scheduleNow(action, null, null)
    }

    @JvmStatic
    fun scheduleNow(action: String, transientExtras: Bundle? = null, persistableExtras: PersistableBundleCompat? = null) {
      init()
      logger.info("scheduleNow(), action: $action")
      // Null extras leave the builder without extras; startNow asks the library to run the job as
      // soon as possible.
      val request = JobRequest.Builder(action)
          .setTransientExtras(transientExtras)
          .setExtras(persistableExtras)
          .setUpdateCurrent(true)
          .startNow()
          .build()

      request.schedule()
    }

    @JvmStatic
    fun scheduleForNetworking(action: String, maxDelay: Long = DEFAULT_NETWORKING_DELAY) {
      init()

      logger.info("scheduleForNetworking(), action: $action, maxDelay: $maxDelay")

      val builder = JobRequest.Builder(action).setUpdateCurrent(true)
      builder.setRequestNetworkType(true)

      // The job may run anywhere from 1 ms to maxDelay after scheduling, and only on a connected
      // network; the default gives a window of at most 60 000 ms.
      val request = builder.setExecutionWindow(1, maxDelay)
          .build()
      request.schedule()
    }

    @JvmStatic
    fun scheduleForTime(action: String, time: Calendar) {
      init()

      // getNextTimeIfPast changes the caller's Calendar in place, so the caller sees the moved
      // date afterwards.
      val nextTime = getNextTimeIfPast(time).timeInMillis
      logger.info("scheduleForTime(), action: $action, time: ${dateFormat.format(nextTime)}")

      // setExact takes a delay from now, e.g. a next time of 10:30 with now at 10:00 gives 1 800
      // 000 ms.
      val request = JobRequest.Builder(action).setExact(nextTime - System.currentTimeMillis())
          .setUpdateCurrent(true)
          .build()

      request.schedule()
    }

    @JvmStatic
    fun schedulePeriodic(action: String, intervalMs: Long, needNetwork: Boolean) {
      init()
      logger.info("schedulePeriodic(), action: $action, intervalMs: $intervalMs, needNetwork: $needNetwork")
      val builder = JobRequest.Builder(action)
          .setPeriodic(intervalMs)

      builder.setRequestNetworkType(needNetwork)
          .setUpdateCurrent(true)
          .build()
          .schedule()
    }

    fun scheduleDaily(action: String, time: Calendar, needNetwork: Boolean, maxDelay: Long = DEFAULT_DAILY_WORK_DELAY) {
      init()
      val startTimeForADay = time

      logger.info("scheduleDaily(), action: $action, time: ${time.timeInMillis}(${dateFormat.format(time.timeInMillis)}), needNetwork: $needNetwork, maxDelay: $maxDelay")

      val builder = JobRequest.Builder(action).setRequestNetworkType(needNetwork).setUpdateCurrent(true)

      // Only hour and minute are used; 23:30 gives 84 600 000 ms, and with the 8-hour default the
      // stop of 113 400 000 ms wraps to 27 000 000 ms, which is 07:30.
      val startTime = TimeUnit.HOURS.toMillis(startTimeForADay.get(Calendar.HOUR_OF_DAY).toLong()) + TimeUnit.MINUTES.toMillis(startTimeForADay.get(Calendar.MINUTE).toLong())
      val stopTime = startTime + maxDelay
      logger.info("scheduleDaily(),schedule startTime: ${Utils.durationToString(startTime)}, endTime: ${Utils.durationToString(stopTime)}")
      DailyJob.schedule(builder, fixTimeInADay(startTime), fixTimeInADay(stopTime))
    }

    private fun JobRequest.Builder.setRequestNetworkType(needNetwork: Boolean) = setRequiredNetworkType(
        if (needNetwork) JobRequest.NetworkType.CONNECTED
        else JobRequest.NetworkType.ANY)

    /**
     * A past time keeps its clock time but moves to today's date, then to tomorrow if still past:
     * 09:00 last week with now at 10:00 becomes 09:00 tomorrow. A future time is returned
     * unchanged.
     */
    private fun getNextTimeIfPast(time: Calendar): Calendar {
      val now = Calendar.getInstance()
      time.apply {
        if (time.before(now)) {
          time.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
          if (time.before(now)) {
            time.add(Calendar.DAY_OF_MONTH, 1)
          }
        }
      }
      return time
    }

    @JvmStatic
    fun cancel(action: String) {
      init()
      // Cancels every job carrying this tag, whether it was started now, periodic, timed or daily.
      jobManager.cancelAllForTag(action)
    }

    // Wraps a millisecond offset into the range of a single day.
    private fun fixTimeInADay(timeInMs: Long): Long {
      var result = timeInMs
      val aDayInMs = TimeUnit.DAYS.toMillis(1)
      // One day is added to a negative value and a larger value is reduced modulo a day: -1 hour
      // gives 23 hours, 26 hours gives 2 hours.
      if (result < 0) {
        result += aDayInMs
      } else if (result >= aDayInMs) {
        result %= aDayInMs
      }
      return result
    }
  }
}
