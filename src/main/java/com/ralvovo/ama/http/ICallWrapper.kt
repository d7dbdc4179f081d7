/*
 * Cancellation handle for an in-flight call, with a cancel listener.
 */
package com.ralvovo.ama.http

interface ICallWrapper {
    fun cancelCall()
    fun registerForCancel(callback: () -> Unit)
    val isCanceled: Boolean
}
