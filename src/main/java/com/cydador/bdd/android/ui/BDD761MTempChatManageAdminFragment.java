/*
 * Temp chat admin management: the group admin screen with a chat-specific header description.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;

public class BDD761MTempChatManageAdminFragment
    extends BDD726MManageAdminFragment {

    @Override
    protected void initListView() {
        // Set before super so the base list setup uses it.
        headDescriptionId = R.string.bdd_system_common_info_manageChatAdmin;
        super.initListView();
    }
}
