/*
 * Steps of one request's callback: onStart first, onResultBG with the raw result, then one outcome
 * handler and onFinished.
 */
package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult

interface OkHttpApiCallback<T> {
    fun onRestApiCall(call: CallWrapper) // Use onStart in general.
    fun onStart()
    fun onResultBG(result: RestResult<T>?)
    fun onSuccess(result: RestResult<T>)
    fun onFailed(result: RestResult<T>?)
    fun onCanceled()
    fun onFinished()
}
