/*
 * Runs a periodic background job that calls SkyMessagingManagerProxy.wakeUpIM and then returns
 * SUCCESS. The companion ties the job to the ACTION_IM_KEEP_ALIVE tag through JOB_CREATOR.
 * schedule and cancelSchedule start or stop the periodic run for that same tag, with an interval
 * of 15 minutes.
 */
package com.cydador.acc.android.service

import com.evernote.android.job.Job
import com.cydador.bdd.android.service.BaseJobService
import com.cydador.bdd.android.service.BaseJobServiceCreator
import com.cydador.bdd.android.service.JobServiceStarter
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class IMKeepAliveJobService : BaseJobService() {

    override fun onRunJob(params: Job.Params): Job.Result {
        SkyMessagingManagerProxy.wakeUpIM()
        return Job.Result.SUCCESS
    }


    companion object {
        const val ACTION_IM_KEEP_ALIVE = "ACTION_IM_KEEP_ALIVE"
        private val DEFAULT_INTERVAL = TimeUnit.MINUTES.toMillis(15)     //15 minutes
        /**
         * Hands the keep-alive action to a new service instance each time createJob is asked for
         * one.
         */
        val JOB_CREATOR: BaseJobServiceCreator = object : BaseJobServiceCreator() {
            override fun createJob(tag: String): Job {
                return IMKeepAliveJobService()
            }

            override fun handleActions(): Array<String> {
                return arrayOf(ACTION_IM_KEEP_ALIVE)
            }
        }

        @JvmStatic
        fun schedule() {
            JobServiceStarter.schedulePeriodic(ACTION_IM_KEEP_ALIVE, DEFAULT_INTERVAL, true)
        }

        @JvmStatic
        fun cancelSchedule() {
            JobServiceStarter.cancel(ACTION_IM_KEEP_ALIVE)
        }
    }
}
