/*
 * Collects a work email for joining an invited domain. After the views exist it sets the title,
 * fixes the submit type to InviteDomain and optionally prefills the email domain. The keyboard
 * Done action and the registered callback both lead to onSubmitClick, which validates the address
 * and starts a registration task.
 */
package com.cydador.bdd.android.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD755M2InputEmailFragment extends JoinDomainStartWorkDoFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD755M2InputEmailFragment.class);
    
    protected TextView titleTv;

    protected EditText emailEt;

    protected TextView emailHint;

    protected ImageView emailHintImg;

    protected TextView infoTv;

    @Override
    protected void afterInject(){
        // Sends a Done action reported through the parent class down the same submit path as the
        // editor listener in afterViews.
        setJoinDomainStartWorkDoCallback(new JoinDomainStartWorkDoCallback() {
            public void onIMEActionDone() {
                onSubmitClick();
            }
        });
    }

    void afterViews() {
        UiUtils.setTitle(getActivity(), getString(R.string.bdd_753m_1_header_joinDomain, setting.getDomainNamingByAppType()), domainLinkData.domainName);
        // Assigned unconditionally, so any type passed in as an argument is replaced.
        type = JoinDomainBaseFragment.SubmitRegDomainEmailType.InviteDomain;
        
        if(!StringUtil.isEmpty(domainLinkData.emailDomain)){
            // Example: emailDomain "example.com" gives "@example.com" with the cursor at 0, so the
            // user types the local part in front of the @.
            emailEt.setText("@"+domainLinkData.emailDomain);
            emailEt.requestFocus();
            emailEt.setSelection(0);
        }
        emailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    onSubmitClick();
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after the submit.
                return false;
            }
        });
        UiUtils.hideKeyboardWhenClickNotEditText(getView(), getActivity());
    }

    void onSubmitClick() {
        email = emailEt.getText().toString();

        // The task is created and started only when isEmailLegal accepts the text; otherwise
        // nothing is submitted.
        if(isEmailLegal(email, emailHint)){
            SubmitRegDomainEmailTask task = new SubmitRegDomainEmailTask(getActivityInstance(), emailEt, emailHint, emailHintImg);
            manageAsyncTask(task);
            task.execute();
        }
    }
}
