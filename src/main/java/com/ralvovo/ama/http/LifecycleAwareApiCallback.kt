package com.ralvovo.ama.http

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.threadUIReuse
import org.slf4j.LoggerFactory

abstract class LifecycleAwareApiCallback<T> : OkHttpApiCallback<T> {
    companion object {
        private val logger = LoggerFactory.getLogger(LifecycleAwareApiCallback::class.java)
    }

    private val lifecycleOwner: LifecycleOwner
    private var call: CallWrapper? = null
    @Volatile
    private var viewState: Lifecycle.State
    @Volatile
    private var hasPosted = false
    @Volatile
    private var restResult: RestResult<T>? = null
    @Volatile
    private var hasResult = false

    @Suppress("unused")
    constructor(fragment: Fragment): this(fragment as LifecycleOwner)
    @Suppress("unused")
    constructor(activity: FragmentActivity): this(activity as LifecycleOwner)

    /**
     * The observer is added on the main thread, where the lifecycle takes observers: at once when built
     * there, else queued to it (tasks of the `_` classes build callbacks on a background thread).
     */
    private constructor(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // State is captured now so a result arriving before any lifecycle event is still gated
        // correctly.
        viewState = lifecycleOwner.lifecycle.currentState
        threadUIReuse { lifecycleOwner.lifecycle.addObserver(lifecycleObserver) }
    }

    override fun onStart() {
        // Resets per-call state so one callback instance can be reused for another request.
        hasPosted = false
        restResult = null
        hasResult = false
        call = null
        threadUIReuse { lifecycleOwner.lifecycle.addObserver(lifecycleObserver) }
    }

    override fun onRestApiCall(call: CallWrapper) {
        this.call = call
        call.registerForCancel {
            // Marking hasPosted stops a late result from also reaching onSuccess or onFailed after
            // cancellation.
            threadUIReuse {
                hasPosted = true
                removeLifecycleObserver()
                onCanceled()
                onFinished()
            }
        }
    }

    override fun onResultBG(result: RestResult<T>?) {
        // Kept even when it cannot be posted yet, so lifecycleStateChanged can deliver it once the
        // owner reaches STARTED.
        restResult = result
        hasResult = true
        if (canPost()) {
            removeLifecycleObserver()
            postResult(restResult)
        }
    }

    internal fun removeLifecycleObserver() {
        threadUI { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
    }

    /**
     * Delivery only while at least STARTED and at most once per call.
     */
    fun canPost() = !hasPosted && viewState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * It will be called (on the main thread) each time when the lifecycle's state is changed.
     * @param [canPost] If post result is allowed.
     */
    open fun lifecycleStateChanged(canPost: Boolean) = if (hasPosted.not() && hasResult) {
        if (canPost()) {
            removeLifecycleObserver()
            postResult(restResult)
        } else if (viewState == Lifecycle.State.DESTROYED) {
            removeLifecycleObserver()
            call?.cancelCall()
        } else { }
    } else { /* No Op */ }

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
        fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
            logger.debug("onLifecycleStateChanged, state: ${source.lifecycle.currentState}, event: ${event.name}")
            // Runs on the main thread for every event, so viewState always follows the owner.
            viewState = source.lifecycle.currentState
            lifecycleStateChanged(canPost())
        }
    }

    private fun postResult(result: RestResult<T>?) = threadUI {
        // Several posts can be queued before the first runs (the result, then the lifecycle events of an
        // observer added after it), and a cancel can come between: only the first, uncancelled one delivers.
        if (hasPosted) {
            return@threadUI
        }
        logger.debug("postResult()")
        hasPosted = true

        // A null result counts as failure.
        if (result?.isSuccess == true) {
            onSuccess(result)
        } else {
            onFailed(result)
        }
        onFinished()
    }

    override fun onCanceled() {
        // empty->open
    }

    override fun onFailed(result: RestResult<T>?) {
        // empty->open
    }

    override fun onFinished() {
        // empty->open
    }

    override abstract fun onSuccess(result: RestResult<T>)
}
