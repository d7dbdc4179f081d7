/*
 * Shows a paged wall of polls with a top filter and sort bar and a two-tab bottom bar for ongoing
 * and history polls. afterViews builds the localized filter and sort menu labels, then shows the
 * filter bar and the bottom tabs. Tab, filter and sort clicks update btnIndex and bottomIndex,
 * filterIndex or the stored sort type, then call clearAdapter and refresh. loadServiceList issues
 * one of three requests: group wall open polls, group wall closed and cancelled polls, or the
 * personal wall filtered by bottomIndex. Each request carries the filter mapped by getFilterType
 * and the sort order read from wallSortUtils.
 */
package com.cydador.bdp.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityListPollByStatusesMtssArgData;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollFilterEnum;
import com.cydador.bdp.android.data.PollListByStatusArgData;
import com.cydador.bdp.android.data.PollListByStatusesArgData;
import com.cydador.bdp.android.data.PollStatusEnum;
import com.cydador.bdp.android.data.SvcSortTypeEnum;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Poll wall Fragment
 */
public class BDP600MPollWallFragment
    extends ServiceListFragment<PollEbo>
    implements OnTabItemListener, BottomTabInterface, BDDSvcTopFilterView.FilterClickListener,
        BDDSvcTopFilterView.SortClickListener, BDDSvcTopFilterView.SearchClickListener
{
    // consts.
    /** request code: 16. */
    public static final int REQUEST_CODE = 16;
    /**
     * Switches the fragment between the personal wall and a group wall: it changes the title, item
     * view mode, floating action, request type and services name.
     */
    protected Boolean isMyPoll = false;
    /**
     * Group id sent in every request; getGroupTid falls back to did when tid is null, and did is
     * added to the ids only when non-empty.
     */
    protected String tid;
    protected String did;

    private String[] FILTER_MENUS;
    /**
     * Six labels in descending/ascending pairs for close time, create time and last update time;
     * onSortClick stores the chosen index.
     */
    private String[] SORT_MENUS;

    /**
     * Bottom tab currently selected; onItemSelected compares against it to detect a real tab
     * change.
     */
    Integer btnIndex = 0;
    /**
     * Never changed in this class, so every tab change resets filterIndex to 0 (all).
     */
    Integer currentFilter = 0;

    @Override
    protected void afterViews() {
        super.afterViews();

        // Only the personal wall sets a title.
        if (isMyWall()) {
            initTitle(R.string.bdd_779m_1_header_dPoll);
        }

        FILTER_MENUS = new String[]{
            getString(R.string.bdp_600m_2_filterMenu_all),
            getString(R.string.bdp_600m_2_filterMenu_voted),
            getString(R.string.bdp_600m_2_filterMenu_notVoted),
            getString(R.string.bdp_600m_2_filterMenu_iCreated)
        };

        SORT_MENUS = new String[]{
            SvcSortTypeEnum.CloseTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
            SvcSortTypeEnum.CloseTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
            SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
            SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
            SvcSortTypeEnum.LastUpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
            SvcSortTypeEnum.LastUpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending)
        };

        // Lists start unfiltered because currentFilter is 0.
        filterIndex = currentFilter;

        setHeadFilterTab();
        setBottomTab();
    }

    @Override
    protected View getSvcItemView() {
        return PollWallItemView_.build(getActivity());
    }

    @Override
    protected void onSvcItemRefreshed(View view, PollEbo ebo, int position) {
        // The cast relies on getSvcItemView creating PollWallItemView_ instances for every row.
        PollWallItemView itemView = (PollWallItemView) view;
        itemView.setIsMyWall(isMyPoll);
        itemView.bind(ebo.getTid(), ebo);
    }

    @Override
    protected void onSvcItemClicked(PollEbo ebo, int position) {
        // Opens the poll detail screen with the clicked ebo, its tid and its list position.
        Starter.startBDDCustom600M3(getActivity(), this, ebo, ebo.getTid(), false, position, true, false);
    }

    @Override
    protected void onFloatedActionClicked() {

        // On the personal wall, creation stops early when checkNoCrvPermission returns true;
        // otherwise it records selectedSvc and goes to tenant selection first.
        if (isMyPoll) {
            if (checkNoCrvPermission()) {
                return;
            }

            selectedSvc = 405;
            SelectTenantHelper.startForSvc(this);
        } else {
            // On a group wall, the create screen is started directly for tid with REQUEST_CODE 16.
            Starter.startBDDCustom605M(tid, REQUEST_CODE, false, getActivity());
        }
    }

    @Override
    protected RestResult<Page<PollEbo>> loadServiceList(int pageNum) {

        // Page 0 is the first page, so a fresh load also expands the app bar.
        if (pageNum == 0) {
            expendAppBar();
        }

        // The sort type is stored per menu type and per bottom tab, so the ongoing and history
        // tabs each keep their own sort; the order string sent to the API is derived from it.
        int sortType = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_BDP.ordinal(), bottomIndex);
        String sortApi = wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_BDP.ordinal(), sortType);

        BDP600MRsc rsc = RestRscHolder.getObjectMap(BDP600MRsc.class);

        // handle ids
        final Ids ids = new Ids().tid(tid);
        // did goes into the ids only when it is non-empty.
        if (StringUtil.isNonEmpty(did)) ids.did(did);

        // addCallWrapper registers the async call, and the page returned is whatever
        // callback.waitForCache yields.
        CacheFirstApiCallback<Page<PollEbo>> callback = getGeneralApiCallBack();
        RestResult<Page<PollEbo>> result;

        // not the personal poll wall
        if (!isMyPoll) {
            // Group wall, first tab: a single-status request for open polls only.
            if (btnIndex == 0) { // 進行中
                PollListByStatusArgData data = new PollListByStatusArgData();
                data.orderBy = sortApi;
                data.ascendant = wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_EVT.ordinal(), sortType);
                data.pageNum = pageNum;
                data.status = PollStatusEnum.Open;
                data.filter = getFilterType(filterIndex);

                addCallWrapper(rsc.listByStatusAsync(data, ids, callback));

                result = callback.waitForCache();
            } else {
                // Any other group tab requests closed and cancelled polls together.
                PollListByStatusesArgData data = new PollListByStatusesArgData();
                data.orderBy = sortApi;
                data.ascendant = wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_EVT.ordinal(), sortType);
                data.pageNum = pageNum;
                List<PollStatusEnum> status = new ArrayList<PollStatusEnum>();
                status.add(PollStatusEnum.Closed);
                status.add(PollStatusEnum.Cancelled);
                data.status = status;
                data.filter = getFilterType(filterIndex);

                addCallWrapper(rsc.listByStatusesAsync(data, ids, callback));

                result = callback.waitForCache();
            }
        } else {
            WallActivityListPollByStatusesMtssArgData data = new WallActivityListPollByStatusesMtssArgData();
            data.orderBy = sortApi;
            data.ascendant = wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_EVT.ordinal(), sortType);
            data.pageReq = new PageReq();
            data.pageReq.setPageNumber(pageNum);
            List<PollStatusEnum> status = new ArrayList<PollStatusEnum>();

            // Personal wall: tab 0 sends Open, tab 1 sends Closed plus Cancelled.
            switch (bottomIndex) {
                case 0: // 进行中
                    status.add(PollStatusEnum.Open);
                    data.status = status;
                    break;

                case 1: // 歷史
                    status.add(PollStatusEnum.Closed);
                    status.add(PollStatusEnum.Cancelled);
                    data.status = status;
                    break;
            }

            // The same filter mapping is used by all three request types.
            data.filter = getFilterType(filterIndex);

            addCallWrapper(RestRscHolder.getObjectMap(BDD721MRsc.class).listPollByStatusesMtssAsync(data, ids, callback));

            result = callback.waitForCache();
        }

        return result;
    }

    private PollFilterEnum getFilterType(int filterIndex) {
        PollFilterEnum filterType = PollFilterEnum.ALL;

        // Any index other than 1 to 3 stays ALL; for example 0 or 5 both give ALL.
        switch (filterIndex) {
            case 1:
                filterType = PollFilterEnum.VOTED;
                break;

            case 2:
                filterType = PollFilterEnum.NOT_VOTED;
                break;

            case 3:
                filterType = PollFilterEnum.I_CREATED;
                break;
        }

        return filterType;
    }

    @Override
    public void onItemSelected(Integer index) {
        // The filter reset and filter bar reload happen only on a real tab change; tapping the
        // current tab still clears and refreshes the list.
        if (!this.btnIndex.equals(index)) {
            filterIndex = currentFilter;
            btnIndex = index;
            bottomIndex = index;

            int sortType = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_BDP.ordinal(), bottomIndex);
            // Reloads the bar with the sort type saved for the newly selected tab.
            reloadFilterBarData(currentFilter, sortType, true, FILTER_MENUS, SORT_MENUS);
        }

        clearAdapter();
        refresh();
    }

    @Override
    protected String getAppCode() {
        return AppServiceUtil.CoreAppEnum.BDP.getCode();
    }

    @Override
    public void onFilterClick(Integer index, Object content) {
        // index is a position in FILTER_MENUS, turned into a PollFilterEnum by getFilterType when
        // the next page loads.
        filterIndex = index;
        clearAdapter();
        refresh();
    }

    @Override
    public void onSortClick(Integer menuIndex) {
        // Saves the choice under the current bottom tab only, so the other tab keeps its own sort.
        wallSortUtils.setSvcSortType(WallSortTypeUtils.MenuType.MENU_BDP.ordinal(), bottomIndex, menuIndex);

        clearAdapter();
        refresh();
    }

    @Override
    public void setBottomTab() {
        List<String> tabTitle = new ArrayList<String>();
        tabTitle.add(getString(R.string.bdp_600m_2_footer_ongoing));
        tabTitle.add(getString(R.string.bdp_600m_2_footer_history));

        // These two host activities get the fragment's own bottom tab; any other host is cast to
        // BDD713M1InGroupFrameActivity, which draws the tabs itself.
        if (getActivity() instanceof BDDCommonSubHeaderActivity || getActivity() instanceof SingleFragmentActivity) {
            setBottomTab(tabTitle, this, bottomIndex, false);
        } else {
            ((BDD713M1InGroupFrameActivity) getActivityInstance()).setBottomTab(tabTitle, this);
        }
    }

    private void setHeadFilterTab() {
        int sortType = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_BDP.ordinal(), bottomIndex);
        showFilterBar(currentFilter, sortType, true, FILTER_MENUS, SORT_MENUS, this, this, this, null);
    }

    @Override
    protected boolean getForceRefreshFlag() {
        // Forced reloads are driven by the poll refresh flag held in wallUtils, and
        // clearForceRefreshFlag resets that flag.
        return wallUtils.isPollNeedRefresh();
    }

    @Override
    protected void clearForceRefreshFlag() {
        wallUtils.setPollNeedsRefresh(false);
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected String getServicesName() {
        return isMyPoll ? "my_poll" : "bdp";
    }

    @Override
    protected String getGroupTid() {
        // Returns did when no tid was set, for example on a wall opened without a group tid.
        if (tid == null)
            return did;

        return tid;
    }

    @Override
    protected boolean hasFilterBar() {
        return true;
    }

    @Override
    protected boolean isMyWall() {
        return isMyPoll;
    }

    @Override
    public void onSearchClick() {
        goSearchPage();
    }
}
