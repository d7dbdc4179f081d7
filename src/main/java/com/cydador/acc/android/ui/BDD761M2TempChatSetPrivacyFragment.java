/*
 * Reuses the group privacy screen for a temporary chat: the result step runs UpgradeTempchatTask
 * with tenantEbo and uri, and afterView adjusts the UI by tenant type and shows the group name as
 * the action-bar subtitle.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;

import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.ui.UpgradeTempchatTask;
import com.cydador.bdd.android.util.DisplayNameRetriever;

public class BDD761M2TempChatSetPrivacyFragment extends BDD712M5CreateGroupSetPrivacyFragment
{
    TenantTypeEnum type;

    DisplayNameRetriever retriever = DisplayNameRetriever.INSTANCE;

    @Override
    protected void startPostResult()
    {
        new UpgradeTempchatTask(getActivity(), tenantEbo).execute(uri);
    }

    protected void setSubTitle()
    {
        ActionBar actionBar = getActivity().getActionBar();
        // The subtitle is skipped when the activity has no action bar.
        if (actionBar!=null)
            actionBar.setSubtitle(retriever.obtainGroupNameForActionbarSubtitle(tenantEbo.tid));
    }

    @Override
    protected void afterView()
    {
        super.afterView();
        // type must be non-null by now, because its name is read here.
        checkUIByTenantType(type.name());

        setSubTitle();
    }

}
