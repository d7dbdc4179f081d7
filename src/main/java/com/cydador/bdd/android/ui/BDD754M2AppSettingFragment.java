package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

/**
 * Personal settings of the user in the domain did, opened from the app settings for a domain that
 * is not the current one (the current domain gets the full domain settings page). It offers the
 * user's own pages of that domain: my info, privacy, activity notifications and the calendar
 * subscription.
 */
public class BDD754M2AppSettingFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Request code the domain settings page also uses for the calendar subscription page.
     */
    private static final int REQ_CAL_SUBSCRIPTION = 322;

    SkyMobileSetting setting;
    String did;
    View privacyLayout;
    View lineUserPrivacy;
    TextView privacyText;
    TextView activityNotificationText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null makes the subclass inflate the layout itself.
        return null;
    }

    void afterViews() {
        // An empty did argument falls back to the current domain.
        if (StringUtil.isEmpty(did)) {
            did = setting.getCurrentDomainId();
        }
        String domainNaming = setting.getDomainNamingByAppType();
        DoBarHelper.setTitle(this, getString(R.string.bdd_754m_1_separator_personalSettings));
        DoBarHelper.setDefaultSubtitle(this, did);

        privacyText.setText(getString(R.string.bdd_system_common_header_privacy, domainNaming));
        activityNotificationText.setText(getString(R.string.bdd_754m_1_listItem_activityNotif, domainNaming));
        // Same rule as the domain settings page: in the work app the user privacy row is shown only
        // for a Work Do domain.
        if (AppType.isWorkType(getActivity()) && !setting.isWorkDoDomain(did)) {
            privacyLayout.setVisibility(View.GONE);
            lineUserPrivacy.setVisibility(View.GONE);
        }
    }

    void goMyInfo() {
        Starter.startBDD700M1MyInfo(getActivity(), did);
    }

    void goUserPrivacy() {
        Starter.startBDDCustom706PrivacyFragment(getActivity(), did);
    }

    void goActivityNotification() {
        Starter.startBDDCustom718M1Community(getActivity(), did);
    }

    void goCalendarSubscription() {
        Starter.startBDD754M12CalSubscriptionFragment(getActivity(), did, REQ_CAL_SUBSCRIPTION);
    }
}
