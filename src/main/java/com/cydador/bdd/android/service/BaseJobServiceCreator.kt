package com.cydador.bdd.android.service

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

/**
 * Creates a job only for the action tags that [handleActions] lists, so the creators registered in
 * [JobServiceStarter.init] each answer for their own actions and return null for the others.
 */
abstract class BaseJobServiceCreator : JobCreator {

    abstract fun handleActions(): Array<String>

    abstract fun createJob(tag: String): Job

    override fun create(tag: String): Job? {
        return if (handleActions().contains(tag)) createJob(tag) else null
    }
}
