/*
 * Hosts two child screens for password recovery, one for mobile and one for email, in two
 * containers, and shows one at a time through two radio tabs. inject builds both children up front
 * and gives loginId only to the child whose tab is checked. checked holds the selected tab id
 * across tab changes, and onResume uses it to check the matching radio button again. When the view
 * is destroyed while no state has been saved, the children are detached, and onViewCreated
 * reattaches them once the view exists again.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prepare instance of this class by builder
 */
public class ForgetPasswordFragment extends AuthenticatorFragment {

    private static final Logger logger = LoggerFactory.getLogger(ForgetPasswordFragment.class);

    FrameLayout contentMobile;

    FrameLayout contentEmail;

    //The checked parameter for tab
    Integer checked = R.id.mobile_tab;

    String loginId;

    /**
     * Both children are added here; later tab switches only change container visibility and never
     * rebuild them.
     */
    void inject() {
        setTitle();

        createMobile();
        createEmail();
    }

     private void createEmail() {
        // Uses the manager this fragment belongs to, not a child manager; the tag lets
        // onViewCreated find this instance again.
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        String tag = ForgetPasswordEmailFragment.class.getSimpleName();

        ForgetPasswordEmailFragment_.FragmentBuilder_ builder = ForgetPasswordEmailFragment_.builder();
        // loginId goes only to the child of the tab checked at creation; the other child starts
        // without it.
        if (checked == R.id.email_tab) {
            builder.loginId(loginId);
        }

        transaction.replace(R.id.content_email, builder.build(), tag);
        transaction.commit();
    }

    private void createMobile() {
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        String tag = BDD705MForgetPasswordFragment.class.getSimpleName();

         BDD705MForgetPasswordFragment_.FragmentBuilder_ builder = BDD705MForgetPasswordFragment_.builder();
         if (checked == R.id.mobile_tab) {
             builder.loginId(loginId);
         }

        transaction.replace(R.id.content_mobile, builder.build(), tag);
        transaction.commit();
    }

    /**
     * Sets the title again and restores the checked tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared here so that a view destroyed after returning to the foreground detaches the
        // children again.
        stateSaved = false;

        setTitle();

        // setChecked notifies onTabChanged only when the button's state actually changes, and
        // onTabChanged then updates which container is visible.
        if (checked == R.id.mobile_tab) {
            ((RadioButton) getView().findViewById(R.id.mobile_tab)).setChecked(true);
        }
        else {
            ((RadioButton) getView().findViewById(R.id.email_tab)).setChecked(true);
        }

    }

    private void setTitle() {
        // Returns early when the fragment is not attached; the action bar title is set only if the
        // activity has an action bar.
        if (this.getActivity() == null) return;

        String title = this.getString(R.string.bdd_705m_11_header_forgotPw);
        this.getActivity().setTitle(title);
        if (this.getActivity().getActionBar() == null) return;

        this.getActivity().getActionBar().setTitle(title);
    }

    /**
     * True from onSaveInstanceState until the next onResume; while it is true, onDestroyView
     * leaves the children alone.
     */
    private boolean stateSaved;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * A radio change reports twice, once for the button that was unchecked and once for the one
     * that was checked; only the checked event updates checked and the containers.
     */
    protected void onTabChanged(CompoundButton buttonView, boolean isChecked) {

        // Here we only need to handle the case that is checked.
        if (isChecked) {
            checked = buttonView.getId();
            switchTab(checked);
        }
    }

    private void switchTab(int checked) {
        // Zero is ignored. Any id other than mobile_tab shows the email container; for example,
        // email_tab hides content_mobile and shows content_email.
        if (checked == 0) return;

        if (checked == R.id.mobile_tab) {
            contentMobile.setVisibility(View.VISIBLE);
            contentEmail.setVisibility(View.GONE);
        }
        else {
            contentMobile.setVisibility(View.GONE);
            contentEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        logger.debug("onDestroyView() called");

        if (!stateSaved) {
            // Skipped when the activity is finishing; a null activity still leads to the detach.
            // Detaching keeps the child instances in the manager, so they can be reattached
            // instead of rebuilt.
            if (this.getActivity() == null || !this.getActivity().isFinishing()) {
                FragmentManager fragmentManager  = this.getFragmentManager();
                Fragment email = fragmentManager.findFragmentById(R.id.content_email);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (email != null) {
                    transaction.detach(email);
                }

                Fragment mobile = fragmentManager.findFragmentById(R.id.content_mobile);
                if (mobile != null) {
                    transaction.detach(mobile);
                }

                // commitAllowingStateLoss avoids the exception a plain commit throws after the
                // manager's state has been saved.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reattaches the children detached in onDestroyView when the view is recreated. Posted, so
        // a transaction queued with the one that brought this view back (a pop followed by a
        // replace) has run first; if it removed this fragment, there are no containers to attach to.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isAdded() || getView() == null) {
                return;
            }
            FragmentManager fragmentManager = this.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment email = fragmentManager.findFragmentByTag(ForgetPasswordEmailFragment.class.getSimpleName());
            // Only detached children are attached. On first creation nothing was detached, so the
            // transaction stays empty and is not committed.
            if (email != null && email.isDetached()) {
                transaction.attach(email);
            }
            Fragment mobile = fragmentManager.findFragmentByTag(BDD705MForgetPasswordFragment.class.getSimpleName());
            if (mobile != null && mobile.isDetached()) {
                transaction.attach(mobile);
            }
            if (!transaction.isEmpty()) {
                transaction.commitAllowingStateLoss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null makes the subclass inflate the layout itself.
        return null;
    }
}
