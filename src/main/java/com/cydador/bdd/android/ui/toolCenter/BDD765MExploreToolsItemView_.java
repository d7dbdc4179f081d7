/*
 * Inflated form of the explore tool row. The constructors register the instance with a private
 * change notifier, and onFinishInflate, reached through a build factory or the framework, inflates
 * tool_center_explore_item_view once and fires that notifier. The resulting onViewChanged call
 * fills the superclass's icon, name, badge and description fields and makes a tap on rootView call
 * onRootViewClicked, which opens the tool info screen. setData on the superclass needs this
 * binding to have happened first.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765MExploreToolsItemView_ extends
		BDD765MExploreToolsItemView implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first onFinishInflate, so later calls skip inflation and only run the superclass
	 * hook.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public BDD765MExploreToolsItemView_(Context context) {
		super(context);
		init_();
	}

	public static BDD765MExploreToolsItemView build(Context context) {
		BDD765MExploreToolsItemView_ instance = new BDD765MExploreToolsItemView_(
				context);
		// Needed because the constructors only register the listener; the children and fields
		// appear here.
		instance.onFinishInflate();
		return instance;
	}

	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.tool_center_explore_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Registration goes through the static current notifier, so this instance's notifier is
		// installed briefly and the previous one is restored right after.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		// Unchecked generic cast: a wrong target type fails at the caller, and an id missing from
		// the layout returns null.
		return (T) findViewById(id);
	}

	public static BDD765MExploreToolsItemView build(Context context,
			AttributeSet attrs) {
		BDD765MExploreToolsItemView_ instance = new BDD765MExploreToolsItemView_(
				context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static BDD765MExploreToolsItemView build(Context context,
                                                    AttributeSet attrs, int defStyleAttr) {
		BDD765MExploreToolsItemView_ instance = new BDD765MExploreToolsItemView_(
				context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public BDD765MExploreToolsItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public BDD765MExploreToolsItemView_(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each cast must match the widget type declared in the layout, or binding throws
		// ClassCastException.
		icon = (BddSVGImageView) hasViews.internalFindViewById(R.id.icon);
		name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
		supportType_belvalia = (ImageView) hasViews
				.internalFindViewById(R.id.supportType_belvalia);
		supportType_workdo = (ImageView) hasViews
				.internalFindViewById(R.id.supportType_workdo);
		description = (TextView) hasViews
				.internalFindViewById(R.id.tv_description);
		View view_rootView = hasViews.internalFindViewById(R.id.rootView);
		// If the layout has no rootView, the row simply gets no tap handler.
		if (view_rootView != null) {
			view_rootView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD765MExploreToolsItemView_.this.onRootViewClicked();
				}
			});
		}

	}

}
