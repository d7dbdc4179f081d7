/*
 * Lists the members who hold one app role in a tenant, lets a member be moved to another role, and
 * broadcasts the new role member counts to the hosting screen. appRoleEbo, tid and tname must be
 * set before views bind, because initViews uses appRoleEbo at once. Creating the view registers a
 * cache receiver and loads the app's roles into mRoleDataList. Each onResume or pull refresh
 * reloads members into mListData, which the adapter shows. An edit tap saves the member and opens
 * the chooser, and a successful change removes that row and sends REFRESH_DATA.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppRoleData;
import com.belvalia.bdd.api.android.data.TenantAppInfoData;
import com.belvalia.bdd.api.android.data.TenantExtChangeTenantAppMemberRoleArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantAppInfoArgData;
import com.belvalia.bdd.api.android.data.TenantExtListTenantAppRoleMembersArgData;
import com.belvalia.bdd.api.android.data.TenantExtRemoveTenantAppMemberRoleArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.cydador.acc.android.data.TenantUserRoleEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "bdd_510c_4_main")
public class BDDRoleMemberListFragment extends Fragment {
    /**
     * The action sent by updateRoleStatus when a member moves to another role; the extra under
     * EXTRA_APP_ROLE_DATA_HASHMAP maps role codes to their new member counts.
     */
    public final static String REFRESH_DATA = "REFRESH_APPROLE_DATA";
    public final static String EXTRA_APP_ROLE_DATA_HASHMAP = "EXTRA_APP_ROLE_DATA_HASHMAP";
    private static final Logger logger = LoggerFactory.getLogger(BDDRoleMemberListFragment.class);

    /**
     * tid, tname, roleCode and appRoleEbo are not assigned anywhere in this class, so whoever
     * creates the fragment must fill them in.
     */
    protected String tid;
    /**
     * Assigned only in initInject; used for buddy-group photo URIs and when opening a member
     * profile.
     */
    private String did;
    protected String tname;
    protected String roleCode;
    protected AppRoleData appRoleEbo;
    @ViewById(android.R.id.list)
    protected PDRListView mList;
    @ViewById(R.id.description)
    protected TextView description;
    @ViewById(R.id.emptyPage)
    protected SimpleEmptyPageHintView emptyPage;
    @Bean
    protected SkyMobileSetting setting;
    @Bean
    protected MemberDao memberDao;
    private AppsAdapter mAppsAdapter;
    /**
     * Roles offered by the chooser, filled by AppInfoTask; getAppRoleDataHashMap changes their
     * memberCnt in place, so later dialogs see the new counts.
     */
    private List<AppRoleData> mRoleDataList = new ArrayList<>();

    /**
     * The rows the adapter shows, kept sorted by display name; every member load clears and
     * refills it.
     */
    private List<WrapperData> mListData = new ArrayList<>();

    protected void initInject() {
        did = setting.getCurrentDomainId();
    }

    @AfterViews
    protected void initViews() {
        FragmentActivity act = getActivity();
        // A detached fragment sets up no views, receiver or task.
        if (act == null) return;


        initActionBar();
        initToolDescription();
        initListView();

        // refresh the list when user profiles or buddies change in the cache
        String[] broadcastAction = {
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy"
        };
        // Paired with the unregister call in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, broadcastAction);

        // Roles for the chooser are fetched once per view creation, and each result replaces the
        // previous roles.
        new AppInfoTask(act).execute();
    }



    /**
     * Load more is turned off in initListView, so only onRefresh acts, rerunning the member query
     * through initData.
     */
    private PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRefresh() {
            initData();
        }
    };


    private void initActionBar() {

        Activity act = getActivity();
        if (act != null) {
            ActionBar actionBar = act.getActionBar();
            if (actionBar != null) {
                // The title is the role name and the subtitle is the decorated tenant name.
                actionBar.setTitle(this.appRoleEbo.name);
                actionBar.setSubtitle(StringUtil.decorateSubTitle(this.tname));
            }
        }
    }

    private void initToolDescription() {
        description.setText(appRoleEbo.info);
    }

    /**
     * Builds the member request from the role's app code and role code plus the tenant id;
     * MemberInfoTask makes the call and redraws the list. It runs on every onResume and every pull
     * refresh.
     */
    private void initData() {
        MemberInfoTask memberInfoTask = new MemberInfoTask(getActivity());
        TenantExtListTenantAppRoleMembersArgData argData = new TenantExtListTenantAppRoleMembersArgData();
        argData.appCode = appRoleEbo.appCode;
        argData.tid = tid;
        argData.roleCode = appRoleEbo.roleCode;
        memberInfoTask.execute(argData);
    }

    private void initListView() {
        mAppsAdapter = new AppsAdapter();
        mList.setEnableLoadMore(false);
        mList.setAdapter(mAppsAdapter);
        mList.setPDRListViewListener(pdrListViewListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Runs the same member query with tenant ids and passes only a successful result to
     * updateData. Unlike MemberInfoTask, it neither stops the refresh indicator nor toggles the
     * empty page.
     */
    @Background
    protected void doResume() {
        TenantExtListTenantAppRoleMembersArgData argData = new TenantExtListTenantAppRoleMembersArgData();
        argData.appCode = appRoleEbo.appCode;
        argData.tid = tid;
        argData.roleCode = appRoleEbo.roleCode;
        Ids ids = new Ids().tid(tid);
        RestResult<SkyListWrapper<TenantUserRoleEbo>> result = RestRscHolder.getObjectMap(BDD725MRsc.class).listTenantAppRoleMembersSync(argData, ids);
        if (result.isSuccess()) {
            updateData(result);
        }
    }


    @UiThread
    protected void updateData(RestResult<SkyListWrapper<TenantUserRoleEbo>> result) {
        // wrapResultDataToListData only appends, so the list must be cleared first or rows would
        // repeat.
        mListData.clear();
        wrapResultDataToListData(result.getEntity().getList());
        mAppsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one row per member and then sorts the whole list by display name. Each WrapperData
     * looks up its name and photo while it is built.
     */
    private void wrapResultDataToListData(List<TenantUserRoleEbo> result) {
        for (TenantUserRoleEbo ebo : result) {
            mListData.add(new WrapperData(did, tid, ebo.userOid, ebo.roleCode));
        }
        Collections.sort(mListData, (o1, o2) -> ComparisonUtils.compareAlphabetically(o1.name, o2.name));
    }


    private void showEmptyPage(boolean state) {
        if (state) {
            this.emptyPage.setVisibility(View.VISIBLE);
            this.emptyPage.showHint(R.string.bdd_725m_4_empPageContent_roles);
        } else {
            this.emptyPage.setVisibility(View.GONE);
        }
    }

    /**
     * Preselects the member's current role in the chooser. For roles [A, B, C] and beforeRoleCode
     * B the index is 1. The index stays -1 if the roles have not loaded yet or no role matches.
     * beforeRoleCode must not be null, because equals is called on it.
     */
    private void showChangeRoleDialog(Integer userOid, String beforeRoleCode) {
        Activity act = getActivity();
        if (act != null) {
            int index = -1;
            for (int i = 0; i < mRoleDataList.size(); i++) {
                if (beforeRoleCode.equals((mRoleDataList.get(i)).roleCode)) {
                    index = i;
                }
            }
            // Picking a role sends a change request for the same user in this tenant and app, and
            // ChangeRoleTask hands the result to updateRoleStatus. Picking the member's current
            // role still sends a request; updateRoleStatus then only redraws the list.
            ToolRoleChooseDialog toolRoleChooseDialog = new ToolRoleChooseDialog(act, index, this.appRoleEbo.name, mRoleDataList, (appBean) -> {
                ChangeRoleTask task = new ChangeRoleTask(act);
                TenantExtChangeTenantAppMemberRoleArgData argData = new TenantExtChangeTenantAppMemberRoleArgData();
                argData.tid = tid;
                argData.userOid = userOid;
                argData.appCode = appRoleEbo.appCode;
                argData.roleCode = appBean.getRoleCode();
                task.execute(argData);
            });
            toolRoleChooseDialog.show();
        }
    }



    /**
     * Sends the change on a background thread with the current domain id. It returns the updated
     * role entry, or null on failure, and a null result leaves the list untouched.
     */
    private class ChangeRoleTask extends AccAsyncTask<TenantExtChangeTenantAppMemberRoleArgData, Void, TenantUserRoleEbo> {

        ChangeRoleTask(Context c) {
            super(c);
        }

        @Override
        protected TenantUserRoleEbo doInBackground(TenantExtChangeTenantAppMemberRoleArgData... params) {
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<TenantUserRoleEbo> result = RestRscHolder.getObjectMap(BDD725MRsc.class).changeTenantAppMemberRoleSync(params[0], ids);
            if (result != null && result.isSuccess()) {
                return result.getEntity();
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(TenantUserRoleEbo ebo) {
            super.onPostExecute(ebo);
            if (ebo != null) {
                updateRoleStatus(ebo);
            }
        }
    }

    /**
     * Returns the result only on success and null otherwise; onPostExecute then finds no rows and
     * shows the empty page.
     */
    private class MemberInfoTask extends AccAsyncTask<TenantExtListTenantAppRoleMembersArgData, Void, RestResult<SkyListWrapper<TenantUserRoleEbo>>> {

        MemberInfoTask(Context c) { super(c); }

        @Override
        protected RestResult<SkyListWrapper<TenantUserRoleEbo>> doInBackground(TenantExtListTenantAppRoleMembersArgData... param) {
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<SkyListWrapper<TenantUserRoleEbo>> result = RestRscHolder.getObjectMap(BDD725MRsc.class).listTenantAppRoleMembersSync(param[0], ids);
            if (result != null && result.isSuccess()) {
                return result;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<SkyListWrapper<TenantUserRoleEbo>> result) {
            super.onPostExecute(result);

            // When the fragment is detached, no views are touched.
            if (getActivity() == null)
                return;

            // The refresh indicator is stopped before the data is checked, so it ends on failure
            // as well as on success.
            mList.stopRefresh();

            // Clearing first means a failed request empties the list instead of keeping the old
            // rows.
            mListData.clear();

            if (result != null && result.getEntity() != null && result.getEntity().getList() != null) {
                List<TenantUserRoleEbo> ebo = result.getEntity().getList();
                wrapResultDataToListData(ebo);
            }


            if (mListData.size() == 0) {
                mList.setVisibility(View.GONE);
                showEmptyPage(true);


            } else {
                mList.setVisibility(View.VISIBLE);
                showEmptyPage(false);

            }
            mAppsAdapter.notifyDataSetChanged();

        }
    }


    // loads the roles of the app for the role chooser dialog
    private class AppInfoTask extends AccAsyncTask<Void, Void, TenantAppInfoData> {

        AppInfoTask(Context context) {
            super(context);
        }

        @Override
        protected TenantAppInfoData doInBackground(Void... params) {
            TenantExtGetTenantAppInfoArgData argData = new TenantExtGetTenantAppInfoArgData();
            argData.tid = tid;
            argData.appCode = appRoleEbo.appCode;

            RestResult<TenantAppInfoData> result = RestRscHolder.getObjectMap(BDD725MRsc.class).getTenantAppInfoSync(argData, null);
            if (result != null && result.isSuccess()) {
                return result.getEntity();
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(TenantAppInfoData ebo) {
            super.onPostExecute(ebo);
            if (ebo != null) {
                if (ebo.roles != null) {
                    mRoleDataList.clear();
                    mRoleDataList.addAll(ebo.roles.roles);
                }
            }
        }
    }

    /**
     * The saved position is not used to find the row; updateRoleStatus searches by
     * currentSelectUserOid instead.
     */
    private int currentSelectIndex;
    private Integer currentSelectUserOid;
    /**
     * One callback object is shared by every row and attached in getView.
     */
    private BDDRoleMemberListItemView.ItemViewCallBack itemViewCallBack = new BDDRoleMemberListItemView.ItemViewCallBack() {
        @Override
        public void onEditMemberClicked(Integer userOid, String roleCode, int position) {
            TenantExtRemoveTenantAppMemberRoleArgData removeArgData = new TenantExtRemoveTenantAppMemberRoleArgData();
            if (StringUtil.isEmpty(BDDRoleMemberListFragment.this.roleCode))
                removeArgData.roleCode = roleCode;
            else
                removeArgData.roleCode = BDDRoleMemberListFragment.this.roleCode;
            // The user is saved for updateRoleStatus, which finds the edited row by it once the
            // change task returns.
            currentSelectIndex = position;
            currentSelectUserOid = userOid;
            removeArgData.tid = tid;
            removeArgData.appCode = appRoleEbo.appCode;
            removeArgData.userOid = userOid;
            // The chooser is preselected with the row's own role code, not the fragment's roleCode
            // override.
            showChangeRoleDialog(userOid, roleCode);
        }

        @Override
        public void onMemberHeadClicked(Integer userOid, String tid) {
            // Looks up the member in the local cache by tenant and user oid; if the member is not
            // cached, no profile opens.
            Member member = memberDao.query(tid, userOid);
            if (member != null) {
                MemberViewStarter.start(requireActivity(), did, tid, member.uid, null);
            }
        }
    };

    /*
    * 更新RoleStatus
    * 1.更换不同角色时
    * */
    protected void updateRoleStatus(TenantUserRoleEbo ebo) {
        // The edited row is looked up by the user saved when the edit button was tapped, since a
        // refresh may reorder or shrink mListData before the change task returns.
        currentSelectIndex = -1;
        // Stops at the first row for the saved user. If a refresh has dropped that user, the
        // method returns without changes.
        for (int i = 0; i < mListData.size(); i++) {
            if (currentSelectUserOid != null && currentSelectUserOid.equals(mListData.get(i).userOid)) {
                currentSelectIndex = i;
                break;
            }
        }
        if (currentSelectIndex < 0) {
            return;
        }
        String curRoleCode = mListData.get(currentSelectIndex).roleCode;
        String newRoleCode = ebo.roleCode;
        // curRoleCode must not be null. For example, a row with role B and a result with role C is
        // removed and counts are broadcast; if the result is B, the row stays.
        boolean isChange = !curRoleCode.equals(newRoleCode);
        if (isChange) {
            mListData.remove(currentSelectIndex);
        }
        // The list is redrawn even when the role did not change.
        mAppsAdapter.notifyDataSetChanged();
        if (isChange) {
            //获取mAppRoleDataList 的引用类型数据，方便发送到外壳页进行人数的刷新
            HashMap<String, Integer> hashMapData = getAppRoleDataHashMap(mRoleDataList, curRoleCode, newRoleCode);

            Intent updateIntent = new Intent();
            updateIntent.setAction(REFRESH_DATA);
            updateIntent.putExtra(EXTRA_APP_ROLE_DATA_HASHMAP, hashMapData);
            Activity act = getActivity();
            if (act != null) {
                act.sendBroadcast(updateIntent);
            }
        }
    }

    /*
     * 更新角色人数并返回HashMap，以传值到外壳页进行人数的更新
     * */
    private HashMap<String, Integer> getAppRoleDataHashMap(List<AppRoleData> beans, String curRoleCode, String newRoleCode) {
        // With roles A(memberCnt 3) and B(memberCnt 5), moving from A to B sets A to 2 and B to 6
        // and returns {A=2, B=6}. A code not found in beans gets no key, and equal codes return an
        // empty map.
        HashMap<String, Integer> roleHashMap = new HashMap<>();
        if (!StringUtil.equals(curRoleCode, newRoleCode))
            for (AppRoleData editRoleData : beans) {
                if (StringUtil.equals(editRoleData.roleCode, newRoleCode)) {
                    editRoleData.memberCnt++;
                    roleHashMap.put(newRoleCode, editRoleData.memberCnt);
                }
                if (StringUtil.equals(editRoleData.roleCode, curRoleCode)) {
                    editRoleData.memberCnt--;
                    roleHashMap.put(curRoleCode, editRoleData.memberCnt);
                }
            }
        return roleHashMap;
    }

    private class AppsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public WrapperData getItem(int position) {
            // Returns null only when the list is empty.
            return mListData.size() > 0 ? mListData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when it is given; otherwise a new row is built through the
            // AndroidAnnotations generated class.
            BDDRoleMemberListItemView v = (convertView == null)
                    ? BDDRoleMemberListItemView_.build(getActivity())
                    : (BDDRoleMemberListItemView) convertView;

            if (v != null) {
                final WrapperData item = getItem(position);
                if (item != null) {
                    v.update(position, item, did, tid);
                }

                // The callback is set on every bind, so reused rows always carry it.
                v.setItemViewCallback(itemViewCallBack);
            }
            return v;
        }
    }


    /*
    * 数据包装类
    * */
    static class WrapperData {
        /**
         * name and photoPath are set only once in init, so cache changes do not reach a row until
         * the list is reloaded.
         */
        String name;
        String photoPath;
        String did;
        String tid;
        Integer userOid;
        String roleCode;
        private final CoreApplication app;
        private final DisplayNameRetriever displayNameRetriever;
        private final BuddyDao buddyDao;

        /**
         * Fetches the application, name retriever and buddy DAO, then runs init on the calling
         * thread, which is the main thread when called from MemberInfoTask.onPostExecute.
         */
        WrapperData(String did, String tid, Integer userOid, String roleCode) {
            this.did = did;
            this.tid = tid;
            this.userOid = userOid;
            this.roleCode = roleCode;
            this.app = CoreApplication_.getInstance();
            this.displayNameRetriever = DisplayNameRetriever.INSTANCE;
            this.buddyDao = BuddyDao_.getInstance_(app);
            init();
        }

        private void init() {
            this.name = displayNameRetriever.obtainDisplayName(tid, userOid, "A1104");
            // A buddy group uses a photo source keyed by user oid and domain id; other tenants use
            // one keyed by member oid and tenant id. Both use the tiny image size.
            this.photoPath = buddyDao.isBuddyGroup(tid) ? new UserOidPhotoSource(userOid, did, ImageSizeEnum.Tiny).toUri() : new MemberOidPhotoSource(userOid, tid, ImageSizeEnum.Tiny).toUri();
        }

    }

    /**
     * Only redraws the rows; their cached names and photos are not rebuilt.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAppsAdapter != null)
                mAppsAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration made in initViews.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }
}
