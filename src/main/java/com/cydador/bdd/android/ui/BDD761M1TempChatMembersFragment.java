package com.cydador.bdd.android.ui;

import android.app.ActionBar;

import com.belvalia.bdd.R;

/**
 * Member list of a temporary chat: the group member list under the chat's own heading. Inviting
 * from here already goes to the temp chat invite screen in the group member list.
 */
public class BDD761M1TempChatMembersFragment extends BDD730M1GroupMembersFragment {

    @Override
    protected void initViews() {
        super.initViews();
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_system_common_separator_chatMembers);
        }
    }
}
