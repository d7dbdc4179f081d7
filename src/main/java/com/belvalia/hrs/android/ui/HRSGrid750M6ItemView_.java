/*
 * Builds an HRSGrid750M6ItemView whose children come from the hrs_colleague_list_item layout, and
 * binds its photo, department, gender, name, phone and email fields to those children. The
 * constructor registers the view as a listener on its own OnViewChangedNotifier. build then calls
 * onFinishInflate, which inflates the layout once and fires that notifier, and the notifier calls
 * onViewChanged to look each child up by id. Use build rather than the bare constructor, because
 * the constructor alone does not inflate the layout.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSGrid750M6ItemView_ extends HRSGrid750M6ItemView
			implements HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating the layout twice, so a repeated onFinishInflate call only reaches
	 * the superclass.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public HRSGrid750M6ItemView_(Context context) {
		super(context);
		init_();
	}

	/**
	 * Calls onFinishInflate directly so the layout is inflated and the fields are bound before the
	 * caller gets the view.
	 */
	public static HRSGrid750M6ItemView build(Context context) {
		HRSGrid750M6ItemView_ instance = new HRSGrid750M6ItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.hrs_colleague_list_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	/**
	 * Makes this view's notifier current only long enough for registerOnViewChangedListener to
	 * attach this view to it, then restores the previous notifier.
	 */
	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * Returns null if no child has the id; the cast is unchecked, so asking for the wrong T fails
	 * at the caller.
	 */
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	/**
	 * Runs from notifyViewChanged after inflation; any id missing from the layout leaves its field
	 * null.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		userPhoto = (ImageView) hasViews.internalFindViewById(R.id.colleague_list_item_photo);
		department = (TextView) hasViews.internalFindViewById(R.id.department);
		genderIcon = (ImageView) hasViews.internalFindViewById(R.id.gender_icon);
		userName = (TextView) hasViews.internalFindViewById(R.id.user_name);
		phone = (CgPhoneEmail) hasViews.internalFindViewById(R.id.phone);
		email = (CgPhoneEmail) hasViews.internalFindViewById(R.id.email);
		emailIcon = (ImageView) hasViews.internalFindViewById(R.id.email_icon);
		phoneIcon = (ImageView) hasViews.internalFindViewById(R.id.phone_icon);
	}

}
