package com.cydador.bdd.android.service

import com.evernote.android.job.Job
import java.util.Calendar

/**
 * Base of the app's background jobs. Each subclass handles the action tags that its
 * [BaseJobServiceCreator] lists, and reads the tag back from [Job.Params.getTag].
 */
abstract class BaseJobService : Job() {

    companion object {
        /**
         * Schedules the job whose tag is this action at the given time of day, moved to the next
         * day when that time has already passed.
         */
        fun String.scheduleForTime(time: Calendar) {
            JobServiceStarter.scheduleForTime(this, time)
        }

        /**
         * Cancels every pending job whose tag is this action.
         */
        fun String.cancel() {
            JobServiceStarter.cancel(this)
        }
    }
}
