/*
 * Lets the user type a phone number in a PhoneNumberView and, if it passes three checks, starts an
 * invite through OpenInviteViaOtherAppProxy marked as VerifyByMobile. A text watcher on the view's
 * edit text dims the create button while the field is empty. onAttach registers with a
 * SingleFragmentActivity host for back presses, and activity results are forwarded to the phone
 * view.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.common.android.widget.PhoneNumberView;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDD757M5EnterPhoneBySelfFragment extends AmaFragment<SingleFragmentActivity> implements SingleFragmentActivity.onFragBackPressed {

    /**
     * Used here only as the tracking parameter.
     */
    protected String    did;

    protected GroupDao  groupDao ;
    SkyMobileSetting setting;

    PhoneNumberView phoneNumberView;
    Button create;

    private final static String EMPTY = "";

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Opacity 0.3 for empty text and 1 otherwise. This is visual only: create still takes
            // clicks, and onSignupClicked does its own checks.
            float val = StringUtil.isEmpty(s.toString()) ? 0.3f : 1f;

            AlphaAnimation animation = new AlphaAnimation(val, val);
            animation.setFillAfter(true);
            create.startAnimation(animation);
        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Back presses reach this fragment only when the host is a SingleFragmentActivity.
        if (activity instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity)activity).setOnFragBackPressed(this);
        }
    }

    protected void afterView()
    {
        getActivity().getActionBar().setTitle(R.string.bdd_757m_6_header_insertNumber);
        // The subtitle comes from the current domain id in setting, not from did.
        getActivity().getActionBar().setSubtitle(groupDao.getTenantName(setting.getCurrentDomainId()));

        phoneNumberView.getEditText().addTextChangedListener(textWatcher);
        // Cleared after the watcher is attached, so the button starts dimmed.
        phoneNumberView.getEditText().setText(EMPTY);
    }

    public void onSignupClicked() {
        // Tracked before the checks, so failed attempts are counted too.
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.InviteMobile, AbsCoreDataPoint.FromEnum101A.None, did);

        // The checks run in order: number, then country code, then validity. The first one that
        // fails picks the client error code shown and stops the invite.
        if (StringUtil.isEmpty(phoneNumberView.getNumber())) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 308, null);
            return;
        }
        if (StringUtil.isEmpty(phoneNumberView.getCountryCode())) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 309, null);
            return;
        }
        if (!phoneNumberView.isValidNumber()) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 310, null);
            return;
        }

        // Sends the full number from the view (getFullPhoneNumber), not the raw typed digits that
        // getNumber checked.
        OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(getActivity(),
                phoneNumberView.getFullPhoneNumber(),
                BDD757MActionEnum.PHONE,
                AbsCoreDataPoint.FromEnum101A.VerifyByMobile);

        proxy.execute();
        manageAsyncTask(proxy.getTask());
    }

    @Override
    public void onBackPressed() {
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.EnterMobileBack, AbsCoreDataPoint.FromEnum101A.None, did);
        // Finishes the host activity rather than popping just this fragment.
        getActivity().finish();
    }

    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        // The phone view may not be bound yet when a result arrives, so it is skipped then.
        if (null != phoneNumberView) {
            phoneNumberView.handleActivityResult(requestCode, resultCode, data);
        }
    }

}
