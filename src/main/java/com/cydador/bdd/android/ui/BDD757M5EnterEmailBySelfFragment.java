/*
 * Lets the user type an email address and, if it passes the empty and format checks, starts an
 * invite through OpenInviteViaOtherAppProxy marked as VerifyByEmail. A text watcher dims the
 * invite button while the field is empty. afterView sets the action bar and attaches the watcher,
 * so it needs email and invite already bound. Back presses reach onBackPressed through the host
 * SingleFragmentActivity, where onAttach registers this fragment.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDD757M5EnterEmailBySelfFragment extends AmaFragment<SingleFragmentActivity> implements SingleFragmentActivity.onFragBackPressed {
    /**
     * Used here only as the tracking parameter.
     */
    protected String did;
    protected GroupDao groupDao;
    protected SkyMobileSetting setting;

    private final static String EMPTY = "";
    protected EditText email;
    protected Button invite;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Opacity 0.3 for empty text, 1 otherwise. Example: clearing the field gives 0.3. This
            // only changes the look; the button still takes clicks, so onSignupClicked checks
            // again.
            float val = StringUtil.isEmpty(s.toString()) ? 0.3f : 1f;

            AlphaAnimation animation = new AlphaAnimation(val, val);
            // A from-to animation with equal ends and fillAfter leaves the button at that opacity
            // after the animation.
            animation.setFillAfter(true);
            invite.startAnimation(animation);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a SingleFragmentActivity host forwards back presses here; with any other host,
        // onBackPressed is not registered.
        if (activity instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) activity).setOnFragBackPressed(this);
        }
    }

    protected void afterView() {
        getActivity().getActionBar().setTitle(R.string.bdd_757m_5_header_insertEmail);
        // The subtitle uses the current domain id from setting, not the did field.
        getActivity().getActionBar().setSubtitle(groupDao.getTenantName(setting.getCurrentDomainId()));
        email.addTextChangedListener(textWatcher);
        // Set after the listener is attached, so the watcher runs and the button starts dimmed.
        email.setText(EMPTY);
    }

    public void onSignupClicked() {
        // Tracked before validation, so taps that end in an error dialog are counted too.
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.InviteEmail, AbsCoreDataPoint.FromEnum101A.None, did);

        // Trimmed first, so a field of only spaces fails the empty check.
        String emailStr = email.getText().toString().trim();
        if (StringUtil.isEmpty(emailStr)) {
            MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(getActivity(), getString(R.string.bdd_system_common_msg_emptyEmail));
            return;
        }
        if (!Email.isEmailValid(emailStr)) {
            MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(getActivity(), getString(R.string.bdd_system_common_msg_invalidEmail));
            return;
        }
        OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(getActivity(),
                emailStr,
                BDD757MActionEnum.EMAIL,
                AbsCoreDataPoint.FromEnum101A.VerifyByEmail);

        proxy.execute();
        manageAsyncTask(proxy.getTask());
    }

    @Override
    public void onBackPressed() {
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.EnterEmailBack, AbsCoreDataPoint.FromEnum101A.None, did);
        // Finishes the whole host activity rather than popping just this fragment.
        getActivity().finish();
    }
}
