/*
 * Gives one process-wide UserExtDao bound to the application context, built on the first
 * getInstance_ call. init_ then fills buddyDao, memberDao and skyMobileSetting from their own
 * singletons.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserExtDao_
		extends UserExtDao
{

	private Context context_;
	private Object rootFragment_;

	private static UserExtDao_ instance_;

	private UserExtDao_(Context context) {
		super(context);
		context_ = context;
	}

	private UserExtDao_(Context context, Object rootFragment) {
		super(context);
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static UserExtDao_ getInstance_(Context context) {
		if (instance_ == null) {
			// The current view notifier is cleared during construction and restored afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new UserExtDao_(context.getApplicationContext());
            instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		buddyDao = BuddyDao_.getInstance_(context_);
		memberDao = MemberDao_.getInstance_(context_);
		skyMobileSetting = SkyMobileSetting_.getInstance_(context_);
	}

}
