/*
 * A subclass of SelectTenantItemView that fills in its fields and layout. During construction,
 * init_ registers this view with its own change notifier and injects the buddyDao and displayUtil
 * singletons. Then onFinishInflate, reached through build or the framework, inflates the tenant
 * list item layout once and fires the notifier. That triggers onViewChanged, which binds the
 * photo, name and checkbox views. The required order is construct, then inflate, then bind.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectTenantItemView_ extends SelectTenantItemView implements HasViews, OnViewChangedListener {
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public SelectTenantItemView_(Context context) {
		super(context);
		init_();
	}

	public static SelectTenantItemView build(Context context) {
		SelectTenantItemView_ instance = new SelectTenantItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.bdd_custom857m1_tenant_list_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Injecting here, before any inflation, means the helpers exist by the time bind can run.
		buddyDao = BuddyDao_.getInstance_(getContext());
		displayUtil = DisplayUtil_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each id must exist in bdd_custom857m1_tenant_list_item, or the field stays null and bind
		// fails.
		tenantHead = (RoundedImageView) hasViews
		    .internalFindViewById(R.id.bdd_custom857m1_iv_photo);
		tenantName = (TextView) hasViews
		    .internalFindViewById(R.id.bdd_custom857m1_tenant_name);
		checked = hasViews
		    .internalFindViewById(R.id.bdd_custom857m1_tenant_check);
	}

}
