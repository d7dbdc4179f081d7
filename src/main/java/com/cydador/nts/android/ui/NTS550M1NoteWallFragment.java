/*
 * Shows a paged list of note or bulletin posts for the user's own wall, a shelf, a buddy's moment
 * or a business group's moment. onCreate resolves the tenant id to query from buddyTid or
 * bizGroupTid and falls back did to the current domain. afterViews builds the sort labels, adds a
 * buddy header for moments and publishes the bottom tabs. loadServiceList turns isMyWall,
 * isBulletin and the selected tab into one REST list call of 20 posts per page. Tab and sort
 * selections store the choice, clear the adapter and refresh, so the next load picks up the new
 * state.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.ui.BDD780MMomentBuddyView;
import com.cydador.bdd.android.ui.BDD780MMomentBuddyView_;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceItemCompactView;
import com.cydador.bdd.android.ui.ServiceItemCompactView_;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.bdd.android.util.Utils;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.data.PostTypeEnum;
import com.cydador.nts.android.data.SvcSortTypeEnum;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NTS550M1NoteWallFragment extends ServiceListFragment<PostEbo> implements OnTabItemListener, BottomTabInterface {
    private static final Logger logger = LoggerFactory.getLogger(NTS550M1NoteWallFragment.class);

    /**
     * Tenant id used for queries and item binding; setTid replaces it with buddyTid or
     * bizGroupTid, and getGroupTid, isRootTenant and onFloatedActionClicked fall back to did when
     * it is null.
     */
    protected String      tid;
    protected boolean     isMyWall;
    protected String      buddyTid;
    protected String      buddyUid;
    protected String      bizGroupTid;
    protected boolean     isBulletin;
    protected String      did;
    protected boolean     isMyShelf;
    
    /**
     * Four sort labels in this order: create time descending, create time ascending, update time
     * descending, update time ascending.
     */
    private   String[]    SORT_MENUS; 

    protected boolean isMyMoment = false;
    /**
     * Selected bottom tab, 0 by default; loadServiceList reads it as valid/all/created for
     * bulletins (0/1/2) and all/created for notes (0/1), and any other value issues no request.
     */
    Integer btnIndex = 0;
    protected boolean isUserPublicMoment = false;
    private Group    bizzGroup;
    /**
     * Written by createAdapter and read by getSvcItemView, so the adapter must be created before
     * item views are built for the right view type to be used.
     */
    private boolean  mIsCompact;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the argument fields are filled in; buddyTid is checked
        // first, so when both buddyTid and bizGroupTid are set, the buddy tenant wins.
        setTid();

        currentLoginUserId = bam.getUid();
        
        // A missing did means the current domain, so every later query and item binding has a
        // domain id.
        if (StringUtil.isEmpty(did)) {
            did = mSettings.getCurrentDomainId();
        }
    }

    @Override
    protected void afterViews() {
        // Built here and not at field initialisation because getActivity and getString need the
        // fragment to be attached.
        SORT_MENUS = new String[] {
                SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(com.belvalia.bdd.R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(com.belvalia.bdd.R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.UpdateTime.toString(getActivity()) + getString(com.belvalia.bdd.R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.UpdateTime.toString(getActivity()) + getString(com.belvalia.bdd.R.string.bdd_system_hint_ascending)};
        
        super.afterViews();

        // initBuddyView must come first: loadDataInfo ends in updateBuddyInfo, which looks the
        // header up by its id and calls setVisibility on it.
        if (isMoment()) {
            initBuddyView();
            loadDataInfo();
        }
        if (isMyWall) {
            initTitle(isBulletin ? com.belvalia.bdd.R.string.bdd_779m_1_header_dBulletin : com.belvalia.bdd.R.string.bdd_779m_1_header_dNote);
        }
        setBottomTab();
    }
    
    private void setTid() {
        if (isBuddyData()) {
            tid = buddyTid;
        } else if(isBizGroupData()){
            tid = bizGroupTid;
        }
    }
    
    /**
     * For a business group, loads the group from the local database and then refreshes the action
     * buttons; on SQLException bizzGroup stays null, so isInitDataReady keeps returning false and
     * updateBuddyInfo shows no group.
     */
    protected void loadDataInfo() {
        if (isBizGroupData()) {
            try {
                bizzGroup = groupDao.queryForId(bizGroupTid);
                updateActionButtons();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        
        updateViewByData();
    }
    
    protected void updateActionButtons() {
        setupActionButtons();
    }
    
    protected void updateViewByData() {
        updateBuddyInfo();
    }
    
    private boolean isBuddyData() {
        return StringUtil.isNonEmpty(buddyTid);
    }

    private boolean isBizGroupData() {
        return StringUtil.isNonEmpty(bizGroupTid);
    }
    
    /**
     * True only when a buddy uid is given and the moment is not the user's own.
     */
    @Override
    protected boolean isUserMoment() {
        return !StringUtil.isEmpty(buddyUid) && !isMyMoment;
    };
    
    @Override
    protected boolean isBuddyAtUserMoment() {
        // A database lookup on each call; true only when both buddyTid and buddyUid are set and
        // the stored buddy record for this domain has status MyBuddy.
        boolean isBuddy = false;
        if (this.buddyTid != null && buddyUid != null) {
            Buddy buddy = buddyDao.queryByUid(buddyUid, this.did);
            if (buddy != null && buddy.status == BuddyStatus.MyBuddy) {
                isBuddy = true;
            }
        }
        return isBuddy;
    }
    
    @Override
    protected String getUserNameAtMoment() {
        // Returns an empty name when there is no uid or no stored user record, never null.
        String displayName = "";
        if (buddyUid != null) {
            UserExt userext = userExtDao.queryByUidDid(buddyUid, did);
            if (userext != null) {
                displayName = DisplayNameRetriever.INSTANCE.obtainUserDisplayName(userext);
            }
        }
        return displayName;
    }
    
    @Override
    protected boolean isUserPublicMoment() {
        return isUserPublicMoment;
    }

    protected void updateBuddyInfo() {
        // May run after the fragment is detached, when getActivity is null and no view work is
        // possible.
        if (getActivity() == null) {
            return;
        }

        BDD780MMomentBuddyView momentBuddyView = (BDD780MMomentBuddyView) mPdrListView.findViewById(com.belvalia.bdd.R.id.serviceListBuddyView);
        momentBuddyView.setVisibility(View.VISIBLE);

        // A buddy uid takes precedence over the group; the group branch also pushes the group's
        // tenant name into the title bar.
        if (!StringUtil.isEmpty(buddyUid)) {
            momentBuddyView.setBuddyEbo(buddyUid, did);
        } else if(bizzGroup != null) {
            updateTitleBar(bizzGroup.tenantName);
            momentBuddyView.setBuddyEbo(bizzGroup);            
        }
    }

    private void updateTitleBar(String tenantName) {
        if (!StringUtil.isEmpty(tenantName) && getActivity() instanceof BDDCommonSubHeaderActivity) {
            ((BDDCommonSubHeaderActivity) getActivity()).updateTitleBar(tenantName);
        }
    }
    
    private void initBuddyView() {
        // Guards against adding a second header when afterViews runs again on the same list view.
        if (mPdrListView.findViewById(com.belvalia.bdd.R.id.serviceListBuddyView) == null) {
            BDD780MMomentBuddyView momentBuddyView = BDD780MMomentBuddyView_.build(getActivity());
            momentBuddyView.setId(com.belvalia.bdd.R.id.serviceListBuddyView);
            momentBuddyView.setVisibility(View.GONE);
            mPdrListView.addHeaderView(momentBuddyView);
        }
    }
    
    @Override
    protected View getSvcItemView() {
        if (mIsCompact) {
            return ServiceItemCompactView_.build(getActivity());
        } else {
            return NoteItemView_.build(getActivity());
        }
    }

    @Override
    protected void onSvcItemRefreshed(View itemView, PostEbo ebo, int position) {
        // Compact rows only get tag and wall flags; the else branch casts to NoteItemView because
        // getSvcItemView builds that type whenever mIsCompact is false.
        if(itemView instanceof ServiceItemCompactView){
            ServiceItemCompactView itemView1 = (ServiceItemCompactView) itemView;
            itemView1.setIsShowNoteTag(true);
            itemView1.setIsShowBbsTag(true);
            itemView1.setIsMyWall(isMyWall);
            itemView1.bind(tid, ebo);
        } else {
            NoteItemView itemView1 = (NoteItemView) itemView;
            itemView1.setIsNoteListPage(true);
            itemView1.setIsMoment(isMoment());
            itemView1.setIsMyMoment(isMyMoment());
            // Likes and moment actions are hidden when viewing a buddy's data where that user is
            // not a confirmed buddy and the moment is not the user's own.
            itemView1.hideLikeAndMoment(isBuddyData() && !isBuddyAtUserMoment() && !isMyMoment());
            itemView1.setIsMyWall(isMyWall);
            itemView1.setDid(did);
            itemView1.bind(tid, ebo);
        }
    }
    
    @Override
    protected void onSvcItemClicked(PostEbo ebo, int position) {
        // Passes the same hide flag as onSvcItemRefreshed so the detail screen matches the list
        // row.
        Starter.startBDDCustom550M3(
                getActivity(), this, ebo, tid, false, isMyMoment(), position, isBuddyData() && !isBuddyAtUserMoment() && !isMyMoment(), did);
    }
    
    @Override
    protected boolean hasFilterBar() {
        return false;
    }

    @Override
    protected void onFloatedActionClicked() {
        // Bulletins and notes use different service codes, chosen before either creation path
        // runs.
        selectedSvc = isBulletin ? 409 : 400;
        
        // Because && binds tighter than ||, this reads !isMyWall || isMyShelf || (isBulletin &&
        // isRootTenant()); those cases create directly in tid or did, while other own-wall cases
        // check create permission and then ask the user to pick a tenant.
        if (!isMyWall || isMyShelf || isBulletin && isRootTenant()) {
            String crvTid = tid != null ? tid : did;            
            startCreateTask(crvTid);
        } else {
            if (checkNoCrvPermission()) {
                return;
            }
            SelectTenantHelper.startForSvc(this);
        }
    }
    
    @Override
    protected boolean onCreateFloatActions(PromotedActionsMenu menu) {
        // Bulletins offer floating actions only in a root tenant, business groups only to admins,
        // and every other case uses the default menu.
        if (isBulletin) {
            if (isRootTenant()) {
                return super.onCreateFloatActions(menu);
            } else {
                return false;
            }
        } else if (bizzGroup != null) {
            if (isAdmin(bizzGroup)) {
                return super.onCreateFloatActions(menu);
            } else {
                return false;
            }
        } else {
            return super.onCreateFloatActions(menu);
        }
    }
    
    private boolean isRootTenant() {
        boolean isRootTenant = false;
        // Queries the group for tid or did; a missing group or an SQLException both yield false.
        try {
            Group group = groupDao.queryForId(tid != null ? tid : did);
            isRootTenant = group != null && Utils.isRootTenantType(group.getTenantType()); 
        } catch (SQLException e) {
        }
        return isRootTenant;
    }

    public boolean isAdmin(Group group) {
        return group.getGroupUserType() == TenantUserTypeEnum.Admin;
    }
    
    @Override
    protected int getGuideLayoutRes() {
        return com.belvalia.bdd.R.layout.services_operation_guild;
    }
    
    @Override
    protected String getGroupTid() {
        return tid != null ? tid : did;
    }
    
    @Override
    protected boolean getForceRefreshFlag() {
        return wallUtils.isNoteNeedRefresh();
    }
    
    @Override
    protected void clearForceRefreshFlag() {
        wallUtils.setNoteNeedsRefresh(false);
    }
    
    @Override
    protected boolean isInitDataReady() {
        // Data is ready when the list is not for a business group, or once loadDataInfo has loaded
        // that group.
        return bizzGroup != null || !isBizGroupData();
    }

    @Override
    protected View getMomentBuddyView() {
        // Builds a new header on each call instead of reusing the one added by initBuddyView,
        // filled with the same buddy-over-group precedence.
        BDD780MMomentBuddyView momentBuddyView = BDD780MMomentBuddyView_.build(getActivity());
        momentBuddyView.setVisibility(View.VISIBLE);

        if (!StringUtil.isEmpty(buddyUid)) {
            momentBuddyView.setBuddyEbo(buddyUid, did);
        } else if(bizzGroup != null) {
            updateTitleBar(bizzGroup.tenantName);
            momentBuddyView.setBuddyEbo(bizzGroup);            
        }
        
        return momentBuddyView;
    }
    
    @Override
    protected RestResult<Page<PostEbo>> loadServiceList(int pageNumber) {
        logger.debug("loadDataServiceList");

        // Only the first page expands the app bar, so loading later pages does not move the
        // header.
        if(pageNumber == 0){
            expendAppBar();            
        }

        CacheFirstApiCallback<Page<PostEbo>> callback = this.<Page<PostEbo>>getGeneralApiCallBack();

        RestResult<Page<PostEbo>> retval = null;
        PostQueryBean queryBean = new PostQueryBean();
        PageReq pageReq = new PageReq();
        pageReq.setPageNumber(pageNumber);
        // Fixed page size of 20; pageNumber counts from 0, as the first-page check above shows.
        pageReq.setPageSize(20);
        queryBean.postType = isBulletin ? PostTypeEnum.Bulletin : PostTypeEnum.Note;
        queryBean.setPageReq(pageReq);
        
        // tid may be null here; did is added only when non-empty.
        Ids ids = new Ids().tid(this.tid);
        if(StringUtil.isNonEmpty(did)){
            ids.did(did);
        }

        // Own walls always apply the sort stored for the current tab and use the BDD721MRsc Mtss
        // calls; other walls apply a sort only when hasSortIcon is true and use NTS550MRsc.
        if(isMyWall) {
            int sortType = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), bottomIndex);
            String order = wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), sortType);
            if (!StringUtil.isEmpty(order)) {
                queryBean.setOrderBy(order);
            }
            queryBean.setAscendant(wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), sortType));
            
            if (isBulletin) {
                if (btnIndex == 0) {
                    // Each branch registers the async call through addCallWrapper and returns
                    // whatever waitForCache yields for the shared callback.
                    addCallWrapper(RestRscHolder.getObjectMap(BDD721MRsc.class).listValidBulletinsMtssAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                } else if(btnIndex == 1) {
                    addCallWrapper(RestRscHolder.getObjectMap(BDD721MRsc.class).listAllNotesMtssAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                } else if(btnIndex == 2) {
                    addCallWrapper(RestRscHolder.getObjectMap(BDD721MRsc.class).listCreatedNotesMtssAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                }
            } else {
                if (btnIndex == 0) {
                    addCallWrapper(RestRscHolder.getObjectMap(BDD721MRsc.class).listAllNotesMtssAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                } else if(btnIndex == 1) {
                    addCallWrapper(RestRscHolder.getObjectMap(BDD721MRsc.class).listCreatedNotesMtssAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                }
            }
        } else {
            if (hasSortIcon()) {
                int sortType = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), bottomIndex);
                String order = wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), sortType);
                if (!StringUtil.isEmpty(order)) {
                    queryBean.setOrderBy(order);
                }
                queryBean.setAscendant(wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), sortType));
            }
            
            // Same tab mapping as the own-wall branch: bulletins valid/all/created, notes
            // all/created.
            if (isBulletin) {
                if (btnIndex == 0) {
                    addCallWrapper(RestRscHolder.getObjectMap(NTS550MRsc.class).listValidBulletinsAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                } else if(btnIndex == 1) {
                    addCallWrapper(RestRscHolder.getObjectMap(NTS550MRsc.class).listAllNotesAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                } else if(btnIndex == 2) {
                    addCallWrapper(RestRscHolder.getObjectMap(NTS550MRsc.class).listCreatedNotesAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                }
            } else {
                if (btnIndex == 0) {
                    addCallWrapper(RestRscHolder.getObjectMap(NTS550MRsc.class).listAllNotesAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                } else if(btnIndex == 1) {
                    addCallWrapper(RestRscHolder.getObjectMap(NTS550MRsc.class).listCreatedNotesAsync(queryBean, ids, callback));
                    retval = callback.waitForCache();
                }
            }
        }
        
        // retval stays null when btnIndex matches no branch for the current post type.
        if(retval != null){
            return retval;
        } else {
            return null;
        }
    }
    
    @Override
    public void onItemSelected(Integer btnIndex) {
        // The field is updated before the comparison, so loadServiceList uses the new tab even
        // when bottomIndex already equals it.
        this.btnIndex = btnIndex;
        logger.debug("index=" + this.btnIndex);
        
        // Search bar data is reloaded only when the tab actually changes, but the list is always
        // cleared and refreshed.
        if (bottomIndex != btnIndex) {
            bottomIndex = btnIndex;
            reloadSearchBarData();
        }
        clearAdapter();
        refresh();
    }

    @Override
    public boolean isMyWall() {
        return isMyWall;
    }

	@Override
	public boolean isMyMoment() {
		// isMyMoment alone is not enough; the list must also be a buddy or group moment.
		return isMoment() && isMyMoment;
	}

    @Override
    public boolean isMyShelf() {
        return isMyShelf;
    }
    
    @Override
    protected boolean isMoment() {
        return isBuddyData() || isBizGroupData();
    }
    
    @Override
    protected boolean isOfficalAdmin() {
        return bizzGroup != null && isAdmin(bizzGroup);
    }
	
    @Override
    protected boolean isOfficalGroup() {
		return isBizGroupData();
	}

    @Override
    public void setBottomTab() {
        List <String> tabList = new ArrayList<String>();
        
        // Tabs exist only outside moments and shelves; their order must match the btnIndex mapping
        // in loadServiceList, and in other cases an empty list is still handed to the activity.
        if (!isMoment() && !isMyShelf) {
            if(isBulletin){
                tabList.add(getActivity().getText(com.belvalia.bdd.R.string.nts_550m_2_footer_effectiveBulletin).toString());
                tabList.add(getActivity().getText(com.belvalia.bdd.R.string.nts_550m_2_footer_allBulletin).toString());
                tabList.add(getActivity().getText(com.belvalia.bdd.R.string.nts_550m_2_footer_myBulletin).toString());
            }
            else{
                tabList.add(getActivity().getText(com.belvalia.bdd.R.string.nts_550m_2_footer_allNotes).toString());
                tabList.add(getActivity().getText(com.belvalia.bdd.R.string.nts_550m_2_footer_myNotes).toString());
            }
        }

        // Each host activity type has its own setBottomTab signature; activities of other types
        // get no tabs.
        if (getActivity() instanceof BDDCommonSubHeaderActivity) {
            ((BDDCommonSubHeaderActivity)getActivity()).setBottomTab(tabList, 0, this);
        } else if (getActivity() instanceof BDD713M1InGroupFrameActivity){
            ((BDD713M1InGroupFrameActivity)getActivityInstance()).setBottomTab(tabList, this);
        } else if (getActivity() instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity)getActivity()).setBottomTab(tabList, this, 0);
        }
    }

    @Override
    protected String getAppCode() {
        // Bulletins report the BBS core app code, notes the NTS one.
        return (isBulletin?AppServiceUtil.CoreAppEnum.BBS : AppServiceUtil.CoreAppEnum.NTS).getCode();
    }
    
    @Override
    protected int getServiceBottomOrdinal() {
        return bottomIndex;
    }
    
    @Override
    protected int getServicesOrdinal() {
        return WallSortTypeUtils.MenuType.MENU_NOTE.ordinal();
    }
    
    @Override
    protected boolean hasSearchBar() {
        // Moments and user moments have no search bar; hasSortIcon below uses the same rule.
        return !isMoment() && !isMyMoment() && !isUserMoment();
    }

    @Override
    protected boolean hasSortIcon() {
        return !isMoment() && !isMyMoment() && !isUserMoment();
    }

    @Override
    protected String[] getSortMenu() {
        return SORT_MENUS;
    }
    
    public void onSortClick(Integer index) {
        logger.debug("onSortClickFinish index=" + index);
        // The sort is stored per bottom tab, so each tab keeps its own order; clearing before
        // refresh drops rows sorted the old way.
        wallSortUtils.setSvcSortType(WallSortTypeUtils.MenuType.MENU_NOTE.ordinal(), bottomIndex, index);
        clearAdapter();
        refresh();
    }
    
    @Override
    protected String getServicesName() {
        String serviceName;
        // Own-wall names are used only when the list is not a shelf; shelves and other walls share
        // the plain names.
        if(isMyWall && !isMyShelf){
            serviceName = isBulletin ? "my_bbs" : "my_note";
        }
        else{
            serviceName = isBulletin ? "bbs" : "nts";
        }
        return serviceName;
    }
    
    @Override
    protected ArrayAdapter<PostEbo> createAdapter(List<PostEbo> dataContainer1) {
        // Reads the compact preference on each adapter creation, so toggling it takes effect the
        // next time the adapter is built.
        this.mIsCompact = UserDefaultPreference.getIsCompact("is_compact_nts");
        if(this.mIsCompact){
            return new ServiceCompactListAdapter(getActivity(), dataContainer);
        }
        return new ServiceListAdapter(getActivity(), dataContainer);
    }
}
