/*
 * Shows the owners and admins of one tenant (gTid) in a swipeable, pull-to-refresh list and lets
 * an owner or admin remove admins after a confirmation dialog. refreshData starts a ListAdminTask,
 * whose result goes through updateData into mDataList, and ManageAdminAdapter draws rows from that
 * list. Removal runs showRemoveAdminDialog, then removeAdmin and RemoveAdminTask, then freshData,
 * which drops the row locally. The fields did, gTid, mobDispGroupData, tenantDao, memberDao, bam,
 * addAdmin and mListView must be set before initViews runs, because it and everything it calls
 * read them. onDestroy expects the receivers that initViews registered.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListOwnerAdminsArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtRemoveAdminArgData;
import com.belvalia.bdd.api.android.resource.BDD726MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.TenantUserTypeEnum;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.widget.CircleImageView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SwipeListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD726MManageAdminFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD726MManageAdminFragment.class);
    /**
     * Sent as the Ids did value with every REST call, and passed on to member lookups and the
     * screens started from here.
     */
    protected String did;

    protected CoreApplication mApp;
    protected BuddyAccountManager bam;

    protected CircleImageView addAdmin;
    protected GroupDao tenantDao;
    protected MemberDao memberDao;

    private TextView warning;

    /**
     * Used only to build the context menu header title.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Tenant id placed in both the list and the remove requests and passed to each row.
     */
    protected String gTid;
    /**
     * Supplies the current user's role in the group, which decides whether the add button, delete
     * areas and context menu appear, and the tenant type used in the header text.
     */
    protected DispGroupData mobDispGroupData;
    /**
     * Optional string resource for the header info text; when null, a default text naming the
     * group type is used.
     */
    protected Integer headDescriptionId;


    protected SwipeListView mListView;
    private ManageAdminAdapter mAdapter;
    /**
     * Backs the adapter. A refresh with isClean true replaces its contents and a load-more appends
     * to it.
     */
    private final List<TenantMember> mDataList = new ArrayList<>();
    /**
     * Zero-based page index sent in the list request.
     */
    private int currentPage = 0;
    /**
     * Set by refreshData and read by updateData once the async result arrives, so it tells whether
     * that result replaces or extends the list.
     */
    private boolean isClean = true;
    private int mTotalPage = 0;
    /**
     * Set in onCreateContextMenu and read in onContextItemSelected, so it links the selected menu
     * item back to its row.
     */
    private BDD726MManageAdminItemActions currentItemActions;
    /**
     * Set when a row's remove button is clicked and recomputed by uid after a successful removal,
     * because the list may be reloaded while the request is running.
     */
    private int currentItemPosition;


    /**
     * Pull-down reloads page 0 and replaces the list; load-more asks for the next page.
     */
    private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {

        @Override
        public void onRefresh() {
            currentPage = 0;
            refreshData(true);
        }

        @Override
        public void onLoadMore() {
            // The page index goes up before the check. With mTotalPage 3, pages 0 to 2 load, and
            // reaching currentPage 3 only stops the load-more indicator.
            ++currentPage;
            if(currentPage <= mTotalPage-1){
                refreshData(false);
            }else{
                // 到底了
                mListView.stopLoadMore();
            }
        }
    };

    /**
     * A "ref_data" broadcast reloads the list from the first page and replaces its contents.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == intent.getAction()) return;

            if (intent.getAction().equals("ref_data")) {
                currentPage = 0;
                refreshData(true);
            }
        }
    };

    /**
     * Registered for four cache actions. Only a tenant profile update for this tenant reloads the
     * tenant data, header and list; every other matching broadcast only redraws the current rows.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String tid = intent.getStringExtra("EXTRA_tid");
            // The extra may be missing, in which case equals gets null and the reload is skipped.
            if ("ACTION_updateTenantProfile".equals(action) && mobDispGroupData.getTid().equals(tid)) {
                mobDispGroupData = tenantDao.queryMyDispGroupData(mobDispGroupData.getTid());
                initTenantUIViews();
                updateHeaderWarning();
                currentPage = 0;
                refreshData(true);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The list view and adapter must exist before refreshData, which calls mListView.showRefresh
     * and whose result is handed to mAdapter.
     */
    protected void initViews(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("ref_data");

        final FragmentActivity activity = getActivity();
        activity.registerReceiver(mReceiver, filter);

        initTenantUIViews();
        initListView();
        refreshData(true);
        CacheUpdatedActionHelper.registerReceiver(activity, cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy",
                "ACTION_updateTenantProfile");
    }

    /**
     * Sets the action bar title and subtitle and shows the add-admin button only to an owner or
     * admin. The subtitle uses the cached Group row's tid when one is found. Otherwise, or on
     * SQLException, it falls back to the tid in mobDispGroupData.
     */
    private void initTenantUIViews(){
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_726m_1_header_manageAdmin);
            try {
                Group t = tenantDao.queryForId(mobDispGroupData.getTid());
                if(t == null) {
                    if(mobDispGroupData != null)
                        actionBar.setSubtitle(tenantDao.getTenantName(mobDispGroupData.getTid()));
                }else {
                    actionBar.setSubtitle(tenantDao.getTenantName(t.getTid()));
                }
            } catch (SQLException e) {
                if(mobDispGroupData != null)
                    actionBar.setSubtitle(tenantDao.getTenantName(mobDispGroupData.getTid()));
            }
        }

        if(UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType())){
            addAdmin.setVisibility(View.VISIBLE);
        }else{
            addAdmin.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores isClean for updateData and requests the current page with a page size of 200. The
     * task runs asynchronously, so the list only changes later in onPostExecute.
     */
    private void refreshData(boolean isClean) {
        this.isClean = isClean;

        ListAdminTask task = new ListAdminTask(this.getActivity());
        TenantUserMapExtListOwnerAdminsArgData arg = new TenantUserMapExtListOwnerAdminsArgData();
        arg.tid = this.gTid;
        arg.page = currentPage;
        arg.pageSize = 200;
        task.execute(arg);

        mListView.showRefresh();
    }

    /**
     * The header must be added before setAdapter, since older ListView versions reject
     * addHeaderView after an adapter is set. Load-more starts off and is turned on by updateData
     * only when more pages exist.
     */
    protected void initListView() {
        mAdapter = new ManageAdminAdapter(mListView.getRightViewWidth());

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_manager_admin_header, null);
        warning = headerView.findViewById(R.id.manage_admin_warning);
        // The header background colour depends on whether the app is the work type.
        warning.setBackgroundColor(Color.parseColor(AppType.isWorkType(getActivity()) ? "#eef4ff" : "#fefeea"));
        updateHeaderWarning();
        TextView infoTxt = headerView.findViewById(R.id.manage_admin_info);
        if(headDescriptionId != null){
            infoTxt.setText(headDescriptionId);
        }else{
            infoTxt.setText(getString(R.string.bdd_726m_1_info_manageAdmin, getGroupTypeNaming()));
        }
        mListView.addHeaderView(headerView);
        mListView.setAdapter(mAdapter);
        mListView.setPDRListViewListener(pdrListViewListener);
        final FragmentActivity activity = getActivity();
        if(activity instanceof LoadingEffectSupport) {
            mListView.setCustomProgressBar(new LoadingEffectBridge(this));
        }
        mListView.setEnableLoadMore(false);
    }

    protected void updateHeaderWarning(){
        warning.setVisibility(isShowManageAdminWarning() ? View.VISIBLE : View.GONE);
    }

    /**
     * Warns only an owner who is one of at most one owner or admin in the local member cache. A
     * count of 1 shows the warning and a count of 2 hides it.
     */
    private boolean isShowManageAdminWarning(){
        return UserType.identifyOwner(mobDispGroupData.getGroupUserType())
                && memberDao.getOwnerAdminsCountFromGroup(mobDispGroupData.getTid()) <= 1;
    }

    /**
     * Workplace and community roots get their own wording, and any other tenant type is called a
     * group.
     */
    private String getGroupTypeNaming(){
        switch (mobDispGroupData.getTenantType()){
            case WdRoot:return getString(R.string.bdd_system_common_txt_lowerCaseWorkplace);
            case OdRoot:return getString(R.string.bdd_system_common_txt_lowerCaseCommunity);
            default:return getString(R.string.bdd_system_common_txt_group);
        }
    }

    /**
     * Opens the member picker for this tenant.
     */
    protected void addMember(){
        Starter.startBDDCustomSelectMember(getActivity(), did, gTid);
    }

    public class ManageAdminAdapter extends BaseAdapter {
        /**
         * Width of the delete area revealed by swiping a row.
         */
        private int mRightWidth;
        ManageAdminAdapter(int rightWidth){
            mRightWidth = rightWidth;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty, so getView only reads items when the list has
            // data.
            return mDataList.size() > 0 ? mDataList.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BDD726MManageAdminItemView myItem;
            if(convertView == null)
                myItem = BDD726MManageAdminItemView_.build(getActivity());
            else
                myItem = (BDD726MManageAdminItemView)convertView;

            if(myItem != null) {
                RelativeLayout contactLayout = myItem.getLeftRelayout();
                RelativeLayout delLayout = myItem.getRightRelayout();
                contactLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                delLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        mRightWidth,
                        LinearLayout.LayoutParams.MATCH_PARENT));

                if(UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType()))
                    delLayout.setVisibility(View.VISIBLE);
                else{
                    delLayout.setVisibility(View.GONE);
                    // For users who are not owner or admin, setting the list's right view width to
                    // 0 leaves no delete area to swipe open.
                    mListView.setRightViewWidth(0);
                }

                // The first row never shows a delete area, whatever the user's role.
                if(position == 0){
                    delLayout.setVisibility(View.GONE);
                }

                if (mDataList.size() > 0) {
                    TenantMember m = (TenantMember) getItem(position);
                    myItem.update(position,m,gTid);
                }
                myItem.setItemViewCallback(itemViewCallback);
            }
            return myItem;
        }
    }

    /**
     * Handles row events: a head click opens the member's profile, a remove click asks for
     * confirmation, and a long click opens the context menu.
     */
    private BDD726MManageAdminItemView.ItemViewCallback itemViewCallback = new BDD726MManageAdminItemView.ItemViewCallback() {
        @Override
        public void onAdminHeadClicked(TenantMember member, String gTid) {
            MemberViewStarter.start(requireActivity(), BDD726MManageAdminFragment.this.did,
                                    gTid, member.uid, null);
        }

        @Override
        public void onRemoveAdminClicked(int position, TenantMember member) {
            // The dialog is non-blocking, so the position is stored before the user can confirm.
            showRemoveAdminDialog(member.uid);
            currentItemPosition = position;
        }

        @Override
        public void onLongClicked(int position, View itemView) {
            if(UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType())){
                // The item is registered only for as long as it takes to open its menu, so other
                // views do not get a context menu. Users who are not owner or admin get no menu at
                // all.
                registerForContextMenu(itemView);
                getActivity().openContextMenu(itemView);
                unregisterForContextMenu(itemView);
            }
        }
    };

    /**
     * The first listener pairs with the cancel text and only closes the dialog. The second pairs
     * with the remove text and sends the removal request.
     */
    private void showRemoveAdminDialog(final String uid) {
        final DialogHelper messageDialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null, getActivity().getString(R.string.bdd_726m_1_ppContent_removeAdmin));
        messageDialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_726m_1_btn_remove));
        messageDialog.setButtonListeners(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        removeAdmin(uid);
                    }
                }
        );
        messageDialog.show();
    }

    private void removeAdmin(final String uid){
        RemoveAdminTask task = new RemoveAdminTask(getActivity());
        TenantUserMapExtRemoveAdminArgData rmAdmin = new TenantUserMapExtRemoveAdminArgData();
        rmAdmin.tid = gTid;
        rmAdmin.uid = uid;
        task.execute(rmAdmin);
    }

    /**
     * Load-more is turned on only when pages remain after the current one. With currentPage 0 and
     * totalPages 1, 0 >= 0 turns it off. With totalPages 3 it stays on.
     */
    protected void updateData(RestResult<Page<TenantMember>> rr) {
        Page<TenantMember> page = rr.getEntity();
        this.mTotalPage = page.getTotalPages();
        if (this.currentPage >= mTotalPage-1) {
            mListView.setEnableLoadMore(false);
        }else {
            mListView.setEnableLoadMore(true);
        }

        List<TenantMember> refreshedMemberList = page.getList();

        // Member display names are corrected as a batch before the rows are stored, so rows show
        // the fixed names.
        final List<TenantMember> batchFixMemberDisplayName = MemberDisplayRetriever.INSTANCE.<TenantMember>batchFixMemberDisplayName(did, refreshedMemberList, false);

        if (this.isClean) {
            this.mDataList.clear();
            mDataList.addAll(batchFixMemberDisplayName);
        } else {
            mDataList.addAll(batchFixMemberDisplayName);
        }

        mAdapter.notifyDataSetChanged();
        // Must run after mDataList changes, because swipe blocking is tracked by row index.
        updateNotAllowSwipeIndex();
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * Collects the indices of rows whose user is an Owner so the list blocks swiping on them. If
     * there is no owner the call is skipped, so indices set earlier stay in place.
     */
    private void updateNotAllowSwipeIndex(){
        List<Integer> indexFull = new ArrayList<>();
        for(int i = 0;i < mDataList.size();i++ ){
            TenantMember m = mDataList.get(i);
            if(m.userType == TenantUserTypeEnum.Owner)
                indexFull.add(Integer.valueOf(i));
        }
        if(indexFull.size() > 0) {
            mListView.setNotAllowedSwipeIndex(indexFull);
        }
    }

    /**
     * Fetches one page of owners and admins. The progress dialog is off because the list shows its
     * own refresh indicator.
     */
    private class ListAdminTask extends AccAsyncTask<TenantUserMapExtListOwnerAdminsArgData, Void, RestResult<Page<TenantMember>>> {

        ListAdminTask(Context context) {
            super(context);
            this.setShowProgress(false);
        }

        @Override
        protected RestResult<Page<TenantMember>> doInBackground(TenantUserMapExtListOwnerAdminsArgData... arg0) {
            final Ids id = new Ids().did(did);
            // A synchronous REST call, which is allowed here because doInBackground runs off the
            // main thread.
            return RestRscHolder.getObjectMap(BDD726MRsc.class).listOwnerAdminsSync(arg0[0], id);
        }

        @Override
        protected void onPostExecute(RestResult<Page<TenantMember>> rr) {
            super.onPostExecute(rr);

            // The result can arrive after the screen has gone, and then views must not be touched.
            final FragmentActivity activity = getActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // A null result or a result with no entity leaves the list as it was and only stops
            // the refresh and load-more indicators.
            if (rr != null && rr.getEntity() != null) {
                updateData(rr);
            } else {
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        }
    }


    /**
     * Removes one admin on the server. On success, it updates the list locally instead of
     * reloading it.
     */
    private class RemoveAdminTask extends AccAsyncTask<TenantUserMapExtRemoveAdminArgData, Void, Boolean> {
        private boolean removeSelf = false;
        private String uid;
        RemoveAdminTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(TenantUserMapExtRemoveAdminArgData... arg0) {
            TenantUserMapExtRemoveAdminArgData rmAdmin = arg0[0];
            // Checks whether the removed admin is the signed-in user, so that freshData can hide
            // the add button.
            removeSelf = bam.getUid().equals(rmAdmin.uid);
            uid = rmAdmin.uid;
            final Ids id = new Ids().did(did);
            final RestResult<Page<TenantMember>> listAdminRR = RestRscHolder.getObjectMap(BDD726MRsc.class).removeAdminSync(rmAdmin, id);
            if(listAdminRR.isSuccess())
                return true;

            // A failed call cancels the task with the server's exception and returns false, so
            // onPostExecute leaves the list unchanged.
            this.cancelOnException(listAdminRR.getRestException());
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if(success != null && success.booleanValue()){
                // Looks the row up by uid, because the position stored at click time may be stale
                // after a reload.
                currentItemPosition = indexOfUid(uid);
                freshData(removeSelf);
            }
        }
    }

    /**
     * Returns -1 when uid is null or no row has that uid.
     */
    private int indexOfUid(String uid) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (uid != null && uid.equals(mDataList.get(i).uid)) return i;
        }
        return -1;
    }

    /**
     * Removing yourself hides the add-admin button. Any exception from the list update is logged
     * rather than thrown.
     */
    protected void freshData(boolean removeSelf){
        if(removeSelf)
            addAdmin.setVisibility(View.INVISIBLE);
        try{
            // This removes the row at the position of the removed admin's uid in the current list.
            // If that admin is no longer listed, nothing is removed.
            if (currentItemPosition >= 0) {
                mDataList.remove(currentItemPosition);
            }
            mAdapter.notifyDataSetChanged();
        }catch(Exception e){
            logger.error("",e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        FragmentActivity activity = getActivity();
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so initViews must have run.
        activity.unregisterReceiver(mReceiver);
        CacheUpdatedActionHelper.unregisterReceiver(activity, cacheUpdatedActionReceiver);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        if(v instanceof BDD726MManageAdminItemView) {
            BDD726MManageAdminItemView item = (BDD726MManageAdminItemView)v;
            // The literal third argument is passed through to the display-name lookup unchanged.
            menu.setHeaderTitle(displayNameRetriever.obtainMemberDisplayName(this.gTid, item.getMember().uid, "A1221"));
        }

        if(v instanceof BDD726MManageAdminItemActions) {
            currentItemActions = (BDD726MManageAdminItemActions) v;
            final Map<BDD726MManageAdminItemView.Action, Boolean> actionVisibility = currentItemActions.getActionVisibility();
            for(BDD726MManageAdminItemView.Action action : actionVisibility.keySet()) {
                if(actionVisibility.get(action).booleanValue())
                    menu.add(Menu.NONE, action.getId(), action.getId(), action.getTextRes());
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (currentItemActions != null) {
            final BDD726MManageAdminItemView.Action mobAction = BDD726MManageAdminItemView.Action.parseId(item.getItemId());
            if(mobAction != null) {
                switch (mobAction) {
                    case Remove:
                        currentItemActions.onRemoveAdminClick();
                        break;
                }
            }
        }
        return true;
    }
}
