/*
 * Forgot-password screen for a mobile number. It validates the entered number and country code,
 * then asks the server for a reset code. When the reply holds a request code, the host activity
 * moves to the verification screen. checkIsValidationProcessing sends the first request; without a
 * reqCode in a successful reply, it shows a confirm dialog whose second button calls
 * requestValidationCode to send the same request again. forgotPwd blocks, so the subclass runs
 * both request methods on a background thread and the dialog on the UI thread.
 */
package com.cydador.acc.android.authentication;

import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.data.UserForgotPwdArgData;
import com.belvalia.bdd.api.android.resource.BDD705MRsc;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.StringUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD705MForgetPasswordFragment extends AuthenticatorFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD705MForgetPasswordFragment.class);

    /**
     * Filled from the fragment arguments before the views are bound.
     */
    String loginId;
    String countryCode;
    PhoneNumberView mPhoneNumberView;

    /**
     * Runs after view binding; empty or null values leave the phone number view as it is.
     */
    void afterViews () {
        UiUtils.setTitle(getActivity(), R.string.bdd_705m_11_header_forgotPw);


        if (!StringUtil.isEmpty(loginId)) {
            this.mPhoneNumberView.setPhoneNumber(loginId);
        }

        if (!StringUtil.isEmpty(countryCode)) {
            this.mPhoneNumberView.setCountryCode(countryCode);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        mPhoneNumberView.focus();
    }


    public void next(View view) {
        logger.debug("next() called");

        // Checks run in order and only the first failure is reported. Example: a number with no
        // country code shows client error 309, and a full but invalid number shows 310.
        if (StringUtil.isEmpty(this.mPhoneNumberView.getNumber())) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 308, null);

        } else if (StringUtil.isEmpty(this.mPhoneNumberView.getCountryCode())) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 309, null);
        } else if (!this.mPhoneNumberView.isValidNumber()){
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 310, null);
        } else {
            this.checkIsValidationProcessing();
        }

    }

    protected void checkIsValidationProcessing() {
        PhoneNumberView phoneNumberView = this.mPhoneNumberView;
        // The view is cleared when the fragment's view is destroyed, and this may run later on a
        // background thread, so a missing view stops the request.
        if(phoneNumberView == null){
            return;
        }
        // Read before the request so navigation uses the same number that was sent.
        String phoneNumber = phoneNumberView.getFullPhoneNumber();

        RestResult<Map<String, String>> result = forgotPwd();

        // A failed result shows nothing here.
        if(result.isSuccess()){
            Map<String, String> resultMap = result.getEntity();
            // A reqCode means a code was issued, and the whole result map goes on to the
            // verification screen. Otherwise the user must confirm before a code is requested.
            if (resultMap != null && resultMap.get("reqCode") != null) {
                getAuthenticatorActivity().goVerificationFragment(phoneNumber,resultMap,VerificationActionEnum.ForgetPasswordPhone);
            }else{
                showValidationDialog();
            }
        }
    }

    protected void showValidationDialog(){
        this.mPhoneNumberView.getFullPhoneNumber();

        String message = getString(R.string.bdd_705m_11_info_mobile);
        // First button only dismisses; the second dismisses and then repeats the request.
        DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, message);
        dialog.setButtonText(new CharSequence[]{getString(android.R.string.cancel), getString(R.string.bdd_system_common_btn_attach)});
        dialog.setButtonListeners(v -> dialog.dismiss(),v -> {
            dialog.dismiss();
            requestValidationCode();
        });
        dialog.show();
    }

    protected void requestValidationCode(){

        // Same request as before; a failure or a reply still without reqCode does nothing.
        RestResult<Map<String, String>> result = forgotPwd();
        if(result.isSuccess()){
            Map<String, String> resultMap = result.getEntity();
            if (resultMap != null && resultMap.get("reqCode") != null) {
                getAuthenticatorActivity().goVerificationFragment(this.mPhoneNumberView.getFullPhoneNumber(), result.getEntity(), VerificationActionEnum.ForgetPasswordPhone);
            }
        }
    }

    private RestResult<Map<String, String>>  forgotPwd() {
        BDD705MRsc bdd705MRsc = RestRscHolder.getObjectMap(BDD705MRsc.class);

        UserForgotPwdArgData param = new UserForgotPwdArgData();
        // The full phone number is the login id, with mobile login type and code-based
        // verification requested.
        param.loginId = this.mPhoneNumberView.getFullPhoneNumber();
        param.loginType = LoginTypeEnum.Mobile;
        param.verifyByCode = true;
        RestResult<Map<String, String>> result = bdd705MRsc.forgotPwdSync(param, null);

        return result;
    }

    public void handleActivityResult(int requestCode, int resultCode, final Intent data) {
        // Forwards activity results to the phone number view, and drops them once the view is
        // gone.
        if (this.mPhoneNumberView != null) {
            this.mPhoneNumberView.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
