/*
 * Shows the invite-by-SMS screen. getTitleString supplies the header string, and initViewFG builds
 * an InvitePhoneFragment from the current domain id, mTenantTid and mInviteMessage, takes over its
 * invite-button listener, and registers this activity for selection-count and inviting-state
 * changes before adding it to R.id.root. setting must be non-null when initViewFG runs.
 */
package com.cydador.acc.android.ui.invitefriend;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BaseInvitePickActivity;
import com.ralvovo.ama.util.SkyMobileSetting;

public class InvitePhoneActivity extends BaseInvitePickActivity {
    String mTenantTid;
    String mInviteMessage;

    SkyMobileSetting setting;

    @Override
    public String getTitleString() {
        return getString(R.string.bdd_732m_8_header_inviteSms);
    }

    void initViewFG() {
        InvitePhoneFragment fg = InvitePhoneFragment_.builder()
                .did(setting.getCurrentDomainId())
                .tid(mTenantTid)
                .argInviteMessage(mInviteMessage)
                .build();
        mOnInviteButtonClickListener = fg.getOnInviteButtonClickListener();
        fg.setOnSelectedCountChangedListener(this);
        fg.setOnInvitingStateChangedChangedListener(this);
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.root, fg).commit();
    }
}
