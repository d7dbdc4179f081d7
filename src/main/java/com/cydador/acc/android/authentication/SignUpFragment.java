/*
 * Hosts either an email or a mobile sign-up child fragment in R.id.content, tagged by the Mode
 * name, and switches between them in one transaction. The transaction hides the other tag and adds
 * or re-shows the wanted one. Invited email and phone values live in static fields and go into a
 * child's arguments only when that child is first created. When the view is destroyed, the
 * children are detached for later reuse, unless state was saved or the activity is finishing; in
 * that case the invited values are cleared instead.
 */
package com.cydador.acc.android.authentication;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;

public class SignUpFragment extends AuthenticatorFragment {
    /**
     * A null mode falls through to email sign-up in onViewCreated.
     */
    Mode mode;

    public enum Mode {
        Mobile,
        Email
    }

    /**
     * Static, so these values are shared by every instance and are readable from the static
     * switchContent.
     */
    static String invitedEmailSignUp;
    static String invitedPhoneSignUp;

    /**
     * Set true in onSaveInstanceState and reset in onResume; onDestroyView uses it to choose
     * between detaching the children and clearing the invited values.
     */
    private boolean stateSaved;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mode != null && mode == Mode.Mobile) {
            showMobileSignup();
        } else {
            // Default is email signup
            showEmailSignup();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
        ActionBar actionbar = getAuthenticatorActivity().getActionBar();
        // Refresh the header every time the view is resumed
        actionbar.setTitle(R.string.bdd_770m_21_header_signUp);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * Any exception from switchContent, for example a failed newInstance, is printed and
     * swallowed, which leaves the content area unchanged.
     */
    private void showMobileSignup() {
        try
        {
            switchContent(BDD770MMobileSignUpFragment_.class, Mode.Mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmailSignup() {
        try
        {
            switchContent(BDD770MEmailSignUpFragment_.class, Mode.Email);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchContent(Class<? extends Fragment> fragmentClass, Mode mode) throws Exception {
        switchContent(getFragmentManager(), fragmentClass, mode);
    }

    /**
     * Example with Mobile: the fragment tagged "Email" is hidden. If no "Mobile" fragment exists
     * yet, one is created with invitedPhoneSignUp as its argument and added under tag "Mobile".
     * Otherwise the existing one is re-attached if it was detached, then shown.
     */
    static void switchContent(FragmentManager fragMgr, Class<? extends Fragment> fragmentClass, Mode mode) throws Exception {
        FragmentTransaction ft = fragMgr.beginTransaction();
        if(mode == Mode.Mobile) {
            hideFragment(ft, fragMgr.findFragmentByTag(Mode.Email.name()));
        } else {
            hideFragment(ft, fragMgr.findFragmentByTag(Mode.Mobile.name()));
        }

        String tabId = mode.name();
        Fragment fragment = fragMgr.findFragmentByTag(tabId);
        Bundle args = new Bundle();

        if (fragment == null) {
            fragment = fragmentClass.newInstance();
            // A class that matches neither type still gets an empty argument Bundle.
            if(fragment instanceof BDD770MEmailSignUpFragment_){
                args.putString(INVITED_EMAIL, invitedEmailSignUp);
            } else if(fragment instanceof BDD770MMobileSignUpFragment_){
                args.putString(INVITED_PHONE, invitedPhoneSignUp);
            }
            fragment.setArguments(args);
            ft.add(R.id.content, fragment, tabId);
        } else {
            if(fragment.isDetached()){
                ft.attach(fragment);
            }
            ft.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through after the state has been saved, where
        // a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    private static void hideFragment(FragmentTransaction ft, Fragment fragment)
    {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null activity also leads to detaching, since only a saved state or a finishing
        // activity takes the clearing branch.
        if(!stateSaved && (getActivity() == null || !getActivity().isFinishing())) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft =  fragmentManager.beginTransaction();
            detachFragment(ft, fragmentManager.findFragmentByTag(Mode.Email.name()));
            detachFragment(ft, fragmentManager.findFragmentByTag(Mode.Mobile.name()));
            ft.commitAllowingStateLoss();
        } else {
            invitedEmailSignUp = null;
            invitedPhoneSignUp = null;
        }
    }


    private void detachFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragment != null) {
            ft.detach(fragment);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment frag = getFragmentManager().findFragmentByTag(Mode.Mobile.name());
        // Only the Mobile child receives activity results; the instanceof test also covers the
        // null case.
        if (frag != null && frag instanceof BDD770MMobileSignUpFragment) {
            ((BDD770MMobileSignUpFragment) frag).handleActivityResult(requestCode, resultCode, data);
        }
    }
}
