/*
 * Cancels an optional OkHttp Call, records the cancellation and runs the single registered
 * listener; registering again replaces the previous listener.
 */
package com.ralvovo.ama.http

import okhttp3.Call

class CallWrapper(private val call: Call?): ICallWrapper {
    private var canceledCallback: (()->Unit)? = null
    private var _isCanceled = false

    override fun cancelCall() {
        call?.cancel()
        _isCanceled = true
        canceledCallback?.invoke()
    }
    
    override val isCanceled: Boolean
        get() = _isCanceled

    override fun registerForCancel(callback: () -> Unit) {
        canceledCallback = callback
    }

}
