package com.ralvovo.ama.http;

import android.os.Handler;

import com.ralvovo.ama.data.RestResult;

/**
 * Contract the HTTP client uses to check cancellation and cache policy and to deliver the result.
 */
public interface RestApiCallback<T> {

	public boolean isForceFetch();
	public boolean isCancelled();

	/**
	 * OkHttpClient callback thread: process HTTP response in background thread.
	 */
	public void onResultBG(Handler uiHandler, final RestResult<T> result,
			final Exception exception);
}
