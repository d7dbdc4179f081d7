/*
 * Tool info page for a tool inside a group; it replaces the title with the tool's name and shows
 * the group's name in brackets as the subtitle. For a buddy group, which BuddyDao decides by the
 * group's tid, the label is that buddy's display name; otherwise it is the tenant name, so a
 * tenant named Sales gives the subtitle [Sales].
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.tool_center_explore_tool_info_page)
public class BDD765MBasicToolsInfo extends BDD765M2ExploreToolInfoFragment{

    @FragmentArg
    DispGroupData groupData;

    @FragmentArg
    GroupToolData toolData;

    @Override
    protected void initTitle() {
        ActionBar actionBar = this.getActivity().getActionBar();

        if (null != actionBar) {
            // toolData and groupData are read here without null checks, so both arguments have to
            // be supplied.
            actionBar.setTitle(toolData.name);
            actionBar.setSubtitle("[" + getGroupName() + "]");
        }
    }

    private String getGroupName() {
        BuddyDao buddyDao = BuddyDao_.getInstance_(getActivity());
        if (buddyDao.isBuddyGroup(groupData.getTid())) {
            return DisplayNameRetriever.INSTANCE.obtainBuddyDisplayName(groupData.getTid());
        } else {
            return groupData.getTenantName();
        }
    }
}
