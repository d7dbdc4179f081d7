package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AccountBindData;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.authentication.AuthenticatorUtilsKt;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment_;
import com.cydador.acc.android.authentication.VerificationActionEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AuthenticateUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.Map;

/**
 * Page that links an email or a mobile number to the signed-in account, opened from My Accounts.
 * linkType 3 asks for an email, 4 for a mobile number; showPassword adds a password field for an
 * account that has none yet, since the new login needs one. Submitting asks the server to send a
 * code, and the verification page then confirms the link and closes the activity.
 */
public class BDDCustom701M2InputFragment extends AmaFragment<SingleFragmentActivity> {

    private static final int LINK_EMAIL = 3;

    protected int linkType;
    protected boolean showPassword;

    protected SkyMobileSetting setting;

    protected EditText emailInput;
    protected PhoneNumberView phoneNumberView;
    protected View passwordLayout;
    protected EditText passwordInput;

    protected void afterViews() {
        boolean linkEmail = linkType == LINK_EMAIL;
        UiUtils.setTitle(getActivity(), linkEmail ? R.string.bdd_701m_2_header_linkEmail : R.string.bdd_701m_2_header_linkMobile);
        emailInput.setVisibility(linkEmail ? View.VISIBLE : View.GONE);
        phoneNumberView.setVisibility(linkEmail ? View.GONE : View.VISIBLE);
        passwordLayout.setVisibility(showPassword ? View.VISIBLE : View.GONE);
    }

    protected void onSubmitClicked() {
        AccountBindData data = new AccountBindData();
        if (linkType == LINK_EMAIL) {
            String email = emailInput.getText().toString().trim();
            if (StringUtil.isEmpty(email)) {
                showDialog(getString(R.string.bdd_system_common_msg_emptyEmail));
                return;
            }
            if (!Email.isEmailValid(email)) {
                showDialog(getString(R.string.bdd_system_common_msg_invalidEmail));
                return;
            }
            data.loginId = email;
            data.loginType = LoginTypeEnum.Self;
        } else {
            if (StringUtil.isEmpty(phoneNumberView.getNumber())) {
                showDialog(getString(R.string.bdd_system_common_msg_emptyPhone));
                return;
            }
            if (!phoneNumberView.isValidNumber()) {
                showDialog(getString(R.string.bdd_system_common_msg_invalidPhone));
                return;
            }
            // Country code and number without the "+", the form the verification page expects.
            data.loginId = phoneNumberView.getPhone().getValue();
            data.loginType = LoginTypeEnum.Mobile;
        }
        if (showPassword) {
            // The password is kept exactly as typed.
            String password = passwordInput.getText().toString();
            if (StringUtil.isEmpty(password)) {
                showDialog(getString(R.string.bdd_system_common_msg_emptyPw));
                return;
            }
            if (!AuthenticateUtil.validatePassword(password)) {
                showDialog(getString(R.string.bdd_724m_1_info_newPassword));
                return;
            }
            data.password = password;
        }

        LinkTask task = new LinkTask(getActivity(), data);
        task.execute();
        manageAsyncTask(task);
    }

    /**
     * The country picker answers to the activity, which passes the result on to this fragment.
     */
    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        if (phoneNumberView != null) {
            phoneNumberView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the code page in place of this one; back returns here so the input can be corrected.
     */
    private void goVerificationPage(AccountBindData data, Map<String, String> result) {
        BDD772M1MobileVerificationFragment_.FragmentBuilder_ builder = BDD772M1MobileVerificationFragment_.builder()
                .requestCode(result.get("reqCode"))
                .remainTime(AuthenticatorUtilsKt.getRemainTime(result))
                .password(data.password);
        if (data.loginType == LoginTypeEnum.Self) {
            builder.verificationActionEnum(VerificationActionEnum.AccountBindingEmail).argEmail(data.loginId);
        } else {
            builder.verificationActionEnum(VerificationActionEnum.AccountBindingPhone).phoneNumber(data.loginId);
        }
        getActivityInstance().replaceWithBackStack(builder.build());
    }

    private class LinkTask extends LongTermAsyncTask<Void, Void, Map<String, String>> {
        private final AccountBindData data;

        LinkTask(Context context, AccountBindData data) {
            super(context);
            this.data = data;
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            RestResult<Map<String, String>> result = RestRscHolder.getObjectMap(BDD701MRsc.class)
                    .accountLinkSync(data, new Ids().did(setting.getCurrentDomainId()));
            return result.isSuccess() ? result.getEntity() : null;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            super.onPostExecute(result);
            // A failed request has already been reported by the REST layer; the page stays for
            // another try.
            if (result != null && getActivity() != null) {
                goVerificationPage(data, result);
            }
        }
    }
}
