package com.ralvovo.ama.http;

import android.os.Handler;

import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;

/**
 * Blocking callback: one thread waits in waitResult while the HTTP thread delivers through
 * onResultBG.
 */
public class SyncRestApiCallback<T> implements RestApiCallback<T> {
	private volatile boolean cancelled = false;
	private boolean resultReady = false;
	private RestResult<T> restResult;
	private Exception restException;

	@Override
	public void onResultBG(Handler uiHandler, RestResult<T> restResult,
			Exception restException) {
		synchronized (this) {
			this.restResult = restResult;
			this.restException = restException;
			// The flag is set under the same lock as wait, so a result that comes before
			// waitResult is still seen.
			resultReady = true;
			notifyAll();
		}
	}

	/**
	 * Synchronously wait HTTP call be done until the result is ready. This
	 * method must be called on Non-UI thread.
	 *
	 * @return RestResult object
	 * @throws RestException
	 */
	public RestResult<T> waitResult() throws RestException {
		synchronized (this) {
			// Waits until the result is ready or cancel is called; an interrupt keeps the
			// interrupt status and throws.
			while (!resultReady && !cancelled) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					throw new IllegalStateException("interrupted while waiting for result", e);
				}
			}
			if (restResult != null) {
				return restResult;
			} else if (restException != null) {
				if (restException instanceof RestException) {
					throw (RestException) restException;
				}
				// Non-REST exceptions are wrapped so callers only deal with RestException or an
				// unchecked exception.
				throw new IllegalStateException(restException);
			} else {
				throw new IllegalStateException(
						"shall not happen, unless cancel() has been called.");
			}
		}
	}

	@Override
	public final boolean isForceFetch() {
		return true;
	}

	@Override
	public final boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Cancel a rest API callback and wake up any thread waiting in waitResult().
	 */
	public final void cancel() {
		synchronized (this) {
			// Waiters wake only after this block releases the lock, so they see cancelled already
			// set.
			notifyAll();
			cancelled = true;
		}
	}
}
