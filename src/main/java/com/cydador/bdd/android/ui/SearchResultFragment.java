/*
 * Shows the results of a full-text post search as a list and pages through them. afterViews builds
 * the list, count header, loading dialog and two callbacks, then startSearch shows the dialog and
 * calls loadData. loadData turns the host activity's current AdvanceSearchData into a query and
 * sends it asynchronously. The search callback replaces the list and the load-more callback
 * appends to it; both then set load-more from the page's more flag and update the count header.
 * Several methods cast getActivity() to BDD749M1PostSearchActivityNew, so the fragment must be
 * hosted by that activity.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.SvcItemQueryBean;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MyFullTextSearchArgData;
import com.belvalia.bdd.api.android.data.SearchScopeEnum;
import com.belvalia.bdd.api.android.resource.BDD749MRsc;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.AdvanceSearchData;
import com.cydador.bdd.android.ui.bdd749.m1.WallDataAdapter;
import com.cydador.bdd.android.ui.bdd749.m1.WallItemClickHandler;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;
import com.ralvovo.ama.widget.PDRListView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchResultFragment extends AmaFragment {
    private static final Logger logger = LoggerFactory.getLogger(SearchResultFragment.class);

    /**
     * Domain id used for the request ids when scope is Domain, when tid is empty, or when tid is a
     * buddy or work domain id.
     */
    protected String did;
    /**
     * When true, scope is Domain and a clicked item opens with its own tid instead of the
     * fragment's tid.
     */
    protected boolean isFromMyWall;
    /**
     * Selects Buddy scope unless isFromMyWall is set, and is passed on to the adapter and the
     * click handler.
     */
    protected boolean isFromMoment;
    /**
     * Target id: used for clicks when not from my wall, and sent as Ids.tid when it is not a buddy
     * or work domain id.
     */
    protected String tid;

    /**
     * Read only to test tid with isBuddyOrWorkDomainId, so it must be set whenever scope is not
     * Domain and tid is non-empty.
     */
    protected SkyMobileSetting mSettings;

    /**
     * wallList and emptyView must be assigned before afterViews runs, since it dereferences
     * wallList directly.
     */
    protected PDRListView wallList;
    protected RelativeLayout emptyView;

    private LoadingIndicatorDialog loadingDialog;

    // wall
    private WallDataAdapter wallDataAdapter;

    // search
    private WallApiCallback searchApiCallback;
    /**
     * Two separate callbacks so each response knows whether to replace the list or append to it.
     */
    private WallApiCallback loadMoreApiCallback;
    /**
     * Most recent page from the server; its more flag drives load-more and its totalCount drives
     * the header. A failed search resets it to null.
     */
    private SkyListWrapper<WallActivityIntf> lastSegment;
    /**
     * Scratch calendar reused to widen dates to whole days; it is created in afterViews, so that
     * must run before any request is built.
     */
    Calendar calendar;

    // count view
    private TextView resultCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the receiver lives for the fragment's
        // whole lifetime and reacts to these three actions.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateBuddy");
    }

    /**
     * Order matters: the adapter, dialog and both callbacks must exist before startSearch, because
     * the request and its response use them.
     */
    protected void afterViews() {
        calendar = Calendar.getInstance();

        // set header
        View headerView = getActivity().getLayoutInflater().inflate(
                R.layout.bdd_749m1_search_result_header_count, null);
        // The header holds only the match count, filled in by setMatchCountView.
        resultCountText = (TextView) headerView.findViewById(R.id.count);

        // create adapter
        wallList.setPullRefreshEnable(false);
        // Load-more stays off until a successful page reports more results through hasNextPage.
        wallList.setEnableLoadMore(false);
        wallDataAdapter = new WallDataAdapter(getActivity(), new WallItemOnClickListener(), isFromMyWall);
        wallDataAdapter.setIsMoment(isFromMoment);
        wallList.setAdapter(wallDataAdapter);

        // register listener
        wallList.setPDRListViewListener(new PDRListViewListener());

        // header
        wallList.addHeaderView(headerView);

        // loading dialog
        loadingDialog = new LoadingIndicatorDialog(getActivity());
        // The dialog cannot be dismissed by the user; only stopRefreshList closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // true makes responses replace the list; false makes them append.
        searchApiCallback = new WallApiCallback(getActivity(), true);
        loadMoreApiCallback = new WallApiCallback(getActivity(), false);

        // start to load data
        startSearch();
    }

    @Override
    public void onDestroy() {
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(),
                cacheUpdatedActionReceiver);

        super.onDestroy();
    }

    /**
     * Back only closes the dialog and stops the load-more indicator; a pending request still runs.
     */
    public void onBackPressed() {
        stopRefreshList();
    }

    private class WallItemOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The adapter must tag each clicked view with its WallActivityIntf.
            WallActivityIntf data = (WallActivityIntf) view.getTag();
            // Example: from my wall, an item with tid A opens with A; otherwise every item opens
            // with the fragment's tid.
            String targetTid = isFromMyWall ? data.getTid() : tid;
            WallItemClickHandler.handle(getActivity(), data, targetTid, isFromMoment);
        }
    }

    /**
     * Pull-to-refresh is disabled in afterViews, so onRefresh does nothing.
     */
    private class PDRListViewListener implements PDRListView.IPDRListViewListener {
        @Override
        public void onLoadMore() {
            logger.debug("onLoadMore");
            loadDataForNextPage();
            // false leaves the load-more flag unchanged and only locks the search view while the
            // page loads.
            disableViewsWhenStartingToSearchOrLoadMore(false);
        }

        @Override
        public void onRefresh() {
        }
    }

    /**
     * Handles one kind of response: isBySearch picks replacing the list versus appending a page.
     */
    private class WallApiCallback extends LifecycleAwareApiCallback<SkyListWrapper<WallActivityIntf>> {
        private boolean isBySearch;

        public WallApiCallback(FragmentActivity activity, boolean isBySearch) {
            super(activity);
            this.isBySearch = isBySearch;
        }

        @Override
        public void onSuccess(RestResult<SkyListWrapper<WallActivityIntf>> restResult) {
            logger.debug("onSuccessActivityNotFinished");
            // A null activity means the fragment is detached, so no view is touched.
            if (getActivity() == null) {
                return;
            }

            // A missing entity or list is handled the same way as a failed call.
            if (restResult.getEntity() == null || restResult.getEntity().getList() == null) {
                enableViewsWhenFinishingSearchingOrLoadingMore(isBySearch);
                handleErrorCondition(isBySearch);
                return;
            }

            stopRefreshList();
            // The empty view is attached only after a successful response, so it does not show
            // while the first search is pending.
            wallList.setEmptyView(emptyView);
            enableViewsWhenFinishingSearchingOrLoadingMore(isBySearch);

            lastSegment = restResult.getEntity();
            logger.debug("result size : " + lastSegment.getList().size() + ", isBySearch " + isBySearch);

            if (isBySearch) {
                setData(lastSegment.getList());
                // A new search scrolls back to the top; appended pages keep the scroll position.
                setSelection(0);
            }
            else {
                appendData(lastSegment.getList());
            }

            // Example: a page whose more flag is true enables load-more; false hides it.
            setEnableLoadMore(hasNextPage(lastSegment));
            // The count comes from the server's totalCount, not from the items loaded so far.
            setMatchCountView(lastSegment.totalCount);
        }

        @Override
        public void onFailed(RestResult<SkyListWrapper<WallActivityIntf>> restResult) {
            super.onFailed(restResult);
            enableViewsWhenFinishingSearchingOrLoadingMore(isBySearch);
            handleErrorCondition(isBySearch);
        }
    }

    /**
     * Example: totalCount 42 shows " (42)". Before afterViews creates the header nothing is shown.
     */
    protected void setMatchCountView(long totalCount) {
        if (resultCountText != null) {
            resultCountText.setText(" (" + totalCount + ")");
        }
    }

    protected boolean hasNextPage(SkyListWrapper<WallActivityIntf> lastSegment) {
        if (lastSegment == null) {
            return false;
        }
        // Returns the server's flag for whether another page exists after this one.
        return lastSegment.getMoreInfo();
    }

    /**
     * Safe to call before afterViews; each view is skipped while still null.
     */
    public void stopRefreshList() {
        if (null != loadingDialog) loadingDialog.dismiss();
        if (null != wallList) wallList.stopLoadMore();
    }

    protected void handleException(Exception e) {
        SkyServiceUtil.handleException(getActivity(), e);
    }

    public void setEnableLoadMore(boolean visible) {
        if (null != wallList) wallList.setEnableLoadMore(visible);
    }

    public void setSelection(int position) {
        if (null != wallList) wallList.setSelection(position);
    }

    public void showRefresh() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    /**
     * The adapter wrappers below return 0, null or do nothing until afterViews creates the
     * adapter.
     */
    public int getCount() {
        return null != wallDataAdapter ? wallDataAdapter.getCount() : 0;
    }

    /**
     * Get data at specific item index
     */
    public WallActivityIntf getData(int itemIndex) {
        return null != wallDataAdapter ? wallDataAdapter.getData(itemIndex) : null;
    }

    public void setData(List<WallActivityIntf> datas) {
        if (null != wallDataAdapter) wallDataAdapter.setData(datas);
    }

    public void appendData(List<WallActivityIntf> dataList) {
        if (null != wallDataAdapter) wallDataAdapter.appendData(dataList);
    }

    public void cleanData() {
        if (null != wallDataAdapter) wallDataAdapter.cleanData();
    }

    public void notifyDataSetChanged() {
        if (null != wallDataAdapter) wallDataAdapter.notifyDataSetChanged();
    }

    /**
     * Starts a fresh search: shows the blocking dialog, has the activity init its advance grid,
     * then sends the first page request.
     */
    public void startSearch() {
        logger.debug("isFromMyWall : " + isFromMyWall + ", isFromMoment : " + isFromMoment);

        showRefresh();
        ((BDD749M1PostSearchActivityNew) getActivity()).initAdvanceGrid();

        loadData();
        // false here only locks the search view; load-more is already off or reset by the
        // response.
        disableViewsWhenStartingToSearchOrLoadMore(false);
    }

    /**
     * isFromMyWall wins: when both flags are true the scope is Domain. Neither flag gives Tenant.
     */
    private SearchScopeEnum getScope() {
        if (isFromMyWall) {
            return SearchScopeEnum.Domain;
        }
        else if (isFromMoment) {
            return SearchScopeEnum.Buddy;
        }
        else {
            return SearchScopeEnum.Tenant;
        }
    }

    /**
     * Example: from only gives GreaterEqual, to only gives LessEqual, both give Range. Both null
     * returns null, so no time operator is sent.
     */
    private QueryOperEnum getUpdateTimeOper(Date updateTimeFrom, Date updateTimeTo) {
        QueryOperEnum updateTimeOper = null;
        if (updateTimeFrom != null && updateTimeTo != null) {
            updateTimeOper = QueryOperEnum.Range;
        }
        else if (updateTimeFrom == null && updateTimeTo != null) {
            updateTimeOper = QueryOperEnum.LessEqual;
        }
        else if (updateTimeFrom != null && updateTimeTo == null) {
            updateTimeOper = QueryOperEnum.GreaterEqual;
        }
        return updateTimeOper;
    }

    /**
     * Builds the first-page query from the activity's criteria and sends it to searchApiCallback.
     */
    protected void loadData() {
        try {
            AdvanceSearchData currentAdvanceSearchData = ((BDD749M1PostSearchActivityNew) getActivity()).getCurrentAdvanceSearchData();
            if (currentAdvanceSearchData == null) {
                // Returns without sending a request or updating views.
                return;
            }

            MyFullTextSearchArgData arg = new MyFullTextSearchArgData();
            SvcItemQueryBean queryBean = new SvcItemQueryBean();
            // An empty string becomes null so no content criterion is sent; content itself must be
            // non-null, else the exception is handled below as a failed search.
            if (currentAdvanceSearchData.content.equals("")) {
                queryBean.content = null;
            }
            else {
                queryBean.content = currentAdvanceSearchData.content;
            }
            // Each criterion is set only when present, and most are paired with an Equal operator.
            if (currentAdvanceSearchData.postId != null) {
                queryBean.itemSeq = currentAdvanceSearchData.postId;
            }
            if (currentAdvanceSearchData.appCode != null) {
                queryBean.svc = currentAdvanceSearchData.appCode;
                queryBean.svcOper = QueryOperEnum.Equal;
            }
            if (currentAdvanceSearchData.creatorUid != null) {
                queryBean.creatorUid = currentAdvanceSearchData.creatorUid;
                queryBean.creatorUidOper = QueryOperEnum.Equal;
            }
            // Update times are copied as given; the operator is derived from which ends are
            // present.
            queryBean.updateTimeFrom = currentAdvanceSearchData.updateTimeFrom;
            queryBean.updateTimeTo = currentAdvanceSearchData.updateTimeTo;
            queryBean.updateTimeOper = getUpdateTimeOper(currentAdvanceSearchData.updateTimeFrom, currentAdvanceSearchData.updateTimeTo);
            if (!StringUtil.isEmpty(currentAdvanceSearchData.appCode)) {
                // For "bdt" the due date range uses CalDate fields; a single bound goes into
                // dueDate with a one-sided operator.
                if (currentAdvanceSearchData.appCode.equals("bdt")) {
                    if (currentAdvanceSearchData.dueDateFrom != null && currentAdvanceSearchData.dueDateTo != null) {
                        queryBean.dueDateFrom = new CalDate(currentAdvanceSearchData.dueDateFrom);
                        queryBean.dueDateTo = new CalDate(currentAdvanceSearchData.dueDateTo);
                        queryBean.dueDateOper = QueryOperEnum.Range;
                    }
                    else if (currentAdvanceSearchData.dueDateFrom != null && currentAdvanceSearchData.dueDateTo == null) {
                        queryBean.dueDate = new CalDate(currentAdvanceSearchData.dueDateFrom);
                        queryBean.dueDateOper = QueryOperEnum.GreaterEqual;
                    }
                    else if (currentAdvanceSearchData.dueDateFrom == null && currentAdvanceSearchData.dueDateTo != null) {
                        queryBean.dueDate = new CalDate(currentAdvanceSearchData.dueDateTo);
                        queryBean.dueDateOper = QueryOperEnum.LessEqual;
                    }
                }
                else if (currentAdvanceSearchData.appCode.equals("evt") || currentAdvanceSearchData.appCode.equals("bdp")) {
                    if (currentAdvanceSearchData.dueDateFrom != null) {
                        // For these app codes the dates widen to whole days. For example, a from
                        // of Mar 5 14:30 becomes Mar 5 00:00:00, and a to of Mar 7 becomes Mar 7
                        // 23:59:59.999. Milliseconds are cleared at the start and filled at the end.
                        calendar.setTime(currentAdvanceSearchData.dueDateFrom);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        queryBean.startTime = calendar.getTime();
                        queryBean.startTimeOper = QueryOperEnum.GreaterEqual;
                    }
                    if (currentAdvanceSearchData.dueDateTo != null) {
                        calendar.setTime(currentAdvanceSearchData.dueDateTo);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 999);
                        queryBean.finishTime = calendar.getTime();
                        queryBean.finishTimeOper = QueryOperEnum.LessEqual;
                    }
                }
            }
            // The assignee is sent as the participant criterion.
            if (currentAdvanceSearchData.assigneeUid != null) {
                queryBean.participantUid = currentAdvanceSearchData.assigneeUid;
                queryBean.participantUidOper = QueryOperEnum.Equal;
            }
            if (currentAdvanceSearchData.status != null) {
                queryBean.status = currentAdvanceSearchData.status;
                queryBean.statusOper = QueryOperEnum.Equal;
            }


            // A null lastUuid asks for the first page.
            arg.lastUuid = null;
            arg.scope = getScope();
            arg.queryBean = queryBean;

            Ids ids;
            // Example: Buddy scope with a tid that is not a buddy or work domain id sends
            // Ids.tid(tid); every other case sends Ids.did(did).
            if (getScope() == SearchScopeEnum.Domain) {
                ids = new Ids().did(did);
            }
            else if (!StringUtil.isEmpty(tid)) {
                // 是否從他人或我的buddy wall來的
                if (mSettings.isBuddyOrWorkDomainId(tid)) {
                    ids = new Ids().did(did);
                }
                else {
                    ids = new Ids().tid(tid);
                }
            }
            else {
                ids = new Ids().did(did);
            }

            // Asynchronous: the result arrives in searchApiCallback, which replaces the list.
            RestRscHolder.getObjectMap(BDD749MRsc.class).myFullTextSearchAsync(
                    arg,
                    ids,
                    searchApiCallback);
        } catch (Exception e) {
            // Any exception is treated as a failed search: the list, count and load-more are
            // cleared.
            handleErrorCondition(true);
            handleException(e);
        }
    }

    /**
     * Requests the page that follows the last item shown. It must rebuild the same criteria as
     * loadData.
     */
    private void loadDataForNextPage() {
        try {
            // The last shown item's uuid is the cursor for the next page.
            WallActivityIntf item = getData(getCount() - 1);

            AdvanceSearchData currentAdvanceSearchData = ((BDD749M1PostSearchActivityNew) getActivity()).getCurrentAdvanceSearchData();
            if (currentAdvanceSearchData == null) {
                return;
            }

            MyFullTextSearchArgData arg = new MyFullTextSearchArgData();
            SvcItemQueryBean queryBean = new SvcItemQueryBean();
            if (currentAdvanceSearchData.content.equals("")) {
                queryBean.content = null;
            }
            else {
                queryBean.content = currentAdvanceSearchData.content;
            }
            if (currentAdvanceSearchData.postId != null) {
                queryBean.itemSeq = currentAdvanceSearchData.postId;
            }

            if (currentAdvanceSearchData.appCode != null) {
                queryBean.svc = currentAdvanceSearchData.appCode;
                queryBean.svcOper = QueryOperEnum.Equal;
            }
            if (currentAdvanceSearchData.creatorUid != null) {
                queryBean.creatorUid = currentAdvanceSearchData.creatorUid;
                queryBean.creatorUidOper = QueryOperEnum.Equal;
            }
            queryBean.updateTimeFrom = currentAdvanceSearchData.updateTimeFrom;
            queryBean.updateTimeTo = currentAdvanceSearchData.updateTimeTo;
            queryBean.updateTimeOper = getUpdateTimeOper(currentAdvanceSearchData.updateTimeFrom, currentAdvanceSearchData.updateTimeTo);
            if (!StringUtil.isEmpty(currentAdvanceSearchData.appCode)) {
                if (currentAdvanceSearchData.appCode.equals("bdt")) {
                    if (currentAdvanceSearchData.dueDateFrom != null && currentAdvanceSearchData.dueDateTo != null) {
                        queryBean.dueDateFrom = new CalDate(currentAdvanceSearchData.dueDateFrom);
                        queryBean.dueDateTo = new CalDate(currentAdvanceSearchData.dueDateTo);
                        queryBean.dueDateOper = QueryOperEnum.Range;
                    }
                    else if (currentAdvanceSearchData.dueDateFrom != null && currentAdvanceSearchData.dueDateTo == null) {
                        queryBean.dueDate = new CalDate(currentAdvanceSearchData.dueDateFrom);
                        queryBean.dueDateOper = QueryOperEnum.GreaterEqual;
                    }
                    else if (currentAdvanceSearchData.dueDateFrom == null && currentAdvanceSearchData.dueDateTo != null) {
                        queryBean.dueDate = new CalDate(currentAdvanceSearchData.dueDateTo);
                        queryBean.dueDateOper = QueryOperEnum.LessEqual;
                    }
                }
                else if (currentAdvanceSearchData.appCode.equals("evt") || currentAdvanceSearchData.appCode.equals("bdp")) {
                    if (currentAdvanceSearchData.dueDateFrom != null) {
                        calendar.setTime(currentAdvanceSearchData.dueDateFrom);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        queryBean.startTime = calendar.getTime();
                        queryBean.startTimeOper = QueryOperEnum.GreaterEqual;
                    }
                    if (currentAdvanceSearchData.dueDateTo != null) {
                        calendar.setTime(currentAdvanceSearchData.dueDateTo);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 999);
                        queryBean.finishTime = calendar.getTime();
                        queryBean.finishTimeOper = QueryOperEnum.LessEqual;
                    }
                }
            }
            if (currentAdvanceSearchData.assigneeUid != null) {
                queryBean.participantUid = currentAdvanceSearchData.assigneeUid;
                queryBean.participantUidOper = QueryOperEnum.Equal;
            }
            if (currentAdvanceSearchData.status != null) {
                queryBean.status = currentAdvanceSearchData.status;
                queryBean.statusOper = QueryOperEnum.Equal;
            }

            // Unlike loadData, the cursor is the last item's uuid instead of null.
            arg.lastUuid = item.getActivityUuid();
            arg.scope = getScope();
            arg.queryBean = queryBean;

            Ids ids;
            if (getScope() == SearchScopeEnum.Domain) {
                ids = new Ids().did(did);
            }
            else if (!StringUtil.isEmpty(tid)) {
                // 是否從他人或我的buddy wall來的
                if (mSettings.isBuddyOrWorkDomainId(tid)) {
                    ids = new Ids().did(did);
                }
                else {
                    ids = new Ids().tid(tid);
                }
            }
            else {
                ids = new Ids().did(did);
            }

            // The response goes to loadMoreApiCallback, which appends to the list.
            RestRscHolder.getObjectMap(BDD749MRsc.class).myFullTextSearchAsync(
                    arg,
                    ids,
                    loadMoreApiCallback);
        } catch (Exception e) {
            // A failed page keeps the shown items and restores load-more from lastSegment.
            handleErrorCondition(false);
            handleException(e);
        }
    }

    /**
     * Profile or buddy cache changes only redraw rows already shown; no new request is made.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // redraw the shown results when cached profiles change
            if (getCount() != 0) {
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns null when the fragment is detached, so callers skip the search view.
     */
    private IconSearchView getSearchView() {
        if (getActivity() != null) {
            return ((BDD749M1PostSearchActivityNew) getActivity()).getSearchView();
        }
        else {
            return null;
        }
    }

    /**
     * A failed search clears everything; a failed page keeps the list and restores state from
     * lastSegment.
     */
    private void handleErrorCondition(boolean isBySearch) {
        stopRefreshList();
        if (isBySearch) {
            lastSegment = null;
            setEnableLoadMore(false);
            setMatchCountView(0);
            cleanData();
        }
        else {
            // Example: if the last good page reported more results, load-more is offered again so
            // the user can retry.
            setEnableLoadMore(hasNextPage(lastSegment));
            setMatchCountView(lastSegment.totalCount);
        }
    }

    /**
     * Both cases unlock the search view; a search also enables load-more, which a success then
     * sets to the real value.
     */
    private void enableViewsWhenFinishingSearchingOrLoadingMore(boolean isBySearch) {
        if (isBySearch) {
            setSearchViewStatus(true);
            setEnableLoadMore(true);
        }
        else {
            setSearchViewStatus(true);
        }
    }

    /**
     * Only the enabled state changes; the UI state set by setSearchViewUIStatus is left alone.
     */
    private void setSearchViewStatus(boolean enabledRightNowOnly) {
        IconSearchView searchView = getSearchView();
        if (searchView != null) {
            searchView.setEnabled(enabledRightNowOnly);
        }
    }

    /**
     * Both cases lock the search view, but only a search (true) also turns off load-more.
     */
    private void disableViewsWhenStartingToSearchOrLoadMore(boolean isBySearch) {
        if (isBySearch) {
            setSearchViewUIStatus(false, false, true);
            setEnableLoadMore(false);
        }
        else {
            setSearchViewUIStatus(false, false, true);
        }
    }

    /**
     * The three flags are passed straight through to IconSearchView.setUiEnabled.
     */
    private void setSearchViewUIStatus(boolean enabledForever, boolean enabledRightNowOnly,
                                       boolean focusable) {
        IconSearchView searchView = getSearchView();
        if (searchView != null) {
            searchView.setUiEnabled(enabledForever, enabledRightNowOnly, focusable);
        }
    }
}
