/*
 * Runs one task off the main thread and reports the outcome through callbacks posted with
 * runOnMainThread. start calls beforeTask, launches doTask through bgSilent, then delivers
 * onResult, onCanceled or onException. The canceled flag and job are shared with cancel and
 * isActive, and every read or write of them happens inside synchronized blocks.
 */
package com.ralvovo.ama.util

import kotlinx.coroutines.Job

abstract class BackgroundTask<T : Any?> {
    private var canceled = false
    private var job: Job? = null

    fun start() {
        runOnMainThread {
            if (synchronized { canceled }) {
                onCanceled()
                return@runOnMainThread
            }

            beforeTask()

            // Cancellation is checked again here because cancel may have run during beforeTask.
            synchronized {
                if (canceled) {
                    runOnMainThread {
                        onCanceled()
                    }
                } else {
                    job = bgSilent {
                        try {
                            val result = doTask()

                            // The task may have been canceled while it was running
                            if (this@BackgroundTask.synchronized { canceled }) {
                                runOnMainThread { onCanceled() }
                            } else {
                                runOnMainThread { onResult(result) }
                            }
                        } catch (e: Throwable) {
                            logger.warn("Task failed on exception", e)
                            runOnMainThread { onException(e) }
                        }
                    }
                }
            }
        }
    }

    fun cancel() {
        synchronized {
            canceled = true

            // If start has not launched the job yet, setting the flag is enough, because start
            // checks it before launching.
            val job = job ?: return@synchronized
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    fun isActive(): Boolean {
        return synchronized {
            job?.isActive == true
        }
    }

    open fun runOnMainThread(action: () -> Unit) {
        threadUIReuse { action() }
    }

    open fun beforeTask() {}

    @Throws(Throwable::class)
    abstract fun doTask(): T

    abstract fun onResult(result: T)

    open fun onCanceled() {}

    open fun onException(e: Throwable) {}
}
