/*
 * Builds the tool row view declared by its superclass. Each constructor registers the instance
 * with its own change notifier. Inflation happens in onFinishInflate, reached through a static
 * build factory or through the framework after XML inflation. Once the
 * tool_center_explore_item_view layout is inflated, the notifier calls onViewChanged, which looks
 * up the child views, stores them in inherited fields and routes taps on the root view to
 * onRootViewClicked. Callers should obtain instances through build so the children exist before
 * any inherited method reads those fields.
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

public final class BDD765MBasicToolsItemView_ extends
		BDD765MBasicToolsItemView implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first onFinishInflate so that repeated calls, from build and from the framework,
	 * add the layout's children only once.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public BDD765MBasicToolsItemView_(Context context) {
		super(context);
		init_();
	}

	public static BDD765MBasicToolsItemView build(Context context) {
		BDD765MBasicToolsItemView_ instance = new BDD765MBasicToolsItemView_(
				context);
		// The constructors do not inflate, so the factory triggers it here; without this call the
		// inherited view fields stay null.
		instance.onFinishInflate();
		return instance;
	}

	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.tool_center_explore_item_view, this);
			// Fires onViewChanged on this instance, the only listener that init_ registered on
			// this notifier.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		// Runs on every call, including calls that skip inflation.
		super.onFinishInflate();
	}

	private void init_() {
		// Installs this instance's notifier as the static current one just long enough to register
		// this view, then restores the previous notifier so views built afterwards register with
		// their own.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast whose type is inferred at the call site, so a mismatched view type fails
		// there; an id missing from the layout yields null.
		return (T) findViewById(id);
	}

	public static BDD765MBasicToolsItemView build(Context context,
			AttributeSet attrs) {
		BDD765MBasicToolsItemView_ instance = new BDD765MBasicToolsItemView_(
				context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static BDD765MBasicToolsItemView build(Context context,
			AttributeSet attrs, int defStyleAttr) {
		BDD765MBasicToolsItemView_ instance = new BDD765MBasicToolsItemView_(
				context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public BDD765MBasicToolsItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public BDD765MBasicToolsItemView_(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		icon = (BddSVGImageView) hasViews.internalFindViewById(R.id.icon);
		name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
		supportType_belvalia = (ImageView) hasViews
				.internalFindViewById(R.id.supportType_belvalia);
		supportType_workdo = (ImageView) hasViews
				.internalFindViewById(R.id.supportType_workdo);

		description = (TextView) hasViews
				.internalFindViewById(R.id.tv_description);

		// A layout without a rootView id gets no tap handling, and the null check keeps binding
		// from failing.
		View view_rootView = hasViews.internalFindViewById(R.id.rootView);
		if (view_rootView != null) {
			view_rootView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD765MBasicToolsItemView_.this.onRootViewClicked();
				}
			});
		}
		if (view_rootView != null) {
			view_rootView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD765MBasicToolsItemView_.this.onRootViewClicked();
				}
			});
		}

	}

}
