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

/**
 * Builds AssignMemberItemView in code. build() inflates the layout so the child views are bound
 * before use.
 */
public final class AssignMemberItemView_ extends AssignMemberItemView
		implements HasViews, OnViewChangedListener
{

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public AssignMemberItemView_(Context context) {
		super(context);
		init_();
	}

	public static AssignMemberItemView build(Context context) {
		AssignMemberItemView_ instance = new AssignMemberItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.assign_member_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		// Also called from build(), because a view made in code is never inflated by the
		// framework. The flag stops a second inflation.
		super.onFinishInflate();
	}

	private void init_() {
		// The previous notifier is swapped out and restored around registration, so only this view
		// receives its own view-changed event.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		buddyDao = BuddyDao_.getInstance_(getContext());
		setting = SkyMobileSetting_.getInstance_(getContext());
		// Runs after setting is injected, because afterInject reads it.
		afterInject();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public void onViewChanged(HasViews hasViews) {
		userPhoto = (ImageView) hasViews.internalFindViewById(R.id.iv_userPhoto);
		checkedStatus = hasViews.internalFindViewById(R.id.check_status);
		userName = (TextView) hasViews.internalFindViewById(R.id.tv_userName);
	}

}
