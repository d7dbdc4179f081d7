/*
 * Handles sign-in with a phone number and password. Once the views are bound, initAfterViews
 * restores the last cached country code and number. The login button or the keyboard's Done action
 * runs onLoginClicked, which checks its inputs, stores the full number and password in fields,
 * disables the button and starts MobileLoginTask. The task calls memberLogin off the main thread,
 * then either sends the user to profile setup or reports the error. On success it caches the
 * entered number and hands the user data to the authenticator activity, and onPostExecute
 * re-enables the button for every result it receives.
 */
package com.cydador.acc.android.authentication;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserMemberLoginArgData;
import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.UserStateFsm;
import com.cydador.bdd.android.rsc.BDD771MRscProxy;
import com.cydador.bdd.android.ui.LoginDataUtil;
import com.cydador.bdd.android.ui.UserLoginEntity;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LoginType;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;

public class BDD771MMobileLoginFragment extends AuthenticatorFragment {
    /**
     * doInBackground uses this proxy without a null check, so it must be set before any
     * MobileLoginTask runs.
     */
    BDD771MRscProxy bdd771MRscProxy;

    protected PhoneNumberView phoneNumberView;

    protected EditText passwordView;

    protected TextView loginHintView;

    protected TextView btnLogin;

    protected SignUpErrorsContainer errorsContainer;

    /**
     * Must run only after every view field is assigned, because it dereferences phoneNumberView,
     * loginHintView and passwordView directly. A cached country code is applied only when it is
     * non-empty; otherwise the view's current code stays.
     */
    protected void initAfterViews(){
        UserLoginEntity loginEntity = LoginDataUtil.getLoginEntity(getActivity());
        if(loginEntity != null){
            phoneNumberView.setPhoneNumber(loginEntity.getPhoneNumber());
            if(!StringUtil.isEmpty(loginEntity.getCountryCode()))
                phoneNumberView.setCountryCode(loginEntity.getCountryCode());
        }

        // Fill the app name into the hint text
        loginHintView.setText(String.format(loginHintView.getText().toString(), getString(R.string.app_name)));

        // passwordView
        passwordView.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId)
                onLoginClicked(v);
            // Returning false does not mark the action as consumed, so the editor's default Done
            // handling still runs after login starts.
            return false;
        });

        UiUtils.hideKeyboardWhenClickNotEditText(this.getView(), getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        phoneNumberView.showSoftKeyboard(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden)
            phoneNumberView.showSoftKeyboard(getActivity());
    }

    protected void onDisplayPasswordChecked(CompoundButton button, boolean isChecked) {
        // Both variants keep TYPE_CLASS_TEXT, and only the variation flag switches between masked
        // and visible characters.
        int inputType = isChecked ? (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT) :
                (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        passwordView.setInputType(inputType);
        passwordView.setSelection(passwordView.getText().length()); //For moving cursor to end
    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty number, empty country
     * code, invalid number, then empty password. Each failure shows one message, so a blank number
     * with a blank password reports only the number.
     */
    protected void onLoginClicked(View v) {
        BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.login, AbsCoreDataPoint.FromEnum114A.Mobile, null);
        if(StringUtil.isEmpty(phoneNumberView.getNumber())){
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyPhone));
            return;
        }

        if(StringUtil.isEmpty(phoneNumberView.getCountryCode())){
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyCountryCode));
            return;
        }

        if(!phoneNumberView.isValidNumber()){
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_invalidPhone));
            return;
        }

        // Kept in fields because MobileLoginTask reads them on a background thread and passes them
        // on again to profile setup.
        this.loginPassword = passwordView.getText().toString();
        if(StringUtil.isEmpty(this.loginPassword)){
            errorsContainer.showText(getString(R.string.bdd_system_common_msg_emptyPw));
            return;
        }

        errorsContainer.clearHide();

        this.loginFullPhoneNumber = phoneNumberView.getFullPhoneNumber();
        getAuthenticatorActivity().setLoginType(LoginType.Mobile);
        dismissSoftKeyboard(v);

        // The button stays disabled while the task runs, which blocks a second login request until
        // onPostExecute turns it back on.
        setBtnLoginEnable(false);
        new MobileLoginTask(getActivity()).execute();
    }

    public void setBtnLoginEnable(boolean isEnable) {
        // btnLogin is null once the view has been destroyed, so a late call from the task does
        // nothing.
        if (btnLogin != null)
            btnLogin.setEnabled(isEnable);
    }

    protected void onForgetPasswordClicked(){
        getAuthenticatorActivity().onForgetPasswordRequested(phoneNumberView.getCountryCode(),
                phoneNumberView.getNumber());
    }

    private String loginFullPhoneNumber;
    private String loginPassword;

    /**
     * Returns the user data on success and null on any failure. Failures are handled inside
     * doInBackground, so onPostExecute only has to act on a non-null result.
     */
    private class MobileLoginTask extends LongTermAsyncTask<Void, Void, BddUserData> {
        MobileLoginTask(Context context) {
            super(context);
        }

        @Override
        protected BddUserData doInBackground(Void... params) {
            try {
                UserMemberLoginArgData argData = getAuthenticatorActivity().getUserMemberLoginArgData(
                        loginFullPhoneNumber, loginPassword);

                RestResult<BddUserData> result = bdd771MRscProxy.memberLogin(argData,
                        new Ids().autoHandleRestException(false));
                if (result.isSuccess()) {
                    return result.getEntity();
                }else {
                    RestException exception = result.getRestException();
                    BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginFailed, AbsCoreDataPoint.FromEnum114A.Mobile, null);
                    // Error code 2979 is not shown as a failure. Its exception is parsed into an
                    // optional map, which goes to onLoginSetupProfile together with the same
                    // number and password.
                    if (exception.getErrorCode() == 2979) {
                        //To show Setup Profile
                        HashMap<String,String> optionalMap = AuthenticatorUtils.parseLoginResult(exception);
                        getAuthenticatorActivity().onLoginSetupProfile(loginFullPhoneNumber, loginPassword, optionalMap);
                    }else{
                        SkyServiceUtil.handleException(BDD771MMobileLoginFragment.this.getActivity(), exception);
                        setBtnLoginEnable(true);
                    }
                    return null;
                }
            } catch (Exception e) {
                // Any exception thrown during the request or result handling ends the task through
                // cancelOnException, and the button is made usable again.
                this.cancelOnException(e);
                setBtnLoginEnable(true);
                return null;
            }
        }

        @Override
        protected void onCancelled(Exception ex) {
            BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginFailed, AbsCoreDataPoint.FromEnum114A.Mobile, null);
            super.onCancelled(ex);
        }

        @Override
        protected void onPostExecute(BddUserData entity) {
            super.onPostExecute(entity);
            setBtnLoginEnable(true);
            // A null entity means the failure was already handled in doInBackground. A missing
            // activity means the fragment is detached, so nothing further is done.
            if(entity == null || BDD771MMobileLoginFragment.this.getActivity() == null)
                return;

            BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.loginSuccess, AbsCoreDataPoint.FromEnum114A.Mobile, null);
            // A successful login can still require profile setup. In that case no optional map is
            // passed and the login is not cached.
            if(UserStateFsm.SetupProfile.value() == entity.userState.value())
                getAuthenticatorActivity().onLoginSetupProfile(loginFullPhoneNumber, loginPassword, null);
            else {
                //For Login Data Cache
                UserLoginEntity loginEntity = new UserLoginEntity();
                // The view is null after the view is destroyed, and then the login is neither
                // cached nor reported as a success.
                if(phoneNumberView == null)
                    return;

                String phoneNumber = phoneNumberView.getNumber();
                // With country code "886" and number "0912345678", the cached number becomes
                // "912345678". Numbers for other codes keep their leading zero.
                if(phoneNumberView.getCountryCode().equals("886") && phoneNumber.startsWith("0"))
                    phoneNumber = phoneNumber.substring(1);
                loginEntity.setCountryCode(phoneNumberView.getCountryCode());
                loginEntity.setPhoneNumber(phoneNumber);
                LoginDataUtil.setLoginEntity(BDD771MMobileLoginFragment.this.getActivity(), loginEntity);

                getAuthenticatorActivity().onLoginSuccess(entity);
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if(phoneNumberView != null){
            // Results are forwarded only while the view exists, and after the view is destroyed
            // they are dropped.
            phoneNumberView.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
