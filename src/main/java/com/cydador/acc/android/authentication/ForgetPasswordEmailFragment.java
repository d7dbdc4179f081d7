/*
 * Collects an email address, checks it against the platform email pattern and, if it matches,
 * sends a forgot-password request on a background task. A successful response passes the address
 * and the returned map to the hosting authenticator activity's verification screen. afterViews
 * runs once the views are bound: it fills the field from loginId and makes the keyboard's done
 * action call next. The next button stays disabled while a request is in flight and is turned back
 * on through toggleBtn only when the request fails.
 */
package com.cydador.acc.android.authentication;

import android.os.AsyncTask;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.LoginTypeEnum;
import com.belvalia.bdd.api.android.data.UserForgotPwdArgData;
import com.belvalia.bdd.api.android.resource.BDD705MRsc;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prepare instance of this class by builder
 */
public class ForgetPasswordEmailFragment extends AuthenticatorFragment {

    private static final Logger logger = LoggerFactory.getLogger(ForgetPasswordEmailFragment.class);

    EditText etEmail;

    View next;

    /**
     * Fill-in value for the email field; when it is null or empty the field is left untouched.
     */
    String loginId;

    void afterViews() {
        UiUtils.setTitle(getActivity(), R.string.bdd_705m_11_header_forgotPw);

        if (!StringUtil.isEmpty(loginId)) {
            etEmail.setText(loginId);
        }

        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is the "done" IME action
                if (6 == actionId) {
                    next(next);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after next is called.
                return false;
            }
        });

        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());
    }

    /**
     * Input that does not match only shows a toast and leaves the button enabled; a match disables
     * target first, so a second tap cannot start a parallel request.
     */
    public void next(View target) {
        logger.debug("next() called");


        Editable editable = etEmail.getText();
        if (!Patterns.EMAIL_ADDRESS.matcher(editable).matches()) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_742m_31_msg_invalidEmail);
        }
        else {
            target.setEnabled(false);
            new ForgetPasswordEmailTask(editable.toString()).execute();
        }
    }

    /**
     * Called from doInBackground off the main thread; the subclass override posts the call to the
     * main thread.
     */
    void toggleBtn(View view, boolean enabled) {
       view.setEnabled(enabled);
    }


    private class ForgetPasswordEmailTask extends AsyncTask<Void, Void, Map<String, String>> {
        private final String email;
        ForgetPasswordEmailTask(String email) {
            this.email = email;
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            BDD705MRsc bdd705MRsc = RestRscHolder.getObjectMap(BDD705MRsc.class);

            UserForgotPwdArgData arg = new UserForgotPwdArgData();
            arg.loginId = this.email;
            arg.loginType = LoginTypeEnum.Self;
            arg.verifyByCode = true;

            // A blocking call, which is why it sits in doInBackground on a worker thread.
            RestResult<Map<String, String>> restResult = bdd705MRsc.forgotPwdSync(arg, null);
            if (restResult.isSuccess()) {
                return restResult.getEntity();
            }

            // Failure path: the button disabled in next is turned back on, and the null result
            // tells onPostExecute to stop.
            toggleBtn(next, true);
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> verRespData) {
            super.onPostExecute(verRespData);

            // Also stops once the fragment is detached, since there is no activity to navigate
            // from; on success the button stays disabled.
            if (verRespData == null || getActivity() == null) return;
            
            getAuthenticatorActivity().goVerificationFragment(this.email, verRespData, VerificationActionEnum.ForgetPasswordEmail);

        }
    }
}
