/*
 * Hosts the member-pick fragment for inviting people from another group. afterViews builds the
 * fragment from did, mSourceTid and mSelectedTid and swaps it into the main view. It then wires
 * the fragment's invite action and its count and inviting-state callbacks back to this activity,
 * so the base activity's invite button drives the fragment.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.os.Bundle;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BaseInvitePickActivity;
import com.ralvovo.ama.CoreApplication;

public class InviteFromOtherGroupMemberPickActivity extends BaseInvitePickActivity {
    protected String did;
    protected CoreApplication mApp;
    public String mSelectedTid;
    public String mSourceTid;

    @Override
    public String getTitleString() {
        return this.getString(R.string.bdd_732m_7_header_groupMembers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void afterViews() {
        InviteFromOtherGroupMemberPickFragment fragment = InviteFromOtherGroupMemberPickFragment_.builder()
            .did(did)
            .tid(mSourceTid)
            .selectedTid(mSelectedTid).build();
        this.getSupportFragmentManager().beginTransaction().replace(R.id.main_view, fragment).commit();
        this.mOnInviteButtonClickListener = fragment.getOnInviteButtonClickListener();

        fragment.setOnSelectedCountChangedListener(this);
        fragment.setOnInvitingStateChangedChangedListener(this);
        // Seeds the activity with the fragment's current count, since the listener only reports
        // later changes.
        this.onSelectedCountChanged(fragment.getSelectedCount());
    }
}
