/*
 * Shows a group's member roster in a searchable list, with a header that shows pending join
 * requests and outgoing invitations. A subclass injects tid, did, groupDao, app and the views,
 * then calls initViews, which builds the list and search provider and registers for member and
 * profile change broadcasts. Each onResume and pull-to-refresh reloads the group through
 * bgLoadingGroupData, which calls loadMembers; the provider then asks the subclass for cached
 * rows, and the subclass later delivers fresh rows through onFullRestDataReady. The isCachedResult
 * flag and the stored underReviewCount and inviteCount are state shared between these callbacks
 * and the search-driven header logic.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.PendingMemberData;
import com.belvalia.bdd.api.android.data.TenantExtGetPendingMemberDataByTidArgData;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.BddKotlinExtensions;
import com.cydador.bdd.android.util.CollectionSorter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.google.common.base.Stopwatch;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.IRosterData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.provider.BaseSearchProvider;
import com.ralvovo.ama.provider.ISearchProvider;
import com.ralvovo.ama.provider.SearchProviderListener;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.adapter.BaseSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseRosterFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Task id passed to BackgroundExecutor.cancelAll in onDestroy, so any background work queued
     * under this id is cancelled along with the fragment.
     */
    private static final String DISPLAY_LIST_WITH_ORDER = "DISPLAY_LIST_WITH_ORDER";
    /**
     * Appended after each header label; for example a count of 3 is formatted as " (3)".
     */
    private static final String FORMAT_COUNT = " (%d)";
    private static final Logger logger = LoggerFactory.getLogger(BaseRosterFragment.class);

    /**
     * Created lazily on the first onDataLoaded, because it needs searchProvider.isBigGroup(),
     * which is only meaningful once data has loaded.
     */
    private BDDSearchModeHandler searchModeHandler;
    private TextView joinRequestCount;
    private TextView outgoingInviteCount;
    private Group joinRequestLayout;
    private Group outgoingInvitationLayout;
    private View headerBottomSpace;
    protected PDRListView listView;
    private SearchAdapter adapter;
    private SearchProvider searchProvider;

    protected GroupDao groupDao;

    protected String tid;
    protected String did = "";

    protected IconSearchView searchView;

    protected CoreApplication app;

    /**
     * Seeded from groupDao in initViews and replaced by every group that
     * onLoadingGroupDataComplete accepts; isRootGroup and setupRosterData read it.
     */
    private com.cydador.bdd.android.data.DispGroupData mobDispGroupData;
    private InGroupEventHelper inGroupEventHelper = new InGroupEventHelper();

    /**
     * Set by the provider's prepareFull methods when cached rows are served, and cleared by
     * onFullRestDataReady; volatile so a write on one thread is seen by reads on another.
     */
    private volatile boolean isCachedResult = false;

    /**
     * Registered in initViews for four actions; each event is scoped to this roster by comparing
     * the broadcast's tid or did extra.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores events once the fragment is detached or before initList has built the
            // adapter and provider.
            if (getActivity() == null || intent.getAction() == null || adapter == null) {
                return;
            }

            String tid = null;
            String did = null;
            String uid = null;
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                tid = extras.getString("EXTRA_tid");
                did = extras.getString("EXTRA_did");
                uid = extras.getString("EXTRA_uid");
            }

            switch (intent.getAction()) {
            case "CACHE_ITEM_MEMBER_LEAVE":
                // A missing tid extra leaves tid null, so equals returns false and the event is
                // dropped.
                if (!BaseRosterFragment.this.tid.equals(tid)) {
                    return;
                }
                removeRosterData(uid);
                break;
            case "ACTION_updateUserProfile":
                if (!BaseRosterFragment.this.tid.equals(tid)) {
                    return;
                }
                updateRosterData(uid);
                break;
            case "ACTION_updateGlobalUserProfile":
                // fall through
            case "ACTION_updateBuddy":
                // Global profile and buddy updates are matched on did instead; did starts as "",
                // so an event without a did extra is ignored.
                if (!BaseRosterFragment.this.did.equals(did)) {
                    return;
                }
                updateRosterData(uid);
                break;
            }
        }
    };

    /**
     * Pull-to-refresh reloads the whole group; load-more is switched off in initList, so
     * onLoadMore has nothing to do.
     */
    private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {

        @Override
        public void onRefresh() {
            bgLoadingGroupData();
        }

        @Override
        public void onLoadMore() {
        }
    };

    private SearchProviderListener<IRosterData> searchProviderListener = new SearchProviderListener<IRosterData>() {
        @Override
        public void onDataInitialized() {
        }

        @Override
        public void onDataChanged(List<? extends IRosterData> dataList) {
        }

        @Override
        public void onDataLoading(String filter) {
            // Pull-to-refresh stays disabled while a keyword filter is running and is allowed
            // again once the filter is empty.
            boolean hasKeyword = StringUtil.isNonEmpty(filter);

            listView.showRefresh();
            listView.setPullRefreshEnable(!hasKeyword);
        }

        @Override
        public void onDataLoaded(String filter, int filteredCount) {
            if (searchModeHandler == null) {
                // The handler is built once; a big group that already has results gets its footer
                // right away.
                searchModeHandler = new BDDSearchModeHandler(requireActivity(), searchView, listView);
                searchModeHandler.setBigGroup(searchProvider.isBigGroup());
                // just in case we haven't appended footer
                if (searchModeHandler.isBigGroup() && !searchModeHandler.isAppend() && filteredCount > 0) {
                    searchModeHandler.appendFooter();
                }
            }

            final boolean hasKeyword = StringUtil.isNonEmpty(filter);

            // While cached rows are shown the spinner keeps running; onFullRestDataReady stops it
            // when the fresh data arrives.
            if (!isCachedResult) {
                listView.stopRefresh();
            }
            // A keyword search removes the "more" footer; with no keyword the footer is added back
            // once there is at least one row.
            if (hasKeyword) {
                // remove "more" footer when searching is done
                searchModeHandler.removeFooter();
            } else if (!searchModeHandler.isAppend() && filteredCount > 0) {
                // still not yet appended footer yet have result
                searchModeHandler.appendFooter();
            }
            listView.setPullRefreshEnable(!hasKeyword);
        }

        @Override
        public void onItemFilterPassed(IRosterData data, String filter) {
        }
    };

    private OnRosterItemClickListener onRosterItemClickListener = new OnRosterItemClickListener() {

        @Override
        public void onUserAvatarClicked(int position, IRosterData item) {
            // Opens the member view for the tapped row's display uid, in this roster's did and
            // tid.
            MemberViewStarter.start(requireActivity(), BaseRosterFragment.this.did, BaseRosterFragment.this.tid, item.getDisplayUid(), null);
        }

        @Override
        public void onItemClicked(int position, IRosterData item) {
            // nothing to do
        }
    };

    /**
     * Last counts received, kept so onUserTypingKeyword can restore the header rows when the
     * search box is cleared.
     */
    private int underReviewCount;
    private int inviteCount;

    /**
     * Called by the generated subclass once beans and fragment arguments are injected; subclasses
     * override it for their own setup.
     */
    protected void afterInject() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bdd_custom730m2_roster, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the search box is
        // present.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Must run before onResume and onDestroy, since it creates searchProvider and the list wiring
     * they use. The receiver is registered only after initList, so broadcasts find a provider
     * ready.
     */
    protected void initViews() {
        mobDispGroupData = groupDao.queryMyDispGroupData(tid);

        initSearchView();
        initList();

        CacheUpdatedActionHelper.registerReceiver(app, cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile",
                "ACTION_updateBuddy", "CACHE_ITEM_MEMBER_LEAVE");
        inGroupEventHelper.register(requireActivity(), tid);
    }

    @Override
    public void onResume() {
        // Reloads the group and counts every time the fragment resumes, not only on first
        // creation.
        super.onResume();
        bgLoadingGroupData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The true argument lets running tasks under this id be interrupted.
        BackgroundExecutor.cancelAll(DISPLAY_LIST_WITH_ORDER, true);

        CacheUpdatedActionHelper.unregisterReceiver(app, cacheUpdatedActionReceiver);
        inGroupEventHelper.unregister(requireActivity());
        // Uses the provider built in initList, so initViews must have run.
        searchProvider.shutdown();
    }

    /**
     * Despite the name, this runs on the calling thread. Any failure, including a missing group,
     * is reported as null, for which onLoadingGroupDataComplete only stops the refresh spinner.
     * Pending counts are fetched only when the group was found.
     */
    protected void bgLoadingGroupData() {
        try {
            // The retrieved group is handed on as DispGroupData; the group user type it carries
            // decides whether non-root pending counts are fetched.
            com.cydador.bdd.android.data.cache.Group group = CacheRevampUtil.INSTANCE.forceRetrieveGroup(tid);
            if (group != null) {
                onLoadingGroupDataComplete(group);

                // Root groups fetch both counts with two async requests; any other group fetches
                // them with one sync call that depends on the user's role.
                if (isRootGroup()) {
                    startLoadingRootPendingInfo();
                } else {
                    startLoadingPendingInfo(group.getGroupUserType());
                }
            } else {
                onLoadingGroupDataComplete(null);
            }

        } catch (Throwable t) {
            onLoadingGroupDataComplete(null);
        }
    }

    private boolean isRootGroup() {
        // True only for the OdRoot and WdRoot tenant types of the currently stored group data.
        return TenantTypeEnum.OdRoot.equals(mobDispGroupData.getTenantType()) || TenantTypeEnum.WdRoot.equals(mobDispGroupData.getTenantType());
    }

    protected void startLoadingRootPendingInfo() {
        // Both requests share these ids and run independently, so the header may refresh twice per
        // count: once from the cached copy and once from the network.
        Ids ids = new Ids().did(did).tid(tid);
        RestRscHolder.getObjectMap(BDD730MRsc.class).getPendingCntAsync(ids, new CacheFirstApiCallback<PendingMemberData>(this) {

            @Override
            public void onCacheFound(RestResult<PendingMemberData> result) {
                // A result with no entity is ignored, leaving the header as it was.
                if (result.getEntity() != null) {
                    onLoadingRootPendingInfoComplete(result.getEntity().underReviewCount);
                }
            }

            @Override
            public void onSuccess(RestResult<PendingMemberData> result) {
                if (result.getEntity() != null) {
                    onLoadingRootPendingInfoComplete(result.getEntity().underReviewCount);
                }
            }
        });

        // The invitation count is delivered to onLoadingRootInvitedInfoComplete, separate from the
        // join-request count.
        RestRscHolder.getObjectMap(BDD730MRsc.class).getInviteCntAsync(ids, new CacheFirstApiCallback<PendingMemberData>(this) {
            @Override
            public void onSuccess(RestResult<PendingMemberData> result) {
                if (result.getEntity() != null) {
                    onLoadingRootInvitedInfoComplete(result.getEntity().underReviewCount);
                }
            }

            @Override
            public void onCacheFound(RestResult<PendingMemberData> result) {
                if (result.getEntity() != null) {
                    onLoadingRootInvitedInfoComplete(result.getEntity().underReviewCount);
                }
            }
        });

    }

    /**
     * Writes the count back to the group cache, then updates the join-request row. For example, 0
     * gives text " (0)" but hides the row, and the spacer hides too unless the invitation row is
     * visible.
     */
    protected void onLoadingRootPendingInfoComplete(int underReviewCount) {
        CacheRevampUtil.INSTANCE.updateGroupPendingCount(tid, underReviewCount);

        this.underReviewCount = underReviewCount;
        joinRequestCount.setText(String.format(Locale.getDefault(), FORMAT_COUNT, underReviewCount));
        joinRequestLayout.setVisibility(isShowJoinRequestLayout(underReviewCount) ? View.VISIBLE : View.GONE);
        if (joinRequestLayout.getVisibility() == View.VISIBLE || outgoingInvitationLayout.getVisibility() == View.VISIBLE) {
            headerBottomSpace.setVisibility(View.VISIBLE);
        } else {
            headerBottomSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the join-request count, the invitation count is not written back to the group cache.
     */
    protected void onLoadingRootInvitedInfoComplete(int inviteCount) {
        this.inviteCount = inviteCount;
        outgoingInviteCount.setText(String.format(Locale.getDefault(), FORMAT_COUNT, inviteCount));
        outgoingInvitationLayout.setVisibility(isShowPendingInvitationLayout(inviteCount) ? View.VISIBLE : View.GONE);
        if (joinRequestLayout.getVisibility() == View.VISIBLE || outgoingInvitationLayout.getVisibility() == View.VISIBLE) {
            headerBottomSpace.setVisibility(View.VISIBLE);
        } else {
            headerBottomSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a blocking request on the calling thread. A non-success result or any thrown error is
     * passed on as null, which leaves the header unchanged.
     */
    protected void startLoadingPendingInfo(TenantUserTypeEnum groupUserType) {
        // only Admin & Owner load pending info
        if (groupUserType != TenantUserTypeEnum.Admin && groupUserType != TenantUserTypeEnum.Owner) {
            return;
        }
        try {
            // Only did goes in the ids here; the tid travels in the argument object.
            Ids ids = new Ids().did(did);

            TenantExtGetPendingMemberDataByTidArgData arg = new TenantExtGetPendingMemberDataByTidArgData();
            arg.tid = tid;

            RestResult<com.cydador.acc.android.data.PendingMemberData> result = RestRscHolder.getObjectMap(BDD790MRsc.class).getPendingMemberDataByTidSync(arg, ids);
            if (result.isSuccess()) {
                onLoadingPendingInfoComplete(result.getEntity());
            } else {
                onLoadingPendingInfoComplete(null);
            }

        } catch (Throwable e) {
            onLoadingPendingInfoComplete(null);
        }
    }

    /**
     * Updates both counts in one pass and shares the spacer rule with the root-group handlers.
     */
    protected void onLoadingPendingInfoComplete(com.cydador.acc.android.data.PendingMemberData pendingMemberData) {
        // The request can finish after the fragment has left its activity, when the header views
        // must not be touched.
        if (!isAdded()) {
            return;
        }

        if (pendingMemberData == null) {
            return;
        }

        CacheRevampUtil.INSTANCE.updateGroupPendingCount(tid, pendingMemberData.underReviewCount);

        underReviewCount = pendingMemberData.underReviewCount;
        inviteCount = pendingMemberData.inviteCount;

        joinRequestCount.setText(String.format(Locale.getDefault(), FORMAT_COUNT, pendingMemberData.underReviewCount));
        outgoingInviteCount.setText(String.format(Locale.getDefault(), FORMAT_COUNT, pendingMemberData.inviteCount));
        joinRequestLayout.setVisibility(isShowJoinRequestLayout(pendingMemberData.underReviewCount) ? View.VISIBLE : View.GONE);
        outgoingInvitationLayout.setVisibility(isShowPendingInvitationLayout(pendingMemberData.inviteCount) ? View.VISIBLE : View.GONE);

        if (joinRequestLayout.getVisibility() == View.VISIBLE || outgoingInvitationLayout.getVisibility() == View.VISIBLE) {
            headerBottomSpace.setVisibility(View.VISIBLE);
        } else {
            headerBottomSpace.setVisibility(View.GONE);
        }
    }

    /**
     * A null group only stops the refresh spinner. Otherwise the group is stored, the action bar
     * subtitle is set to the tenant name when there is an action bar, and the member list is
     * reloaded.
     */
    protected void onLoadingGroupDataComplete(DispGroupData mobDispGroupData) {
        if (!isAdded()) {
            return;
        }
        if (mobDispGroupData == null) {
            listView.stopRefresh();
            return;
        }
        this.mobDispGroupData = mobDispGroupData;

        Activity activity = getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(groupDao.getTenantName(this.mobDispGroupData.getTid()));
            }
        }

        loadMembers();
    }

    /**
     * A member the provider already holds is rebuilt in place with a new photo URI and display
     * name; an unknown uid triggers a full group reload.
     */
    private void updateRosterData(String uid) {
        if (StringUtil.isEmpty(uid)) {
            return;
        }

        IRosterData data = searchProvider.getItem(uid);
        if (data != null) {
            setupRosterData(data);
            searchProvider.updateItem(data);
        } else {
            bgLoadingGroupData();
        }
    }

    private void removeRosterData(String uid) {
        if (StringUtil.isEmpty(uid)) {
            return;
        }
        // An empty uid is ignored above, so only a concrete member is ever removed from the
        // provider.
        searchProvider.removeItem(uid);
    }

    /**
     * Per-row predicate the provider applies through passedFilter when filtering loaded rows.
     */
    protected abstract boolean doFilter(IRosterData item, String filter);

    private void initSearchView() {
        // filter without delay
        searchView.setTextChangedDelay(0);

        searchView.toggleActionButton(false);
        searchView.setListener(searchCriteriaChangeListener);
    }

    private void initList() {
        // The custom loading effect is used only when the host activity supports it; otherwise the
        // list keeps its own progress bar.
        if (getActivity() instanceof LoadingEffectSupport) {
            LoadingEffectBridge loadingEffectBridge = new LoadingEffectBridge(this);
            listView.setCustomProgressBar(loadingEffectBridge);
        }

        searchProvider = new SearchProvider(app, tid);
        searchProvider.addListener(searchProviderListener);
        adapter = new SearchAdapter(searchProvider);
        // The header view is added after the adapter and listener are in place.
        listView.setEnableLoadMore(false);
        listView.setAdapter(adapter);
        listView.setPDRListViewListener(pdrListViewListener);
        listView.addHeaderView(getHeaderView());
        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // handle clicks.
        listView.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            return false;
        });
    }

    private View getHeaderView() {
        // Inflated with no parent, and it also fills the header fields that the count handlers and
        // onUserTypingKeyword use.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd730m2_list_header, null);

        joinRequestLayout = headerView.findViewById(R.id.group_incoming_request);
        outgoingInvitationLayout = headerView.findViewById(R.id.group_outgoing_invitation);

        joinRequestCount = headerView.findViewById(R.id.incoming_request_count);
        outgoingInviteCount = headerView.findViewById(R.id.outgoing_invitation_count);

        headerBottomSpace = headerView.findViewById(R.id.header_bottom_space);

        headerView.findViewById(R.id.title_member);

        // Every child of each group opens the matching join-request or outgoing-invitation screen
        // for this tid.
        BddKotlinExtensions.groupSetAllChildViewOnClickListener(joinRequestLayout, v -> {
            Starter.start730M2JoinRequestFragment(getActivity(), tid);
            return null;
        });
        BddKotlinExtensions.groupSetAllChildViewOnClickListener(outgoingInvitationLayout, v -> {
            Starter.start730M2OutgoingInvitationFragment(getActivity(), tid);
            return null;
        });

        return headerView;
    }

    /**
     * Pull-to-refresh is turned off until loading settles; prepare makes the provider call
     * prepareFullSmallGroupData or prepareFullBigGroupData, which in turn call
     * retrieveFullCachedData.
     */
    protected void loadMembers() {
        listView.setPullRefreshEnable(false);
        searchProvider.prepare();
    }

    /**
     * Returns the cached rows to show first; the provider marks the result as cached before
     * calling this.
     */
    protected abstract List<IRosterData> retrieveFullCachedData();

    /**
     * Used only on the big-group path, where filtering asks the subclass for matching rows instead
     * of testing loaded ones.
     */
    protected abstract List<IRosterData> retrieveFilteredData(String filter);

    /**
     * Subclasses call this with fresh rows. It clears the cached flag so later loads stop the
     * spinner, swaps the provider's data and re-enables pull-to-refresh. Nothing happens once the
     * activity is gone.
     */
    protected void onFullRestDataReady(List<IRosterData> data) {
        if (getActivity() == null) {
            return;
        }
        isCachedResult = false;
        searchProvider.updatePreparedData(data);
        listView.stopRefresh();
        listView.setPullRefreshEnable(true);
    }

    /**
     * The list work runs on the calling thread; only the callback is posted to the UI thread, and
     * it is dropped if the activity is already gone.
     */
    protected void prepareListContentsAsync(List<IRosterData> data, List<String> contactOrder, final Callback<List<IRosterData>> callback) {
        final List<IRosterData> result = prepareListContents(data, contactOrder);

        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> callback.call(result));
        }
    }

    /**
     * Fixes display names using this did, sorts by contactOrder, copies the result into a new
     * ArrayList and logs the elapsed milliseconds at debug level.
     */
    List<IRosterData> prepareListContents(List<IRosterData> data, List<String> contactOrder) {
        final Stopwatch stopwatch = Stopwatch.createStarted();
        final List<IRosterData> dataWithFixedDisplayName =
                MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(did, data, false);
        final List<IRosterData> dataWithOrderingApplied = CollectionSorter.sortRosterData(dataWithFixedDisplayName, contactOrder);
        final List<IRosterData> result = new ArrayList<>(dataWithOrderingApplied);
        stopwatch.stop();
        logger.debug("prepareListContents() spent: " + stopwatch.elapsed(TimeUnit.MILLISECONDS) + " ms.");
        return result;
    }

    /**
     * Builds a tiny-size photo URI from the member uid and tid, and takes the display name from
     * the did of the currently stored group data.
     */
    private void setupRosterData(IRosterData item) {
        item.setDisplayPhotoUrl(new MemberPhotoSource(item.getDisplayUid(), tid, ImageSizeEnum.Tiny).toUri());
        item.setDisplayUserName(DisplayNameRetriever.INSTANCE.obtainUserDisplayName(item.getDisplayUid(), mobDispGroupData.getDid(), "A1242"));
    }

    /**
     * Both full-data paths mark the result as cached and read the same subclass method, so small
     * and big groups start from the same cached list.
     */
    private class SearchProvider extends BaseSearchProvider<IRosterData> {

        SearchProvider(Context context, String tid) {
            super(context, tid);
        }

        @Override
        public List<IRosterData> prepareFullSmallGroupData() {
            isCachedResult = true;
            return retrieveFullCachedData();
        }

        @Override
        public List<IRosterData> prepareFullBigGroupData() {
            isCachedResult = true;
            return retrieveFullCachedData();
        }

        @Override
        public List<IRosterData> filterBigGroupData(String iFilter) {
            return retrieveFilteredData(iFilter);
        }

        @Override
        public boolean passedFilter(IRosterData item, String filter) {
            return doFilter(item, filter);
        }
    }

    /**
     * Reuses the recycled row view when there is one; only BDD730MRosterItemView rows are bound
     * and given the click listener, and any other view is returned as it is.
     */
    private class SearchAdapter extends BaseSearchAdapter<IRosterData> {

        SearchAdapter(ISearchProvider<IRosterData> provider) {
            super(provider);
        }

        @Override
        public View getView(int iPosition, View iConvertView, ViewGroup iParent) {
            IRosterData bdd730m2RosterItemData = (IRosterData) getItem(iPosition);

            if (iConvertView == null) {
                iConvertView = getAdapterItemView(getActivity());
            }

            if (iConvertView instanceof BDD730MRosterItemView) {
                BDD730MRosterItemView itemView = (BDD730MRosterItemView) iConvertView;
                itemView.update(did, iPosition, bdd730m2RosterItemData);
                itemView.setListener(onRosterItemClickListener);
            }
            return iConvertView;
        }
    }

    /**
     * Hides both header rows and the spacer while a keyword is present. When the box is cleared
     * they come back from the stored counts: for example, underReviewCount 2 and inviteCount 0
     * show only the join-request row, and the spacer is shown.
     */
    private void onUserTypingKeyword(boolean isTypingKeyword) {
        if (isTypingKeyword) {
            // hide header
            UiUtils.setVisibility(View.GONE, joinRequestLayout, outgoingInvitationLayout);
            headerBottomSpace.setVisibility(View.GONE);
        } else {
            // reshow header when typing is gone
            UiUtils.setVisibility(underReviewCount > 0 ? View.VISIBLE : View.GONE, joinRequestLayout);
            UiUtils.setVisibility(inviteCount > 0 ? View.VISIBLE : View.GONE, outgoingInvitationLayout);
            if (joinRequestLayout.getVisibility() == View.VISIBLE || outgoingInvitationLayout.getVisibility() == View.VISIBLE) {
                headerBottomSpace.setVisibility(View.VISIBLE);
            } else {
                headerBottomSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The same threshold, a count above zero, is applied inline in onUserTypingKeyword.
     */
    private boolean isShowJoinRequestLayout(int underReviewCount) {
        return underReviewCount > 0;
    }

    private boolean isShowPendingInvitationLayout(int inviteCount) {
        return inviteCount > 0;
    }

    /**
     * Supplies the row view for the adapter; getView binds it only if it is a
     * BDD730MRosterItemView.
     */
    protected abstract View getAdapterItemView(Context context);

    /**
     * The keyword is trimmed, so input of only spaces counts as no keyword: the header returns and
     * the provider filters with an empty string.
     */
    protected void onCallingSearchInputChanged() {
        String keyword = searchView.getSearchInputText().trim();
        onUserTypingKeyword(keyword.length() > 0);
        searchProvider.filter(keyword);
    }

    /**
     * Reacts to every text change, whether or not searchDone is set.
     */
    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {

        @Override
        public void onSearchInputChanged(CharSequence bufStr, boolean searchDone) {
            onCallingSearchInputChanged();
        }
    };
}
