/*
 * Lazily creates one shared OTSApp_ bound to the application context and returns that instance on
 * every later call.
 */
package com.belvalia.ots.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OTSApp_ extends OTSApp {
	private static OTSApp_ instance_;

	private Context context_;

	private Object rootFragment_;

	private OTSApp_(Context context) {
		context_ = context;
	}

	private OTSApp_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static OTSApp_ getInstance_(Context context) {
		if (instance_ == null) {
			// The global notifier is set to null while the instance is built and init_ runs, and
			// the previous notifier is put back afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Keeps the application context rather than the caller's, so a short-lived activity
			// passed in is not held by the singleton.
			instance_ = new OTSApp_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
	}

}
