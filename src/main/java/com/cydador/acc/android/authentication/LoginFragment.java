/*
 * Hosts a login screen that shows either an email or a mobile login child fragment inside
 * R.id.content, switching between them from two radio buttons. onViewCreated picks the first mode:
 * a loginEnterType already set on the fragment wins, otherwise the stored login entity decides.
 * Each child is added once under its Mode name as tag, then hidden, shown, detached or reattached
 * in later transactions. stateSaved is set by onSaveInstanceState and cleared in onResume, so
 * onDestroyView detaches the children only while the state is unsaved. Activity results are passed
 * on to the mobile child.
 */
package com.cydador.acc.android.authentication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.LoginDataUtil;
import com.ralvovo.ama.util.StringUtil;

public class LoginFragment extends AuthenticatorFragment {

    /**
     * Enter type codes; 0, the int default, means no type has been chosen yet.
     */
    public static final int LOGIN_IN_ENTER_TYPE_EMAIL = 3;

    private static final int LOGIN_IN_ENTER_TYPE_PHONE = 4;

    /**
     * Stays 0 unless a subclass or argument sets it before onViewCreated resolves it.
     */
    protected int loginEnterType;

    protected String defaultEmail;

    protected TextView mSignupHintView;

    /**
     * True from onSaveInstanceState until the next onResume.
     */
    private boolean stateSaved;

    /**
     * Each constant's name() doubles as the fragment tag of its child, so renaming one orphans
     * already-added children.
     */
    private enum Mode {
        MobileLogin,
        EmailLogin
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loginEnterType == 0) {
            loginEnterType = getLoginEnterTypeFromSharedPreference();
        }
        if (loginEnterType == 0) loginEnterType = LOGIN_IN_ENTER_TYPE_EMAIL;

        // Any value other than 3, for example 4 or an unexpected 7 passed in, falls to the mobile
        // login.
        switch (loginEnterType) {
            case LOGIN_IN_ENTER_TYPE_EMAIL:
                displayEmailLogin();
                break;
            case LOGIN_IN_ENTER_TYPE_PHONE:
            default:
                displayMobileLogin();
                break;
        }

    }

    /**
     * An empty phone number on the stored login entity gives 3 (email); any non-empty number gives
     * 4 (phone).
     */
    private int getLoginEnterTypeFromSharedPreference() {
        if (StringUtil.isEmpty(LoginDataUtil.getLoginEntity(getActivity()).getPhoneNumber()))
        {
            return LOGIN_IN_ENTER_TYPE_EMAIL;
        }
        else return LOGIN_IN_ENTER_TYPE_PHONE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared here so a later onDestroyView may detach the children again.
        stateSaved = false;
        getAuthenticatorActivity().getActionBar().setTitle(R.string.bdd_771m_1_header_Login);
        Context context = getActivity();
        // The hint is the signup info text followed by the signup label, underlined and coloured
        // through HTML, and the whole view opens the signup fragment.
        String html = context.getString(R.string.bdd_771m_1_info_signup) + " <u><font color='#ff704d'>" + context.getString(R.string.bdd_771m_1_btn_signup) + "</font></u>";
        Spanned spanned = Html.fromHtml(html);
        mSignupHintView.setText(spanned);
        mSignupHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthenticatorActivity().goSignupFragment();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    protected void onTabChanged(CompoundButton buttonView, boolean isChecked) {
        // A tab switch fires for the newly checked button with true and for the other one with
        // false; only the true call acts.
        if (isChecked) { //selected
            if (buttonView.getId() == R.id.mobile_login) {
                displayMobileLogin();
            } else {
                displayEmailLogin();
            }
        }
    }



    private void displayMobileLogin() {
        ((RadioButton) getActivity().findViewById(R.id.email_login)).setTypeface(null, Typeface.NORMAL);
        ((RadioButton) getActivity().findViewById(R.id.mobile_login)).setTypeface(null, Typeface.BOLD);

        showMobileLogin();
    }

    /**
     * Also sets the checked states so the email tab looks selected when email is chosen at start.
     */
    private void displayEmailLogin() {
        ((RadioButton) getActivity().findViewById(R.id.email_login)).setTypeface(null, Typeface.BOLD);
        ((RadioButton) getActivity().findViewById(R.id.mobile_login)).setTypeface(null, Typeface.NORMAL);
        ((RadioButton) getActivity().findViewById(R.id.email_login)).setChecked(true);
        ((RadioButton) getActivity().findViewById(R.id.mobile_login)).setChecked(false);

        showEmailLogin();
    }



    private void showMobileLogin() {
        // If switchContent throws, for example when newInstance fails, the trace is printed and
        // the shown child stays as it was.
        try {
            switchContent(BDD771MMobileLoginFragment_.class, Mode.MobileLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmailLogin() {
        try {
            switchContent(EmailLoginFragment_.class, Mode.EmailLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the other mode's child and shows or creates the requested one in one transaction, so a
     * reused child keeps what was typed into it.
     */
    private void switchContent(Class<? extends Fragment> fragmentCls, Mode mode)
            throws Exception {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (mode == Mode.MobileLogin) {
            hideFragment(transaction, fragmentManager.findFragmentByTag(Mode.EmailLogin.name()));
        } else {
            hideFragment(transaction, fragmentManager.findFragmentByTag(Mode.MobileLogin.name()));
        }

        Fragment fragment = fragmentManager.findFragmentByTag(mode.name());

        if (fragment == null) {
            // newInstance needs a public no-argument constructor on the child class.
            fragment = (Fragment) fragmentCls.newInstance();
            // defaultEmail reaches the email child only when it is first created; later switches
            // reuse the child without new arguments.
            if (mode == Mode.EmailLogin && defaultEmail != null) {
                Bundle bundle = new Bundle();
                bundle.putString(LoginFragment_.DEFAULT_EMAIL_ARG, defaultEmail);
                fragment.setArguments(bundle);
            }
            transaction.add(R.id.content, fragment, mode.name());
        } else {
            // Children detached by onDestroyView are reattached here before being shown.
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            }
            transaction.show(fragment);
        }

        // Allowing state loss avoids an exception when a tab changes after the state was saved;
        // such a change can be missing after restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No detaching once the state has been saved or the activity is finishing
        if (stateSaved) {
            return;
        }
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Detaching keeps both children in the manager under their tags, so switchContent finds
        // and reattaches them when the view comes back.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        detachFragment(transaction, fragmentManager.findFragmentByTag(Mode.EmailLogin.name()));
        detachFragment(transaction, fragmentManager.findFragmentByTag(Mode.MobileLogin.name()));
        transaction.commitAllowingStateLoss();
    }

    private void detachFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.detach(fragment);
        }
    }

    /**
     * Forwards results to the mobile child only when that child exists and has the mobile login
     * type.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fragmentManager = getFragmentManager();
        // Only the mobile fragment takes activity results; if it has not been added, the result
        // is dropped.
        Fragment fragment = fragmentManager.findFragmentByTag(Mode.MobileLogin.name());
        if (fragment != null && fragment instanceof BDD771MMobileLoginFragment) {
            ((BDD771MMobileLoginFragment) fragment).handleActivityResult(requestCode, resultCode, data);
        }
    }
}
