/*
 * Shows the two-checkbox settings screen and implements the view side of the contract, forwarding
 * each user change to the presenter. After the views are bound, initViews binds and starts the
 * presenter, then attaches the checkbox listeners. Programmatic check changes detach the listener
 * around setChecked so that only user taps reach the presenter. One loading dialog is created
 * lazily, shown and hidden for every request, and dismissed in onDestroy.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

import java.util.List;

/**
 * Activity Notification
 */
public class BDDCustom708M4Fragment extends AmaFragment<SingleFragmentActivity> implements ActivityNotificationContract.View {

	@FragmentArg
	protected ActivityNotificationContract.ViewState viewState;

	@Bean
	protected ActivityNotificationPresenter presenter;

	@ViewById
	CheckBox notifyAdminsWhenMembersJoinLeaveTvCb;

	@ViewById
	CheckBox showChatMessageWhenMembersLeaveCb;

	@ViewById
	TextView tvTipChatMsgLeave;

	/**
	 * Holds the two item rows and the separator, which showItems makes visible once loading
	 * completes or fails.
	 */
	@ViewsById(value = {R.id.item1, R.id.item2, R.id.separator})
	List<View> items;

	private LoadingIndicatorDialog loadingDialog;

	private CompoundButton.OnCheckedChangeListener onChecked1ChangeListener;
	private CompoundButton.OnCheckedChangeListener onChecked2ChangeListener;

	@AfterViews
	protected void initViews() {
		// start sets only the title, enable state and wording synchronously. The loaded values
		// arrive later through switchCheckbox1 and switchCheckbox2, after bindEvents has set the
		// listener fields.
		presenter.bind(this, viewState);
		presenter.start();

		bindEvents();
	}

	private void bindEvents() {
		// The listeners are kept in fields so that onResume and the switch methods can reattach
		// the same objects.
		onChecked1ChangeListener = (buttonView, isChecked) -> presenter.onCheckBox1Changed(isChecked);
		notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(onChecked1ChangeListener);
		onChecked2ChangeListener = (buttonView, isChecked) -> presenter.onCheckBox2Changed(isChecked);
		showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(onChecked2ChangeListener);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Listeners are removed on pause and are set again on resume.
		notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(null);
		showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(null);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reattaches the listener objects created in bindEvents.
		notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(onChecked1ChangeListener);
		showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(onChecked2ChangeListener);
	}

	@Override
	public void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}

	@Override
	public void setTitle(String subtitle) {
		// The title is a fixed string resource, and the passed value, which the presenter takes
		// from ViewState, becomes the subtitle. Nothing is set when the activity has no action
		// bar.
		ActionBar actionBar = getActivity().getActionBar();
		if (actionBar != null) {
			actionBar.setTitle(R.string.bdd_708m_1_listItem_ActivityNotif);
			actionBar.setSubtitle(subtitle);
		}
	}

	@Override
	public void setDescription() {
	}

	@Override
	public void showItems() {
		for (View item : items) {
			item.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void enableCheckbox1(boolean enable) {
		// A disabled box is made unclickable rather than disabled, and is drawn at half opacity.
		notifyAdminsWhenMembersJoinLeaveTvCb.setClickable(enable);
		notifyAdminsWhenMembersJoinLeaveTvCb.setAlpha(enable ? 1.0F : 0.5F);
	}

	@Override
	public void enableCheckbox2(boolean enable) {
		showChatMessageWhenMembersLeaveCb.setClickable(enable);
		showChatMessageWhenMembersLeaveCb.setAlpha(enable ? 1.0F : 0.5F);
	}

	@Override
	public void switchCheckbox1(Boolean switchOn) {
		// Detaching the listener first stops setChecked from calling onCheckBox1Changed and
		// sending the same value back to the server. switchOn must be non-null, since setChecked
		// takes a primitive boolean.
		notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(null);
		notifyAdminsWhenMembersJoinLeaveTvCb.setChecked(switchOn);
		notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(onChecked1ChangeListener);
	}

	@Override
	public void switchCheckbox2(Boolean switchOn) {
		// Same listener detach and reattach as switchCheckbox1, for the second box.
		showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(null);
		showChatMessageWhenMembersLeaveCb.setChecked(switchOn);
		showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(onChecked2ChangeListener);
	}

	@Override
	public void showLoadingIndicator(boolean show) {
		// Created on first use with the activity and made non-cancelable, so the user cannot
		// dismiss it while a request runs.
		if (loadingDialog == null) {
			loadingDialog = new LoadingIndicatorDialog(getActivity());
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
		}

		// hide keeps the dialog for reuse, and onDestroy dismisses it.
		if (show)
			loadingDialog.show();
		else
			loadingDialog.hide();
	}

	@Override
	public void showLoadingFail(Exception e) {
		// Load failures and update failures both go to the same SkyServiceUtil handler.
		SkyServiceUtil.handleException(getActivity(), e);
	}

	@Override
	public void setTempChatWording() {
		// Called only for the TempChat tenant type. It replaces the tip text and the bar title.
		tvTipChatMsgLeave.setText(R.string.bdd_system_common_info_chatMsgLeave);
		DoBarHelper.setTitle(this, getString(R.string.bdd_system_common_listItem_chatNotifications));
	}

	@Override
	public void showUpdateSuccess() {
		MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
	}

	@Override
	public void showUpdateFail(Exception e) {
		SkyServiceUtil.handleException(getActivity(), e);
	}


}
