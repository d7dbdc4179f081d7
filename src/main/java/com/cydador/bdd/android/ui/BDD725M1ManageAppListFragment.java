/*
 * Shows a tenant's apps as a list in which each app can be switched on or off, and sends each
 * switch to the server. initViews expects setting, tenantDao, isForGroup, appListView and either
 * dispGroupData or buddyEbo to be set already. It picks the tenant id, builds an empty list and
 * adapter, and fetches the group data on the calling thread. onResume then loads the apps through
 * GetAppsTask, which replaces infos and infoMap. A checkbox change flips the app's flag at once,
 * then a task sends that app together with its dependency chain and either reverts the flag or
 * commits the chain and refreshes the cached group.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtEnableAppsArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantExtListTenantAppsArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.rsc.BDD790MRscProxy;
import com.cydador.bdd.android.ui.bdd725.m1.AppListItem;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.cache.CacheManager;
import com.ralvovo.ama.cache.RecordData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BDD725M1ManageAppListFragment extends Fragment {
    /**
     * Event code sent through DeviceEventBroadcastUtil after every successful enable or disable.
     */
    public static final int APP_PERMISSION_UPDATE = 1193046;

    /**
     * Selects what the done menu item does: None hides it, and the other two open the
     * invite-members screen, with or without passing a Done action.
     */
    public static enum DoneAction {
        None,
        InviteFriendsAndShowDone,
        InviteFriendsAndShowSkip
    }

    /**
     * Handed to the app-manage screen on each row click. Its infoMap stays null until the first
     * app load finishes, and is then pointed at the newest map.
     */
    private appMap appMap;

    private String tid;
    private AppListAdapter adapter;
    /**
     * True from the start of a GetAppsTask until it finishes or is cancelled, so that initData
     * does not stack loads on repeated resumes.
     */
    private boolean isExecuting;
    private ItemListener itemListener;
    /**
     * List order from the server decides adapter positions. infoMap indexes the same objects by
     * appCode for dependency lookups, and a load replaces both together.
     */
    private ArrayList<AppEbo> infos;
    private Map<String, AppEbo> infoMap;
    /**
     * Set only by a successful getGroupData. While it is null, onDonePressed opens no invite
     * screen and updateGroupDataCache skips the owner codes.
     */
    private DispGroupData groupData;
    protected boolean isForGroup;
    protected boolean isAppSettingEnabled;
    protected DispGroupData dispGroupData;
    protected DispBuddyData buddyEbo;
    protected ListView appListView;
    protected View topLine;
    protected View bottomLine;
    protected DoneAction doneAction;
    protected GroupDao tenantDao;
    protected CacheManager cacheManager;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private String did;

    protected SkyMobileSetting setting;

    /**
     * Row callbacks. In both, pos indexes infos as the adapter drew it.
     */
    private class ItemListener implements AppListItem.Listener {

        @Override
        public void onAppEnableCheckBoxChanged(int pos, CompoundButton checkBox, boolean val) {
            AppEbo ebo = infos.get(pos);
            // Optimistic update so the row shows the new state at once. The started task flips it
            // back on failure or cancellation.
            ebo.enable = val;
            if (val) {
                new EnableAppsTask(getActivity(), ebo).execute();
            } else {
                new DisableAppsTask(getActivity(), ebo).execute();
            }
        }

        @Override
        public void onAppItemClicked(int pos, View view) {
            AppEbo app = infos.get(pos);
            // Group mode titles the next screen with the tenant name, and buddy mode with the
            // buddy's display name for the current domain.
            if (isForGroup) {
                Starter.startBDDAppManageFragment(getActivity(), tid,
                        app, dispGroupData.getTenantName(), appMap);
            } else {
                Starter.startBDDAppManageFragment(getActivity(), tid,
                        app, displayNameRetriever.obtainUserDisplayName(buddyEbo.getBuddyUserOid(), did, "A1211"), appMap);
            }
        }

    }

    /**
     * Serializable holder, so that the whole app map can be passed to Starter along with the
     * chosen app.
     */
    public static class appMap implements Serializable {
        public Map<String, AppEbo> infoMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemListener = new ItemListener();
        isExecuting = false;
        // isExecuting is reset and an empty holder is created for each new fragment instance.
        appMap = new appMap();
    }

    protected void initViews() {
        did = setting.getCurrentDomainId();
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setTitle(R.string.bdd_725m_1_header_manageTools);
        // Group mode takes the subtitle from the cached Group row when one exists. If the row is
        // missing or the query throws SQLException, it falls back to dispGroupData's tid.
        if(isForGroup) {
            if (actionBar != null) {
                try {
                    Group group = this.tenantDao.queryForId(dispGroupData.getTid());
                    if (group == null) {
                        if (dispGroupData != null) {
                            actionBar.setSubtitle(this.tenantDao.getTenantNameWithOutMomentTextCode(dispGroupData.getTid()));
                        }
                    } else {
                        actionBar.setSubtitle(this.tenantDao.getTenantNameWithOutMomentTextCode(group.getTid()));
                    }
                } catch (SQLException e) {
                    if (dispGroupData != null) {
                        actionBar.setSubtitle(this.tenantDao.getTenantNameWithOutMomentTextCode(dispGroupData.getTid()));
                    }
                }
            }
            // Every later request, both the list load and the enable or disable calls, uses this
            // tid.
            tid = dispGroupData.getTid();
        } else {
            actionBar.setSubtitle(this.tenantDao.getTenantName(buddyEbo.getTid()));
            tid = buddyEbo.getTid();
        }
        // The list and adapter must exist before a load result arrives, because
        // GetAppsTask.onPostExecute calls adapter.notifyDataSetChanged.
        initList();
        getGroupData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the app list on each resume, unless a load is still running.
        initData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mif) {
        super.onCreateOptionsMenu(menu, mif);
        MenuItem menuItem = menu.findItem(R.id.done);
        // Any action other than None shows the done item with the "next" label.
        if (doneAction != DoneAction.None) {
            menuItem.setVisible(true);
            menuItem.setTitle(R.string.bdd_system_common_btn_next);
        } else {
            menuItem.setVisible(false);
        }
    }

    /**
     * The Done variant passes BDD732InviteMembersActivity.DoneAction.Done, while the Skip variant
     * starts the screen without it. The activity finishes in every case, even when groupData is
     * null and no screen opens.
     */
    protected void onDonePressed() {
        if (doneAction == DoneAction.InviteFriendsAndShowDone) {
            if (groupData != null) {
                BDD732InviteMembersActivity_.intent(getActivity())
                                            .groupData(groupData)
                                            .doneAction(BDD732InviteMembersActivity.DoneAction.Done)
                                            .start();
            }
        } else if (doneAction == DoneAction.InviteFriendsAndShowSkip) {
            if (groupData != null) {
                BDD732InviteMembersActivity_.intent(getActivity())
                                            .groupData(groupData)
                                            .start();
            }
        }
        getActivity().finish();
    }

    private void initList() {
        infos = new ArrayList<AppEbo>();
        infoMap = new HashMap<>();
        adapter = new AppListAdapter();
        appListView.setAdapter(adapter);
    }

    /**
     * Synchronous REST call on the calling thread. On success the MobDispGroupData entity is
     * converted by DispGroupDataCreator. On failure the proxy gets the arguments, result, did and
     * tid, and groupData keeps its previous value.
     */
    public void getGroupData() {
        TenantExtGetGroupComprehensiveDataByTidArgData arg = new TenantExtGetGroupComprehensiveDataByTidArgData();
        arg.tid = tid;
        RestResult<MobDispGroupData> restResult = RestRscHolder.getObjectMap(BDD790MRsc.class).getGroupComprehensiveDataByTidSync(arg, null);
        if (restResult.isSuccess()) {
            groupData = DispGroupDataCreator.create(restResult.getEntity());
        } else {
            new BDD790MRscProxy().sendAssertion(arg,restResult,did,tid);
        }
    }

    private void initData() {
        if (isExecuting) {
            return;
        }
        TenantExtListTenantAppsArgData args = new TenantExtListTenantAppsArgData();
        args.tid = tid;
        new GetAppsTask(getActivity(), args).execute();
        // Set after the task is started. GetAppsTask clears it in onPostExecute or onCancelled.
        isExecuting = true;
    }

    /**
     * Adds the codes of every app reached through needApps, recursively, so that enabling an app
     * also enables what it depends on. Example: A needs B and B needs C, so enabling A gives {A,
     * B, C}. Codes missing from infoMap are neither added nor followed.
     */
    private void collectEnabledApps(AppEbo ebo, Set<String> collected) {
        if (ebo == null) {
            return;
        }

        for (String appCode : ebo.needApps) {
            AppEbo app = infoMap.get(appCode);
            if (app != null) {
                collected.add(appCode);
                collectEnabledApps(app, collected);
            }
        }
    }

    /**
     * Reverse walk over neededByApps, so that disabling an app also disables the apps that depend
     * on it. Example: A needs B, so B.neededByApps holds A, and disabling B gives {B, A}.
     */
    private void collectDisabledApps(AppEbo ebo, Set<String> collected) {
        if (ebo == null) {
            return;
        }

        for (String appCode : ebo.neededByApps) {
            AppEbo app = infoMap.get(appCode);
            if (app != null) {
                collected.add(appCode);
                collectDisabledApps(app, collected);
            }
        }
    }

    /**
     * Loads the tenant's apps off the UI thread into fresh collections. The fragment's collections
     * are swapped only in onPostExecute.
     */
    private class GetAppsTask extends AccAsyncTask<Void, Void, Void> {
        private final TenantExtListTenantAppsArgData restArgs;
        private ArrayList<AppEbo> returnInfos;
        private Map<String, AppEbo> returnInfoMap;

        public GetAppsTask(Context context, TenantExtListTenantAppsArgData args) {
            super(context);
            restArgs = args;
        }

        @Override
        protected Void doInBackground(Void... params) {
            returnInfos = new ArrayList<>();
            returnInfoMap = new HashMap<>();

            try {
                Ids ids = new Ids();
                ids.tid(tid);
                RestResult<SkyListWrapper<AppEbo>> result = RestRscHolder.getObjectMap(BDD725MRsc.class).listTenantAppsSync(restArgs, ids);
                // Every entry goes into both the list and the map. With a duplicate appCode, the
                // map keeps the later entry while the list shows both.
                for (AppEbo ebo : result.getEntity().getList()) {
                    returnInfos.add(ebo);
                    returnInfoMap.put(ebo.appCode, ebo);
                }
            } catch (Exception e) {
                // Any exception, including a missing entity, empties the partial results and
                // cancels the task. onCancelled only clears isExecuting, so the list already shown
                // stays unchanged.
                returnInfos.clear();
                returnInfoMap.clear();
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception exception) {
            super.onCancelled(exception);
            isExecuting = false;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            infos = returnInfos;
            infoMap = returnInfoMap;
            appMap.infoMap = infoMap;
            // The divider lines are hidden while there are no apps.
            if (infos.isEmpty()) {
                topLine.setVisibility(View.INVISIBLE);
                bottomLine.setVisibility(View.INVISIBLE);
            } else {
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            isExecuting = false;
        }
    }

    /**
     * Sends an enable request for the clicked app and every app it needs.
     */
    private class EnableAppsTask extends AccAsyncTask<Void, Void, Boolean> {
        private final TenantExtEnableAppsArgData args;
        private final AppEbo enabledAppEbo;

        public EnableAppsTask(Context context, AppEbo ebo) {
            super(context);
            enabledAppEbo = ebo;
            args = new TenantExtEnableAppsArgData();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The clicked code and its new flag are stored in BDD713M1InGroupFrameActivity's
            // static field before the request, whatever its outcome.
            BDD713M1InGroupFrameActivity.RemovedChoiceAppObj removedChoiceAppObj = new BDD713M1InGroupFrameActivity.RemovedChoiceAppObj();
            removedChoiceAppObj.appCode = enabledAppEbo.appCode;
            removedChoiceAppObj.enable = enabledAppEbo.enable;
            BDD713M1InGroupFrameActivity.sRemovedChoiceAppObj = removedChoiceAppObj;

            Set<String> collected = new HashSet<String>();
            collected.add(enabledAppEbo.appCode);
            collectEnabledApps(enabledAppEbo, collected);

            args.tid = tid;
            // The flag is already true here, because the listener set it before starting the task.
            args.enableApp = enabledAppEbo.enable;
            args.appCodeList = new ArrayList<String>(collected);

            Ids ids = new Ids();
            ids.tid(tid);
            RestResult<?> result = RestRscHolder.getObjectMap(BDD725MRsc.class).enableAppsSync(args, ids);
            return result.isSuccess();
        }

        @Override
        protected void onCancelled(Exception exception) {
            super.onCancelled(exception);
            // Cancellation, such as a thrown exception, reverts only the clicked app. Its
            // dependencies were not changed before success.
            enabledAppEbo.enable = !enabledAppEbo.enable;
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A failed result that does not throw undoes the optimistic toggle on the clicked app
            // and does not touch its dependencies.
            if (!result) {
                enabledAppEbo.enable = !enabledAppEbo.enable;
                adapter.notifyDataSetChanged();
                return;
            }

            // Every code sent is marked enabled. Each one came from infoMap or from the clicked
            // app, so the lookup finds an entry.
            for (String appCode : args.appCodeList) {
                AppEbo ebo = infoMap.get(appCode);
                ebo.enable = true;
            }

            // The owner codes and cache are refreshed before the redraw, so that other listeners
            // see the committed state.
            updateGroupDataCache();

            adapter.notifyDataSetChanged();
        }
    }  // End EnableAppsTask

    /**
     * Mirror of EnableAppsTask for switching off. Example: disabling B when A needs it sends both
     * codes, in HashSet order, with enableApp false.
     */
    private class DisableAppsTask extends AccAsyncTask<Void, Void, Boolean> {
        private final TenantExtEnableAppsArgData args;
        private final AppEbo disabledAppEbo;

        public DisableAppsTask(Context context, AppEbo ebo) {
            super(context);
            disabledAppEbo = ebo;
            args = new TenantExtEnableAppsArgData();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            BDD713M1InGroupFrameActivity.RemovedChoiceAppObj removedChoiceAppObj = new BDD713M1InGroupFrameActivity.RemovedChoiceAppObj();
            removedChoiceAppObj.appCode = disabledAppEbo.appCode;
            removedChoiceAppObj.enable = disabledAppEbo.enable;
            BDD713M1InGroupFrameActivity.sRemovedChoiceAppObj = removedChoiceAppObj;

            Set<String> collected = new HashSet<String>();
            collected.add(disabledAppEbo.appCode);
            collectDisabledApps(disabledAppEbo, collected);

            args.tid = tid;
            // False here, because the listener has already cleared the flag.
            args.enableApp = disabledAppEbo.enable;
            args.appCodeList = new ArrayList<String>(collected);

            Ids ids = new Ids();
            ids.tid(tid);
            RestResult<?> result = RestRscHolder.getObjectMap(BDD725MRsc.class).enableAppsSync(args, ids);
            return result.isSuccess();
        }

        @Override
        protected void onCancelled(Exception exception) {
            super.onCancelled(exception);
            disabledAppEbo.enable = !disabledAppEbo.enable;
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (!result) {
                disabledAppEbo.enable = !disabledAppEbo.enable;
                adapter.notifyDataSetChanged();
                return;
            }

            for (String appCode : args.appCodeList) {
                AppEbo ebo = infoMap.get(appCode);
                // Every dependent that was sent is switched off locally, matching the server.
                ebo.enable = false;
            }

            updateGroupDataCache();

            adapter.notifyDataSetChanged();
        }
    } // End DisableApps

    /**
     * Rebuilds the group's owner app codes from every enabled app in infoMap. It then broadcasts
     * APP_PERMISSION_UPDATE and, when groupData is a RecordData, writes it back through
     * cacheManager. The broadcast happens even when groupData is null.
     */
    private void updateGroupDataCache() {
        if (groupData != null && groupData.getOwnerAppCodes() != null) {
            groupData.getOwnerAppCodes().clear();
            for (AppEbo ebo : infoMap.values()) {
                if (ebo.enable) {
                    groupData.getOwnerAppCodes().add(ebo.appCode);
                }
            }
        }
        DeviceEventBroadcastUtil.notify(getActivity(), APP_PERMISSION_UPDATE);
        if (groupData instanceof RecordData) {
            cacheManager.update((RecordData) groupData);
        }
    }

    /**
     * Each row maps directly to infos by position, and the position also serves as the item id.
     */
    private class AppListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppListItem appListItem = null;
            if (convertView == null) {
                appListItem = new AppListItem(getActivity());
            } else {
                // A recycled view is cast back, which assumes every row this adapter creates is an
                // AppListItem.
                appListItem = (AppListItem) convertView;
            }
            // The third argument is false only for the last row, as isLastItem compares the
            // position with infos.size() - 1.
            appListItem.setUpView(position, infos.get(position), !isLastItem(position));
            // The listener and isAppSettingEnabled are applied again on every bind, because a
            // recycled row may have been bound to a different position.
            appListItem.setUpListener(itemListener,isAppSettingEnabled );

            return appListItem;
        }

        private boolean isLastItem(int index) {
            return (index == infos.size() - 1);
        }

    }
}
