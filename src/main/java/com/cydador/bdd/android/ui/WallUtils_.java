/*
 * Singleton subclass of WallUtils that wires its dependencies and moves handleQueryDetails onto
 * the UI thread. getInstance_ builds the one instance from the application context, then init_
 * fills buddyDao, bam, errorMessageUtil and context from that same context. The handleQueryDetails
 * override posts the parent method to the UI thread with no delay, so callers may report errors
 * from any thread.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ErrorMessageUtil_;

public final class WallUtils_ extends WallUtils {

	private Context context_;
	private static WallUtils_ instance_;
	private Object rootFragment_;
	
    private WallUtils_(Context context) {
        context_ = context;
    }
    
    private WallUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }


    private void init_() {
    	buddyDao = BuddyDao_.getInstance_(context_);
        bam = BuddyAccountManager_.getInstance_(context_);
	errorMessageUtil = ErrorMessageUtil_.getInstance_(context_);
        context = context_;
    }


    public static WallUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while the instance is built and restores the
            // previous one afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so the process-wide instance holds no activity.
            instance_ = new WallUtils_(context.getApplicationContext());
            instance_ .init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

	@Override
	public void handleQueryDetails(final RestException e, final Activity act, final String tid) {
		org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				WallUtils_.super.handleQueryDetails(e, act, tid);
			}
		}, 0L);
	}
}
