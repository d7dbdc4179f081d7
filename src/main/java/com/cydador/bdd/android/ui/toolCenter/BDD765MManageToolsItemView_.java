/*
 * Inflated form of the manage tool row. Its one constructor registers this instance with a private
 * change notifier, and onFinishInflate inflates tool_center_manage_item_view a single time and
 * fires that notifier. onViewChanged then stores the icon, name, role and button views in the
 * superclass fields and connects three tap targets to the superclass handlers for the row, the
 * role line and the manage button.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765MManageToolsItemView_ extends
		BDD765MManageToolsItemView implements HasViews, OnViewChangedListener {

	/**
	 * Makes any repeat onFinishInflate skip inflation.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public BDD765MManageToolsItemView_(Context context) {
		super(context);
		init_();
	}

	public static BDD765MManageToolsItemView build(Context context) {
		BDD765MManageToolsItemView_ instance = new BDD765MManageToolsItemView_(
				context);
		// This is the only factory, and the children exist only after this call.
		instance.onFinishInflate();
		return instance;
	}

	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.tool_center_manage_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The current notifier is static, so this instance's notifier is installed only for the
		// registration and then the previous one is restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast inferred at the call site; unknown ids return null.
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		icon = (BddSVGImageView) hasViews.internalFindViewById(R.id.icon);
		appName = (TextView) hasViews.internalFindViewById(R.id.tv_name);
		roleLayout = (LinearLayout) hasViews
				.internalFindViewById(R.id.ll_role);
		roleName = (TextView) hasViews.internalFindViewById(R.id.tv_role);
		manage = (Button) hasViews.internalFindViewById(R.id.btn_manage);
		View view_rootView = hasViews.internalFindViewById(R.id.rootView);
		if (view_rootView != null) {
			view_rootView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD765MManageToolsItemView_.this.onRootViewClicked();
				}
			});
		}
		// The same ll_role view held in roleLayout also takes the tap, which calls
		// onInfoIconClicked.
		View view_rollLayout = hasViews.internalFindViewById(R.id.ll_role);
		if (view_rollLayout != null) {
			view_rollLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD765MManageToolsItemView_.this.onInfoIconClicked();
				}
			});
		}
		// The manage button stored in the field above gets its listener here; any view missing
		// from the layout simply gets no listener.
		View view_btn_manage = hasViews.internalFindViewById(R.id.btn_manage);
		if (view_btn_manage != null) {
			view_btn_manage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD765MManageToolsItemView_.this.onBtnManageClicked();
				}
			});
		}

	}

}
