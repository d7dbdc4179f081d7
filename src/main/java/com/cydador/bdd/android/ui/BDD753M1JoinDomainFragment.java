/*
 * Handles joining a domain by email. The user types an address, and submitting checks it before
 * running a registration task; the keyboard's done action submits as well. A no-email action opens
 * a request form on the host activity's back stack. A demo-domain line at the bottom carries a
 * tappable sentence. onResume refreshes the context, the domain URL and the email field again each
 * time the fragment returns.
 */
package com.cydador.bdd.android.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.JoinDomainHelper;
import com.cydador.bdd.android.util.UiUtils;

public class BDD753M1JoinDomainFragment extends JoinDomainStartWorkDoFragment {


    protected EditText emailEt;

    protected TextView infoTv;

    protected TextView domainDemoTv;


    protected ImageView emailHintImg;

    protected TextView emailHint;

    protected View btnSubmit;

    protected JoinDomainHelper joinDomainHelper;

    protected TextView titleTv;

    protected TextView noEmail;
    @Override
    void afterInject() {
        super.afterInject();

        // Routes the keyboard done action through the same path as the submit button.
        setJoinDomainStartWorkDoCallback(new JoinDomainStartWorkDoCallback() {
            @Override
            public void onIMEActionDone() {
                onSubmitClick();
            }
        });
    }

    protected void afterViews() {
        setting.setCurrentFragment(com.cydador.bdd.android.ui.BDD753M1JoinDomainFragment_.class);
        initContext(true);

        String title = this.getString(R.string.bdd_753m_1_header_joinDomain, setting.getDomainNamingByAppType());
        context.setTitle(title);

        initDomainUrl(infoTv);
        initEmail(emailEt);
        initDemoDomainEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        initContext(true);
        initDomainUrl(infoTv);
        initEmail(emailEt);
    }

    void onSubmitClick() {
        UiUtils.tempDisableView(btnSubmit);
        email = emailEt.getText().toString();
        // Nothing is submitted when the email check fails; the hint view is handed to the check.
        if (isEmailLegal(email, emailHint)) {
            JoinDomainStartWorkDoFragment.SubmitRegDomainEmailTask submitRegDomainEmailTask = new SubmitRegDomainEmailTask(context, emailEt, emailHint, emailHintImg);
            // The request type is set before the task is executed.
            type = JoinDomainBaseFragment.SubmitRegDomainEmailType.JoinDomain;
            this.manageAsyncTask(submitRegDomainEmailTask);
            submitRegDomainEmailTask.execute();
        }
    }

    void onNoEmailClick() {
        // Hosts that are not a SingleFragmentActivity get no response to this action.
        if (getActivity() instanceof SingleFragmentActivity) {
            SingleFragmentActivity singleFragmentActivity = (SingleFragmentActivity) getActivity();
            singleFragmentActivity.replaceWithBackStack(com.cydador.bdd.android.ui.BDD759M2RequestFormOfNonBindingDomainEmail_.builder().build(), BDD759M2RequestFormOfNonBindingDomainEmail.class.getCanonicalName());
        }
    }

    private void initDemoDomainEvent() {
        String clickableString = getString(R.string.bdd_756m_1_info_startWorkDoDemo, setting.getLowerDomainNamingByAppType(), setting.getBrandName());
        String nonClickableString = getString(R.string.bdd_756m_1_info_startWorkDoDemo2);

        // Only the second part of the text becomes tappable.
        SpannableString sp = new SpannableString(clickableString + nonClickableString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                joinDomainHelper.JoinDemoDomain();
            }
        };

        // The span starts at the length of the first formatted string and ends at the total
        // length, built from the same arguments as above. If that string has 10 characters and the
        // second has 6, characters 10 to 16 are tappable.
        sp.setSpan(clickableSpan, getString(R.string.bdd_756m_1_info_startWorkDoDemo, setting.getLowerDomainNamingByAppType(), setting.getBrandName()).length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        domainDemoTv.setText(sp);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        domainDemoTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
