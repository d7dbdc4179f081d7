/*
 * Shows one of several alerts chosen by the launching extras. When isShareNoPermission is true, it
 * shows a message for client error code 307. Otherwise the deviceId value picks the alert: 2917
 * uses the inline layout, 11878 shows a message for error code 152 that finishes the activity, and
 * 11882 shows a non-cancelable dialog. The 11882 path must run domainDao.afterDeleteDomain once.
 * It runs when the dialog button is clicked or, if that never happened, in onDestroy, and
 * isDeleteDomain keeps it from running twice. While the activity is resumed, the global home start
 * lock is held.
 */
package com.cydador.bdd.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Show the event invoke dialog
 */
@EActivity(resName = "event_invoke_alert_dialog")
public class AlertDialogActivity extends FragmentActivity {

    @ViewById(resName = "event_invoke_alert_dialog_tv_content")
    protected TextView content;
    @ViewById(resName = "event_invoke_alert_dialog_btn_later")
    protected Button laterButton;
    @ViewById(resName = "event_invoke_alert_dialog_btn_go_my")
    protected Button goButton;
    @ViewById(resName = "event_invoke_alert_dialog_layout")
    protected LinearLayout event_invoke_alert_dialog_layout;
    @App
    CoreApplication app;
    @Extra
    protected Integer deviceId;
    @Extra
    protected String phoneNumber;
    /**
     * Defaults to false, so the deviceId branches apply unless the caller explicitly asks for the
     * share case.
     */
    @Extra
    protected Boolean isShareNoPermission = false;//share bdd case

    @Bean
    protected SkyMobileSetting settings;
    @Bean
    protected ErrorMessageUtil errorMessageUtil;
    @Bean
    protected DomainDao domainDao;
    private boolean isDeleteDomain = false;
    private Dialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    protected void afterView() {

        if (this.getActionBar() != null) {
            this.getActionBar().hide();
        }

        // Checked before deviceId, so the share case wins even when a deviceId is also supplied.
        if (isShareNoPermission) {
            this.showAlertShareDialog();
        } else if (this.deviceId == null)
            finish();
        else  if (this.deviceId == 2917) {
            this.event_invoke_alert_dialog_layout.setVisibility(View.VISIBLE);
            // The phone number extra is placed into the duplicate-phone message text.
            this.content.setText(this.getString(R.string.bdd_701m_1_ppContent_phoneDuplicate, this.phoneNumber));

            final CurrentStatePreference preference = CurrentStatePreference.getCurrentStatePreference();
            // Clears both stored keys once the duplicate notice has been shown.
            preference.remove("KEY_DEVICE_EVT_DUPLICATED");
            preference.remove("KEY_DEVICE_EVT_DUPLICATED_NUMBER");
        }else if (this.deviceId == 11878) {
            this.event_invoke_alert_dialog_layout.setVisibility(View.GONE);
            // The inline layout is hidden so that only the error message is visible. The callback
            // finishes the activity when the message is dismissed.
            errorMessageUtil.showMessageByClientErrorCode(AlertDialogActivity.this, 152, new String[]{settings.getLowerDomainNamingByAppType()}, callback -> finish());
        }else if (this.deviceId == 11882) {
            this.event_invoke_alert_dialog_layout.setVisibility(View.GONE);
            this.showAlertDialog(this.deviceId);
        }
    }

    @Click(resName = "event_invoke_alert_dialog_btn_later")
    protected void onLaterClicked() {
        // Behaves like the system back action, so "later" closes the alert without opening the
        // account screen.
        this.onBackPressed();
    }

    @Click(resName = "event_invoke_alert_dialog_btn_go_my")
    protected void onGoToMyClicked(){
        // Opens the account screen and then closes this alert so that it does not stay on the back
        // stack.
        Starter.startBDDCustom701MyAccountFragment(this);
        finish();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Set while this alert is in front; onPause and onDestroy both release it.
        SkyMobileConstant.setLockStartGlobalHome(true);
    }

    @Override
    public void onPause(){
        super.onPause();
        SkyMobileConstant.setLockStartGlobalHome(false);
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before teardown so that it is not left attached to a destroyed
        // activity window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
        // Covers the 11882 case where the dialog button was never pressed. Both the null check and
        // isDeleteDomain keep afterDeleteDomain to a single call.
        if (deviceId != null && deviceId == 11882 && !isDeleteDomain) {
            domainDao.afterDeleteDomain(AlertDialogActivity.this);
            isDeleteDomain = true;
        }
        SkyMobileConstant.setLockStartGlobalHome(false);
    }

    /**
     * The dialog reuses the activity's alert layout, but with the later button hidden and
     * setCancelable(false). That leaves the relabelled go button as the only way to act.
     */
    private void showAlertDialog(int deviceId) {
        Dialog dialog = new Dialog(this, R.style.leave_Dialog);
        // Kept in a field so that onDestroy can dismiss it.
        alertDialog = dialog;

        dialog.setContentView(R.layout.event_invoke_alert_dialog);
        dialog.setCancelable(false);
        Button laterButton = (Button) dialog.findViewById(R.id.event_invoke_alert_dialog_btn_later);
        //hide laterButton
        laterButton.setVisibility(View.GONE);
        TextView content = (TextView) dialog.findViewById(R.id.event_invoke_alert_dialog_tv_content);
        // The word put into the message depends on the app type: "community" for the buddy type,
        // "workplace" otherwise.
        String workplaceNaming = AppType.isBuddyType(AlertDialogActivity.this) ? getString(R.string.bdd_system_common_txt_lowerCaseCommunity)
                : getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);

        content.setText(getString(R.string.bdd_system_common_msg_noAccessWorkplace, workplaceNaming));

        Button goButton = (Button) dialog.findViewById(R.id.event_invoke_alert_dialog_btn_go_my);
        goButton.setText(R.string.bdd_system_common_btn_attach);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set here so that onDestroy does not repeat the call. The listener
                // does not dismiss the dialog or finish the activity.
                domainDao.afterDeleteDomain(AlertDialogActivity.this);
                isDeleteDomain = true;
            }
        });
        dialog.show();
    }

    private void showAlertShareDialog() {
        this.event_invoke_alert_dialog_layout.setVisibility(View.GONE);
        errorMessageUtil.showMessageByClientErrorCode(AlertDialogActivity.this, 307, null, callback -> {
            // When this alert is the task root, nothing sits underneath it, so the app is
            // restarted after finishing. Otherwise finishing simply returns to the previous
            // activity.
            boolean isTop = this.isTaskRoot();
            if (isTop) {
                finish();
                app.restart();
            } else {
                this.finish();
            }
        });
    }
}
