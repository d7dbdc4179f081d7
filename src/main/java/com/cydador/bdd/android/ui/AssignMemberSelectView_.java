/*
 * Generated subclass of AssignMemberSelectView. It injects BuddyDao and the setting during
 * construction, then inflates assign_member_select_item_view and binds the photo, name and delete
 * views. build() calls onFinishInflate itself, so a view made in code is ready for update before
 * it is returned.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssignMemberSelectView_ extends AssignMemberSelectView
		implements HasViews, OnViewChangedListener
{

	/**
	 * Ensures inflation happens only once, whether onFinishInflate comes from build() or from the
	 * framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public AssignMemberSelectView_(Context context) {
		super(context);
		init_();
	}

	public static AssignMemberSelectView build(Context context) {
		AssignMemberSelectView_ instance = new AssignMemberSelectView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.assign_member_select_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Installs this view's notifier while registering as its listener, then restores the
		// previous notifier so other views under construction keep their own.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		buddyDao = BuddyDao_.getInstance_(getContext());
		setting = SkyMobileSetting_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	/**
	 * Runs right after inflation; the delete control bound here is the view that later receives
	 * the member tag and the click listener.
	 */
	public void onViewChanged(HasViews hasViews) {
		userPhoto = (ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto);
		mDeleteView = hasViews.internalFindViewById(R.id.close_view);
		userName = (TextView) hasViews.internalFindViewById(R.id.tv_userName);
	}

}
