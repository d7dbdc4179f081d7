/*
 * Shows every member of one tenant app with their role, lets the user filter the rows by name, and
 * lets the user reassign a member's role. Once the view is ready, two independent background
 * requests start. One loads the app's roles into mRoleDataList. The other loads all role members,
 * turns them into MemberData sorted by display name, and fills the adapter. Tapping a row's edit
 * control records that member's index in the unfiltered list and opens a role dialog. Confirming
 * sends a change request; its result rewrites the row's role text and, if the role code changed,
 * adjusts the per-role member counts and broadcasts them.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppRoleData;
import com.belvalia.bdd.api.android.data.TenantAppInfoData;
import com.belvalia.bdd.api.android.data.TenantExtChangeTenantAppMemberRoleArgData;
import com.belvalia.bdd.api.android.data.TenantExtGetTenantAppInfoArgData;
import com.belvalia.bdd.api.android.data.TenantExtListAllTenantAppRoleMembersArgData;
import com.belvalia.bdd.api.android.resource.BDD725MRsc;
import com.cydador.acc.android.data.TenantUserRoleEbo;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.RoleData;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleSearchView;
import com.ralvovo.ama.widget.adapter.FilterableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BDDCustomAllMemberFragment extends Fragment {

    /**
     * Action of the broadcast that updateRoleStatus sends only when a member's role code actually
     * changed.
     */
    public static final String REFRESH_APPROLE_DATA = "REFRESH_APPROLE_DATA";
    /**
     * Extra key for a HashMap from role code to that role's new member count, e.g. {"A": 3, "B":
     * 3} after one member moves from A to B.
     */
    public static final String EXTRA_APP_ROLE_DATA_HASHMAP = "EXTRA_APP_ROLE_DATA_HASHMAP";

    protected BuddyDao buddyDao;

    protected MemberDao memberDao;

    protected SkyMobileSetting settings;

    /**
     * Tenant id from the fragment arguments; it goes into every request and into the cache, photo
     * and display-name lookups.
     */
    protected String gTid;

    protected String gTname;

    protected String gAppCode;

    protected PDRListView mPDRListView;

    protected SimpleSearchView mSearchView;

    private MemberAdapter mMemberAdapter;

    /**
     * Domain id read in afterInject; used to open a member's profile and for photo URIs in buddy
     * groups.
     */
    private String did;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Current search text. It is sent once as the nickname in the member request and then drives
     * local filtering; an empty string matches every member.
     */
    private String currentNickname = "";
    /**
     * Position, in the unfiltered list, of the member whose role is being changed; set on the edit
     * click and read later by updateRoleStatus.
     */
    private int currentSelectIndex;

    /**
     * Requires settings to be set first, so it must run after the DAOs and settings are assigned.
     */
    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }

    /**
     * Expects the list and search views to be bound and gTid, gTname and gAppCode to be set. The
     * adapter is created before the loads start, so the load callbacks always find one.
     */
    protected void initViews() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar = getActivity().getActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_725m_3_header_memberRoles);
            actionBar.setSubtitle(StringUtil.decorateSubTitle(gTname));
        }

        initSearchView();
        initMemberListView();
        // The role and member loads run in parallel with no ordering. The dialog uses whatever
        // roles have arrived when it opens.
        startLoadingAppInfoData();
        startLoadingMemberData();
        // Profile and buddy updates only trigger a redraw of the rows; this registration is paired
        // with the unregister in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy");
    }

    private void initMemberListView() {
        mMemberAdapter = new MemberAdapter();
        mPDRListView.setAdapter(mMemberAdapter);
        // The whole member list arrives in one request, so paging and pull-to-refresh are turned
        // off.
        mPDRListView.setEnableLoadMore(false);
        mPDRListView.setPullRefreshEnable(false);
    }

    private void initSearchView() {
        mSearchView.setOnSearchViewChangeListener(searchCriteriaChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    /**
     * Each text change stores the text and refilters the already loaded rows; the server is not
     * asked again.
     */
    private SimpleSearchView.OnSearchViewChangeListener searchCriteriaChangeListener = (s, unused) -> {
        currentNickname = s.toString();
        notifyDataChanged();
    };

    private BDDCustomAllMemberItemView.ItemViewCallback itemViewCallback = new BDDCustomAllMemberItemView.ItemViewCallback() {
        @Override
        public void onMemberHeadClicked(MemberData member) {
            // Resolves the member's uid from the member cache by tenant id and user oid before
            // opening the profile screen.
            MemberViewStarter.start(BDDCustomAllMemberFragment.this.requireActivity(), did, gTid, memberDao.query(gTid, member.getUserOid().intValue()).uid, null);
        }

        @Override
        public void onChangePermissionsClicked(int position, MemberData member) {
            // The click position is within the filtered rows, so the member is looked up in the
            // full list instead. For example, filtered row 0 may be item 7 of the full list.
            currentSelectIndex = mMemberAdapter.getOriginDataList().indexOf(member);
            showChangeRoleDialog(member);
        }
    };

    /**
     * With no members loaded there is nothing to filter, so it clears the selection and redraws.
     * Otherwise it reruns the adapter filter with the current text, which refreshes the visible
     * rows.
     */
    protected void notifyDataChanged() {
        if (mMemberAdapter.getOriginDataList().isEmpty()) {
            mPDRListView.clearChoices();
            mMemberAdapter.notifyDataSetChanged();
        } else {
            mMemberAdapter.getFilter().filter(currentNickname);
        }
    }

    private void startLoadingAppInfoData() {
        AppInfoTask appInfoTask = new AppInfoTask(getActivity());
        TenantExtGetTenantAppInfoArgData args = new TenantExtGetTenantAppInfoArgData();
        args.tid = gTid;
        args.appCode = gAppCode;
        appInfoTask.execute(args);
    }

    private void startLoadingMemberData() {
        ListAllMemberMemberTask allMemberTask = new ListAllMemberMemberTask(getActivity());
        TenantExtListAllTenantAppRoleMembersArgData memberArgs = new TenantExtListAllTenantAppRoleMembersArgData();
        memberArgs.tid = gTid;
        memberArgs.appCode = gAppCode;
        memberArgs.nickname = currentNickname;
        // Asks for up to 2000 members in a single page, consistent with load-more being disabled.
        memberArgs.pageSize = 2000;
        allMemberTask.execute(memberArgs);
    }

    /**
     * Fetches the app info for gTid and gAppCode and keeps only its role list.
     */
    private class AppInfoTask extends AccAsyncTask<TenantExtGetTenantAppInfoArgData, Void, RestResult<TenantAppInfoData>> {

        AppInfoTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<TenantAppInfoData> doInBackground(TenantExtGetTenantAppInfoArgData... tenantExtGetTenantAppInfoArgData) {
            // Every request carries the current domain id taken from the task's base class.
            Ids id = new Ids().did(getCurrentDid());
            return RestRscHolder.getObjectMap(BDD725MRsc.class).getTenantAppInfoSync(tenantExtGetTenantAppInfoArgData[0], id);
        }

        @Override
        protected void onPostExecute(RestResult<TenantAppInfoData> data) {
            super.onPostExecute(data);
            if (data != null && data.getEntity() != null) {
                // Only the presence of a result and its entity is checked, not isSuccess; the roles
                // replace the previous ones, since this runs again when the view is recreated.
                mRoleDataList.clear();
                mRoleDataList.addAll(data.getEntity().roles.roles);
            }
        }
    }

    /**
     * Runs the member request and the conversion off the main thread, including the DAO lookups
     * for names and buddy-group status.
     */
    private class ListAllMemberMemberTask extends AccAsyncTask<TenantExtListAllTenantAppRoleMembersArgData, Void, List<MemberData>> {

        ListAllMemberMemberTask(Context context) {
            super(context);
        }

        @Override
        protected List<MemberData> doInBackground(TenantExtListAllTenantAppRoleMembersArgData... tenantExtListAllTenantAppRoleMembersArgData) {
            Ids id = new Ids().did(getCurrentDid());
            RestResult<Page<TenantUserRoleEbo>> result = RestRscHolder.getObjectMap(BDD725MRsc.class).listAllTenantAppRoleMembersSync(tenantExtListAllTenantAppRoleMembersArgData[0], id);

            // A failed request yields null, which then reaches onMemberLoadingCompleted and leaves
            // the list empty.
            if (result.isSuccess()) {
                return convertDataList(result);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<MemberData> datas) {
            super.onPostExecute(datas);
            // Receives null when the request failed, and the list then ends up empty.
            onMemberLoadingCompleted(datas);
        }
    }

    /**
     * Clearing first means a reload replaces the rows instead of appending to them; the stop calls
     * end any refresh or load-more indicator.
     */
    protected void onMemberLoadingCompleted(List<MemberData> datas) {
        mMemberAdapter.clear();
        if (datas != null) mMemberAdapter.addAll(datas);

        mPDRListView.stopRefresh();
        mPDRListView.stopLoadMore();
    }

    /**
     * Sends a role change for one member and applies the returned role to the selected row.
     */
    private class ChangeRoleTask extends AccAsyncTask<TenantExtChangeTenantAppMemberRoleArgData, Void, RestResult<TenantUserRoleEbo>> {

        ChangeRoleTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<TenantUserRoleEbo> doInBackground(TenantExtChangeTenantAppMemberRoleArgData... tenantExtChangeTenantAppMemberRoleArgData) {
            Ids ids = new Ids().did(getCurrentDid());
            return RestRscHolder.getObjectMap(BDD725MRsc.class).changeTenantAppMemberRoleSync(tenantExtChangeTenantAppMemberRoleArgData[0], ids);
        }

        @Override
        protected void onPostExecute(RestResult<TenantUserRoleEbo> tenantUserRoleEboRestResult) {
            super.onPostExecute(tenantUserRoleEboRestResult);
            if (tenantUserRoleEboRestResult != null && tenantUserRoleEboRestResult.getEntity() != null) {
                // Without a returned entity nothing is updated, so the row keeps its previous role
                // text.
                updateRoleStatus(tenantUserRoleEboRestResult.getEntity());
            }
        }
    }

    /**
     * The index was captured at click time as the clicked member's position in the unfiltered
     * list, and is used against that list.
     */
    protected void updateRoleStatus(TenantUserRoleEbo data) {
        MemberData memberData = mMemberAdapter.getOriginDataList().get(currentSelectIndex);
        String oldValue = memberData.getRoleCode();
        String newValue = data.roleCode;
        // Only a change of role code causes the count adjustment and broadcast. Confirming the
        // same role just rewrites the row's text.
        boolean isRoleCodeChanged = !oldValue.equals(newValue);

        // The row shows the role name that the server returned.
        memberData.setRole(data.name);
        mMemberAdapter.notifyDataSetChanged();

        if (isRoleCodeChanged) {
            HashMap<String, Integer> map = getAppRoleDataHashMap(mRoleDataList, oldValue, newValue);
            Intent intent = new Intent();
            intent.setAction(REFRESH_APPROLE_DATA);
            intent.putExtra(EXTRA_APP_ROLE_DATA_HASHMAP, map);
            if (getActivity() != null)
                getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Adjusts memberCnt in place on the shared role objects and also collects the new counts. For
     * example, old "A" at 4 and new "B" at 2 become A 3 and B 3, giving {A: 3, B: 3}. Equal codes
     * give an empty map, and codes not in the list add no entry.
     */
    private HashMap<String, Integer> getAppRoleDataHashMap(List<AppRoleData> mRoleDataList, String oldValue, String newValue) {
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        if (!StringUtil.equals(oldValue, newValue)) {
            for (AppRoleData data : mRoleDataList) {
                if (StringUtil.equals(data.roleCode, newValue)) {
                    data.memberCnt += 1;
                    hashMap.put(newValue, data.memberCnt);
                }
                if (StringUtil.equals(data.roleCode, oldValue)) {
                    data.memberCnt -= 1;
                    hashMap.put(oldValue, data.memberCnt);
                }
            }
        }
        return hashMap;
    }

    /**
     * Roles of the app in server order. The dialog and the count adjustment both use this same
     * list.
     */
    private List<AppRoleData> mRoleDataList = new ArrayList<>();

    private void showChangeRoleDialog(MemberData member) {
        Activity activity = this.getActivity();
        if (activity == null) return;

        // Stays -1 when the member's role is not among the loaded roles, for example when the role
        // request has not finished. If codes repeat, the last match wins.
        int currentPosition = -1;
        for (int i = 0; i < mRoleDataList.size(); ++i) {
            AppRoleData d = mRoleDataList.get(i);
            if (member.getRoleCode().equals(d.roleCode)) {
                currentPosition = i;
            }
        }

        ToolRoleChooseDialog dialog = new ToolRoleChooseDialog(activity, currentPosition, gTname, mRoleDataList, new ToolRoleChooseDialog.RoleDialogListener() {
            @Override
            public void onConfirmClicked(final RoleData role) {
                // The request is built from the dialog's chosen role plus the member captured when
                // the dialog opened.
                ChangeRoleTask changeRoleTask = new ChangeRoleTask(activity);
                TenantExtChangeTenantAppMemberRoleArgData data = new TenantExtChangeTenantAppMemberRoleArgData();
                data.tid = gTid;
                data.userOid = member.getUserOid();
                data.appCode = gAppCode;
                data.roleCode = role.getRoleCode();
                changeRoleTask.execute(data);
            }
        });
        dialog.show();
    }

    /**
     * Maps each returned role entry to a row with photo URI, display name, role name and role
     * code, then sorts the rows alphabetically by display name.
     */
    private List<MemberData> convertDataList(RestResult<Page<TenantUserRoleEbo>> data) {
        List<TenantUserRoleEbo> entities = new ArrayList<>(data.getEntity().getList());
        List<MemberData> resultList = new ArrayList<>();
        // The photo source depends on whether the tenant is a buddy group: a user photo keyed by
        // domain, or a member photo keyed by tenant, both at tiny size.
        for (TenantUserRoleEbo ebo : entities) {

            // Now query nick name and user name
            final MemberData md = new MemberData(
                    ebo.userOid,
                    (buddyDao.isBuddyGroup(gTid)) ? new UserOidPhotoSource(ebo.userOid.intValue(), did, ImageSizeEnum.Tiny).toUri() : new MemberOidPhotoSource(ebo.userOid.intValue(), gTid, ImageSizeEnum.Tiny).toUri(),
                    displayNameRetriever.obtainDisplayName(gTid, ebo.userOid.intValue(), "A1123"),
                    ebo.name,
                    ebo.roleCode);

            resultList.add(md);
        }
        Collections.sort(resultList, comparator);

        return resultList;
    }

    /**
     * Filters by case-insensitive substring on the display name.
     */
    private class MemberAdapter extends FilterableAdapter<MemberData, String> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final BDDCustomAllMemberItemView view;
            if (convertView == null) {
                // New rows are built through the view subclass; recycled rows are reused and
                // simply rebound.
                view = BDDCustomAllMemberItemView_.build(getActivity());
            } else {
                view = (BDDCustomAllMemberItemView) convertView;
            }

            MemberData data = getItem(position);
            if (data != null)   view.update(position, data);
            // The callback is set on every bind, so recycled rows always report to this fragment.
            view.setCallback(itemViewCallback);
            return view;
        }

        @Override
        protected String prepareFilter(CharSequence filter) {
            // Lowercases the text once per filter run so passedFilter compares lowercase with
            // lowercase; for example, "Ann" matches "Joanne".
            return filter.toString().toLowerCase();
        }

        @Override
        protected boolean passedFilter(MemberData data, String filter) {
            return data.getName().toLowerCase().contains(filter);
        }
    }

    private final Comparator<MemberData> comparator = new Comparator<MemberData>() {

        @Override
        public int compare(MemberData lhs, MemberData rhs) {
            return ComparisonUtils.compareAlphabetically(lhs.getName(), rhs.getName());
        }
    };

    /**
     * Only redraws the existing rows and does not reload from the server. The null check covers
     * broadcasts that arrive before initViews has created the adapter.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != mMemberAdapter) {
                mMemberAdapter.notifyDataSetChanged();
            }
        }
    };
}
