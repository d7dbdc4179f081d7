package com.ralvovo.ama.http;

import android.content.Context;

import com.ralvovo.ama.data.RestResult;

/**
 * Callback that does not handle exceptions automatically.
 *
 * User should implement {@code onSuccessActivityNotFinished} and
 * {@code onErrorActivityNotFinished}.
 */
public abstract class WDEHRestApiCallback<T> extends BaseRestApiCallback<T> {
	/**
	 * Turns off automatic handleException, so the subclass's error hooks carry all the error
	 * handling.
	 */
	public WDEHRestApiCallback(Context context) {
		super(context);
		setExceptionHandled(false);
	}

	@Override
	public abstract void onSuccessActivityNotFinished(RestResult<T> result);
	@Override
	public abstract boolean onErrorActivityNotFinished(Exception exception);
}
