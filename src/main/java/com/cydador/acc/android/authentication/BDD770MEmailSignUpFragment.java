/*
 * Drives email sign-up. A subclass binds the views and calls initAfterViews. After that, a click
 * or the keyboard Done action validates the email and password, shows any error in the errors
 * container, and starts EmailSignUpTask. The task calls the sign-up service off the main thread.
 * On success it shows a confirmation dialog whose button hands the email, password, result and
 * request data to the authenticator activity. The sign-up button stays disabled from the click
 * until validation fails or the task ends. An invited email from the fragment arguments is read in
 * onStart and put into the email field in the following onResume.
 */
package com.cydador.acc.android.authentication;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.bdd.android.ui.LoginDataUtil;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.AuthenticateUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD770MEmailSignUpFragment extends AuthenticatorFragment implements
        DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private static final Logger logger = LoggerFactory.getLogger(BDD770MEmailSignUpFragment.class);

    protected TextView signupHintView;

    protected EditText emailView;
    protected EditText passwordView;
    protected SignUpErrorsContainer errorsContainer;

    protected View signUp;
    protected TextView signupWithMobileBtn;

    /**
     * Values captured at click time; the confirmation dialog reads these fields rather than the
     * current text of the views.
     */
    private String email, password;

    /**
     * Set in onStart from the arguments and consumed once by onResume, which runs after onStart.
     */
    private String invitedEmail = null;

    /**
     * Must run after the view fields are bound, since every view here is used without a null
     * check.
     */
    protected void initAfterViews() {
        // The brand name fills the hint string, which is then shown as HTML with the terms and
        // privacy clickable spans.
        String clause = getActivity().getString(R.string.bdd_770m_21_info_signUpAnd, SkyMobileSetting_.getInstance_(getActivity()).getBrandName());

        StringUtil.setTextViewHTML(signupHintView, clause, new ClickableSpan[]{
                mTermsClickableSpan, mPrivacyClickableSpan
        });

        // Wraps the button's existing label in u tags so Html.fromHtml renders it underlined, like
        // a link.
        CharSequence text = signupWithMobileBtn.getText();
        Spanned str = Html.fromHtml("<u>" + text + "</u>");
        signupWithMobileBtn.setText(str);
        signupWithMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMobileSignup();
            }
        });

        passwordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Done submits only while the button is enabled, so a request already in flight is
                // not started twice; returning false leaves the keyboard's default handling in
                // place.
                if (EditorInfo.IME_ACTION_DONE == actionId && signUp.isEnabled()) {
                    onSignupWithEmailClicked(v);
                }
                return false;
            }
        });
        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the cursor to the end of any text already in the field.
        emailView.setSelection(emailView.getText().length());

        // Replaces whatever the field holds with the invited email once, then clears it so later
        // resumes keep the user's edits.
        if (null != invitedEmail) {
            emailView.setText(invitedEmail);
            invitedEmail = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again is the cursor placed after the email text.
        if (!hidden) {//show
            emailView.setSelection(emailView.getText().length());
        }
    }

    protected void onDisplayPasswordChecked(CompoundButton button, boolean checked) {
        UiUtils.togglePassword(passwordView, checked);
    }

    protected void onSignupWithEmailClicked(View sender) {
        BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.signUp, AbsCoreDataPoint.FromEnum114A.Email, null);

        // Disabled first so repeated taps or Done presses cannot start a second task; each early
        // return below re-enables it.
        signUp.setEnabled(false);
        // The email is trimmed but the password is taken as typed, so leading or trailing spaces
        // count as part of it.
        email = emailView.getText().toString().trim();
        password = passwordView.getText().toString();
        if (!validateEmail(email)) {
            signUp.setEnabled(true);
            return;
        }
        if (!validatePassword(password)) {
            signUp.setEnabled(true);
            return;
        }
        // Reached only when both checks pass; old errors are cleared before the request starts.
        errorsContainer.clearHide();
        dismissSoftKeyboard(sender);
        new EmailSignUpTask(getActivity(), email, password).execute();
    }

    /**
     * Empty is checked before format, so an empty value reports the empty-email message rather
     * than the invalid one; only the first failing rule is shown.
     */
    private boolean validateEmail(String email) {

        boolean result = true;
        String errorMessage = null;

        if (StringUtil.isEmpty(email)) {
            errorMessage = getString(R.string.bdd_system_common_msg_emptyEmail);
            result = false;
        } else if (!Email.isEmailValid(email)) {
            errorMessage = getString(R.string.bdd_system_common_msg_invalidEmail);
            result = false;
        }

        if (!result) {
            errorsContainer.showText(errorMessage);
            return false;
        }

        return true;
    }

    /**
     * Checks the password field assigned in onSignupWithEmailClicked, so that assignment must
     * happen before this call. An empty password is reported before the AuthenticateUtil rule is
     * applied.
     */
    private boolean validatePassword(String password) {

        boolean result = true;

        String errorMessage = null;
        if (StringUtil.isEmpty(this.password)) {
            errorMessage = getString(R.string.bdd_system_common_msg_emptyPw);
            result = false;
        } else if (!AuthenticateUtil.validatePassword(this.password)) {
            errorMessage = getString(R.string.bdd_724m_1_info_newPassword);
            result = false;
        }

        if (!result) {
            errorsContainer.showText(errorMessage);
            return false;
        }

        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of a dialog that uses this fragment as its listener just closes the dialog.
        dialog.dismiss();
    }

    private void showMobileSignup() {
        try {
            switchContent(BDD770MMobileSignUpFragment_.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current content with the given fragment class through SignUpFragment, in Mobile
     * mode; exceptions propagate to showMobileSignup, which only prints them.
     */
    private void switchContent(Class<? extends Fragment> fragmentClass) throws Exception {
        SignUpFragment.switchContent(getFragmentManager(), fragmentClass, SignUpFragment.Mode.Mobile);
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        if (null != args) {
            // The key is removed after reading so the invitation is applied only once, even if
            // onStart runs again.
            invitedEmail = args.getString(AuthenticatorFragment.INVITED_EMAIL);
            args.remove(AuthenticatorFragment.INVITED_EMAIL);
        }
    }

    public void setInvitedEmail(String invitedEmail) {
    }

    /**
     * Keeps its own copies of the email and password, so the request uses the values validated at
     * click time.
     */
    private class EmailSignUpTask extends LongTermAsyncTask<Void, Void, RestResult<SignUpResultData>> {
        final String email, password;

        /**
         * Built in doInBackground and passed along with the result once the dialog is confirmed.
         */
        UserEmailSignUp2ArgData userEmailSignUp2ArgData = null;

        EmailSignUpTask(Context context, String email, String password) {
            super(context);
            this.email = email;
            this.password = password;
        }

        @Override
        protected RestResult<SignUpResultData> doInBackground(Void... params) {
            userEmailSignUp2ArgData = AuthenticatorUtilsKt.buildUserEmailSignUp2ArgData(email, password);
            RestResult<SignUpResultData> rstResult = bdd771MRscProxy.emailSignUp2(userEmailSignUp2ArgData, null);
            // On failure, a failed-signup event is recorded and the task is cancelled with the
            // REST exception; the null return makes onPostExecute stop before showing any dialog.
            if (rstResult.isSuccess()) {
                return rstResult;
            } else {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.signUpFailed, AbsCoreDataPoint.FromEnum114A.Email, null);
                this.cancelOnException(rstResult.getRestException());
                return null;
            }
        }

        @Override
        protected void onCancelled(RestResult<SignUpResultData> data) {
            super.onCancelled(data);
            // The view may already be destroyed when the task finishes, in which case the subclass
            // has set signUp to null.
            if(null != signUp){
                signUp.setEnabled(true);
            }
        }

        @Override
        protected void onPostExecute(RestResult<SignUpResultData> data) {
            super.onPostExecute(data);
            if(null != signUp){
                signUp.setEnabled(true);
            }
            if(null == data){
                return;
            }
            final SignUpResultData signUpResultData = data.getEntity();
            showNewSingUpDialog(signUpResultData, userEmailSignUp2ArgData);
        }

        private void showNewSingUpDialog(final SignUpResultData signUpResultData, final UserEmailSignUp2ArgData signUpArgData) {
            MessageUtil.showDialogNoTrack(BDD770MEmailSignUpFragment.this.getActivity(),
                    BDD770MEmailSignUpFragment.this.getString(R.string.bdd_770m_21_ppContent_emailConfirm,
                    BDD770MEmailSignUpFragment.this.email), dialog -> {
                // On confirm, the email is saved as the current sign-up email and the password
                // field is cleared before the activity continues with the stored email and
                // password.
                LoginDataUtil.setCurrentSignupEmail(getContext(), email);
                if(passwordView != null) {
                    passwordView.getText().clear();
                }
                dialog.dismiss();
                getAuthenticatorActivity().onEmailSignUpRequested(BDD770MEmailSignUpFragment.this.email,
                        BDD770MEmailSignUpFragment.this.password, signUpResultData, signUpArgData);
            });
        }
    }

}
