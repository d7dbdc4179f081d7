/*
 * Gives one process-wide WifiCfgDao bound to the application context, built on the first
 * getInstance_ call. init_ then sets the inherited setting field from its singleton.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WifiCfgDao_
		extends WifiCfgDao
{

	private Context context_;
	private Object rootFragment_;

	private static WifiCfgDao_ instance_;

	private WifiCfgDao_(Context context) {
		super(context);
		context_ = context;
	}

	private WifiCfgDao_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static WifiCfgDao_ getInstance_(Context context) {
		if (instance_ == null) {
			// The current view notifier is cleared during construction and restored afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new WifiCfgDao_(context.getApplicationContext());
            instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		setting = SkyMobileSetting_.getInstance_(context_);
	}

}
