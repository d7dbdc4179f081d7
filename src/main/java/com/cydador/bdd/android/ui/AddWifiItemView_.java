/*
 * Generated subclass of AddWifiItemView. It injects the application and BuddyDao during
 * construction, then inflates wifi_list_member_view and binds the three child views. build() calls
 * onFinishInflate itself, so a view created in code has its children bound before it is returned.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddWifiItemView_ extends AddWifiItemView
		implements HasViews, OnViewChangedListener
{

	/**
	 * Ensures the layout is inflated only once, whether onFinishInflate is triggered by build() or
	 * by the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public AddWifiItemView_(Context context) {
		super(context);
		init_();
	}

	public static AddWifiItemView build(Context context) {
		AddWifiItemView_ instance = new AddWifiItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.wifi_list_member_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Installs this view's notifier while the listener registers, so the registration lands on
		// it, then puts back the previous notifier so other views being built are unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		app = CoreApplication_.getInstance();
		buddyDao = BuddyDao_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	/**
	 * Called through the notifier right after inflation, so these fields are null until then.
	 */
	public void onViewChanged(HasViews hasViews) {
		checkedStatus = hasViews.internalFindViewById(R.id.check_status);
		wifiAddName = (TextView) hasViews.internalFindViewById(R.id.wifi_add_name);
		wifiAddMac = (TextView) hasViews.internalFindViewById(R.id.wifi_add_mac);
 	}

}
