/*
 * Shows a three-tab tool store for one group, made of a basic page, a recommended page and a
 * management page. Each page is a fragment placed in a screen of a WorkspaceLayout and chosen
 * through a RadioGroup. Every resume fetches the mixed recommended tool list from a REST resource
 * for the group's tid, and the result replaces toolDataList and is pushed to every registered page
 * listener. The install, uninstall, enable and disable callbacks from the pages edit that shared
 * list and push it again, while a cache broadcast for a tenant profile update reloads the group
 * from cache and hands it to the listeners. afterViews expects radioGroup, the three buttons and
 * content to be bound before it runs.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.GroupToolStateEnum;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.InGroupEventHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.LifecycleAwareTask;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.WorkspaceLayout;

import java.util.ArrayList;
import java.util.List;

public class BDD765MToolStoreFragment extends AmaFragment<SingleFragmentActivity> implements ToolStoreCallbacks , WorkspaceLayout.OnScreenChangeListener {
    protected CoreApplication app;
    protected GroupDao groupDao;
    protected BuddyDao buddyDao;

    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;
    private DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * groupData and tid come from fragment arguments; where both exist, the fetch and the
     * go-to-app dialogs use groupData's tid, while reloadGroupData uses tid alone.
     */
    protected DispGroupData groupData;
    protected String tid;
    /**
     * Chooses the first tab selected after the first successful fetch: management when true,
     * recommended otherwise.
     */
    Boolean showManageTool = false;

    private BDD765M1ToolsBasicFragment toolsBasicFragment;
    private BDD765M1ToolsRecommendFragment toolsRecommendFragment;
    private BDD765M1ToolsManagementFragment toolsManagementFragment;

    /**
     * Shared tool list, replaced as a whole by each successful fetch and edited by the install and
     * state callbacks; it is passed as is to the pages on every update.
     */
    private List<GroupToolData> toolDataList = new ArrayList<>();
    /**
     * Holds one entry for each page fragment created or adopted by the
     * getTools*Fragment(FragmentManager) methods; updateToolListToChildView and reloadGroupData
     * fan out through it, so a page gets pushed updates only after its tab has been opened once.
     */
    private List<ToolListPageCallbacks> listeners = new ArrayList<>();
    /**
     * Stays true until the first successful fetch selects a tab, so later fetches leave the user's
     * current tab alone.
     */
    private boolean showDefaultPage = true;

    protected RadioGroup radioGroup;
    RadioButton radioBtn_recommend;
    RadioButton radioBtn_manage;
    RadioButton radioBtn_basic;

    protected WorkspaceLayout content;

    private final InGroupEventHelper inGroupEventHelper = new InGroupEventHelper();

    /**
     * Registered in onCreate and unregistered in onDestroy. needHandle checks the intent against
     * this fragment's tid before the action is read, and only the tenant profile action does
     * anything.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (!CacheUpdatedActionHelper.needHandle(intent, null, tid)) {
                return;
            }

            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "ACTION_updateTenantProfile":
                        updateTenantProfile();
                        break;
                }
            }
        }
    };

    /**
     * Opens the help web page for the tenant type. A null groupData or a null tenant type becomes
     * Unused_0, which reaches the default branch and shows the group page; a ForBuddy group, for
     * example, gets the buddy title and url.
     */
    void onItemInfoClicked() {
        TenantTypeEnum tte = (groupData == null || groupData.getTenantType() == null) ? TenantTypeEnum.Unused_0 : groupData.getTenantType();
        String title, url;

        switch(tte) {
            case WdRoot:
                title = InfoTypeEnum.InfoToolBoxWorkplace.toString(getActivity());
                url = Utils.getToolBoxWorkplaceUrl();
                break;

            case OdRoot:
                title = InfoTypeEnum.InfoToolBoxCommunity.toString(getActivity());
                url = Utils.getToolBoxCommunityUrl();
                break;

            case ForBuddy:
                title = InfoTypeEnum.InfoToolBoxBuddy.toString(getActivity());
                url = Utils.getToolBoxBuddyUrl();
                break;

            default:
                title = InfoTypeEnum.InfoToolBoxGroup.toString(getActivity());
                url = Utils.getToolBoxGroupUrl();
        }
        Starter.startWebViewFragment(getActivity(), title, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the receiver never fires, and reloadGroupData is never
        // reached.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
            "ACTION_updateTenantProfile");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so tool changes made elsewhere appear when the user returns.
        getGroupTools();
    }

    /**
     * Runs once the views are bound, because initRadioGroup and initContent touch radioGroup and
     * content directly. The helper registration made here is undone in onDestroy.
     */
    public void afterViews() {
        initActionBar();
        initRadioGroup();
        initContent();
        inGroupEventHelper.register(requireActivity(), tid);
    }

    private void getGroupTools() {
        GetMixedRecommendToolsTask getMixedRecommendToolsTask = new GetMixedRecommendToolsTask(getActivity());
        getMixedRecommendToolsTask.execute();
        // The fetch is started without waiting; its result is applied in
        // GetMixedRecommendToolsTask.onPostExecute.
        this.manageAsyncTask(getMixedRecommendToolsTask);
    }

    /**
     * Checking a radio id fires the listener set in initRadioGroup, which calls setTab and builds
     * that page. The flag is then cleared so this happens after one successful fetch only.
     */
    private void showDefaultPage() {
        radioGroup.check(showManageTool ? R.id.tools_manage : R.id.tools_recommend);
        this.showDefaultPage = false;
    }

    private void initActionBar() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) {
            return;
        }
        // The title gets the tenant-type word from getGroupTypeNaming; the subtitle is set only
        // when a non-empty group name exists.
        actionBar.setTitle(getString(R.string.bdd_765m_1_header_toolStore, getGroupTypeNaming()));

        String groupName = this.getGroupName();
        if (StringUtil.isNonEmpty(groupName)) {
            actionBar.setSubtitle(StringUtil.decorateSubTitle(groupName));
        }
    }

    /**
     * Maps the tenant type to the word placed in the title; a null groupData gives the capitalised
     * group word.
     */
    private String getGroupTypeNaming() {
        if (groupData == null) {
            return getString(R.string.bdd_system_common_txt_groupCap);
        }
        switch (groupData.getTenantType()) {
            case WdRoot:
                return getString(R.string.bdd_system_common_txt_workplace);
            case OdRoot:
                return getString(R.string.bdd_system_common_txt_community);
            case ForBuddy:
                return getString(R.string.bdd_system_common_txt_buddyCap);
            default:
                return getString(R.string.bdd_system_common_txt_groupCap);
        }
    }

    /**
     * Buddy groups show the buddy's display name instead of the tenant name. A null groupData
     * returns null, and initActionBar then sets no subtitle.
     */
    private String getGroupName() {
        if (this.groupData == null) {
            return null;
        }
        return buddyDao.isBuddyGroup(this.groupData.getTid()) ?
                this.displayNameRetriever.obtainBuddyDisplayName(this.groupData.getTid()) : this.groupData.getTenantName();
    }

    private void initRadioGroup() {
        // Radio ids map to screen indexes: 0 is basic, 1 is recommended and 2 is manage. These
        // must match screen0 to screen2 and the mapping in onScreenSelected.
        radioGroup.setOnCheckedChangeListener(
                (group, checkedId) -> {

                    if (checkedId == R.id.tools_basic) {
                        this.setTab(0);
                    } else if (checkedId == R.id.tools_recommend) {
                        this.setTab(1);
                    } else if (checkedId == R.id.tools_manage) {
                        this.setTab(2);
                    }
                });
    }

    private void setTab(int index) {
        this.setTabIndicator(index);
        this.setContentToTab(index);
    }

    /**
     * Exactly one button shows the indicator, and background resource 0 clears the other two; an
     * index outside 0 to 2 changes nothing.
     */
    private void setTabIndicator(int index) {
        switch (index) {
            case 0:
                radioBtn_basic.setBackgroundResource(R.drawable.img_tab_indicator);
                radioBtn_recommend.setBackgroundResource(0);
                radioBtn_manage.setBackgroundResource(0);
                break;
            case 1:
                radioBtn_basic.setBackgroundResource(0);
                radioBtn_recommend.setBackgroundResource(R.drawable.img_tab_indicator);
                radioBtn_manage.setBackgroundResource(0);
                break;
            case 2:
                radioBtn_basic.setBackgroundResource(0);
                radioBtn_recommend.setBackgroundResource(0);
                radioBtn_manage.setBackgroundResource(R.drawable.img_tab_indicator);
                break;
        }
    }

    /**
     * Creates or finds the page for the index, hands it the current list, and then moves content
     * to that screen. With no activity the page step is skipped, but the screen still moves. The
     * manager used is the activity's support fragment manager, so the screen ids are looked up
     * there.
     */
    private void setContentToTab(int index) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager childFragmentManager = activity.getSupportFragmentManager();
            switch (index) {
                case 0:
                    getToolsBasicFragment(childFragmentManager);
                    toolsBasicFragment.updateToolList(toolDataList);
                    break;
                case 1:
                    getToolsRecommendFragment(childFragmentManager);
                    toolsRecommendFragment.updateToolList(toolDataList);
                    break;
                case 2:
                    getToolsManageFragment(childFragmentManager);
                    toolsManagementFragment.updateToolList(toolDataList);
                    break;
            }
        }
        content.setToScreen(index);
    }

    /**
     * Covers three cases. If no fragment sits in screen0, one is built, committed and its listener
     * registered. If a fragment exists but the field is null, it is adopted and registered. If
     * both are present, nothing is done, so the listener is not added twice.
     * commitAllowingStateLoss does not throw after state is saved, but that transaction may then
     * be lost.
     */
    private void getToolsBasicFragment(FragmentManager childFragmentManager) {
        if (childFragmentManager.findFragmentById(R.id.screen0) == null) {
            this.toolsBasicFragment = getToolsBasicFragment();
            childFragmentManager.beginTransaction()
                    .replace(R.id.screen0, toolsBasicFragment)
                    .commitAllowingStateLoss();
            this.listeners.add(this.toolsBasicFragment.getListener());
        } else if (this.toolsBasicFragment == null) {
            this.toolsBasicFragment = (BDD765M1ToolsBasicFragment) childFragmentManager.findFragmentById(R.id.screen0);
            this.listeners.add(this.toolsBasicFragment.getListener());
        }
    }

    /**
     * Follows the same three cases as the basic page, for screen1.
     */
    private void getToolsRecommendFragment(FragmentManager childFragmentManager) {
        if (childFragmentManager.findFragmentById(R.id.screen1) == null) {
            this.toolsRecommendFragment = getToolsRecommendFragment();
            childFragmentManager.beginTransaction()
                    .replace(R.id.screen1, toolsRecommendFragment)
                    .commitAllowingStateLoss();
            this.listeners.add(this.toolsRecommendFragment.getListener());
        } else if (this.toolsRecommendFragment == null) {
            this.toolsRecommendFragment = (BDD765M1ToolsRecommendFragment) childFragmentManager.findFragmentById(R.id.screen1);
            this.listeners.add(this.toolsRecommendFragment.getListener());
        }
    }

    /**
     * Follows the same three cases as the basic page, for screen2.
     */
    private void getToolsManageFragment(FragmentManager childFragmentManager) {
        if (childFragmentManager.findFragmentById(R.id.screen2) == null) {
            this.toolsManagementFragment = getToolsManageFragment();
            childFragmentManager.beginTransaction()
                    .replace(R.id.screen2, toolsManagementFragment)
                    .commitAllowingStateLoss();
            this.listeners.add(this.toolsManagementFragment.getListener());
        } else if (this.toolsManagementFragment == null) {
            this.toolsManagementFragment = (BDD765M1ToolsManagementFragment) childFragmentManager.findFragmentById(R.id.screen2);
            this.listeners.add(this.toolsManagementFragment.getListener());
        }
    }

    /**
     * The page receives groupData as it stands at creation and has this fragment set as its target
     * with request code 0; later group changes reach it only through updateGroupData.
     */
    private BDD765M1ToolsRecommendFragment getToolsRecommendFragment() {
        BDD765M1ToolsRecommendFragment toolsRecommendFragment = BDD765M1ToolsRecommendFragment_.builder()
                .groupData(groupData)
                .build();
        toolsRecommendFragment.setTargetFragment(this, 0);
        return toolsRecommendFragment;
    }

    private BDD765M1ToolsManagementFragment getToolsManageFragment() {
        BDD765M1ToolsManagementFragment toolsManagementFragment = BDD765M1ToolsManagementFragment_.builder()
                .groupData(groupData)
                .build();
        toolsManagementFragment.setTargetFragment(this, 0);
        return toolsManagementFragment;
    }

    private BDD765M1ToolsBasicFragment getToolsBasicFragment() {
        BDD765M1ToolsBasicFragment toolsCenterFragment = BDD765M1ToolsBasicFragment_.builder()
                .groupData(groupData)
                .build();
        toolsCenterFragment.setTargetFragment(this, 0);
        return toolsCenterFragment;
    }

    private void initContent() {
        content.setEnablePanning(false);
    }

    /**
     * Maps a screen index back to its radio button. RadioGroup.check ignores an id that is already
     * checked, so a screen move caused by setContentToTab does not run setTab a second time.
     */
    @Override
    public void onScreenSelected(int screen) {
        switch (screen) {
            case 0:
                radioGroup.check(R.id.tools_basic);
                break;
            case 1:
                radioGroup.check(R.id.tools_recommend);
                break;
            case 2:
                radioGroup.check(R.id.tools_manage);
                break;
        }
    }

    @Override
    public void installTool(GroupToolData toolData) {
        for (int i = 0; i < toolDataList.size(); i++) {
            if (toolData.appCode.equals(toolDataList.get(i).appCode)) {
                toolDataList.set(i, toolData);
            }
        }
        this.updateToolListToChildView();
        FragmentActivity activity = this.getActivity();
        String tid = groupData != null ? groupData.getTid() : this.tid;
        ToolStoreUtils.showGoToAppDialog(activity, tid, toolData.appCode);
    }

    @Override
    public void unInstallTool(String appCode) {
        this.setGroupToolState(appCode, GroupToolStateEnum.Uninstall);
    }

    @Override
    public void enableTool(String appCode) {
        this.setGroupToolState(appCode, GroupToolStateEnum.Enable);
        FragmentActivity activity = this.getActivity();
        String tid = groupData != null ? groupData.getTid() : this.tid;
        ToolStoreUtils.showGoToAppDialog(activity, tid, appCode);
    }

    @Override
    public void disableTool(String appCode) {
        this.setGroupToolState(appCode, GroupToolStateEnum.Disable);
    }

    /**
     * Sets the state field on each matching entry instead of replacing the object; when nothing
     * matches, only the push happens.
     */
    private void setGroupToolState(String appCode, GroupToolStateEnum groupToolState) {
        for (int i = 0; i < toolDataList.size(); i++) {
            if (appCode.equals(toolDataList.get(i).appCode)) {
                toolDataList.get(i).groupToolState = groupToolState;
            }
        }
        this.updateToolListToChildView();
    }

    /**
     * Reads the group from cache by the argument tid. A null result leaves groupData unchanged;
     * otherwise the Group becomes groupData and each listener receives it.
     */
    private void reloadGroupData() {
        new LifecycleAwareTask<Group>(this) {
            @Override
            public void onResult(Group result) {
                if (result != null) {
                    groupData = result;
                    for (ToolListPageCallbacks listener : listeners) {
                        listener.updateGroupData(groupData);
                    }
                }
            }

            @Override
            public Group doTask() throws Throwable {
                return cacheRevampUtil.retrieveGroup(tid);
            }
        }.start();
    }

    /**
     * Pages not yet created are not listeners; they get the list later, when setContentToTab opens
     * their tab.
     */
    private void updateToolListToChildView() {
        for (ToolListPageCallbacks listener : this.listeners) {
            listener.updateToolList(this.toolDataList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registrations made in onCreate and afterViews.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        inGroupEventHelper.unregister(requireActivity());
    }

    private void updateTenantProfile() {
        reloadGroupData();
    }

    private class GetMixedRecommendToolsTask extends AccAsyncTask<Void, Void, SkyListWrapper<GroupToolData>> {
        GetMixedRecommendToolsTask(Context context) {
            super(context);
        }

        @Override
        protected SkyListWrapper<GroupToolData> doInBackground(Void... params) {
            // groupData's tid is preferred over the argument tid, matching the dialogs.
            Ids ids = new Ids()
                    .tid(groupData != null ?  groupData.getTid() : tid);

            return RestRscHolder.getObjectMap(BDD765MRsc.class).listMixedRecommendToolsSync(ids).getEntity();
        }

        @Override
        protected void onPostExecute(SkyListWrapper<GroupToolData> result) {
            super.onPostExecute(result);
            // A detached fragment, a null result or a null list keeps the previous toolDataList.
            // showDefaultPage also stays true, so a later fetch can still pick the first tab.
            if (getActivity() == null || result == null || result.getList() == null) {
                return;
            }
            // Replaced, not merged: local state edits made by the callbacks since the last fetch
            // give way to the fetched data.
            toolDataList = result.getList();

            // On the first load the default tab is built here with the new list, and the push
            // below then reaches it as well.
            if (showDefaultPage) {
                showDefaultPage();
            }
            updateToolListToChildView();
        }
    }
}
