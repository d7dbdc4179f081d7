package com.cydador.bdd.android.app;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton that supplies the settings and context fields the parent class reads.
 */
public final class BelvaLiaHeaderProvider_ extends BelvaLiaHeaderProvider {

	private Context context_;
	private Object rootFragment_;

	private BelvaLiaHeaderProvider_(Context context) {
		super(context);
		context_ = context;
	}

	private BelvaLiaHeaderProvider_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	/**
	 * Lazy creation is synchronized, so only one fully initialized instance is ever built and
	 * returned. The application context is kept so no activity is held by the singleton.
	 */
	public static synchronized BelvaLiaHeaderProvider_ getInstance_(Context context) {
		if (instance_ == null) {
			// The notifier is cleared while the instance is built and put back afterwards, so
			// view-change notifications of the caller are left as they were.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new BelvaLiaHeaderProvider_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static BelvaLiaHeaderProvider_ instance_;

	private void init_() {
		settings = SkyMobileSetting_.getInstance_(context_);
		context = context_;
	}

}
