/*
 * Extends the OkHttp stream fetcher to inspect failed image responses. If a JSON body parses as a
 * RestException with an error code, the URL and code are logged and passed to
 * ImageLoadFailedManager, and the normal handling then continues.
 */
package com.cydador.bdd.android.imageloader.glide

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.ImageLoadFailedManager
import com.ralvovo.ama.util.JsonUtil
import okhttp3.Call
import okhttp3.Response
import org.slf4j.LoggerFactory

class BddOkHttpStreamFetcher(client: Call.Factory, url: GlideUrl) : OkHttpStreamFetcher(client, url) {

	override fun onResponse(call: Call, response: Response) {
		if (!response.isSuccessful) {
			// A failed response with no body returns before super.onResponse is reached.
			val bodyString = response.body()?.string() ?: return
			if (JsonUtil.maybeJSONFormat(bodyString)) {
				var parsedRestException: RestException? = null
				try {
					// Parse failures are swallowed, which leaves the exception null so nothing is
					// reported.
					parsedRestException = jsonUtil.parseJson(bodyString, RestException::class.java)
				} catch (e: Exception) {
					// You are not any RestException!
				}
				val errorCode = parsedRestException?.errorCode
				if (errorCode != null) {
					val url = response.request().url().toString()
					val statusCode = response.code()
					logger.warn("Error found while obtaining an image with URL: $url, statusCode: $statusCode, errorCode: $errorCode, body: $bodyString")
					ImageLoadFailedManager.fixUrl(errorCode, url)
				}
			}
		}
		super.onResponse(call, response)
	}

	companion object {
		private val logger by lazy { LoggerFactory.getLogger(BddOkHttpStreamFetcher::class.java) }

		private val jsonUtil : JsonUtil<RestException> by lazy { JsonUtil<RestException>() }
	}
}
