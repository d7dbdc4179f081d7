/*
 * Keeps one shared EVTApp_ per process, built on the first getInstance_ call from the application
 * context rather than the caller's context.
 */
package com.cydador.evt.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EVTApp_ extends EVTApp {

	private Context context;

	private Object rootFragment;

	private static EVTApp_ instance_;

	private EVTApp_(Context context) {
		this.context = context;
	}

	private EVTApp_(Context context, Object rootFragment) {
		this.context = context;
		this.rootFragment = rootFragment;
	}

	public static EVTApp_ getInstance_(Context context) {
		if (instance_ == null) {
			// Runs construction and init_ with no notifier set, then puts the previous notifier
			// back.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new EVTApp_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
	}

}
