package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;

import com.belvalia.bdd.R;

/**
 * Start-work cards opened from the domain drawer by a user who may already be in a workplace:
 * create a workplace, join one by email, or try the demo. Unlike the first start screen it keeps
 * the up arrow and the normal back behaviour.
 */
public class BDD756MJoinOrCreateWorkplaceFragment extends StartWorkDoFragment {

    @Override
    void afterInject() {
        super.afterInject();
        // Opened without a type argument, this is the join flow of a signed-in user.
        if (type == null || type == JoinDomainBaseFragment.SubmitRegDomainEmailType.None) {
            type = JoinDomainBaseFragment.SubmitRegDomainEmailType.JoinDomain;
        }
    }

    @Override
    public void setTitle() {
        final Activity activity = getActivity();
        if (null == activity) return;

        final ActionBar actionBar = activity.getActionBar();
        if (null == actionBar) return;

        actionBar.setTitle(getString(R.string.bdd_756m_1_header_startWorkDo, getString(R.string.app_name)));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
