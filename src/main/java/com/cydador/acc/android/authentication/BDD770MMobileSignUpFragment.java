/*
 * Handles sign-up by phone number. After views are bound, afterViews sets up the hint text, the
 * underlined switch-to-email link and the keyboard Done action. A sign-up click checks that a
 * number and country code are present and valid, then calls the phone sign-up service. On success
 * it shows a confirmation dialog whose button passes the phone value and result to the
 * authenticator activity. An invited phone from the arguments is read in onStart and filled into
 * the phone view in the next onResume.
 */
package com.cydador.acc.android.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.ClientException;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDD770MMobileSignUpFragment extends AuthenticatorFragment {

    protected View signUp;
    protected TextView signupWithEmailBtn;
    protected PhoneNumberView phoneNumberView;
    protected SignUpErrorsContainer errorsContainer;
    protected ErrorMessageUtil errorMessageUtil;
    protected TextView mSignupHintView;

    /**
     * Raw invited value from the arguments, applied once in onResume and then cleared.
     */
    private String invitedPhone = null;

    protected void afterViews() {
        UiUtils.hiddenKeyboard(getActivity());

        String clause = getString(R.string.bdd_770m_21_info_signUpAnd, SkyMobileSetting_.getInstance_(getActivity()).getBrandName());

        StringUtil.setTextViewHTML(mSignupHintView, clause, new ClickableSpan[]{
                mTermsClickableSpan, mPrivacyClickableSpan
        });

        CharSequence text = signupWithEmailBtn.getText();
        Spanned str = Html.fromHtml("<u>" + text + "</u>");
        signupWithEmailBtn.setText(str);
        signupWithEmailBtn.setOnClickListener(view -> showEmailSignup());

        // Done submits directly; returning false leaves the keyboard's default handling in place.
        phoneNumberView.setOnPhoneNumberEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                onSignupClick();
            }
            return false;
        });
        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != invitedPhone) {
            Phone phone = null;
            // A value without a plus is treated as international by prefixing one, so
            // "15551234567" becomes "+15551234567" before the country code and number are taken
            // from it.
            if (!(invitedPhone.contains("+"))) {
                phone = new Phone("+" + invitedPhone);
            } else {
                phone = new Phone(invitedPhone);
            }
            try {
                phoneNumberView.setCountryCode("" + phone.getCountryCode());
            } catch (ClientException e) {
                invitedPhone = null;
                e.printStackTrace();
            }
            phoneNumberView.setPhoneNumber(phone.getNumber());
            invitedPhone = null;
        }
    }

    private void showEmailSignup() {
        try {
            switchContent(BDD770MEmailSignUpFragment_.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onSignupClick() {
        BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.signUp, AbsCoreDataPoint.FromEnum114A.Mobile, null);

        // Disabled while checking, in this order: empty number, empty country code, invalid
        // number; each failed check shows one message and re-enables the button.
        signUp.setEnabled(false);
        if (StringUtil.isEmpty(phoneNumberView.getNumber())) {
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyPhone));
            signUp.setEnabled(true);
            return;
        }

        if (StringUtil.isEmpty(phoneNumberView.getCountryCode())) {
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyCountryCode));
            signUp.setEnabled(true);
            return;
        }

        if (!phoneNumberView.isValidNumber()) {
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_invalidPhone));
            signUp.setEnabled(true);
            return;
        }
        // Old errors are cleared only once all three checks pass.
        errorsContainer.clearHide();
        signUp(phoneNumberView.getPhone());
    }

    protected void signUp(Phone phone) {
        // Runs synchronously within this method; whatever the outcome, setSigupEnable re-enables
        // the button afterwards, and no dialog appears on failure.
        RestResult<SignUpResultData> rstResult = AuthenticatorUtilsKt.phoneSignUp(phone);
        if (rstResult.isSuccess()) {
            // The phone's value is what gets passed to the activity, while the dialog text uses
            // the formatted full number from the view.
            String title = phone.getValue();
            showSentDialog(title, rstResult.getEntity());
        }
        setSigupEnable();
    }

    protected void setSigupEnable() {
        if (null != signUp) {
            signUp.setEnabled(true);
        }
    }

    protected void showSentDialog(final String phone, final SignUpResultData resultData) {

        String message = createSentConfirmMessage();
        sentConfirmDialog(phone, message, resultData);
    }

    private String createSentConfirmMessage() {
        // The number is built with sign, country code and number, then reformatted before being
        // placed in the message string.
        String full = this.phoneNumberView.getFullPhoneNumber(PhoneNumberView.PhoneNumberFormat.FORMAT_PHONE_SIGN_COUNTRY_NUMBER);
        full = PhoneNumberFormatter.getInstance().format(full);
        String message = getString(R.string.bdd_772m_1_ppContent_resendSent, full);
        return message;
    }

    private void sentConfirmDialog(final String phone, String message, final SignUpResultData resultData) {
        MessageUtil.showDialogNoTrack(getActivity(), message,
                dialog -> {
                    // The activity is notified before the dialog is dismissed.
                    BDD770MMobileSignUpFragment.this.getAuthenticatorActivity().onPhoneSignUpRequested(phone, resultData);
                    dialog.dismiss();
                });
    }

    private void switchContent(Class<? extends Fragment> clazz) throws Exception {
        // Switches in Email mode, the counterpart of the email fragment's Mobile mode.
        SignUpFragment.switchContent(getFragmentManager(), clazz, SignUpFragment.Mode.Email);
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        if (null != args) {
            invitedPhone = args.getString(AuthenticatorFragment.INVITED_PHONE);
            // Removed after reading so the invitation applies only once, even if onStart runs
            // again.
            args.remove(AuthenticatorFragment.INVITED_PHONE);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while phoneNumberView is set; otherwise they are dropped.
        if (null != phoneNumberView) {
            phoneNumberView.handleActivityResult(requestCode, resultCode, data);
        }
    }

}
