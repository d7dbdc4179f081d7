/*
 * Fills the shared invite-via-other-app screen with the share-invite header, the copy-invite
 * button label and a member-invite description.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DisplayNameRetriever;

public class BDD757M7InviteViaOtherAppFragment
        extends AbstractBDD757M7InviteViaOtherAppFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_757m_7_header_shareInvite);
    }

    @Override
    protected String getDescription() {
        // Two format arguments are passed: the display name of the current domain id, and the
        // value of settings.getLowerDomainNamingByAppType().
        return getString(R.string.bdd_757m_8_info_inviteMember, DisplayNameRetriever.INSTANCE.obtainDomainName(settings.getCurrentDomainId()), settings.getLowerDomainNamingByAppType());
    }

    @Override
    protected String getCopyLinkTitle() {
        return getString(R.string.bdd_system_common_btn_copyInvite);
    }
}
