/*
 * Loads and shows a paged list of links for one group or domain, picking one of four list
 * endpoints from two things: whether this is the dashboard wall (isMyWall) and which bottom tab is
 * selected (bottomIndex). The fields tid, did, isMyWall and isMyShelf must be set before onCreate
 * runs, and onCreate then fills an empty did from the current domain setting. afterViews builds
 * the sort labels, runs the parent setup and then installs the bottom tabs. Picking a tab or a
 * sort option updates bottomIndex or the stored sort type, then clears and refreshes the list.
 * loadServiceList reads both values each time it builds its query.
 */
package com.cydador.lnk.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.data.SvcSortTypeEnum;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LNK450M1LinkListFragment extends ServiceListFragment<LinkEbo> implements OnTabItemListener, BottomTabInterface{

    private final static Logger logger = LoggerFactory.getLogger(LNK450M1LinkListFragment.class);

    /**
     * Dashboard-wall mode. It switches loading to the BDD721MRsc endpoints, sets the dashboard
     * title, and makes the floating action ask for a tenant first unless isMyShelf is also set.
     */
    protected boolean isMyWall;
    /**
     * tid is the target group and may be null. getGroupTid and onFloatedActionClicked then fall
     * back to did.
     */
    protected String did, tid;
    /**
     * Shelf mode. It leaves the bottom tab list empty and skips tenant selection in
     * onFloatedActionClicked.
     */
    protected boolean isMyShelf;

    /**
     * Holds four labels in a fixed order: create time descending, create time ascending, update
     * time descending, update time ascending. onSortClick stores the chosen index as the sort
     * type. The array stays null until afterViews runs.
     */
    private String[] SORT_MENUS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // did may already come from the fragment arguments; the current domain is used only when
        // it is null or empty.
        this.currentLoginUserId = bam.getUid();
        if(StringUtil.isEmpty(did)){
            did = mSettings.getCurrentDomainId();
        }
    }

    @Override
    protected void afterViews() {
        if(isMyWall) {
            initTitle(R.string.lnk_450m_5_header_dashboardFiles);
        }
        // Built before super.afterViews() so that getSortMenu already returns the labels if the
        // parent setup reads them.
        SORT_MENUS = new String[]{SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.UpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.UpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending)
        };
        super.afterViews();
        // Tabs are installed after the parent setup, and always start with index 0 selected on
        // hosts that take an index.
        setBottomTab();
    }

    @Override
    protected View getSvcItemView() {
        return LinkListItemView_.build(getActivity());
    }

    @Override
    protected void onSvcItemRefreshed(View view, LinkEbo ebo, int position){
        // The isMyWall and isMyShelf flags are pushed into the item view before bindData, so
        // binding sees the current mode.
        LinkListItemView lnkView = (LinkListItemView)view;
        lnkView.setIsMyWall(isMyWall);
        lnkView.setIsMySelf(isMyShelf);
        lnkView.bindData(tid, did, ebo, position, this);
    }

    @Override
    protected void onSvcItemClicked(LinkEbo ebo, int position) {

    }

    @Override
    protected void onFloatedActionClicked() {
        this.selectedSvc = 407;
        //on the dashboard wall, choose the group to post to first
        if(isMyWall && !isMyShelf){
            SelectTenantHelper.startForSvc(this);
        }else {
            // Falls back to the domain id when no group is set. For example, tid null and did "d1"
            // gives a task created under "d1".
            String tid = this.tid != null ? this.tid : this.did;
            startCreateTask(tid);
        }
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected String getGroupTid() {
        // Uses the same fallback as onFloatedActionClicked, so a missing tid makes the domain act
        // as the group.
        return tid!=null?tid:did;
    }

    @Override
    protected boolean hasSortIcon() {
        return true;
    }

    @Override
    protected String getAppCode() {
        return AppServiceUtil.CoreAppEnum.LNK.getCode();
    }

    @Override
    protected int getServiceBottomOrdinal() {
        return bottomIndex;
    }

    @Override
    public boolean isMyShelf() {
        return isMyShelf;
    }

    @Override
    protected boolean isMyWall() {
        return this.isMyWall;
    }

    @Override
    protected String[] getSortMenu() {
        return SORT_MENUS;
    }

    @Override
    protected int getServicesOrdinal() {
        return WallSortTypeUtils.MenuType.MENU_LINK.ordinal();
    }

    @Override
    protected boolean getForceRefreshFlag() {
        return wallUtils.isLinkNeedRefresh();
    }

    @Override
    protected void clearForceRefreshFlag() {
        wallUtils.setLinkNeedsRefresh(false);
    }

    @Override
    protected RestResult<Page<LinkEbo>> loadServiceList(int pageIndex) {
        logger.debug("loadDataServiceList");
        // Only the first page expands the app bar, so loading later pages does not move the
        // header.
        if (pageIndex == 0) {
            expendAppBar();
        }
        CacheFirstApiCallback<Page<LinkEbo>> cb = getGeneralApiCallBack();

        LinkQueryBean qb = new LinkQueryBean ();
        PageReq pageReq = new PageReq();
        pageReq.setPageNumber(pageIndex);
        // Pages are zero-based with 20 links each. For example, pageIndex 2 asks for links 41 to
        // 60.
        pageReq.setPageSize(20);
        qb.setPageReq(pageReq);
        // tid is passed even when null. did is added only when non-empty, which onCreate normally
        // ensures.
        Ids ids = new Ids().tid(this.tid);
        if (StringUtil.isNonEmpty(did)) {
            ids.did(did);
        }
        //Sorting
        int wallType = WallSortTypeUtils.MenuType.MENU_LINK.ordinal();
        int sortType = wallSortUtils.getSvcSortType(wallType, bottomIndex);
        String content = wallSortUtils.getOrderContent(wallType, sortType);
        // orderBy is set only when the stored order content is non-empty, but the ascending flag
        // is always sent.
        if (!StringUtil.isEmpty(content)) {
            qb.setOrderBy(content);
        }
        qb.setAscendant(wallSortUtils.isAscendant(wallType, sortType));

        CallWrapper call;
        RestResult<Page<LinkEbo>> restResult = null;
        // There are four endpoints. On the dashboard, tab 0 lists all links and any other tab
        // lists created ones; outside the dashboard the LNK450MRsc pair is used the same way. Each
        // branch blocks on waitForCache, so only the cached result is returned here.
        if(isMyWall){
            if(bottomIndex == 0){
                call = RestRscHolder.getObjectMap(BDD721MRsc.class).listAllLinksMtssAsync(qb, ids, cb);
                restResult = cb.waitForCache();
            }else{
                call = RestRscHolder.getObjectMap(BDD721MRsc.class).listCreatedLinksMtssAsync(qb, ids, cb);
                restResult = cb.waitForCache();
            }
        }else {
            if(bottomIndex == 0){
                call = RestRscHolder.getObjectMap(LNK450MRsc.class).listAllLinksAsync(qb, ids, cb);
                restResult = cb.waitForCache();
            }else{
                call = RestRscHolder.getObjectMap(LNK450MRsc.class).listCreatedLinksAsync(qb, ids, cb);
                restResult = cb.waitForCache();
            }
        }
        // Registers the call with the fragment even when the cached result is null.
        addCallWrapper(call);
        // Returns the cached page, or null when the cache had nothing.
        if (restResult != null) {
            return restResult;
        }
        return null;
    }

    @Override
    public void onItemSelected(Integer index) {
        logger.debug("index="+index);
        // The search bar data is reloaded only when the tab actually changes. The list is still
        // cleared and refreshed when the same tab is picked again.
        if(bottomIndex != index){
            bottomIndex = index;
            reloadSearchBarData();
        }
        clearAdapter();
        refresh();
    }

    public void setBottomTab(){
        List<String> tabList;
        tabList = new ArrayList<String>();
        // In shelf mode the list stays empty, so the host receives no tab labels.
        if(!isMyShelf){
            tabList.add(getText(R.string.lnk_450m_2_footer_allLinks).toString());
            tabList.add(getText(R.string.lnk_450m_2_footer_iCreated).toString());
        }
        // Which setBottomTab variant is called depends on the host activity type. Hosts of any
        // other type get no tabs and no listener.
        if(this.getActivity() instanceof BDDCommonSubHeaderActivity) {
            ((BDDCommonSubHeaderActivity) getActivity()).setBottomTab(tabList, 0 , this);
        }else if(this.getActivity() instanceof BDD713M1InGroupFrameActivity){
            ((BDD713M1InGroupFrameActivity)getActivityInstance()).setBottomTab(tabList, this);
        }else if(this.getActivity() instanceof SingleFragmentActivity){
            ((SingleFragmentActivity)getActivity()).setBottomTab(tabList, this, 0);
        }
    }

    public void onSortClick(Integer index) {
        logger.debug("onSortClickFinish index="+index);
        // Stores the picked label index as the sort type for the current tab only. loadServiceList
        // then reads it back through getSvcSortType.
        wallSortUtils.setSvcSortType(WallSortTypeUtils.MenuType.MENU_LINK.ordinal(), bottomIndex, index);
        clearAdapter();
        refresh();
    }

    @Override
    protected String getServicesName() {
        // Shelf mode takes precedence over wall mode. For example, isMyShelf true and isMyWall
        // true gives "self_lnk".
        return isMyShelf ? "self_lnk" : isMyWall ? "my_lnk" : "lnk";
    }

    @Override
    protected boolean hasSearchBar() {
        return true;
    }

}
