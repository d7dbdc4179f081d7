/*
 * Keeps one lazily created DefaultHeaderProvider_ built on the application context and returns it
 * from getInstance_ on every later call.
 */
package com.ralvovo.ama.http;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DefaultHeaderProvider_ extends DefaultHeaderProvider {

	private Context context_;
	private Object rootFragment_;

	private static DefaultHeaderProvider_ instance_;

	public static DefaultHeaderProvider_ getInstance_(Context context) {
		if (instance_ == null) {
			// The current view-change notifier is cleared while the instance is built and init_
			// runs, then restored for the caller.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
					.replaceNotifier(null);
			instance_ = new DefaultHeaderProvider_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private DefaultHeaderProvider_(Context context) {
		super(context);
		context_ = context;
	}

	private DefaultHeaderProvider_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	private void init_() {
	}

}
