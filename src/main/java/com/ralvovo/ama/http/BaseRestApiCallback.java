package com.ralvovo.ama.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.SkyServiceUtil;

/**
 * Base callback that hops the response to the UI thread and then runs the plain, activity-level
 * and fragment-level hooks in a fixed order.
 */
public class BaseRestApiCallback<T> implements RestApiCallback<T> {
	private boolean cancelled = false;
	private boolean forceFetch = true;
	/**
	 * Defaults to true, so SkyServiceUtil.handleException runs before onError unless a subclass
	 * turns it off.
	 */
	private boolean exceptionHandled = true;
	private Context mContext;
	private Activity mActivity;
	private Fragment mFragment;

	public BaseRestApiCallback() {

	}

	public BaseRestApiCallback(Context context) {
		mContext = context;
		if (context == null) {
			Log.w(BaseRestApiCallback.class.getSimpleName(), "Context should not be null");
			// A null context falls back to the application instance, so mContext is never null
			// after this constructor and no activity hooks will fire.
			mContext = CoreApplication_.getInstance();
		}
		if (mContext instanceof Activity) {
			mActivity = (Activity) mContext;
		}
	}

	public BaseRestApiCallback(Fragment fragment) {
		// Takes the fragment's current activity; if the fragment is not attached yet this passes
		// null and the application fallback applies.
		this(fragment.getActivity());
		mFragment = fragment;
	}

	/**
	 * HTTP service thread: process HTTP response in background thread.
	 */
	@Override
	public final void onResultBG(Handler uiHandler, final RestResult<T> result,
			final Exception exception) {
		// The hooks must run on the UI thread, so the result and exception are posted rather than
		// handled on the HTTP thread.
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				onResultFG(result, exception);
			}
		});
	}

	/**
	 * UI thread: process HTTP response in foreground thread.
	 *
	 * @param result
	 * @param exception
	 */
	private void onResultFG(final RestResult<T> result,
			final Exception exception) {
		// The finally block makes onCallbackFinished run even when a hook throws.
		try {
			// A non-null result wins; the exception is looked at only when the result is null.
			if (result != null) {
				onSuccess(result);

				// isDestroyed() exists only from API 18, so on older devices only isFinishing() is checked.
				if (mActivity != null && !mActivity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !mActivity.isDestroyed())) {
					/*
					 * Check if activity has been finished or not before
					 * processing the result
					 */
					onSuccessActivityNotFinished(result);
				}
				if (mFragment != null && !mFragment.isDetached() && mFragment.getActivity() != null) {
					onSuccessFragmentNotFinished(result);
				}
			} else {
				// With both result and exception null, no hook runs and only onCallbackFinished is
				// called.
				if (exception != null) {
					boolean needDialog = false;

					if (exceptionHandled) {
						SkyServiceUtil.handleException(mContext, exception);
					}

					needDialog = onError(exception);

					// Unlike the success path, this check skips isDestroyed(), so it can run on a
					// destroyed but unfinished activity.
					if (mActivity != null && !mActivity.isFinishing()) {
						/*
						 * Check if activity has been finished or not before
						 * processing the result
						 */
						needDialog = onErrorActivityNotFinished(exception)
								|| needDialog;
					}
					// The fragment hook can run as well as the activity hook; both see the same
					// exception.
					if (mFragment != null && !mFragment.isDetached() && mFragment.getActivity() != null) {
						// Each hook is called first so it always runs, and then its answer is ORed
						// into needDialog.
						needDialog = onErrorFragmentNotFinished(exception)
								|| needDialog;
					}
				}
			}
		} finally {
			onCallbackFinished();
		}
	}

	/**
	 * UI thread: Called when onSuccess() and onError() have been finished
	 */
	public void onCallbackFinished() {
	}

	/**
	 * UI thread: If the activity is not finished, this function will be called
	 * after onSuccess().
	 *
	 * Should execute Activity-level actions in this method
	 *
	 * @param result
	 */
	public void onSuccessActivityNotFinished(RestResult<T> result) {
	}

	/**
	 * UI thread: If the fragment is not detached, this function will be called
	 * after onSuccess().
	 *
	 * Should execute Fragment-level actions in this method
	 *
	 * @param result
	 */
	public void onSuccessFragmentNotFinished(RestResult<T> result) {
	}

	/**
	 * UI thread: If the activity is not finished, this function will be called
	 * after onError()
	 *
	 * Should execute Activity-level actions in this method
	 *
	 * @param exception
	 * @return if user has decided to call handleException()
	 */
	public boolean onErrorActivityNotFinished(Exception exception) {
		return false;
	}

	/**
	 * UI thread: If the fragment is not detached, this function will be called
	 * after onError()
	 *
	 * Should execute Fragment-level actions in this method
	 *
	 * @param exception
	 * @return if user has decided to call handleException()
	 */
	public boolean onErrorFragmentNotFinished(Exception exception) {
		return false;
	}

	/**
	 * UI thread: this callback will be called after response sent back,
	 * prepare to call onSuccessActivityNotFinished()
	 *
	 * @param result
	 */
	public void onSuccess(RestResult<T> result) {
	}

	/**
	 * UI thread: this callback will be called when exception occurs in service
	 * calls, prepare to call onErrorActivityNotFinished()
	 *
	 * @param exception
	 * @return if user has decided to call handleException()
	 */
	public boolean onError(Exception exception) {
		return false;
	}

	@Override
	public final boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Mark this rest API callback as cancelled.
	 */
	public final void cancel() {
		// Only sets the flag; a response that still arrives is delivered through onResultBG as
		// usual.
		cancelled = true;
	}

	/**
	 * Set if this callback will do error handling (call SkyServiceUtil.handleException())
	 * automatically
	 *
	 * @param exceptionHandled
	 */
	public final void setExceptionHandled(boolean exceptionHandled) {
		this.exceptionHandled = exceptionHandled;
	}

	@Override
	public final boolean isForceFetch() {
		return forceFetch;
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public BaseRestApiCallback<T> forceFetch() {
		forceFetch = true;
		return this;
	}

	public BaseRestApiCallback<T> noForceFetch() {
		forceFetch = false;
		return this;
	}
}
