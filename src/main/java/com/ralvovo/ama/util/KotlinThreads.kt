/*
 * Supplies the app's coroutine dispatchers and the helpers that start work on them. Jobs started
 * through the dispatcher launch and async extensions, and the bgSilent, launchOn, asyncOn and
 * cancelableLaunch wrappers that call them, are recorded in jobMap under their dispatcher until
 * they complete. That record is what lets isRunning report activity and cancelAll cancel every
 * recorded job on a dispatcher. threadUI(block) and threadUIReuse run work on the main thread
 * without recording it. The Fragment and Activity helpers also drop work once their host is no
 * longer available.
 */
package com.ralvovo.ama.util

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.ThreadFactoryBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class KotlinThreads {
    companion object {
        /**
         * Jobs started through launch and async, by dispatcher and then by job id.
         */
        val jobMap: MutableMap<CoroutineDispatcher, MutableMap<String, Job>> = ConcurrentHashMap()

        @JvmStatic
        fun cancelAllThreads() {
            // Five dispatchers are cleared: background, chat message loader, IM proxy, image
            // loader and, through cancelAllNotifyThreads, notification; threadForHttpCache and the
            // private notify dispatchers are left alone.
            threadForBackgroundSilent.cancelAll()
            threadForChatMessageLoader.cancelAll()
            threadForImProxy.cancelAll()
            threadForImageLoader.cancelAll()
            cancelAllNotifyThreads()
        }

        @JvmStatic
        fun cancelAllNotifyThreads() {
            threadForNotification.cancelAll()
        }
    }
}

// use this for updating UI
val threadUI = Dispatchers.Main

// use this for jobs that might be canceled without affect to the app behavior
val threadForBackgroundSilent = Dispatchers.Default

/**
 * Every coroutine on one of these dispatchers shares a single thread named like "HttpCache-0", so
 * their non-suspending sections never run in parallel.
 */
val threadForHttpCache = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("HttpCache-%d").build()).asCoroutineDispatcher()
val threadForImProxy = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("ImProxy-%d").build()).asCoroutineDispatcher()
val threadForChatMessageLoader = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("CMLoader-%d").build()).asCoroutineDispatcher()
val threadForNotification = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("Notification-%d").build()).asCoroutineDispatcher()

// use this for image loading jobs
val threadForImageLoader = Executors.newCachedThreadPool(ThreadFactoryBuilder().setNameFormat("ImageLoader-%d").build()).asCoroutineDispatcher()

/**
 * The SupervisorJob lets one child fail without cancelling its siblings or the scope itself.
 */
val unreadCountManagerContext: CoroutineScope = CoroutineScope(SupervisorJob() + threadForBackgroundSilent)

/**
 * Each call makes a new scope on the main dispatcher, so the job is not recorded in jobMap and
 * cancelAll never reaches it.
 */
fun threadUI(block: suspend CoroutineScope.() -> Unit) =
        CoroutineScope(threadUI).launch(block = block)

fun threadUIReuse(action: () -> Unit) {
    // On the main thread the action runs at once, before this call returns; on any other thread it
    // is dispatched and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        threadUI { action() }
    }
}

fun bgSilent(block: suspend CoroutineScope.() -> Unit) = threadForBackgroundSilent.launch(block)

fun CoroutineDispatcher.launch(
        block: suspend CoroutineScope.() -> Unit
): Job = applyCancelableJob(this) {
    // The receiver here is a CoroutineScope, so this calls the kotlinx launch and not the
    // dispatcher extension it sits in.
    CoroutineScope(this@launch).launch(block = block)
}

fun <T> CoroutineDispatcher.async(
        block: suspend CoroutineScope.() -> T
): Deferred<T> = applyCancelableJob(this) {
    // action returned the Deferred from async, and applyCancelableJob hands back that same object,
    // so the cast restores its type.
    CoroutineScope(this@async).async(block = block)
} as Deferred<T>

// keeps the job registered under its dispatcher until it completes
private fun applyCancelableJob(context: CoroutineDispatcher, action: (context: CoroutineDispatcher) -> Job) : Job {
    // Key is the dispatcher's string plus the current millisecond and a random suffix.
    val id = context.toString() + "-" + System.currentTimeMillis() + "-" + java.util.UUID.randomUUID()
    // The handler is attached before the job is recorded. Both the handler and the recording lock
    // on the dispatcher, so a job that finishes first is seen as completed and never added, and
    // one that finishes later is removed by the handler.
    val job = action(context).also {
        it.invokeOnCompletion {
            synchronized(context) {
                KotlinThreads.jobMap[context]?.remove(id)
            }
        }
    }

    synchronized(context) {
        if (!job.isCompleted) KotlinThreads.jobMap.getOrPut(context) {
            mutableMapOf()
        }[id] = job
    }

    return job;
}

/**
 * Elvis binds tighter than >=, so this reads (size ?: 0) >= 1 and is false when the dispatcher has
 * no map or an empty one.
 */
fun CoroutineDispatcher.isRunning() = (KotlinThreads.jobMap[this]?.size ?: 0 >= 1)

fun CoroutineDispatcher.cancelAll() : Boolean {
    // Jobs are only cancelled here; their entries leave the map when each job's completion handler
    // runs.
    KotlinThreads.jobMap[this]?.also { map ->
        if (map.isNotEmpty()) {
            synchronized(this) {
                val values = map.values
                logger.info("Remove ${values.size} jobs from ${values}")
                values.forEach { it.cancel() }
            }
            return true
        }
    }
    return false
}

val logger: Logger = LoggerFactory.getLogger(KotlinThreads::class.java)

fun Fragment.threadUISafe(threadReuse: Boolean = true, action: () -> Unit) {
    // Availability is checked before scheduling and again when the action runs, because a
    // dispatched action can run after the host has gone.
    if (isAvailable()) {
        if (threadReuse) {
            threadUIReuse { if (isAvailable()) action() }
        } else {
            threadUI { if (isAvailable()) action() }
        }
    }
}

/**
 * Works the same way as the Fragment version, checking the activity before scheduling and again at
 * run time.
 */
fun Activity.threadUISafe(threadReuse: Boolean = true, action: () -> Unit) {
    if (isAvailable()) {
        if (threadReuse) {
            threadUIReuse { if (isAvailable()) action() }
        } else {
            threadUI { if (isAvailable()) action() }
        }
    }
}

/**
 * The helpers above in the form that takes the dispatcher as first argument, as in
 * launch(threadForHttpCache) { ... }.
 */
@JvmName("launchOn")
fun launch(context: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job = context.launch(block)

@JvmName("asyncOn")
fun <T> async(context: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): Deferred<T> = context.async(block)

/**
 * Same as launch: the job is recorded under its dispatcher, so cancelAll can cancel it.
 */
fun cancelableLaunch(context: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job = context.launch(block)

@JvmName("isRunningOn")
fun isRunning(context: CoroutineDispatcher): Boolean = context.isRunning()

@JvmName("cancelAllOn")
fun cancelAll(context: CoroutineDispatcher): Boolean = context.cancelAll()

/**
 * One single-thread dispatcher per kind of notification work, so that cancelling one kind leaves
 * the others running.
 */
private val threadForImNotify = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("ImNotify-%d").build()).asCoroutineDispatcher()
private val threadForNonImNotify = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("NonImNotify-%d").build()).asCoroutineDispatcher()
private val threadForReAnnounceAllNotify = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("ReAnnounceAllNotify-%d").build()).asCoroutineDispatcher()
private val threadForReAnnouncePartNotify = Executors.newSingleThreadExecutor(ThreadFactoryBuilder().setNameFormat("ReAnnouncePartNotify-%d").build()).asCoroutineDispatcher()

// The JVM name keeps clear of the getter that threadForBackgroundSilent itself compiles to.
@JvmName("threadForBackgroundSilentDispatcher")
fun getThreadForBackgroundSilent(): CoroutineDispatcher = threadForBackgroundSilent

/**
 * These getters are the only way to reach the private notify dispatchers from outside this file.
 */
fun getThreadForImNotify(): CoroutineDispatcher = threadForImNotify

fun getThreadForNonImNotify(): CoroutineDispatcher = threadForNonImNotify

fun getThreadForReAnnounceAllNotify(): CoroutineDispatcher = threadForReAnnounceAllNotify

fun getThreadForReAnnouncePartNotify(): CoroutineDispatcher = threadForReAnnouncePartNotify
