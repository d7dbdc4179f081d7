/*
 * Runs the verification-code screen for several phone and email flows, chosen by
 * verificationActionEnum, and carries each flow on to its next screen. Submitting runs
 * MutiSubmitTask, which reads the code on the UI thread and calls the matching verify endpoint in
 * the background. On success it calls next(); on failure, onCancelled sorts the exception by error
 * code. Resending runs MutiResendTask, which asks the server for a new code and, where a new
 * request code and remaining time come back, passes them through onArgumentChanged into the
 * arguments bundle and the ResendCountDownTimer. Both tasks share fields (vcode, requestCode,
 * joinedDomainData, emailVerify2Result, isVerifyFinished), so a verify step must store its result
 * before next() reads it.
 */
package com.cydador.acc.android.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AccountBindData;
import com.belvalia.bdd.api.android.data.ClientDetailTypeEnum;
import com.belvalia.bdd.api.android.data.ClientTypeEnum;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainSendArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainVerifyArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailResendArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailVerifyArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.data.UserBindConfirmPhoneArgData;
import com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData;
import com.belvalia.bdd.api.android.data.UserEmailSignUpResendArgData;
import com.belvalia.bdd.api.android.data.UserEmailVerify2ArgData;
import com.belvalia.bdd.api.android.data.UserForgotPwdArgData;
import com.belvalia.bdd.api.android.data.UserForgotPwdVrfArgData;
import com.belvalia.bdd.api.android.data.UserLinkConfirmArgData;
import com.belvalia.bdd.api.android.data.UserPhoneVerify2ArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.belvalia.bdd.api.android.resource.BDD705MRsc;
import com.belvalia.bdd.api.android.resource.BDD755MRsc;
import com.belvalia.bdd.api.android.resource.BDD756MRsc;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.acc.android.data.UserStateFsm;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.acc.android.push.PushManager;
import com.cydador.acc.android.push.PushService;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.app.AccountBean;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.BDD753M2CreateDomainFragment;
import com.cydador.bdd.android.ui.BDD753M2CreateDomainFragment_;
import com.cydador.bdd.android.ui.BDD756M1StartWorkDoCreateDomainFragment_;
import com.cydador.bdd.android.ui.BDD756M1StartWorkDoJoinDomainFragment_;
import com.cydador.bdd.android.ui.JoinDomainBaseFragment;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.ClientAppTypeUtil;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.PhoneVerificationHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.PhoneVCodeView;
import com.google.common.base.MoreObjects;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.DeviceUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.UiCallback;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The page for entering the verification code after it was sent, which has two scenarios:
 * <h>Mobile:</h> Mobile number verification, confirmed with <i>requestCode</i> </br>
 * <h>Email:</h> Email verification
 */
@EFragment(R.layout.bdd_772m_1_mobileverification)
@OptionsMenu(R.menu.bdd_772m_1_menu)
public class BDD772M1MobileVerificationFragment extends AuthenticatorFragment implements OnBackPressedListener {
    private static final Logger logger = LoggerFactory.getLogger(BDD772M1MobileVerificationFragment.class);
    /**
     * Broadcast action sent by next() in both account-binding flows just before the host activity
     * finishes.
     */
    public static final String NOTIF_CLOSE = "NOTIF_CLOSE";
    /**
     * Marker looked for in the params of an error with code 1020. When it is present, onCancelled
     * does not call next() and the user stays on this page.
     */
    private static final String Terminated = "Terminated";
    /**
     * View fields are injected after the layout is inflated, so they are only usable from
     * afterViews onward.
     */
    @ViewById
    PhoneVCodeView vcodeView;

    @ViewById
    TextView info1Tv;

    @ViewById
    TextView info2Tv;

    @ViewById
    TextView info3Tv;

    @ViewById
    Button submitBtn;

    @ViewById
    TextView resendBtn;

    /**
     * Prefixed with "+" and formatted for display in setInfos. When null on a phone flow, it is
     * filled from domainLinkData, or set to an empty string if that is absent too.
     */
    @FragmentArg
    String phoneNumber;

    @FragmentArg
    String password;

    /**
     * Sent with forgot-password verification and phone binding confirmation. onArgumentChanged
     * replaces it after each resend that returns a new reqCode.
     */
    @FragmentArg
    String requestCode;

    /**
     * Remaining wait in seconds, converted to milliseconds for the countdown. For example, 60
     * becomes a 60000 ms timer. At 0, a fresh start shows no countdown.
     */
    @FragmentArg
    Integer remainTime = 0;

    @FragmentArg
    String argEmail;

    @FragmentArg
    String did;

    @FragmentArg
    DomainLinkData domainLinkData;

    @FragmentArg
    UserEmailSignUp2ArgData userEmailSignUp2ArgData;

    /**
     * Parsed with Integer.valueOf for the no-domain verify and resend calls, so it must hold a
     * decimal integer string there.
     */
    @FragmentArg
    String formOid; // For no domain case

    /**
     * Selects the invite branch in joinDomainHandleException and switchDomain, and the StartWorkDo
     * tracking in switchDomain.
     */
    @FragmentArg
    JoinDomainBaseFragment.SubmitRegDomainEmailType type;

    @FragmentArg
    String domainReceiveName; // For No domain case

    @Bean
    SkyMobileSetting setting;

    /**
     * Created by showCountDownView. Cancelled in onDestroy, after a successful submit, and by
     * cancelTimer.
     */
    private ResendCountDownTimer timer;

    /**
     * Copied from vcodeView in onPreExecute so that background calls and next() use the code as it
     * was at submit time.
     */
    private String vcode;


    @AccountBean
    BuddyAccountManager bam;

    @FragmentArg
    UserStateFsm userState;

    /**
     * Drives every switch in this class. afterViews rewrites SignUpPhone to AccountBindingPhone
     * when a user is already logged in.
     */
    @FragmentArg
    VerificationActionEnum verificationActionEnum;

    private PhoneVerificationHelper phoneVerificationHelper = null;

    /**
     * Set in onViewCreated. afterViews reads it to decide between asking the server for the
     * remaining time and using the remainTime argument.
     */
    private boolean restoredFromState;
    /**
     * While false, back shows a stop-verification dialog; once true, back pops the page. Set by a
     * successful submit, by the create-domain routes and by confirming that dialog.
     */
    private boolean isVerifyFinished = false;

    // Sub flows
    private String switchDomainAction = "undefined";
    /**
     * Filled by invite or domain-email verification in the background, then read by
     * afterJoinDomain and switchDomain. A null value makes switchDomain route to domain creation.
     */
    private JoinedDomainData joinedDomainData;
    @Bean
    DomainUtils domainUtils;
    /**
     * Assigned only after emailVerify succeeds. next() reads its entity for SignUpEmail, so that
     * branch depends on the verify call having stored it first.
     */
    private RestResult<BddUserData> emailVerify2Result = null;

    /**
     * Refreshes title and info texts on every resume, so changes to phoneNumber or
     * verificationActionEnum made in afterViews are reflected.
     */
    @Override
    public void onResume() {
        super.onResume();
        logger.debug("onResume()");
        setTitle();
        setInfos();
        // Submit stays enabled only while every code cell is filled.
        vcodeView.setCodeChangedCallback(new Callback<Editable>() {

            @Override
            public void call(Editable s) {
                submitBtn.setEnabled(vcodeView.isAllFill());
            }
        });
        // Sets the starting state, because the callback only fires when the code changes.
        submitBtn.setEnabled(vcodeView.isAllFill());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoredFromState = savedInstanceState != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the fragment is gone. onTick also checks isAdded before
        // touching views.
        if(timer != null) {
            timer.cancel();
        }
    }

    /**
     * Clears the entered code, re-enables submit and resets the input state, then starts a resend.
     * Unlike submit, this task is not passed to manageAsyncTask.
     */
    @Click(R.id.resendBtn)
    protected void onResendButtonClick() {
        if(null != vcodeView)
            vcodeView.clear();
        refreshInputEdittextState();
        new MutiResendTask(getActivity()).execute();
    }

    @Click(R.id.submitBtn)
    public void onSubmitButtonClick() {
        // Briefly disables the button against double taps before the task is queued.
        UiUtils.tempDisableView(submitBtn);
        UiUtils.hiddenKeyboard(getActivity());
        MutiSubmitTask t = new MutiSubmitTask(getActivity());
        this.manageAsyncTask(t);
        t.execute();
    }

    /**
     * Picks client message 805 for error code 11872 and 806 for every other code;
     * joinDomainHandleException also calls it with 4930. Dismissing the message triggers a resend
     * and clears the input.
     */
    private void expireDialog(final int errorCode) {
        int errorId = 805;
        if(errorCode == 11872){
            errorId = 805;
        }else{
            errorId = 806;
        }
        DialogInterface.OnDismissListener onOkBtnListener = new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                onResendButtonClick();
                if(null != vcodeView)
                    vcodeView.clear();
                refreshInputEdittextState();
            }
        };
        // The method reference adapts the dismiss listener to the callback type the message
        // utility expects.
        ErrorMessageUtil_.getInstance_(getActivity())
                .showMessageByClientErrorCode(getActivity(), errorId, null, onOkBtnListener::onDismiss);
    }

    @AfterViews
    protected void afterViews() {
        phoneVerificationHelper = PhoneVerificationHelper.getInstance();

        // Email flows, and phones the host activity already marks as verified, get the static
        // resend label with no countdown. Otherwise a restored fragment first shows that label
        // (-1) and then asks the server for the time left. A fresh one counts down remainTime
        // seconds; at 0 nothing is started.
        if (isPhoneVerify() || VerificationActionEnum.isEmail(verificationActionEnum)) {
            showResend();
        } else {
            
            if (restoredFromState) {
                showCountDownView(-1);
                checkRemainingTime();
            } else if (remainTime > 0) {
                showCountDownView(remainTime * 1000);
            }
        }
        
        // A second route into submit: the same onSubmitButtonClick path is handed to the code view
        // helper as its callback.
        UiUtils.enhanceVcode(vcodeView, new Callback<Void>() {
            @Override public void call(Void v) {
                onSubmitButtonClick();
            }
        });
        // Hides the keyboard on taps outside text fields; submitBtn is passed along to the helper.
        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity(), submitBtn);

        // A logged-in user verifying a phone number is binding it to the account
        if (bam.isUserLogin() && VerificationActionEnum.SignUpPhone == verificationActionEnum) {
        	verificationActionEnum = VerificationActionEnum.AccountBindingPhone;
        }
    }
    
    /**
     * Always returns true, so the host never handles back itself. Tracking runs on every call,
     * including the second call made after the stop dialog is confirmed.
     */
    @Override
    public boolean onBackPressed() {
        BddDataPoint.track111A(AbsCoreDataPoint.ActionEnum111A.VerifyEmailBack);
        if(verificationActionEnum == VerificationActionEnum.SignUpPhone){
            BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.verifyBack, AbsCoreDataPoint.FromEnum114A.Mobile, null);
        }else if(verificationActionEnum == VerificationActionEnum.SignUpEmail){
            BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.verifyBack, AbsCoreDataPoint.FromEnum114A.Email, null);
        }

        // Outside a SingleFragmentActivity, nothing but tracking happens.
        if (!(this.getActivity() instanceof SingleFragmentActivity))
            return true;

        if (!isVerifyFinished) {
            showCancelConfirmDialog();
        } else {
            // Stops the countdown before popping so it cannot update a page that is leaving. The
            // stored current-fragment marker is cleared only for DomainEmailVerify.
            cancelTimer();
            if(verificationActionEnum == VerificationActionEnum.DomainEmailVerify) {
                setting.clearCurrentFragment();
            }
            getTypedActivity(getActivity(), SingleFragmentActivity.class).popBackStack();
        }
        return true;
    }

    /**
     * Email flows get a styled resend text from the helper; phone flows get the plain resend
     * label. Any other action leaves the button text unchanged.
     */
    void showResend() {
        switch (verificationActionEnum){
            case ForgetPasswordEmail:
            case AccountBindingEmail:
            case SignUpEmail:
            case DomainEmailVerify:
            case BindingDomainEmailVerify:
            case DomainInviteVerifyEmail:
            case NoDomainEmailVerify:
                // Guards against views that are not yet injected or already released.
                if(resendBtn != null)
                phoneVerificationHelper.getEmailResendString(resendBtn, getResources(),
                        R.string.bdd_772m_2_info_emailVerification3);
                break;

            case ForgetPasswordPhone:
            case AccountBindingPhone:
            case SignUpPhone:
            case DomainInviteVerifyPhone:
                if(resendBtn != null)
                    resendBtn.setText(R.string.bdd_772m_2_btn_emailResend);
                break;
        }
    }

    /**
     * Writes the new values into the arguments bundle as well as the fields, so a recreated
     * fragment starts from the latest request code and time. putInt unboxes remainTime, so a
     * non-null value is required. The countdown restarts only for phone flows; for example,
     * remainTime 60 gives a 60000 ms timer.
     */
    public void onArgumentChanged(String requestCode, Integer remainTime) {
        Bundle args = getArguments();
        args.putString("requestCode", requestCode);
        args.putInt("remainTime", remainTime);

        this.requestCode = requestCode;
        if (VerificationActionEnum.isPhone(this.verificationActionEnum)) {
            this.remainTime = remainTime;

            showCountDownView(this.remainTime * 1000);
        }
    }

    /**
     * Email flows use the email-verify header and phone flows the mobile-verify header. Any other
     * value leaves the title untouched.
     */
    private void setTitle() {
        switch (verificationActionEnum) {
            case SignUpEmail:
            case ForgetPasswordEmail:
            case AccountBindingEmail:
            case DomainEmailVerify:
            case DomainInviteVerifyEmail:
            case NoDomainEmailVerify:
            case BindingDomainEmailVerify:
                UiUtils.setTitle(getActivity(), R.string.bdd_772m_2_header_emailVerify);
                break;
            case SignUpPhone:
            case AccountBindingPhone:
            case ForgetPasswordPhone:
            case DomainInviteVerifyPhone:
                UiUtils.setTitle(getActivity(), R.string.bdd_772m_1_header_mobileVerify);
                break;
        }
    }

    /**
     * Email flows highlight the address: invite email shows domainLinkData.invitedEmail, and the
     * others show argEmail. Phone flows highlight a formatted "+"-prefixed number. For example, a
     * stored "886912345678" becomes "+886912345678" before formatting.
     */
    private void setInfos() {
        switch (verificationActionEnum) {
            case SignUpEmail:
            case ForgetPasswordEmail:
            case AccountBindingEmail:
            case DomainInviteVerifyEmail:
            case DomainEmailVerify:
            case NoDomainEmailVerify:
            case BindingDomainEmailVerify:
                String displayEmail = verificationActionEnum.equals(VerificationActionEnum.DomainInviteVerifyEmail) ? domainLinkData.invitedEmail : argEmail;
                info1Tv.setText(UiUtils.getHighlightSpannableString(getActivity(), R.string.bdd_772m_2_info_emailVerify, R.style.sign4, displayEmail));
                info2Tv.setText(R.string.bdd_772m_2_info_emailVerification);
                info3Tv.setText(R.string.bdd_772m_2_info_emailVerification2);
                break;

            case SignUpPhone:
            case AccountBindingPhone:
            case ForgetPasswordPhone:
            case DomainInviteVerifyPhone:
                // Fills a missing number so the string concatenation below never prints "null". An
                // empty value yields just "+".
                if(null == phoneNumber) {
                    if (domainLinkData != null) {
                        phoneNumber = Utils.contactWithPlus(domainLinkData.invitedPhoneNumber);
                    } else {
                        phoneNumber = "";
                    }
                }
                String phoneNumber2 = "+" + phoneNumber;
                PhoneNumberFormatter phoneFormatter = PhoneNumberFormatter.getInstance();
                phoneNumber2 = phoneFormatter.format(phoneNumber2);
                info1Tv.setText(UiUtils.getHighlightSpannableString(getActivity(), R.string.bdd_772m_1_info_mobileVerify, R.style.sign4, phoneNumber2));
                info2Tv.setText(R.string.bdd_772m_1_info_mobileVerification);
                // Only the invite phone flow uses the alternate third info line.
                if (verificationActionEnum == VerificationActionEnum.DomainInviteVerifyPhone) {
                    info3Tv.setText(R.string.bdd_772m_1_info_mobileVerification21);
                } else {
                    info3Tv.setText(R.string.bdd_772m_1_info_mobileVerification2);
                }
                break;
        }
    }

    /**
     * -1 is a sentinel meaning "no countdown, just show the resend label". Any other value is a
     * duration in milliseconds for a new 1-second-tick timer, which replaces the timer field.
     */
    void showCountDownView(long time) {
        if(time == -1){
            showResend();
        }else{
            timer = new ResendCountDownTimer(time);
            timer.start();
        }
    }

    /**
     * Repeats the phone sign-up request for the same number to learn how long the pending request
     * has left. The countdown restarts only when the call succeeds and the request state is
     * Processing.
     */
    void checkRemainingTime() {
        RestResult<SignUpResultData> resp = AuthenticatorUtilsKt.phoneSignUp(new Phone(phoneNumber));
        if(resp.isSuccess()
                && MemberReqStateFsm.Processing.equals(resp.getEntity().reqState)) {
            showCountDownView(resp.getEntity().remainTime * 1000);
        }
    }

    /**
     * Null-safe clear, used from the submit task when error 11873 arrives.
     */
    protected void clearVerifyCodeView() {
        if(null != vcodeView)
            vcodeView.clear();
    }

    /**
     * show Cancel dialog when click back button before verify code & back button of device.
     */
    private void showCancelConfirmDialog() {
        // The message depends on whether the flow is email or phone. The left button only
        // dismisses; the right one marks the page finished and re-enters onBackPressed, which then
        // pops the back stack.
        final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(VerificationActionEnum.isEmail(verificationActionEnum)
                ? R.string.bdd_772m_2_ppContent_stopEmailVerify : R.string.bdd_772m_1_ppContent_stopMobVerify));
        dialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm));

        dialog.setButtonListeners(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isVerifyFinished = true;
                onBackPressed();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Enables submit even if the code is incomplete; the change callback disables it again on the
     * next edit. It also resets the code view's invalid marking.
     */
    private void refreshInputEdittextState() {
        submitBtn.setEnabled(true);
        vcodeView.invalidateInputVerificationCode(true);
    }


    /**
     * Submit pipeline: onPreExecute snapshots the code, doInBackground runs one verify call chosen
     * by the action, and a RestException is handed to cancelOnException. onPostExecute continues
     * the flow through next(), while onCancelled(Exception) handles failures.
     */
    private class MutiSubmitTask extends LongTermAsyncTask<Void, Void, Void> {

        MutiSubmitTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            vcode = vcodeView.getCode();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                switch (verificationActionEnum) {
                    case SignUpPhone:
                        phoneVerify();
                        break;
                    case ForgetPasswordPhone:
                        forgotPwdVrf();
                        break;
                    case AccountBindingPhone:
                        bindConfirmPhone();
                        break;
                    // Both invite flows share one endpoint keyed by the invite code; the result is
                    // kept for afterJoinDomain.
                    case DomainInviteVerifyEmail:
                    case DomainInviteVerifyPhone:
                        joinedDomainData = joinDomainVerify();
                        break;
                    case SignUpEmail:
                        emailVerify();
                        break;
                    case ForgetPasswordEmail:
                        forgotPwdVrf();
                        break;
                    case AccountBindingEmail:
                        linkConfirm();
                        break;
                    // The two domain-email cases differ only in the bindEmail flag sent to the
                    // server.
                    case DomainEmailVerify:
                        joinedDomainData = regDomainEmailVerify(argEmail, vcode, false);
                        break;
                    case BindingDomainEmailVerify:
                        joinedDomainData = regDomainEmailVerify(argEmail, vcode, true);
                        break;
                    // The returned data is discarded here; success moves on to the create-domain
                    // page in next().
                    case NoDomainEmailVerify:
                        noDomainEmailVerify(formOid, vcode);
                        break;
                }
            } catch (RestException e) {
                // Error 11873 clears the entered code right away, before the exception is handed
                // on.
                if(e.getErrorCode() == 11873)
                    clearVerifyCodeView();
                cancelOnException(e);
            }
            return null;
        }

        /**
         * Reached only when no exception was caught. It records success for sign-up flows, stops
         * the countdown, marks the page finished so back no longer asks for confirmation, then
         * moves on.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(verificationActionEnum == VerificationActionEnum.SignUpPhone){
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.verifySuccess, AbsCoreDataPoint.FromEnum114A.Mobile, null);
            }else if(verificationActionEnum == VerificationActionEnum.SignUpEmail){
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.verifySuccess, AbsCoreDataPoint.FromEnum114A.Email, null);
            }
            if(timer != null)
                timer.cancel();
            isVerifyFinished = true;
            next();
        }

        /**
         * DomainEmailVerify failures go to joinDomainHandleException, which skips the tracking and
         * dialog below.
         */
        @Override
        protected void onCancelled(Exception result) {
            // ONLY domain email verify need this flow to handle
            if(verificationActionEnum == VerificationActionEnum.DomainEmailVerify){
                joinDomainHandleException(result);
            }else{
                if(verificationActionEnum == VerificationActionEnum.SignUpPhone){
                    BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.verifyFailed, AbsCoreDataPoint.FromEnum114A.Mobile, null);
                }else if(verificationActionEnum == VerificationActionEnum.SignUpEmail){
                    BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.verifyFailed, AbsCoreDataPoint.FromEnum114A.Email, null);
                }
                if (result instanceof RestException) {
                    RestException error = (RestException) result;
                    // For the no-domain email flow, an HTTP 204 answer is treated as a pass and
                    // the flow continues.
                    if (error.getHttpResponseCode() == 204 &&
                            verificationActionEnum == VerificationActionEnum.NoDomainEmailVerify) {
                        next();
                    } else {
                        final int errorCode = error.getErrorCode();
                        // Errors 11873 and 11887 fall back to the base task's handling.
                        if (errorCode == 11873 || errorCode == 11887) {
                            super.onCancelled(result);
                        } else if(errorCode == 1020) {
                            // The two checks are mutually exclusive, so next() runs at most once.
                            // It runs when there are no params or the params lack "Terminated";
                            // otherwise nothing happens.
                            if(error.getParams() == null)
                                next();
                            if(error.getParams() != null && !Utils.isContain(error.getParams(), Terminated))
                                next();
                        }else {
                            // The fragment may be detached by the time the task ends, so the
                            // dialog needs a live activity.
                            if(getActivity() != null) {
                                getErrorMessageUtil().showRestExceptionMessage(getActivity(), error, new Callback<DialogInterface>() {
                                    @Override public void call(DialogInterface dialog) {
                                        if(vcodeView != null)
                                            vcodeView.clear();
                                        // For 4930 and 11872, closing the error dialog also
                                        // requests a new code.
                                        if(errorCode == 4930 ||
                                                errorCode == 11872) {
                                            onResendButtonClick();
                                        }
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Non-REST failures use the default handling and reset the input.
                    super.onCancelled(result);
                    if(vcodeView != null)
                    vcodeView.clear();
                }
            }
        }

        /**
         * Used for both forgot-password flows, sending the stored request code with the typed
         * code. Automatic error handling is off, so failures come back in the result and are
         * rethrown to reach onCancelled.
         */
        private void forgotPwdVrf() throws RestException {
            final BDD705MRsc bdd705mRsc = RestRscHolder.getObjectMap(BDD705MRsc.class);
            final UserForgotPwdVrfArgData arg = new UserForgotPwdVrfArgData();
            arg.reqCode = requestCode;
            arg.verifyCode = vcode;
            final RestResult<Object> r = bdd705mRsc.forgotPwdVrfSync(arg, new Ids().autoHandleRestException(false));
            if (!r.isSuccess()) {
                throw r.getRestException();
            }
        }

        /**
         * Invite-type flows use the generic handler. Otherwise an HTTP 204 leads to domain
         * creation; 11872 and 4930 show the expiry dialog and resend; 11871 shows the server
         * message; 11878 shows client message 152 with the domain naming. Other codes use the
         * default handling.
         */
        private void joinDomainHandleException(Exception result) {
            if (type == JoinDomainBaseFragment.SubmitRegDomainEmailType.InviteDomain) {
                ErrorMessageUtil.handleException(getActivity(), result);
                return;
            }
            if (result instanceof RestException) {
                RestException error = (RestException) result;
                int errorCode = error.getErrorCode();

                if (error.getHttpResponseCode() == 204) {
                    gotoCreateDomain();
                } else {
                    switch (errorCode) {
                        case 11872:
                        case 4930:
                            expireDialog(errorCode);
                            break;
                        case 11871:
                            getErrorMessageUtil().showRestExceptionMessage(getActivity(), error);
                            break;
                        case 11878:
                            getErrorMessageUtil().showMessageByClientErrorCode(getActivity(), 152, new String[]{setting.getLowerDomainNamingByAppType()});
                            break;
                        default:
                            super.onCancelled(result);
                    }
                }
            } else {
                SkyServiceUtil.handleException(getActivity(), result);
            }
        }

        /**
         * Replaces this page with the create-domain page, carrying the verified email. The
         * fragment is swapped only when the host is a SingleFragmentActivity, but the page is
         * marked finished either way.
         */
        private void gotoCreateDomain() {
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateWithDomainEmailSuccess);
            isVerifyFinished = true;
            if (getActivity() instanceof SingleFragmentActivity) {
                getTypedActivity(getActivity(), SingleFragmentActivity.class).replace(
                        BDD753M2CreateDomainFragment_.builder().email(argEmail).build(), BDD753M2CreateDomainFragment.class.getCanonicalName());
            }
        }

        // No domain
        private void gotoCreateDomainNoDomainEmail() {
            // Same swap as gotoCreateDomain, but it passes formOid, type, the received domain name
            // and the no-binding flag so the next page knows it came from the no-domain email
            // flow.
            BddDataPoint.track111A(AbsCoreDataPoint.ActionEnum111A.VerifyEmail);
            isVerifyFinished = true;
            if (getActivity() instanceof SingleFragmentActivity) {
                getTypedActivity(getActivity(), SingleFragmentActivity.class).replace(
                        BDD753M2CreateDomainFragment_.builder()
                                .isFromNoBindindDomainEmail(true)
                                .formOid(formOid)
                                .email(argEmail)
                                .type(type)
                                .receiveDomainName(domainReceiveName).build(),
                        BDD753M2CreateDomainFragment.class.getCanonicalName());
            }
        }

        /**
         * Verifies a domain email and caches any returned domain locally, as Pending when autoJoin
         * holds and as Others otherwise. A cache SQLException is swallowed, so a successful verify
         * still returns. A null entity is returned as is, and switchDomain then routes to
         * creation.
         */
        private JoinedDomainData regDomainEmailVerify(String email, String verifycode, boolean isBindDomain) throws RestException {
            final BDD756MRsc bdd756MRsc = RestRscHolder.getObjectMap(BDD756MRsc.class);
            final DomainReqRegDomainEmailVerifyArgData arg = new DomainReqRegDomainEmailVerifyArgData();
            arg.bindEmail = isBindDomain;
            arg.email = email;
            arg.verifyCode = verifycode;
            final RestResult<JoinedDomainData> r = bdd756MRsc.regDomainEmailVerifySync(arg, new Ids().autoHandleRestException(false));

            if (!r.isSuccess()) {
                throw r.getRestException();
            }
            JoinedDomainData entity = r.getEntity();

            DomainDao dao = DomainDao.INSTANCE;
            if (entity != null) {
                DomainEbo domainEbo = entity.domainEbo;
                if (domainEbo != null) {
                    logger.debug(String.format("initDomain update cache: %s", domainEbo.toString()));
                    try {
                        dao.cache(domainEbo, Utils.safeGet(domainEbo.autoJoin) ? DomainType.Pending : DomainType.Others);
                    } catch (SQLException e) {
                        // cache failure is ignored
                    }
                }
            }

            return entity;
        }

        /**
         * Confirms account binding with the email as login id and the typed code; no request code
         * is sent.
         */
        private void linkConfirm() throws RestException {
            final UserLinkConfirmArgData arg = new UserLinkConfirmArgData();
            arg.loginId = argEmail;
            arg.verifyCode = vcode;
            final RestResult<Object> r = RestRscHolder.getObjectMap(BDD701MRsc.class).linkConfirmSync(arg, new Ids().autoHandleRestException(false));

            if (!r.isSuccess()) {
                throw r.getRestException();
            }
        }

        /**
         * Besides the number and code, it sends device and app details and the push token. The
         * token goes into the field matching the active push service; with no service, or any
         * other type, neither token field is set. The response entity is not kept.
         */
        private void phoneVerify() throws RestException {
            final UserPhoneVerify2ArgData arg = new UserPhoneVerify2ArgData();
            arg.phoneNumber = new Phone(phoneNumber);
            arg.verifyCode = vcode;
            PushService pushService = PushManager.INSTANCE.getPushServiceType();
            if (pushService != null) {
                String token = PushManager.INSTANCE.getToken();
                switch (pushService) {
                    case FCM:
                        arg.fcmToken = token;
                        break;
                    case Getui:
                        arg.getuiToken = token;
                        break;
                }
            }

            arg.clientHwId = DeviceUtil.getClientHwId(getContext());
            arg.clientOs = DeviceUtil.getClientOS();
            arg.clientModel = DeviceUtil.getClientModel();
            arg.clientAppType = ClientAppTypeUtil.getClientAppTypeEnum(getContext());
            arg.appVersion = BelvaLiaHeaderProvider.buildAppVersionCode(getContext());

            arg.clientType = ClientTypeEnum.Android;
            arg.clientDetailType = ClientDetailTypeEnum.Android;

            final RestResult<BddUserData> r = RestRscHolder.getObjectMap(BDD771MRsc.class).phoneVerify2Sync(arg, new Ids().autoHandleRestException(false));
            if (!r.isSuccess()) {
                throw r.getRestException();
            }
        }

        /**
         * Phone binding confirmation pairs the stored request code with the typed code.
         */
        private void bindConfirmPhone() throws RestException {
            final UserBindConfirmPhoneArgData arg = new UserBindConfirmPhoneArgData();
            arg.reqCode = requestCode;
            arg.verifyCode = vcode;
            final RestResult<Object> r = RestRscHolder.getObjectMap(BDD771MRsc.class).bindConfirmPhoneSync(arg, new Ids().autoHandleRestException(false));

            if (!r.isSuccess()) {
                throw r.getRestException();
            }
        }

        /**
         * The code comes straight from vcodeView rather than the vcode snapshot; domainLinkData
         * must be present for the invite code.
         */
        private JoinedDomainData joinDomainVerify() throws RestException {
            final DomainReqJoinDomainVerifyArgData arg = new DomainReqJoinDomainVerifyArgData();
            arg.inviteCode = domainLinkData.inviteCode;
            arg.verifyCode = vcodeView.getCode();
            final RestResult<JoinedDomainData> r = RestRscHolder.getObjectMap(BDD755MRsc.class).joinDomainVerifySync(arg, new Ids().autoHandleRestException(false));

            if (!r.isSuccess()) {
                throw r.getRestException();
            }

            return r.getEntity();
        }

        /**
         * Continues the flow after a pass. It is called from onPostExecute and also from some
         * onCancelled branches (204 no-domain, 1020), so each case must cope with the verify
         * step's result not having been stored. Binding flows broadcast NOTIF_CLOSE and finish the
         * activity.
         */
        private void next() {
            switch (verificationActionEnum){
                case ForgetPasswordEmail:
                    getAuthenticatorActivity().onForgetPasswordPhoneVerification(vcode, requestCode, argEmail);
                    break;
                case AccountBindingEmail:
                    Intent intent = new Intent();
                    intent.setAction(NOTIF_CLOSE);
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                    break;
                case SignUpEmail:
                    // Relies on emailVerify having set emailVerify2Result; the other routes into
                    // next() do not set it.
                    getAuthenticatorActivity().onEmailVerifiedAferSignInLogin(new Email(argEmail), password, requestCode, emailVerify2Result.getEntity());
                    break;

                case SignUpPhone:
                    getAuthenticatorActivity().onPhoneVerificationSuccessAndSignUpLogin(vcode);
                    break;

                case ForgetPasswordPhone:
                    getAuthenticatorActivity().onForgetPasswordPhoneVerification(vcode, requestCode, phoneNumber);
                    break;

                case AccountBindingPhone:
                    Intent intent2 = new Intent();
                    intent2.setAction(NOTIF_CLOSE);
                    getActivity().sendBroadcast(intent2);
                    getActivity().finish();
                    break;
                case DomainInviteVerifyPhone:
                case DomainInviteVerifyEmail:
                    afterJoinDomain();
                    break;
                case BindingDomainEmailVerify:
                    // Tells listeners that the domain profile for did changed, then confirms and
                    // closes.
                    CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getActivity(), -1L, did, 1, 1);
                    MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                    getActivity().finish();
                    break;

                case DomainEmailVerify:
                    switchDomain();
                    break;

                case NoDomainEmailVerify:
                    gotoCreateDomainNoDomainEmail();
                    break;
            }
        }

        /**
         * Runs domain setup in the background; a SQLException is printed and the flow goes on. The
         * invite type switches domains, restarts and cancels the task. Otherwise
         * switchDomainAction records "gotoCreateDomain" for null data or "welcomeDomain", which
         * onPostExecute acts on. The initial "undefined" value matches no case.
         */
        private void switchDomain() {
            final Activity activity = getActivity();
            AccAsyncTask<Void, Void, Void> task = new AccAsyncTask<Void, Void, Void>(activity) {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        if (joinedDomainData != null) {
                            DomainEbo domain = joinedDomainData.domainEbo;
                            MobDispGroupData groupData = joinedDomainData.groupData;
                            domainUtils.initDomain(domain, groupData);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (type == JoinDomainBaseFragment.SubmitRegDomainEmailType.InviteDomain) {
                        logger.debug("start switchDomain to " + joinedDomainData.domainEbo.did);
                        DomainUtil.switchAndRestart(joinedDomainData.domainEbo.did);
                        cancel(false);
                    } else if (joinedDomainData == null) {
                        switchDomainAction = "gotoCreateDomain";
                    } else {
                        switchDomainAction = "welcomeDomain";
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Skips all navigation when the activity is gone or closing.
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        switch (switchDomainAction) {
                            case "gotoCreateDomain":
                                gotoCreateDomain();
                                break;
                            case "welcomeDomain":
                                logger.debug("nextPage(joinDomainData=" + MoreObjects.toStringHelper(joinedDomainData) + ")");

                  UiUtils.hiddenKeyboard(activity);
                  if (JoinDomainBaseFragment.SubmitRegDomainEmailType.StartWorkDo.equals(type)) {
                      // Tracking: 115A
                      String currentFragment = setting.getCurrentFragment();
                      if(BDD756M1StartWorkDoCreateDomainFragment_.class.getCanonicalName().equals(currentFragment)) {
                          BddDataPoint.track115A(AbsCoreDataPoint.ActionEnum115A.createWorkplaceSuccess);
                      } else if(BDD756M1StartWorkDoJoinDomainFragment_.class.getCanonicalName().equals(currentFragment)) {
                          BddDataPoint.track115A(AbsCoreDataPoint.ActionEnum115A.joinWorkplaceSuccess);
                      }
                  }
                                // remove current fragment
                                setting.clearCurrentFragment();
                                // Opens the domain page and closes this activity so back does not
                                // return to verification.
                                Starter.startDomainPage(getActivity());

                                // Close Activity
                                getActivity().finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
            task.execute();
        }

        /**
         * Disables both buttons so no second submit or resend can start while the join is
         * finalised. The callback ends the flow with a toast and an app restart, and a null
         * activity stops it early.
         */
        private void afterJoinDomain() {
            submitBtn.setEnabled(false);
            resendBtn.setEnabled(false);

            final Activity activity = getActivity();
            domainUtils.afterJoinDomain(activity, joinedDomainData, new UiCallback<Activity>() {
                @Override public void callOnUi(Activity callbackActivity) {
                    if (callbackActivity == null)
                        return;

                    MessageUtil.showToastNoTrack(callbackActivity, R.string.bdd_system_common_msg_successful);

                    UiUtils.hiddenKeyboard(activity);

                    mApp.restart();
                    activity.finish();
                }
            });
        }
    }

    /**
     * Resend pipeline: dispatches a send request by action. BindingDomainEmailVerify has no case,
     * so it simply ends in the success toast. Flows that receive a new request code update it
     * through onArgumentChanged.
     */
    class MutiResendTask extends AccAsyncTask<Void, Void, Void> {

        MutiResendTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                switch (verificationActionEnum) {
                    case SignUpPhone:
                        phoneSignUp();
                        break;
                    case ForgetPasswordPhone:
                    case ForgetPasswordEmail:
                        forgotPwd(verificationActionEnum);
                        break;
                    case AccountBindingPhone:
                    case AccountBindingEmail:
                        accountLink();
                        break;
                    case DomainInviteVerifyPhone:
                    case DomainInviteVerifyEmail:
                        joinDomainSend();
                        break;
                    case SignUpEmail:
                        emailResend();
                        break;
                    case DomainEmailVerify:
                        regDomainEmailResend();
                        break;
                    case NoDomainEmailVerify:
                        noDomainReSend();
                        break;
                }
            } catch (RestException e) {
                cancelOnException(e);
            }
            return null;
        }

        /**
         * Reached only without an exception, so the toast confirms that a new code was sent.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
        }

        /**
         * REST failures are silent except in the no-domain email flow, which shows a toast; other
         * exceptions use the default handling.
         */
        @Override
        protected void onCancelled(Exception result) {
            if (result instanceof RestException) {
                if (verificationActionEnum == VerificationActionEnum.NoDomainEmailVerify) {
                    MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_btn_save);
                }
            } else {
                super.onCancelled(result);
            }
        }

        /**
         * Repeats phone sign-up for the same number and hands the new result to the host activity.
         */
        private void phoneSignUp() throws RestException {
            RestResult<SignUpResultData> r = AuthenticatorUtilsKt.phoneSignUp(new Phone(phoneNumber));
            if (!r.isSuccess()) {
                throw r.getRestException();
            }

            getAuthenticatorActivity().onPhoneSignUpRequested(phoneNumber, r.getEntity());
        }

        /**
         * Phone flows send the number with the Mobile login type, and email flows the address with
         * Self; both ask for a code. The reqCode and remainTime from the reply go to
         * onArgumentChanged, which restarts the countdown only for phone.
         */
        private void forgotPwd(VerificationActionEnum verificationActionEnum) {
            final UserForgotPwdArgData arg = new UserForgotPwdArgData();
            if(verificationActionEnum == VerificationActionEnum.ForgetPasswordPhone){
                arg.loginId = phoneNumber;
                arg.loginType = LoginTypeEnum.Mobile;
            }else{
                arg.loginId = argEmail;
                arg.loginType = LoginTypeEnum.Self;
            }
            arg.verifyByCode = true;

            RestResult<Map<String, String>> r = RestRscHolder.getObjectMap(BDD705MRsc.class).forgotPwdSync(arg, null);
            if (!r.isSuccess()) {
                throw r.getRestException();
            }

            Map<String, String> entity = r.getEntity();
            if (entity != null) {
                // Integer.valueOf fails with NumberFormatException if remainTime is missing or not
                // a number.
                onArgumentChanged(entity.get("reqCode"), Integer.valueOf(entity.get("remainTime")));
            }

            showResend();
        }

        /**
         * Resends by repeating the link request with the stored password. Unlike forgotPwd, the
         * reply map is used without a null check.
         */
        private void accountLink() throws RestException {
            AccountBindData data = new AccountBindData();

            if (VerificationActionEnum.isPhone(verificationActionEnum)) {
                data.loginId = phoneNumber;
                data.loginType = LoginTypeEnum.Mobile;
            } else {
                data.loginId = argEmail;
                data.loginType = LoginTypeEnum.Self;
            }
            data.password = password;

            RestResult<Map<String, String>> r = RestRscHolder.getObjectMap(BDD701MRsc.class).accountLinkSync(data, null);

            if (!r.isSuccess()) {
                throw r.getRestException();
            }

            Map<String, String> map = r.getEntity();
            onArgumentChanged(map.get("reqCode"), Integer.valueOf(map.get("remainTime")));
        }

        /**
         * Only re-sends the invite code; the reply is not read, so requestCode and the countdown
         * stay as they were.
         */
        private void joinDomainSend() throws RestException {
            final DomainReqJoinDomainSendArgData arg = new DomainReqJoinDomainSendArgData();
            arg.inviteCode = domainLinkData.inviteCode;
            RestResult<Map<String, String>> r = RestRscHolder.getObjectMap(BDD755MRsc.class).joinDomainSendSync(arg, null);

            if (!r.isSuccess()) {
                throw r.getRestException();
            }
        }

        /**
         * getRemainTime pulls the time out of the reply. Since this is an email flow,
         * onArgumentChanged only updates requestCode.
         */
        private void regDomainEmailResend() throws RestException {
            final DomainReqRegDomainEmailResendArgData arg = new DomainReqRegDomainEmailResendArgData();
            arg.email = argEmail;

            final RestResult<Map<String, String>> r = RestRscHolder.getObjectMap(BDD756MRsc.class).regDomainEmailResendSync(arg, null);
            if (!r.isSuccess()) {
                throw r.getRestException();
            }

            // update requestCode
            Map<String, String> entity = r.getEntity();
            if (entity != null) {
                onArgumentChanged(entity.get("reqCode"), AuthenticatorUtilsKt.getRemainTime(entity));
            }
        }

        /**
         * Branches on userState, so it must be non-null: switching on a null enum throws
         * NullPointerException. SetupProfile only shows a toast and sends nothing. Active reports
         * an assertion, tells the user to log in again and finishes. Any other state resends with
         * the stored request code.
         */
        private void emailResend() throws RestException {
						switch (userState) {
						case SetupProfile:
							MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_772m_2_msg_resentForVerifyPass, argEmail);
							break;
						case Active:
                            {
                                Map<String, String> debugInfo = new HashMap<String, String>();
                                debugInfo.put("Args from BDD772M1MobileVerificationFragment",
                                        Utils.bundleToString(getArguments()));
                                IllegalStateException e =
                                        new IllegalStateException("User state was active, but want to resend verification code "
                                                + "again on verification page. For more details, please see the pr #85657.");
                                // The report carries the fragment arguments as debug info under
                                // the tag "536".
                                AssertReportService.report(getActivity(), e, "536", debugInfo);
                                MessageUtil.showToastNoTrack(getActivity(), "Account already active, please login again.");
                                getActivity().finish();
                            }
							break;
                        default:
						{
							final UserEmailSignUpResendArgData arg = new UserEmailSignUpResendArgData();
							arg.email = argEmail;
							arg.reqCode = requestCode;
							arg.verifyByCode = true;
							RestResult<Object> r = RestRscHolder.getObjectMap(BDD771MRsc.class).emailSignUpResendSync(arg, null);
							if (!r.isSuccess()) {
								final RestException exp = r.getRestException();
								// A failed result without an exception throws nothing, so the task
								// still ends with the success toast.
								if (null != exp) {
									switch (exp.getErrorCode()) {
									case 4904:
										// refresh the user state instead of failing
										doRefreshUserState();
										break;
									default:
										throw exp;
									}
								}
							}
						}
                            break;
						}
        }

        /**
         * Like regDomainEmailResend but includes the parsed formOid and goes through a different
         * resource class.
         */
        private void noDomainReSend() throws RestException {
            final DomainReqRegDomainEmailResendArgData arg = new DomainReqRegDomainEmailResendArgData();
            arg.email = argEmail;
            arg.formOid = Integer.valueOf(formOid);

            final RestResult<Map<String, String>> r = RestRscHolder.getObjectMap(BDD755MRsc.class).regDomainEmailResendSync(arg, null);
            if (!r.isSuccess()) {
                throw r.getRestException();
            }

            // update requestCode
            Map<String, String> entity = r.getEntity();
            if (entity != null) {
                onArgumentChanged(entity.get("reqCode"), AuthenticatorUtilsKt.getRemainTime(entity));
            }
        }

                /**
                 * Calls email sign-up again to fetch the current user state.
                 */
				private void doRefreshUserState() {
						// Rebuilds the sign-up request from the stored email and password.
						// userState changes only when the reply and its entity are present, which
						// steers the next emailResend branch.
						UserEmailSignUp2ArgData arg = AuthenticatorUtilsKt.buildUserEmailSignUp2ArgData(argEmail, password);
						final RestResult<SignUpResultData> r = bdd771MRscProxy.emailSignUp2(arg, null);
						if (r != null && r.isSuccess() && r.getEntity() != null) {
							userState = r.getEntity().userState;
						}
				}
    }

    /**
     * Counts down with a 1000 ms interval. Each tick disables resend and shows the time left;
     * finishing re-enables it. View updates happen only while the fragment is added.
     */
    class ResendCountDownTimer extends CountDownTimer {
        /**
         * Starts true, turns false on the first tick and returns to true in onFinish.
         */
        private boolean finished = true;

        ResendCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(isAdded()) {
                resendBtn.setEnabled(false);
                resendBtn.setTextColor(getResources().getColor(R.color.l1_textColor));
                phoneVerificationHelper.getMilliToMinSec(resendBtn, getResources(), millisUntilFinished);
            }
            //Count down format:remaining time(s)
            finished = false;
        }

        @Override
        public void onFinish() {
            if(isAdded()) {
                resendBtn.setEnabled(true);
                showResendFinished();
            }
            finished = true;
        }

        public boolean isFinished(){
            return finished;
        }

        /**
         * Email flows keep their current text. Phone flows replace it with a centred, styled
         * resend label.
         */
        private void showResendFinished() {
            switch (verificationActionEnum){
                case ForgetPasswordEmail:
                case AccountBindingEmail:
                case SignUpEmail:
                case DomainEmailVerify:
                case NoDomainEmailVerify:
                case DomainInviteVerifyEmail:
                case BindingDomainEmailVerify:
                    break;

                case ForgetPasswordPhone:
                case AccountBindingPhone:
                case SignUpPhone:
                case DomainInviteVerifyPhone:
                    resendBtn.setText("");
                    phoneVerificationHelper.appendStyleText(resendBtn, getString(R.string.bdd_772m_2_btn_emailResend));
                    resendBtn.setGravity(Gravity.CENTER);
                    break;
            }
        }
    }

    public VerificationActionEnum getVerificationActionEnum() {
        return verificationActionEnum;
    }

    /**
     * False whenever the host is not an AuthenticatorActivity; otherwise it uses that activity's
     * phone-verified flag.
     */
    private boolean isPhoneVerify() {
        //check whether this fragment is hosted by AuthenticatorActivity
        if(getActivity() instanceof AuthenticatorActivity){
        	AuthenticatorActivity parent = getAuthenticatorActivity();
        	return parent.isPhoneVerified();
        }
        return false;
    }

    /**
     * Unlike onDestroy, this also drops the reference.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Sub processes
    private void emailVerify() throws RestException {
        // Copies clientType and clientDetailType from the sign-up arguments, so
        // userEmailSignUp2ArgData must be supplied for SignUpEmail. Device details and the push
        // token are added as in phoneVerify.
        UserEmailVerify2ArgData arg = new UserEmailVerify2ArgData();
        arg.email = new Email(argEmail);
        arg.verifyCode = vcode;

        arg.clientType = userEmailSignUp2ArgData.clientType;
        arg.clientDetailType = userEmailSignUp2ArgData.clientDetailType;

        arg.clientModel = DeviceUtil.getClientModel();
        arg.clientHwId = DeviceUtil.getClientHwId(getActivity());
        arg.clientOs = DeviceUtil.getClientOS();
        arg.clientAppType = ClientAppTypeUtil.getClientAppTypeEnum(getActivity());
        arg.appVersion = BelvaLiaHeaderProvider.buildAppVersionCode(getActivity());

        PushService pushService = PushManager.INSTANCE.getPushServiceType();
        if (pushService != null) {
            String token = PushManager.INSTANCE.getToken();
            switch (pushService) {
                case FCM:
                    arg.fcmToken = token;
                    break;
                case Getui:
                    arg.getuiToken = token;
                    break;
            }

        }

        RestResult<BddUserData> r = RestRscHolder.getObjectMap(BDD771MRsc.class)
                .emailVerify2Sync(arg, new Ids().autoHandleRestException(false));

        if (!r.isSuccess()) {
            throw r.getRestException();
        }

        // Kept for next(), which passes the entity to the host activity after login.
        this.emailVerify2Result = r;
    }

    /**
     * Same verify endpoint as regDomainEmailVerify, but it sends formOid and leaves bindEmail
     * unset. An HTTP 204 answer is handled in onCancelled as a pass.
     */
    private JoinedDomainData noDomainEmailVerify(String formOid, String verifyCode) throws RestException {
        final BDD756MRsc bdd756MRsc = RestRscHolder.getObjectMap(BDD756MRsc.class);
        final DomainReqRegDomainEmailVerifyArgData arg = new DomainReqRegDomainEmailVerifyArgData();
        arg.email = argEmail;
        arg.verifyCode = verifyCode;
        arg.formOid = Integer.valueOf(formOid);
        final RestResult<JoinedDomainData> r = bdd756MRsc.regDomainEmailVerifySync(arg, new Ids().autoHandleRestException(false));

        if (!r.isSuccess()) {
            throw r.getRestException();
        }
        return r.getEntity();
    }

    // Utils
    private <T> T getTypedActivity(Activity activity, Class<T> clazz) {
        // unchecked cast
        return (T) activity;
    }
}
