/*
 * Fills the shared invite-via-other-app screen for sharing a link, using the share-URL header, the
 * copy-link button label and a share-URL description.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DisplayNameRetriever;

public class BDD757M7InviteViaOtherAppFromShareLinkFragment
        extends AbstractBDD757M7InviteViaOtherAppFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.bdd_757m_7_header_shareUrl);
    }

    @Override
    protected String getDescription() {
        // The format arguments are the display name of the current domain id and the value of
        // settings.getLowerDomainNamingByAppType().
        return getString(R.string.bdd_757m_8_info_shareUrl, DisplayNameRetriever.INSTANCE.obtainDomainName(settings.getCurrentDomainId()), settings.getLowerDomainNamingByAppType());
    }

    @Override
    protected String getCopyLinkTitle() {
        return getString(R.string.bdd_system_common_btn_copyLink);
    }

}
