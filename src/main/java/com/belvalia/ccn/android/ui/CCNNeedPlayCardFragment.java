/*
 * Lists the members of tenant tid who are required to clock in, and lets the user remove one from
 * that requirement or open a screen to add more. ListAdminTask fetches the required uids from the
 * server, and UpdateData turns each uid into a cached Member through memberDao, sorts them by name
 * and feeds MAdapter. RemoveAdminTask sends an update with enable false for one uid, and FreshData
 * then drops that row locally. mDataList (uids), mDataMemberList (Members) and currentItemPosition
 * are shared by these steps and the adapter. Reloads happen on view setup, onResume,
 * pull-to-refresh and a "ref_data" broadcast.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListOwnerAdminsArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.resource.CCN103MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.ui.BDD726MManageAdminItemActions;
import com.cydador.bdd.android.ui.BDD726MManageAdminItemView;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.widget.CircleImageView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SwipeListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "bdd_manager_admin")
public class CCNNeedPlayCardFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(CCNNeedPlayCardFragment.class);

    @App
    protected CoreApplication mApp;

    @ViewById(resName = "bdd_add_admin")
    protected CircleImageView addAdmin;

    @ViewById(resName = "empty_hint")
    protected LinearLayout emptyHint;

    @FragmentArg
    protected String tid;

    @FragmentArg
    protected String did;

    @FragmentArg
    boolean isAdmin;

    @ViewById(resName = "bdd_admin_list")
    protected SwipeListView mListView;

    /**
     * Created in initListView; it stays null until then, which the cache receiver checks for.
     */
    private MAdapter mAdapter;

    /**
     * The uids exactly as the server listed them; the add screen is given this list under
     * "alreadyNeedSignUidList".
     */
    private final ArrayList<String> mDataList = new ArrayList<String>();
    /**
     * One Member per uid, sorted by name; the adapter reads only this list, so row positions index
     * here and not into mDataList.
     */
    private final ArrayList<Member> mDataMemberList = new ArrayList<Member>();
    @Bean
    protected DisplayNameRetriever displayNameRetriever;

    @Bean
    protected GroupDao tenantDao;

    @Bean
    protected MemberDao memberDao;

    /**
     * Page index placed in the request data; pull-to-refresh resets it to 0.
     */
    private int currentPage = 0;

    private BDD726MManageAdminItemActions currentItemActions;
    /**
     * The row index of the member last tapped for removal; FreshData reads it after the server
     * confirms, so it must still point at that row in mDataMemberList.
     */
    private int currentItemPosition;

    @AfterViews
    protected void initViews() {
        // Registered on the activity; onDestroy unregisters it, so the two must stay paired.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("ref_data");
        getActivity().registerReceiver(mReceiver, iFilter);

        ActionBar mActionBar = getActivity().getActionBar();

        if (mActionBar != null) {
            mActionBar.setTitle(R.string.ccn_101m_1_listItem_signMembers);

            // If the lookup throws SQLException, the title is kept and the subtitle is simply left
            // unset.
            try {
                Group profile = tenantDao.queryForId(tid);

                if (profile != null) {
                    mActionBar.setSubtitle(tenantDao.getTenantName(profile.getTid()));
                }
            } catch (SQLException e) {

            }
        }
        // Order matters: UpdateData uses mAdapter, which initListView creates on the next line, so
        // the fetch result must arrive after initViews returns.
        refreshData(true);
        initListView();
        // Any of these three cache actions only redraws the rows; unlike "ref_data", it triggers
        // no new server fetch.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy"
        );
    }

    /**
     * isDoClean is stored in isClean so that UpdateData knows whether to replace or append; every
     * caller in this class passes true.
     */
    private void refreshData(boolean isDoClean) {
        isClean = isDoClean;
        ListAdminTask mTask = new ListAdminTask(this.getActivity());
        TenantUserMapExtListOwnerAdminsArgData data = new TenantUserMapExtListOwnerAdminsArgData();
        data.tid = tid;
        data.page = currentPage;
        // Up to 200 entries per page are requested.
        data.pageSize = 200;
        mTask.execute(data);
    }

    private void initListView() {
        // The swipe list's right-view width is handed to the adapter, which uses it to size each
        // row's right panel.
        mAdapter = new MAdapter(mListView.getRightViewWidth());
        mListView.setAdapter(mAdapter);
        mListView.setPDRListViewListener(pdrListViewListener);
        // With load-more off, onLoadMore is never needed, which is why it is empty.
        mListView.setEnableLoadMore(false);
    }

    private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 0;
            refreshData(true);
        }

        @Override
        public void onLoadMore() {
        }
    };

    private CCNNeedSignMemberView.ItemViewCallback itemViewCallback = new CCNNeedSignMemberView.ItemViewCallback() {
        @Override
        public void onLongClicked(int position, View view) {
        }

        @Override
        public void onRemoveAdminClicked(int position, Member member) {
            // showRemoveAdminDialog goes straight to removeAdmin, so the server call starts on
            // this tap with no confirmation step.
            showRemoveAdminDialog(member.uid);
            // FreshData later removes the row at this index once the server reports success.
            currentItemPosition = position;
        }

        @Override
        public void onAdminHeadClicked(Member p, String gTid) {
        }

    };

    private void showRemoveAdminDialog(final String uid) {
        removeAdmin(uid);
    }

    private void removeAdmin(final String uid) {
        RemoveAdminTask mRemoveAdminTask = new RemoveAdminTask(getActivity());
        mRemoveAdminTask.execute(uid);
    }

    private class RemoveAdminTask extends AccAsyncTask<String, Void, RestResult<Void>> {

        public RemoveAdminTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            RestResult<Void> restResult = null;
            try {
                Ids ids = new Ids().tid(tid);
                ClockCfgUpdateCcnRequiredArgData ccnRequiredArgData = new ClockCfgUpdateCcnRequiredArgData();
                ccnRequiredArgData.enable = false;
                ArrayList<String> uids = new ArrayList<>();
                uids.add(args[0]);
                ccnRequiredArgData.uidlist = uids;
                restResult = mApp.getObjectMap(CCN103MRsc.class).updateCcnRequired(ccnRequiredArgData, ids);
            } catch (Exception e) {
                cancelOnException(e);
            }
            return restResult;
        }

        /**
         * The row is removed locally only once the server has turned the requirement off.
         */
        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            // A null result from the exception path also skips the local removal, so the row stays
            // visible.
            if (result != null && result.isSuccess()) {
                FreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that changes made while another screen was in front are
        // picked up; the first showing fetches twice, once here and once from initViews.
        refreshData(true);
    }

    @Click(resName = "bdd_add_admin")
    protected void addMember() {
        // Opens the roster fragment in a SingleFragmentActivity, passing tid and the current uid
        // list.
        String fragmentName = CCNPlayCardNeedRosterFragment_.class.getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putStringArrayList("alreadyNeedSignUidList", mDataList);
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(fragmentName).args(bundle).start();
    }

    /**
     * Read by UpdateData: true replaces both lists, false appends to mDataList.
     */
    private boolean isClean = true;

    private class ListAdminTask extends AccAsyncTask<TenantUserMapExtListOwnerAdminsArgData, Void, RestResult<List<String>>> {

        public ListAdminTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<List<String>> doInBackground(TenantUserMapExtListOwnerAdminsArgData... args) {
            RestResult<List<String>> restResult = null;
            try {
                Ids ids = new Ids().tid(tid);
                restResult = mApp.getObjectMap(CCN103MRsc.class).listCcnRequired(ids);
            } catch (Exception e) {
                cancelOnException(e);
            }
            return restResult;
        }

        @Override
        protected void onPostExecute(RestResult<List<String>> result) {
            super.onPostExecute(result);
            // If the result or its entity is null, the list and its data stay as they were.
            if (result != null && result.getEntity() != null) {
                UpdateData(result);
            }

        }
    }

    @UiThread
    protected void UpdateData(RestResult<List<String>> result) {
        // An empty uid list hides the list and shows the empty hint; any other size does the
        // reverse.
        if (result.getEntity().size() == 0) {
            mListView.setVisibility(View.GONE);
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
        }
        // With isClean true, both lists are emptied and mDataList takes the server's uids in the
        // server's order.
        if (isClean) {
            mDataList.clear();
            mDataMemberList.clear();
            mDataList.addAll(result.getEntity());
        } else {
            mDataList.addAll(result.getEntity());
        }
        // One cache lookup per uid; for example, with server uids [u1, u2, u3] after a clean
        // reload, mDataMemberList also ends with three entries.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataMemberList.add(memberDao.query(tid, mDataList.get(i)));
        }

        // Sorting reorders only the Members, so row positions no longer line up with mDataList's
        // order; that is why uids are matched by value elsewhere.
        Collections.sort(mDataMemberList, Member.MemberComparator.sorting(Member.MemberComparator.NAME_SORT));

        // The adapter is notified before the swipe limits are applied and before the refresh and
        // load-more indicators are stopped.
        mAdapter.notifyDataSetChanged();
        updateNotAllowSwipeIndex();
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @UiThread
    protected void FreshData() {
        try {
            if (mDataList.contains(mDataMemberList.get(currentItemPosition).uid)) {
                // uid is a String, so remove(Object) drops its first matching entry by value
                // rather than by position, which fits the name-sorted row order.
                mDataList.remove(mDataMemberList.get(currentItemPosition).uid);
            }
            mDataMemberList.remove(currentItemPosition);
            if (mDataList.size() == 0) {
                mListView.setVisibility(View.GONE);
                emptyHint.setVisibility(View.VISIBLE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                emptyHint.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }catch (Exception ex){
            logger.error("",ex);
        }
    }

    private void updateNotAllowSwipeIndex() {
        List<Integer> notAllowedSwipeIndex = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
        }

        if (notAllowedSwipeIndex.size() > 0) {
            mListView.setNotAllowedSwipeIndex(notAllowedSwipeIndex);
        }
    }

    /**
     * Adapter over mDataMemberList; each row is a CCNNeedSignMemberView with a left content panel
     * and a right panel revealed by swiping.
     */
    public class MAdapter extends BaseAdapter {
        private int mRightWidth = 0;
        public MAdapter(int rightWidth) {
            mRightWidth = rightWidth;
        }

        @Override
        public int getCount() {
            return mDataMemberList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty instead of throwing.
            return mDataMemberList.size() > 0 ? mDataMemberList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {

            CCNNeedSignMemberView v;
            if (convertView == null) {
                // A new row view is built only when there is no recycled view to reuse.
                v = CCNNeedSignMemberView_.build(CCNNeedPlayCardFragment.this.getActivity());
            } else {
                v = (CCNNeedSignMemberView) convertView;
            }
            if (v != null) {
                RelativeLayout left = v.getLeftRelayout();
                RelativeLayout right = v.getRightRelayout();
                // The left panel fills the row, while the right panel gets the fixed swipe width
                // and is forced visible on every bind.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                left.setLayoutParams(lp1);
                right.setLayoutParams(lp2);
                right.setVisibility(View.VISIBLE);
                if(mDataMemberList != null && mDataMemberList.size() > 0) {
                    // The size guard avoids calling get on an empty list.
                    v.updateCCNNeedSignMember(position, tid, mDataMemberList.get(position));
                }
                // The callback is set again on every bind so that recycled views also report to
                // this fragment.
                v.setItemViewCallback(itemViewCallback);
            }
            return v;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers that initViews registered.
        getActivity().unregisterReceiver(mReceiver);
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // The filter admits only "ref_data", so this check matches every delivered intent; it
            // reloads with a clean replace.
            if (arg1.getAction().equals("ref_data")) {
                refreshData(true);
            }
        }
    };

    /**
     * Redraws the list when cached user profiles or buddies change
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive before initListView has created the adapter.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A view may pass both instanceof checks: the first sets the menu header, the second adds
        // the visible actions and remembers the view for onContextItemSelected.
        if (v instanceof BDD726MManageAdminItemView) {
            // Menu header is the displayed name
            BDD726MManageAdminItemView itemView = (BDD726MManageAdminItemView) v;
            menu.setHeaderTitle(this.displayNameRetriever.obtainMemberDisplayName(this.tid, itemView.getMember().uid));
        }

        if (v instanceof BDD726MManageAdminItemActions) {
            this.currentItemActions = (BDD726MManageAdminItemActions) v;
            Map<BDD726MManageAdminItemView.Action, Boolean> actionVisibility = this.currentItemActions.getActionVisibility();
            for (BDD726MManageAdminItemView.Action a : actionVisibility.keySet()) {
                if (actionVisibility.get(a)) {
                    // Each action's id is used as both the item id and its order, so menu entries
                    // sort by action id.
                    menu.add(0, a.getId(), a.getId(), a.getTextRes());
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // currentItemActions is set only by onCreateContextMenu; of the parsed actions, only
        // Remove does anything.
        if (currentItemActions != null) {
            BDD726MManageAdminItemView.Action action = BDD726MManageAdminItemView.Action.parseId(item.getItemId());
            if (action != null) {
                switch (action) {
                    case Remove:
                        currentItemActions.onRemoveAdminClick();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns true for every item, so the menu event counts as handled even when nothing was
        // done.
        return true;
    }

}
