/*
 * Shows the pending join requests of one group (identified by tid) and lets an owner or admin
 * approve, reject or block them. afterViews picks one of two modes from RosterUtil.isRootGroup:
 * root groups load DomainJoinReqData through an async call into rootAdapter, other groups load
 * GroupMemberData through blocking calls into adapter, and only the adapter of the chosen mode is
 * created. A load replaces the original list, the filtered list first aliases it, and
 * notifyDataChanged or notifyRootDataChanged applies the search keyword before the adapter
 * redraws. Approve and reject tasks share the taskRunning flag, each success removes the row, and
 * removing the last row finishes the hosting activity.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinReqData;
import com.belvalia.bdd.api.android.data.DomainReqAcceptReqArgData;
import com.belvalia.bdd.api.android.data.DomainReqRejectReqArgData;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.TenantExtListGroupMemberByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.TenantGetPendingMemberDataByIdArgData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.FilterablePair;
import com.cydador.bdd.android.util.Utils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.CustomProgress;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringFilter;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.util.ViewInterceptor;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BDD730M2JoinRequestsFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Comparator for sorting in alphabetical order.
     */
    private static final Comparator<WrappedPair> comparator = (WrappedPair p1, WrappedPair p2) ->
        ComparisonUtils.compareAlphabetically(p1.getDisplayObj().getName(), p2.getDisplayObj().getName());

    /**
     * Same case-aware alphabetical order by display name as comparator, used to sort root-mode
     * requests after loading.
     */
    private static final Comparator<WrappedRootPair> oDComparator = (WrappedRootPair p1, WrappedRootPair p2) ->
        ComparisonUtils.compareAlphabetically(p1.getDisplayObj().getName(), p2.getDisplayObj().getName());

    /**
     * Current domain id, read from mSettings in afterViews; used for the sync name lookups and
     * photo loading in non-root mode and in the root approve failure message.
     */
    protected String did;

    /**
     * Read only in the root approve failure path; bgLoad calls DisplayNameRetriever.INSTANCE
     * directly.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * The original data.
     */
    private List<WrappedPair> originalData = new ArrayList<>();

    /**
     * Rows the non-root adapter draws. It is either the same list object as originalData (no
     * keyword) or a separate filtered copy, which is why removeItem removes from both.
     */
    private List<WrappedPair> filteredData = new ArrayList<>();

    /**
     * Root-mode counterpart of originalData, replaced on each successful load and searched by
     * itemId in checkJoinRequestResult.
     */
    private List<WrappedRootPair> originalRootData = new ArrayList<>();

    /**
     * Root-mode rows that rootAdapter draws; aliases originalRootData or holds a filtered copy,
     * like filteredData.
     */
    private List<WrappedRootPair> filteredRootData = new ArrayList<>();

    /**
     * This is used to avoid calling multiple approve/reject request calls.
     */
    private boolean taskRunning = false;

    /**
     * Group id, which must be set before afterViews runs; it selects the group data from groupDao
     * and is passed as the Ids tid for loading and for most approve and reject calls.
     */
    protected String tid;

    //service
    protected GroupDao groupDao;
    /**
     * Supplies the current domain id, the domain naming for the header text and the official
     * domain id used for root-mode photos.
     */
    protected SkyMobileSetting mSettings;
    /**
     * Used only to show the client message for server error code 11878 when a root approve fails.
     */
    protected ErrorMessageUtil errorMessageUtil;

    /**
     * Attached to pageMask in afterViews; startLoading turns blocking on and both load-complete
     * methods turn it off, so touches on the page are swallowed while a load runs.
     */
    protected ViewInterceptor viewInterceptor;

    /**
     * The user's view of the group. It decides root or non-root mode, the header wording, and
     * whether approve and reject buttons are shown (isOwnerAdmin).
     */
    private DispGroupData localMobDispGroupData;

    /**
     * Created in afterViews; showLoadingProgress and dismissLoadingProgress dereference it, so
     * they require afterViews to have run.
     */
    private CustomProgress progress;

    protected View pageMask;

    protected IconSearchView searchView;

    protected PDRListView pdrListView;

    protected SmoothProgressBar progressBar;

    /**
     * join_text and join_default_img form the empty-state view, shown instead of the search field
     * when the unfiltered list has no requests.
     */
    protected TextView join_text;

    protected ImageView join_default_img;

    /**
     * Only one of these two is created, in afterViews; the search listener and the cache receiver
     * test which is non-null to know which list to refresh.
     */
    private JoinMemberAdapter adapter;
    private JoinRootMemberAdapter rootAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep the soft keyboard hidden when the screen opens
        Activity activity = getActivity();
        if(activity!=null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Re-renders rows when a global user profile or buddy cache update is broadcast; the
        // matching unregisterReceiver call is in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile", "ACTION_updateBuddy");
    }

    /**
     * Sets up the screen after views and injected services exist, then starts the first load. It
     * must run before any other method here that touches pdrListView, searchView or
     * viewInterceptor.
     */
    protected void afterViews() {
        this.did = mSettings.getCurrentDomainId();

        // Read once here; the mode and the button visibility are fixed from this snapshot until
        // afterViews runs again.
        localMobDispGroupData = groupDao.queryMyDispGroupData(did, tid);
        final Activity activity = getActivity();

        if (activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(StringUtil.decorateSubTitle(localMobDispGroupData.getTenantName()));
                actionBar.setTitle(R.string.bdd_730m_1_header_incoming);
            }
        }

        progress = new CustomProgress(activity);
        searchView.toggleActionButton(false);
        searchView.setListener(searchCriteriaChangeListener);

        // The header text names the domain level for root groups and uses the generic group string
        // otherwise; it is made visible here only for users who are not owner or admin, otherwise
        // it keeps the visibility set in the layout.
        View view = View.inflate(activity, R.layout.header_incoming, null);
        TextView incomingInfo = (TextView) view.findViewById(R.id.incoming_info);
        incomingInfo.setText(getString(R.string.bdd_730m_1_info_incoming,
                RosterUtil.isRootGroup(localMobDispGroupData)?mSettings.getLowerDomainNamingByAppType():getString(R.string.bdd_system_common_txt_group)));

        if (!RosterUtil.isOwnerAdmin(localMobDispGroupData)) {
            incomingInfo.setVisibility(View.VISIBLE);
        }
        pdrListView.addHeaderView(view);
        pdrListView.setCustomProgressBar(progressBar);
        // Load-more is off because bgLoad fetches all pending requests in a single page.
        pdrListView.setEnableLoadMore(false);
        if(RosterUtil.isRootGroup(localMobDispGroupData)) {
            rootAdapter = new JoinRootMemberAdapter();
            pdrListView.setAdapter(rootAdapter);
            // Clearing and aliasing before the first notify makes the list show the empty state
            // right away, until the load delivers data.
            originalRootData.clear();
            filteredRootData = originalRootData;
            notifyRootDataChanged();
        } else {
            adapter = new JoinMemberAdapter();
            pdrListView.setAdapter(adapter);
            originalData.clear();
            filteredData = originalData;
            notifyDataChanged();
        }

        pdrListView.setPDRListViewListener(pdrListViewListener);
        viewInterceptor = new ViewInterceptor(false);
        pageMask.setOnTouchListener(viewInterceptor);
        // The first load runs here; pull-to-refresh runs the same path through
        // pdrListViewListener.
        startLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    /**
     * Puts the screen into its loading state: pull-refresh off, spinner shown, search disabled and
     * touches blocked. onLoadingComplete and onLoadingRootComplete undo each of these steps.
     */
    protected void startLoading() {
        pdrListView.setPullRefreshEnable(false);
        pdrListView.showRefresh();
        searchView.setEnabled(false);
        viewInterceptor.setBlock(true);
        bgLoad();
    }

    /**
     * Root mode hands off to an async request whose callback ends the load. The other branch makes
     * blocking calls on whatever thread runs this method and always ends by calling
     * onLoadingComplete.
     */
    protected void bgLoad() {
        if(RosterUtil.isRootGroup(localMobDispGroupData)) {
            startLoadingRootPendingInfo();
        } else {
            try {
                Ids ids = new Ids().tid(tid);
                TenantExtListGroupMemberByTidArgData groupMember = new TenantExtListGroupMemberByTidArgData();
                groupMember.tid = tid;
                // An empty keyword, the UnderReview state, page 0 and page size 1000 request up to
                // 1000 pending requests at once; any beyond that are not loaded, since load-more
                // is disabled.
                groupMember.keyword = "";
                groupMember.state = GroupMemberStateEnum.UnderReview;
                groupMember.page = 0;
                groupMember.pageSize = 1000;
                RestResult<Page<GroupMemberData>> rr = RestRscHolder.getObjectMap(BDD790MRsc.class).listGroupMemberByTidSync(groupMember, ids);

                // A failed call ends the load with null, which clears any rows already on screen.
                if (!rr.isSuccess()) {
                    onLoadingComplete(null);
                    return;
                }

                Page<GroupMemberData> data = rr.getEntity();
                ArrayList<WrappedPair> wrappedDataList = new ArrayList<>(data.getList().size());
                // An empty result is passed as an empty list rather than null; both cases end in
                // the empty-state view.
                if (data.getList().isEmpty()) {
                    onLoadingComplete(wrappedDataList);
                    return;
                }

                for (GroupMemberData joinRequest : data.getList()) {
                    // One blocking name lookup per request, so a page of 50 requests makes 50
                    // lookups before anything is shown.
                    String name = DisplayNameRetriever.INSTANCE.syncObtainUserDisplayName(joinRequest.uid, did);
                    WrappedPair wrapped = new WrappedPair(joinRequest);
                    wrapped.setDisplayObj(new DisplayUser(new Long(joinRequest.userOid.intValue()), name));
                    wrappedDataList.add(wrapped);
                }

                // Sorted once here; filtering keeps this order because Collections2.filter
                // preserves iteration order.
                Collections.sort(wrappedDataList, comparator);

                onLoadingComplete(wrappedDataList);
            } catch (Throwable t) {
                onLoadingComplete(null);
            }
        }
    }

    /**
     * Runs the non-root end of a load: restores the controls disabled by startLoading and installs
     * the new rows. The isAdded check skips all UI work once the fragment is detached.
     */
    protected void onLoadingComplete(ArrayList<WrappedPair> wrappedDataList) {
        if (!isAdded()) {
            //Who knows if the fragment isAdded when run on UI thread
            return;
        }

        this.pdrListView.setPullRefreshEnable(true);
        this.pdrListView.stopRefresh();
        searchView.setEnabled(true);
        viewInterceptor.setBlock(false);

        // Null clears the existing list in place rather than replacing it, so filteredData still
        // aliases it.
        if (wrappedDataList == null) {
            originalData.clear();
            filteredData = originalData;
            notifyDataChanged();
            return;
        }

        // notifyDataChanged then applies whatever keyword is still in the search field to the new
        // list.
        originalData = wrappedDataList;
        filteredData = originalData;
        notifyDataChanged();
    }

    /**
     * Root-mode mirror of onLoadingComplete, called from the async callbacks in
     * startLoadingRootPendingInfo.
     */
    protected void onLoadingRootComplete(ArrayList<WrappedRootPair> wrappedRootDataList) {
        if (!isAdded()) {
            //Who knows if the fragment isAdded when run on UI thread
            return;
        }

        this.pdrListView.setPullRefreshEnable(true);
        this.pdrListView.stopRefresh();
        searchView.setEnabled(true);
        viewInterceptor.setBlock(false);

        if (wrappedRootDataList == null) {
            originalRootData.clear();
            filteredRootData = originalRootData;
            notifyRootDataChanged();
            return;
        }

        originalRootData = wrappedRootDataList;
        filteredRootData = originalRootData;
        notifyRootDataChanged();
    }

    /**
     * The keyword is read inside the notify methods, so this callback only has to choose the list
     * of the active mode.
     */
    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence charSequence, boolean start) {
            if(adapter != null) {
                notifyDataChanged();
            } else if (rootAdapter != null) {
                notifyRootDataChanged();
            }
        }
    };

    /**
     * A pull-to-refresh reloads the whole list; onLoadMore is never reached while load-more is
     * disabled.
     */
    private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
        @Override
        public void onRefresh() {
            startLoading();
        }

        @Override
        public void onLoadMore() {
            // Do nothing.
        }
    };

    /**
     * Pairs a pending request with its DisplayUser. The display name is the string StringFilter
     * matches, so setDisplayObj must be called before the pair is filtered or drawn, as bgLoad
     * does.
     */
    protected static class WrappedPair extends FilterablePair<GroupMemberData, DisplayUser> {
        WrappedPair(GroupMemberData wrappedObj) {
            super(wrappedObj);
        }

        @Override
        public String getFilterableString() {
            return displayObj.getName();
        }
    }

    /**
     * Root-mode pair; its display name comes from the server's userDispName rather than from a
     * name lookup.
     */
    protected static class WrappedRootPair extends FilterablePair<DomainJoinReqData, DisplayUser> {
        WrappedRootPair(DomainJoinReqData wrappedObj) {
            super(wrappedObj);
        }

        @Override
        public String getFilterableString() {
            return displayObj.getName();
        }
    }

    /**
     * Redraws the non-root list. An empty unfiltered list shows the empty state and hides search;
     * otherwise the trimmed keyword selects all rows or a filtered copy. It returns at once in
     * root mode or before afterViews creates the adapter.
     */
    private void notifyDataChanged() {

        if (adapter == null) {
            return;
        }
        //Show the default view when there is no request
        if (originalData.isEmpty()) {
            join_default_img.setVisibility(View.VISIBLE);
            join_text.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        } else {
            join_default_img.setVisibility(View.GONE);
            join_text.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }

        // Trimming means "  an " filters by "an", and a keyword of only spaces counts as empty and
        // restores the full list.
        String keyword = searchView.getSearchInputText().trim();
        if (keyword.isEmpty()) {
            filteredData = originalData;
            adapter.notifyDataSetChanged();
            return;
        }

        // Collections2.filter returns a live view, and Lists.newArrayList copies it, so
        // filteredData becomes a separate list; removals must then be applied to both lists.
        filteredData = Lists.newArrayList(Collections2.filter(originalData, new StringFilter(keyword)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Root-mode mirror of notifyDataChanged, with the same empty-state and keyword rules.
     */
    private void notifyRootDataChanged() {
        if (rootAdapter == null) {
            return;
        }
        //Show the default view when there is no request
        if (originalRootData.isEmpty()) {
            join_default_img.setVisibility(View.VISIBLE);
            join_text.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            rootAdapter.notifyDataSetChanged();
            return;
        } else {
            join_default_img.setVisibility(View.GONE);
            join_text.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
        }

        String keyword = searchView.getSearchInputText().trim();
        if (keyword.isEmpty()) {
            filteredRootData = originalRootData;
            rootAdapter.notifyDataSetChanged();
            return;
        }

        filteredRootData = Lists.newArrayList(Collections2.filter(originalRootData, new StringFilter(keyword)));
        rootAdapter.notifyDataSetChanged();
    }

    /**
     * MemberAdapter.
     */
    private class JoinMemberAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts only the rows that pass the current filter, so positions index filteredData,
            // not originalData.
            return filteredData.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // Reuses a recycled row when one is offered; every field below is reset for each
            // position so nothing from the earlier row remains.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_custom730m1_member_list_item_view, null);
            }

            RoundedImageView photo = (RoundedImageView)view.findViewById(R.id.photo);
            TextView nameTxt = (TextView) view.findViewById(R.id.name);
            View buttonLayout = view.findViewById(R.id.btn_layout);
            Button approve = (Button) view.findViewById(R.id.btn_approve);
            Button reject = (Button) view.findViewById(R.id.btn_reject);
            Button cancel = (Button) view.findViewById(R.id.btn_cancel);

            WrappedPair wrappedObj = filteredData.get(position);

            // The requester's uid selects the photo, loaded at tiny size within the current
            // domain.
            String photoId = ((GroupMemberData)wrappedObj.getWrappedObj()).uid;
            BDDImageLoader.loadPhoto(photo, new UserPhotoSource(photoId, did, ImageSizeEnum.Tiny));

            nameTxt.setText(wrappedObj.getDisplayObj().getName());

            // The pair is stored on each button so the shared click listeners can find the row
            // without knowing its position.
            approve.setTag(wrappedObj);
            approve.setOnClickListener(approveOnClickListener);

            reject.setTag(wrappedObj);
            reject.setOnClickListener(rejectOnClickListener);

            // There is no cancel button, so set Cancel button GONE.
            cancel.setVisibility(View.GONE);

            // Only an owner or admin can act; the button layout and the name margin are then set
            // from these visibilities, with no subtitle passed.
            if (RosterUtil.isOwnerAdmin(localMobDispGroupData)) {
                approve.setVisibility(View.VISIBLE);
                reject.setVisibility(View.VISIBLE);
            } else {
                approve.setVisibility(View.GONE);
                reject.setVisibility(View.GONE);
            }

            //Dynamically modify the item layout

            JoinRequestUtil.reviseItemLayout(getActivity(), nameTxt, null, buttonLayout, approve, reject, cancel);

            return view;
        }
    }

    /**
     * Draws root-mode rows with the same item layout, adding a subtitle and click targets on the
     * row body and photo.
     */
    private class JoinRootMemberAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filteredRootData.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredRootData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_custom730m1_member_list_item_view, null);
            }

            RoundedImageView photo = (RoundedImageView)view.findViewById(R.id.photo);
            TextView nameTxt = (TextView) view.findViewById(R.id.name);
            TextView subTitle = (TextView) view.findViewById(R.id.subtitle);
            View buttonLayout = view.findViewById(R.id.btn_layout);
            Button approve = (Button) view.findViewById(R.id.btn_approve);
            Button reject = (Button) view.findViewById(R.id.btn_reject);
            Button cancel = (Button) view.findViewById(R.id.btn_cancel);
            View mainLay = view.findViewById(R.id.main_view);

            WrappedRootPair wrappedObj = filteredRootData.get(position);

            // Unlike non-root rows, the photo is looked up in the official domain id from
            // settings, not in did.
            String photoId = ((DomainJoinReqData)wrappedObj.getWrappedObj()).uid;
            BDDImageLoader.loadPhoto(photo,
                                     new UserPhotoSource(photoId,
                                                         mSettings.getCurrentOfficialDidByAppType(),
                                                         ImageSizeEnum.Tiny));

            nameTxt.setText(wrappedObj.getDisplayObj().getName());

            // The subtitle text comes from the request and tid; an empty result hides the
            // subtitle, which also affects the name margin set by reviseItemLayout.
            String str = Utils.getLastMsgExpression(getActivity(), wrappedObj.getWrappedObj(), tid);
            if(StringUtil.isEmpty(str)) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setText(str);
                subTitle.setVisibility(View.VISIBLE);
            }

            approve.setTag(wrappedObj);
            approve.setOnClickListener(approveRootOnClickListener);

            reject.setTag(wrappedObj);
            reject.setOnClickListener(rejectRootOnClickListener);

            // There is no cancel button, so set Cancel button GONE.
            cancel.setVisibility(View.GONE);

            // The row body opens the request detail screen and the photo opens the user's profile;
            // both listeners act only for an owner or admin of a root group.
            mainLay.setTag(wrappedObj);
            mainLay.setOnClickListener(onMainViewClickListener);

            photo.setTag(wrappedObj);
            photo.setOnClickListener(photoOnClickListener);

            if (RosterUtil.isOwnerAdmin(localMobDispGroupData)) {
                approve.setVisibility(View.VISIBLE);
                reject.setVisibility(View.VISIBLE);
            } else {
                approve.setVisibility(View.GONE);
                reject.setVisibility(View.GONE);
            }

            //Dynamically modify the item layout
            JoinRequestUtil.reviseItemLayout(getActivity(), nameTxt, subTitle, buttonLayout, approve, reject, cancel);

            return view;
        }
    }

    /**
     * The taskRunning check drops a second approve while one is running. The flag is cleared in
     * the task's onPostExecute or, on failure, in the callback posted to the button.
     */
    private void approveJoinRequest(WrappedPair wrappedPair, View view) {
        if (taskRunning) {
            // To avoid call multiple times. Required that this is called on UI thread.
            return;
        }

        taskRunning = true;
        new ApproveJoinRequestTask(getActivity(), view).execute(wrappedPair);
    }

    /**
     * Here the flag is cleared in onPostExecute as soon as the async accept call has been issued,
     * not when its server callback arrives.
     */
    private void approveRootJoinRequest(WrappedRootPair wrappedPair, View view) {
        if (taskRunning) {
            // To avoid call multiple times. Required that this is called on UI thread.
            return;
        }

        taskRunning = true;
        new ApproveRootJoinRequestTask(getActivity(), view).execute(wrappedPair);
    }

    /**
     * Root rejects go straight to the server with no confirmation dialog and without disabling the
     * clicked button.
     */
    private void rejectRootJoinRequest(WrappedRootPair wrappedPair) {
        if (taskRunning) {
            // To avoid call multiple times. Required that this is called on UI thread.
            return;
        }

        taskRunning = true;
        new RejectRootJoinRequestTask(getActivity()).execute(wrappedPair);
    }

    /**
     * Offers refuse, refuse and block, or cancel, with listeners in the same order as the button
     * texts. The flag is set only while the dialog is built and cleared right after show, so it is
     * not held while the dialog is open.
     */
    private void showRejectDialog(final WrappedPair wrappedPair) {
        if (taskRunning) {
            // To avoid call multiple times. Required that this is called on UI thread.
            return;
        }

        taskRunning = true;
        final DialogHelper messageDlg = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Three_Button_Vertical, null, null);
        messageDlg.setButtonText(new CharSequence[]{getString(R.string.bdd_730m_1_btn_refuseRequest),
                getString(R.string.bdd_730m_1_btn_refuseAndBlock),
                getString(R.string.bdd_system_common_btn_cancel)});
        messageDlg.setButtonListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task started here does not set taskRunning; its onPostExecute clears it,
                // which leaves it false.
                new RejectJoinRequestTask(getActivity()).execute(wrappedPair);
                messageDlg.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BlockBuddyInGroupTask(getActivity()).execute(wrappedPair);
                messageDlg.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDlg.dismiss();
            }
        });

        messageDlg.show();
        taskRunning = false;
    }

    /**
     * Used from the failure path of ApproveJoinRequestTask to re-enable the approve button that
     * approveOnClickListener disabled.
     */
    private void setButtonClickable(View v) {
        v.setClickable(true);
    }

    /**
     * Disabling the clicked button before starting the task means a repeat tap on the same button
     * does nothing; it is re-enabled only when the approve fails.
     */
    private final View.OnClickListener approveOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WrappedPair wrappedPair = (WrappedPair) v.getTag();
            //When executing, incoming reply buttons cannot be clicked
            v.setClickable(false);
            approveJoinRequest(wrappedPair, v);
        }
    };

    /**
     * Non-root rejects go through the confirmation dialog instead of disabling the button.
     */
    private final View.OnClickListener rejectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WrappedPair wrappedPair = (WrappedPair) v.getTag();
            showRejectDialog(wrappedPair);
        }
    };

    /**
     * Root-mode counterpart: the button is re-enabled in the accept call's onFailed callback.
     */
    private final View.OnClickListener approveRootOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WrappedRootPair wrappedPair = (WrappedRootPair) v.getTag();
            //When executing, incoming reply buttons cannot be clicked
            v.setClickable(false);
            approveRootJoinRequest(wrappedPair, v);
        }
    };

    private final View.OnClickListener rejectRootOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WrappedRootPair wrappedPair = (WrappedRootPair) v.getTag();
            rejectRootJoinRequest(wrappedPair);
        }
    };

    /**
     * Opens the request detail screen with JOIN_REQUEST_COMMENT; its result is handled by
     * checkJoinRequestResult, which removes the row or reloads.
     */
    private final View.OnClickListener onMainViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if(RosterUtil.isRootGroup(localMobDispGroupData) && RosterUtil.isOwnerAdmin(localMobDispGroupData)) {
                WrappedRootPair wrappedPair = (WrappedRootPair) v.getTag();

                DomainJoinReqData dData = wrappedPair.getWrappedObj();
                Starter.startBDD753M8RequestJoin4Admin(BDD730M2JoinRequestsFragment.this, dData, tid, RequestCodeStore.JOIN_REQUEST_COMMENT);
            }
        }
    };

    /**
     * Opens the requester's user profile by uid; the other arguments are passed as null.
     */
    private final View.OnClickListener photoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(RosterUtil.isRootGroup(localMobDispGroupData) && RosterUtil.isOwnerAdmin(localMobDispGroupData)) {
                WrappedRootPair wrappedPair = (WrappedRootPair) v.getTag();

                DomainJoinReqData dData = wrappedPair.getWrappedObj();
                Starter.startBDD867MUserInfoFragment(BDD730M2JoinRequestsFragment.this, null, null, dData.uid);
            }
        }
    };

    /**
     * Removes a handled request. Both lists are updated because filteredData may be a separate
     * copy; when they alias, the second remove finds nothing. With no activity the lists still
     * change but the UI is not refreshed.
     */
    protected void removeItem(WrappedPair wrappedPair) {
        originalData.remove(wrappedPair);
        filteredData.remove(wrappedPair);

        if (getActivity() == null) {
            return;
        }
        this.notifyDataChanged();

        // The emptiness check uses the unfiltered list, so the screen closes only when no request
        // is left at all, even if a filter had hidden some.
        if (originalData.isEmpty()) {
            getActivity().finish();
        }
    }

    protected void removeRootItem(WrappedRootPair wrappedRootPair) {
        originalRootData.remove(wrappedRootPair);
        filteredRootData.remove(wrappedRootPair);

        if (getActivity() == null) {
            return;
        }
        this.notifyRootDataChanged();

        if (originalRootData.isEmpty()) {
            getActivity().finish();
        }
    }

    /**
     * doInBackground only issues the async accept and returns null; the server's answer is handled
     * in the callback, which removes the row and shows a toast on success.
     */
    private class ApproveRootJoinRequestTask extends AccAsyncTask<WrappedRootPair, Void, WrappedRootPair> {

        private View v;

        ApproveRootJoinRequestTask(Context ctx, View v) {
            super(ctx);
            this.v = v;
        }

        @Override
        protected WrappedRootPair doInBackground(WrappedRootPair... params) {
            // autoHandleRestException(false) is set here so the error code can be checked in
            // onFailed below.
            Ids ids = new Ids().tid(tid).autoHandleRestException(false);
            DomainReqAcceptReqArgData data = new DomainReqAcceptReqArgData();

            data.uid = params[0].getWrappedObj().uid;

            final WrappedRootPair params2 = params[0];
            RestRscHolder.getObjectMap(BDD730MRsc.class)
                    .acceptReqAsync(data,ids,
                            new LifecycleAwareApiCallback<SkyListWrapper<DomainJoinReqData>>(BDD730M2JoinRequestsFragment.this.getActivity()) {
                                @Override
                                public void onSuccess(RestResult<SkyListWrapper<DomainJoinReqData>> result) {
                                    removeRootItem(params2);
                                    MessageUtil.showToastNoTrack(BDD730M2JoinRequestsFragment.this.getActivity(), R.string.bdd_system_common_msg_approveSuccessful);
                                }

                                @Override
                                public void onFailed(RestResult<SkyListWrapper<DomainJoinReqData>> result) {
                                    super.onFailed(result);

                                    // For server error code 11878 a client message (code 154) is
                                    // shown, filled with the requester's display name; for any
                                    // failure the approve button is re-enabled afterwards.
                                    if(result.getRestException()!=null && result.getRestException().getErrorCode()==11878 ) {
                                        errorMessageUtil.showMessageByClientErrorCode(BDD730M2JoinRequestsFragment.this.getActivity(), 154,
                                                new String[]{displayNameRetriever.obtainUserDisplayName(params2.getWrappedObj().uid, did, "A1224")});
                                    }

                                    ApproveRootJoinRequestTask.this.v.setClickable(true);
                                }
                            });

            return null;
        }

        @Override
        protected void onPostExecute(WrappedRootPair wrappedPair) {
            super.onPostExecute(wrappedPair);

            taskRunning = false;
        }
    }

    /**
     * Approves one non-root request with a blocking call keyed by memberReqOid; success removes
     * the row in onPostExecute.
     */
    private class ApproveJoinRequestTask extends AccAsyncTask<WrappedPair, Void, WrappedPair> {


        private View v;

        ApproveJoinRequestTask(Context ctx, View v) {
            super(ctx);
            this.v = v;
        }

        @Override
        protected WrappedPair doInBackground(WrappedPair... params) {
            // The task keeps the clicked button so that it can be re-enabled on failure.
            Ids ids = new Ids().tid(tid);
            int memberReqOid = params[0].getWrappedObj().memberReqOid;

            // On success the pair is returned so onPostExecute knows which row to remove.
            RestResult<GroupMemberData> rr = RestRscHolder.getObjectMap(BDD790MRsc.class).acceptJoinReqSync(memberReqOid, ids);
            if (!rr.isSuccess()) {
                // Cancelling the task means onPostExecute is not called, so the button and the
                // flag are reset on the UI thread here.
                v.post(() -> {
                    setButtonClickable(v);
                    taskRunning = false;
                });
                cancelOnException(rr.getRestException());
                return null;
            }

            return params[0];
        }

        @Override
        protected void onPostExecute(WrappedPair wrappedPair) {
            // Removes the row, shows the success toast and clears the flag; these run only when
            // doInBackground returned normally.
            super.onPostExecute(wrappedPair);
            removeItem(wrappedPair);
            MessageUtil.showToastNoTrack(BDD730M2JoinRequestsFragment.this.getActivity(), R.string.bdd_system_common_msg_approveSuccessful);
            taskRunning = false;
        }
    }

    /**
     * Issues the async reject; the row is removed only in onSuccess, and only when the result is
     * non-null. No onFailed override is given, so a failure leaves the row in place.
     */
    private class RejectRootJoinRequestTask extends AccAsyncTask<WrappedRootPair, Void, WrappedRootPair> {

        RejectRootJoinRequestTask(Context ctx) {
            super(ctx);
        }

        @Override
        protected WrappedRootPair doInBackground(WrappedRootPair... params) {
            Ids ids = new Ids().tid(tid);
            final WrappedRootPair params2 = params[0];
            DomainReqRejectReqArgData data = new DomainReqRejectReqArgData();

            data.uid = params[0].getWrappedObj().uid;
            RestRscHolder.getObjectMap(BDD730MRsc.class).rejectReqAsync(data, ids,
                    new LifecycleAwareApiCallback<SkyListWrapper<DomainJoinReqData>>(BDD730M2JoinRequestsFragment.this.getActivity()) {
                        @Override
                        public void onSuccess(RestResult<SkyListWrapper<DomainJoinReqData>> result) {
                            if(result!=null) {
                                removeRootItem(params2);
                                MessageUtil.showToastNoTrack(BDD730M2JoinRequestsFragment.this.getActivity(), R.string.bdd_system_common_msg_refuseSuccessful);
                            }
                        }
                    });

            return null;
        }

        /**
         * As with the root approve, the flag is cleared once the request is issued, before the
         * server answers.
         */
        @Override
        protected void onPostExecute(WrappedRootPair wrappedPair) {
            super.onPostExecute(wrappedPair);

            taskRunning = false;
        }
    }

    /**
     * Refuses one non-root request by memberReqOid. Its Ids carry the current domain id rather
     * than tid, unlike the approve call.
     */
    private class RejectJoinRequestTask extends AccAsyncTask<WrappedPair, Void, WrappedPair> {

        RejectJoinRequestTask(Context ctx) {
            super(ctx);
        }

        @Override
        protected WrappedPair doInBackground(WrappedPair... params) {
            int memberReqOid = params[0].getWrappedObj().memberReqOid;
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<Object> rr = RestRscHolder.getObjectMap(BDD790MRsc.class).rejectJoinReqSync(memberReqOid, ids);
            if (!rr.isSuccess()) {
                // On failure no flag reset is needed here, since showRejectDialog has already
                // cleared taskRunning.
                cancelOnException(rr.getRestException());
                return null;
            }

            return params[0];
        }

        @Override
        protected void onPostExecute(WrappedPair wrappedPair) {
            super.onPostExecute(wrappedPair);
            removeItem(wrappedPair);
            MessageUtil.showToastNoTrack(BDD730M2JoinRequestsFragment.this.getActivity(), R.string.bdd_system_common_msg_refuseSuccessful);
            taskRunning = false;
        }
    }

    /**
     * Refuses the request and blocks the requester in the group; on success the row is removed
     * without a toast, unlike approve and reject.
     */
    private class BlockBuddyInGroupTask extends AccAsyncTask<WrappedPair, Void, WrappedPair> {

        BlockBuddyInGroupTask(Context ctx) {
            super(ctx);
        }

        @Override
        protected WrappedPair doInBackground(WrappedPair... params) {
            int memberReqOid = params[0].getWrappedObj().memberReqOid;
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<Object> rr = RestRscHolder.getObjectMap(BDD790MRsc.class).blockJoinReqSync(memberReqOid, ids);
            if (!rr.isSuccess()) {
                cancelOnException(rr.getRestException());
                return null;
            }

            return params[0];
        }

        @Override
        protected void onPostExecute(WrappedPair wrappedPair) {
            super.onPostExecute(wrappedPair);
            removeItem(wrappedPair);
            taskRunning = false;
        }
    }

    /**
     * Loads root-mode requests asynchronously; every path of the callback ends in
     * onLoadingRootComplete, which restores the controls that startLoading disabled.
     */
    protected void startLoadingRootPendingInfo() {
        Ids ids = new Ids().tid(tid);
        TenantGetPendingMemberDataByIdArgData data = new TenantGetPendingMemberDataByIdArgData();

        data.tid = tid;

        RestRscHolder.getObjectMap(BDD730MRsc.class).getProcReqAsync(ids,
                new LifecycleAwareApiCallback<SkyListWrapper<DomainJoinReqData>>(getActivity()) {
                    @Override
                    public void onSuccess(RestResult<SkyListWrapper<DomainJoinReqData>> result) {
                        // A null result and an empty list both end as null, which clears the
                        // current list in place.
                        if (result == null) {
                            onLoadingRootComplete(null);
                            return;
                        }

                        List<DomainJoinReqData> data = result.getEntity().getList();
                        ArrayList<BDD730M2JoinRequestsFragment.WrappedRootPair> wrappedDataList = new ArrayList<>(data.size());
                        if (data.isEmpty()) {
                            onLoadingRootComplete(null);
                            return;
                        }

                        // Names come straight from the server's userDispName, so no per-request
                        // lookup is needed here, unlike bgLoad.
                        for (DomainJoinReqData dData : data) {
                            String name = dData.userDispName;
                            BDD730M2JoinRequestsFragment.WrappedRootPair wrapped = new BDD730M2JoinRequestsFragment.WrappedRootPair(dData);
                            wrapped.setDisplayObj(new DisplayUser(dData.uid, name));
                            wrappedDataList.add(wrapped);
                        }

                        Collections.sort(wrappedDataList, oDComparator);

                        onLoadingRootComplete(wrappedDataList);
                    }

                    @Override
                    public void onFailed(RestResult<SkyListWrapper<DomainJoinReqData>> result) {
                        super.onFailed(result);
                        onLoadingRootComplete(null);
                    }
                });
    }

    /**
     * Adjusts a row after its buttons' visibility has been set, so that rows without actions keep
     * a balanced layout.
     */
    private static class JoinRequestUtil {

        /**
         * Dynamic adjust item layout
         */
        static void reviseItemLayout(Context context, View mainView, View subTitleLay, View buttonLayout, View...views) {

            // The button container is hidden when every passed button is gone. The name gets a
            // 12dp top margin only when all buttons are gone and no visible subtitle exists: for a
            // non-admin in non-root mode approve, reject and cancel are all gone and the subtitle
            // is null, so the margin is 12dp; for an admin, approve is visible, so the margin is
            // 0.
            boolean allGone = isChildsGone(views);

            if(allGone) {
                buttonLayout.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.VISIBLE);
            }

            boolean status = allGone;

            if(subTitleLay!=null && subTitleLay.getVisibility()==View.VISIBLE) {
                status = false;
            }

            // The cast requires the name view's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainView.getLayoutParams();
            if(status) {
                layoutParams.setMargins(0, (int) DisplayUtil_.getInstance_(context).getPxFromDp(12), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            mainView.setLayoutParams(layoutParams);
        }

        /**
         * Returns true when no passed view is VISIBLE, including for an empty argument list; the
         * loop always scans every view.
         */
        private static boolean isChildsGone(View...views) {
            boolean allGone = true;
            for(View v : views) {
                if(v.getVisibility()==View.VISIBLE) {
                    allGone = false;
                }
            }
            return allGone;
        }
    }

    /**
     * Both helpers check isShowing first, so repeated calls neither show the dialog twice nor
     * dismiss it twice.
     */
    protected void showLoadingProgress(){
        if(!progress.isShowing()) progress.show();
    }
    protected void dismissLoadingProgress(){
        if(progress.isShowing()) progress.dismiss();
    }

    /**
     * Re-applies the filter and asks the active adapter to rebind its rows, which reloads photos
     * and, in root mode, recomputes subtitles. Names already stored in each DisplayUser are not
     * looked up again.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(adapter != null) {
                notifyDataChanged();
            } else if (rootAdapter != null) {
                notifyRootDataChanged();
            }
        }
    };

    /**
     * Fragment results and activity results both go to checkJoinRequestResult, so the detail
     * screen can answer either way.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        checkJoinRequestResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent becomes a null bundle, which checkJoinRequestResult treats as "no request
        // data".
        checkJoinRequestResult(requestCode, resultCode, data==null?null:data.getExtras());
    }

    /**
     * Handles only JOIN_REQUEST_COMMENT. An OK result with a "reqData" request removes the
     * matching root row by itemId. Every other outcome for this code, including cancel or missing
     * data, triggers a full reload.
     */
    private void checkJoinRequestResult(int requestCode, int resultCode, Bundle data) {
        if(requestCode==RequestCodeStore.JOIN_REQUEST_COMMENT) {
            if(data!=null) {
                DomainJoinReqData dami = (DomainJoinReqData) data.getSerializable("reqData");
                if(resultCode== Activity.RESULT_OK&&dami!=null) {
                    WrappedRootPair delPair = null;
                    for(WrappedRootPair pair : originalRootData) {
                        if(Utils.safeEqual(pair.getWrappedObj().itemId, dami.itemId, false)) {
                            delPair = pair;
                            break;
                        }
                    }
                    if(delPair!=null) {
                        removeRootItem(delPair);
                    }
                    // When the list is now empty and an activity exists, the screen closes and the
                    // return skips the reload; with no activity the code falls through to
                    // startLoading.
                    if(originalRootData.size()==0) {
                        FragmentActivity act = getActivity();
                        if(act!=null) {
                            act.finish();
                            return;
                        }
                    }
                }
            }
            startLoading();
        }
    }
}
