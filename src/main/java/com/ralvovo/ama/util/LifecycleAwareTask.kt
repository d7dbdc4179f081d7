/*
 * Ties a BackgroundTask to the lifecycle of a fragment or an activity. Construction registers an
 * observer that cancels the still-active task on ON_DESTROY, and a task built for an already
 * destroyed owner is cancelled at once. Main-thread actions go through the weakly held owner, so
 * they are skipped once that owner is collected.
 */
package com.ralvovo.ama.util

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

/**
 * Each public constructor fills exactly one of the two weak references and leaves the other null.
 */
abstract class LifecycleAwareTask<T> private constructor(val fragment: WeakReference<Fragment>? = null, val activity: WeakReference<FragmentActivity>? = null, lifecycle: Lifecycle) : BackgroundTask<T>() {
    constructor(fragment: Fragment) : this(WeakReference(fragment), lifecycle = fragment.lifecycle)
    constructor(activity: FragmentActivity) : this(activity = WeakReference(activity), lifecycle = activity.lifecycle)

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
            logger.debug("onLifecycleStateChanged, state: ${source.lifecycle.currentState}, event: ${event.name}")
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only an active task is cancelled, so a task that has already finished or been
                // cancelled is left alone.
                if (this@LifecycleAwareTask.isActive()) {
                    logger.debug("Cancel the job while page is destroying")
                    this@LifecycleAwareTask.cancel()
                }
            }
        }
    }

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            cancel()
        } else {
            // This only logs a warning; the observer is still added on any thread.
            if (Looper.myLooper() != Looper.getMainLooper()) logger.warn(
                    IllegalThreadStateException("Register lifecycle observer on a background thread may cause an ArrayIndexOutOfBoundsException. More info: https://tracker.example/issues/97718" +
                            "Current thread: ${Thread.currentThread().name}"))
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    override fun runOnMainThread(action: () -> Unit) {
        // If the owner has been garbage collected, get() returns null and the action never runs.
        fragment?.get()?.threadUISafe {
            action()
        }
        activity?.get()?.threadUISafe {
            action()
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(LifecycleAwareTask::class.java)
    }
}
