/*
 * Provides a single lazily created CogenAppUtil shared by all callers, holding the application
 * context rather than the one passed in.
 */
package com.cydador.acc.android.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CogenAppUtil_
	extends CogenAppUtil
{

	private Context context_;
	private Object rootFragment_;
	private static CogenAppUtil_ instance_;

	private CogenAppUtil_(Context context) {
		context_ = context;
	}

	private CogenAppUtil_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	/**
	 * The view-change notifier is cleared during construction and restored afterwards. Once built,
	 * the instance is returned as is, and later contexts are ignored.
	 */
	public static CogenAppUtil_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new CogenAppUtil_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
	}

}
