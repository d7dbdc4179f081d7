/*
 * Runs the email-and-password login screen. It checks the entered values locally, then sends a
 * background login request through the proxy and hands the outcome to the hosting authenticator
 * activity. The view and proxy fields are filled in by the subclass before initAfterViews runs.
 * onLoginClicked stores the trimmed email and the password in fields, and the task later reads
 * those fields instead of keeping its own copies. On success the email is saved as the remembered
 * login. Some error codes lead to verification, profile setup or a special handler instead of the
 * generic failure handling.
 */
package com.cydador.acc.android.authentication;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserMemberLoginArgData;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.SignUpResultData;
import com.cydador.acc.android.data.UserStateFsm;
import com.cydador.bdd.android.rsc.BDD771MRscProxy;
import com.cydador.bdd.android.ui.LoginDataUtil;
import com.cydador.bdd.android.ui.UserLoginEntity;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LoginType;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;

public class EmailLoginFragment extends AuthenticatorFragment {
    BDD771MRscProxy bdd771MRscProxy;

    String defaultEmail;

    SignUpErrorsContainer errorsContainer;

    TextView loginHintView;

    private String loginPassword;
    private String loginUser;

    EditText loginUserView;

    EditText passwordView;

    // Lifecycle methods
    // ================================================
    protected void initAfterViews() {
        // The remembered email from an earlier successful login is shown first.
        UserLoginEntity loginEntity = LoginDataUtil.getLoginEntity(getActivity());

        // If user login set before, display it as default
        if (loginEntity != null) {
            loginUserView.setText(loginEntity.getEmail());
        }
        // The hint's current text is used as a format pattern, and the app name is filled in as
        // its argument.
        loginHintView.setText(String.format(loginHintView.getText().toString(), getString(R.string.app_name)));

        // This runs after the remembered email is set, so a non-empty defaultEmail argument
        // replaces it.
        if (!StringUtil.isEmpty(defaultEmail)) {
            loginUserView.setText(defaultEmail);
        }

        // Pressing Done on the keyboard in the password field starts the same login as the button.
        // Returning false lets the system still apply its default handling for the action.
        passwordView.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                onLoginClicked(v);
            }
            return false;
        });

        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set focus
        if (!StringUtil.isEmpty(loginUserView.getText())) {
            UiUtils.showSoftKeyboard(getActivity(), passwordView);
            passwordView.requestFocus();
        } else {
            UiUtils.showSoftKeyboard(getActivity(), loginUserView);
            loginUserView.setSelection(loginUserView.getText().length());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This repeats the onResume focus choice whenever the fragment becomes visible again.
        if (!hidden) {
            // Set focus
            if (!StringUtil.isEmpty(loginUserView.getText())) {
                UiUtils.showSoftKeyboard(getActivity(), passwordView);
                passwordView.requestFocus();
            } else {
                UiUtils.showSoftKeyboard(getActivity(), loginUserView);
                loginUserView.setSelection(loginUserView.getText().length());
            }
        }
    }

    protected void onDisplayPasswordChecked(CompoundButton buttonView, boolean isChecked) {
        int inputType = isChecked
                ? EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD;
        // Changing the input type can move the cursor, so the next line puts it back at the end of
        // the text.
        passwordView.setInputType(inputType);
        passwordView.setSelection(passwordView.getText().length());
    }

    // Event callback
    // ================================================
    void onLoginClicked(View view) {
        // The attempt is tracked before validation, so a rejected input still counts as a login
        // action.
        BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.login, AbsCoreDataPoint.FromEnum114A.Email, null);
        loginUser = loginUserView.getText().toString().trim();
        loginPassword = passwordView.getText().toString();

        // The checks run in order (empty email, bad format, empty password), and only the first
        // failure is shown.
        if (StringUtil.isEmpty(loginUser)) {
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyEmail));
            return;
        }

        if (!Email.isEmailValid(loginUser)) {
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_invalidEmail));
            return;
        }

        if (StringUtil.isEmpty(loginPassword)) {
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyPw));
            return;
        }

        errorsContainer.clearHide();
        getAuthenticatorActivity().setLoginType(LoginType.Self);
        dismissSoftKeyboard(view);
        // The task reads loginUser and loginPassword from the fields set above, not from the
        // views.
        new EmailLoginTask(getActivity()).execute();
    }

    void onForgetPasswordClicked() {
        // The raw, untrimmed text is passed on, unlike in onLoginClicked.
        String userEmail = loginUserView.getText().toString();
        getAuthenticatorActivity().onForgetPasswordRequested(userEmail);
    }

    private class EmailLoginTask extends LongTermAsyncTask<Void, Void, BddUserData> {
        EmailLoginTask(Context context) {
            super(context);
        }

        @Override
        protected BddUserData doInBackground(Void... params) {
            UserMemberLoginArgData arg = getAuthenticatorActivity().getUserMemberLoginArgData(loginUser, loginPassword);

            // The Ids option turns off automatic REST error handling, so a failure comes back
            // inside the RestResult for this task to deal with.
            RestResult<BddUserData> restResult = bdd771MRscProxy.memberLogin(arg, new Ids().autoHandleRestException(false));

            if (restResult.isSuccess()) {
                return restResult.getEntity();
            } else {
                RestException restException = restResult.getRestException();

                // On failure the attempt is tracked, then the exception is handed to
                // cancelOnException, and null is returned.
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginFailed, AbsCoreDataPoint.FromEnum114A.Email, null);
                // Handle error
                cancelOnException(restException);
            }

            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            // Only a RestException that arrives while the fragment is still attached gets
            // code-specific routing. Everything else goes to the base handling.
            if (e instanceof RestException && getActivity() != null) {
                RestException restException = (RestException) e;

                switch (restException.getErrorCode()) {
                    case 2904:
                        // Email Not Verified
                        getAuthenticatorActivity().goVerificationFragment(loginUser, (SignUpResultData) null, VerificationActionEnum.SignUpEmail);
                        break;
                    case 2979:
                        // Go SetupProfile
                        HashMap<String, String> profileSetupMap = AuthenticatorUtils.parseLoginResult(restException);
                        getAuthenticatorActivity().onLoginSetupProfile(loginUser, loginPassword, profileSetupMap);
                        break;
                    case 4917:
                        getAuthenticatorActivity().handleError4917(AuthenticatorActivity.getLoginType(restException), false);
                        break;
                    default:
                        super.onCancelled(e);
                }
            } else {
                super.onCancelled(e);
            }
        }

        @Override
        protected void onPostExecute(BddUserData result) {
            super.onPostExecute(result);

            if (result != null && getActivity() != null) {
                // log
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginSuccess, AbsCoreDataPoint.FromEnum114A.Email, null);

                // A successful login whose user still needs profile setup goes to setup with no
                // parsed map. The email is not saved as the remembered login in that case.
                if (UserStateFsm.SetupProfile.value() == result.userState.value()) {
                    getAuthenticatorActivity().onLoginSetupProfile(loginUser, loginPassword, null);
                    return;
                }

                // This saved email is what initAfterViews shows as the default on the next visit.
                UserLoginEntity loginEntity = new UserLoginEntity();
                loginEntity.setEmail(loginUser);
                LoginDataUtil.setLoginEntity(getActivity(), loginEntity);

                getAuthenticatorActivity().onLoginSuccess(result);
            }
        }
    }
}
