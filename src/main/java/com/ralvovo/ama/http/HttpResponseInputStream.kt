/*
 * Wraps an OkHttp response as an input stream and lazily derives its status code, success flag and
 * body text. For failed responses it also derives a RestException from the body. Each value is
 * computed on first access and reused after that.
 */
package com.ralvovo.ama.http

import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.JsonUtil
import java.net.HttpURLConnection
import okhttp3.Response

class HttpResponseInputStream(val response: Response) : SSLSizeFixedInputStream(response) {
    companion object {
        private val exceptionJsonUtil by lazy { JsonUtil<RestException>() }
    }

    val statusCode by lazy { response.httpStatusCode }
    val isSuccess by lazy { SkyOkHttpClient.isSuccess(statusCode) }
    val rspBody by lazy { response.bodyString }
    /**
     * Null on success. A failure whose body is empty or does not look like JSON gives a generic
     * exception carrying the status. A JSON body that fails to parse gives code 999 for a 403
     * status and the generic exception otherwise.
     */
    val restException by lazy {
        if (isSuccess) {
            null
        } else {
            if (rspBody.isNullOrEmpty() || !JsonUtil.maybeJSONFormat(rspBody)) {
                RestException("unexpected response: $statusCode", statusCode)
            } else {
                try {
                    exceptionJsonUtil.parseJson(rspBody, RestException::class.java)
                } catch (e: Throwable) {
                    when (statusCode) {
                        HttpURLConnection.HTTP_FORBIDDEN -> RestException(999, "service not deployed")
                        else -> RestException("unexpected response: $statusCode", statusCode)
                    }
                }
            }
        }
    }
}
