/*
 * Supplies the recommend-via-link title, a description that includes the brand name from settings,
 * and the copy-invite label. It also changes how back navigation leaves the screen.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.NotificationListActivity;
import com.ralvovo.ama.util.SkyMobileConstant;

public class BDD757M7InviteViaReferralLinkFragment
        extends AbstractBDD757M7InviteViaOtherAppFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_757m_7_header_recommendVia);
    }

    @Override
    protected String getDescription() {
        return getString(R.string.bdd_757m_7_info_recommendVia, settings.getBrandName());
    }

    @Override
    protected String getCopyLinkTitle() {
        // getString needs an attached fragment, so a detached one returns null instead, and
        // callers must accept a null label.
        if (!isAdded()) {
            return null;
        }
        return getString(R.string.bdd_system_common_btn_copyInvite);
    }

    @Override
    public void onBackPressed() {
        // When the host is NotificationListActivity, back opens the global home instead of only
        // finishing that activity.
        if (getActivity() instanceof NotificationListActivity) {
            SkyMobileConstant.startGlobalHome(getActivity());
        } else {
            getActivity().finish();
        }
    }
}
