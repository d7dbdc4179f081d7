/*
 * Shows two notification checkboxes for a group and forwards each user toggle to
 * ActivityNotificationPresenter, which drives the screen back through the
 * ActivityNotificationContract.View methods here. Once the views are bound, initViews binds the
 * presenter to this fragment and the viewState argument, starts it, and then attaches the checkbox
 * listeners. Changes coming from the presenter go through switchCheckbox1/2, which detach the
 * listener while setting the value so the presenter is not called back for its own change.
 * Listeners are dropped in onPause and restored in onResume. One lazily created loading dialog is
 * shared by showLoadingIndicator and torn down in onPause.
 */
package com.cydador.bdd.android.ui.activityNotification;

import android.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDDCustom754M8Fragment extends AmaFragment<SingleFragmentActivity> implements ActivityNotificationContract.View {
    private static final Logger logger = LoggerFactory.getLogger(BDDCustom754M8Fragment.class);

    @ViewById
    CheckBox notifyAdminsWhenMembersJoinLeaveTvCb;
    @ViewById
    CheckBox     showChatMessageWhenMembersLeaveCb;
    @ViewById
    TextView     showChatMessageWhenMembersLeaveInfoTv;

    /**
     * Rows revealed by showItems. The list is filled when the views are bound and is null before
     * that, so showItems must not run earlier.
     */
    List<View> items;

    /**
     * Serializable state read from the fragment arguments and passed to presenter.bind. It stays
     * null if the arguments carry none.
     */
    @FragmentArg
    ActivityNotificationContract.ViewState viewState;

    @Bean
    ActivityNotificationPresenter presenter;
    @Bean
    SkyMobileSetting              setting;

    /**
     * Kept in fields so the same listener instances can be detached and re-attached by onPause,
     * onResume and switchCheckbox1/2.
     */
    private CompoundButton.OnCheckedChangeListener onChecked1ChangeListener;
    private CompoundButton.OnCheckedChangeListener onChecked2ChangeListener;

    private LoadingIndicatorDialog loadingDialog;

    /**
     * Runs once the view fields and items are bound. The presenter may call the view methods
     * during start, and because listeners are attached only afterwards, checkbox changes made in
     * those calls find no listener to fire.
     */
    protected void initViews() {
        // Make sure presenter and views bind together before other methods.
        presenter.bind(this, viewState);
        presenter.start();
        bindEvents();
    }

    @Override
    public void setDescription() {
        // Fills the format argument of the info text with the app-type-specific domain naming from
        // the settings bean.
        showChatMessageWhenMembersLeaveInfoTv.setText(getString(R.string.bdd_754m_8_info_chatMsgLeave, setting.getLowerDomainNamingByAppType()));
    }

    private void bindEvents() {
        onChecked1ChangeListener = (compoundButton, aBoolean) -> presenter.onCheckBox1Changed(aBoolean);
        notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(onChecked1ChangeListener);
        onChecked2ChangeListener = (compoundButton, aBoolean) -> presenter.onCheckBox2Changed(aBoolean);
        showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(onChecked2ChangeListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(onChecked1ChangeListener);
        showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(onChecked2ChangeListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detaching on pause stops state restoration or late presenter updates from firing
        // presenter callbacks; they are re-attached in onResume, bindEvents or switchCheckbox calls.
        notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(null);
        showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void setTitle(String groupName) {
        // Uses the platform ActionBar of the host activity. When the activity has none, the title
        // and the group-name subtitle are simply not shown.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.bdd_754m_1_listItem_activityNotif, setting.getDomainNamingByAppType()));
            actionBar.setSubtitle(groupName);
        }
    }

    @Override
    public void showItems() {
        for (View item : items) {
            item.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void enableCheckbox1(boolean enabled) {
        // Only clickability changes, not the enabled state. Half alpha marks the box as
        // unavailable; for example, false gives clickable false and alpha 0.5.
        notifyAdminsWhenMembersJoinLeaveTvCb.setClickable(enabled);
        notifyAdminsWhenMembersJoinLeaveTvCb.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void enableCheckbox2(boolean enabled) {
        showChatMessageWhenMembersLeaveCb.setClickable(enabled);
        showChatMessageWhenMembersLeaveCb.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void switchCheckbox1(Boolean isChecked) {
        // Removing the listener first keeps this programmatic setChecked from reaching
        // presenter.onCheckBox1Changed, which would otherwise treat it as a user toggle.
        notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(null);
        notifyAdminsWhenMembersJoinLeaveTvCb.setChecked(isChecked);
        notifyAdminsWhenMembersJoinLeaveTvCb.setOnCheckedChangeListener(onChecked1ChangeListener);
    }

    @Override
    public void switchCheckbox2(Boolean isChecked) {
        showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(null);
        showChatMessageWhenMembersLeaveCb.setChecked(isChecked);
        showChatMessageWhenMembersLeaveCb.setOnCheckedChangeListener(onChecked2ChangeListener);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // The dialog is created once and reused: hide keeps it for the next show, while onPause
        // dismisses it and clears the field so a later call builds a fresh one. Back presses and
        // outside touches cannot cancel it, so only a call with false removes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingIndicatorDialog(getActivity());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    @Override
    public void showLoadingFail(Exception e) {
        SkyServiceUtil.handleException(getActivity(), e);
    }

    @Override
    public void setTempChatWording() {
        // This view state is not handled here; the call only logs a warning.
        logger.warn("we don't handle this case");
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
