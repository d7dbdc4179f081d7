/*
 * Shows a paged list of albums, with a bottom tab that switches between the album list and an
 * all-photos child fragment. Which of buddyTid, bizGroupTid, buddyUid, isMyMoment and isMyWall are
 * set decides the mode, and the mode decides the header placement, the query resource, the sorting
 * and the tab visibility. Pages from loadServiceList reach onCacheDataFinished and
 * onLastestDataFinished, which update the album count header. Creating an album sets targetAlbum
 * and showAddPhotoDialog, then refreshes; the next fresh page shows a dialog offering to add
 * photos, and confirming it opens that album's detail screen. Two broadcast receivers are
 * registered in onCreate and unregistered in onDestroy; they redraw items on upload events and
 * refresh on demand.
 */
package com.cydador.bda.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.data.SvcSortTypeEnum;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.NestedFragmentContext;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ConfirmDialog;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.ui.BDD780MMomentBuddyView;
import com.cydador.bdd.android.ui.BDD780MMomentBuddyView_;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.ReflectionUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Besides the list behaviour from the base class, it handles confirm dialog presses in
 * onPositivePressed, bottom tab picks in onItemSelected, builds its own tab in setBottomTab, and
 * reports the visible fragment through getCurrentFragment.
 */
public class BDDCustom400M1Fragment extends ServiceListFragment<AlbumEbo> implements ConfirmDialog.ConfirmDialogListener,
        OnTabItemListener, BottomTabInterface, NestedFragmentContext {

    private static final Logger logger = LoggerFactory.getLogger(BDDCustom400M1Fragment.class);

    /**
     * Filled from the current domain id in onCreate when empty; getGroupTid and
     * CreateAlbumFragment use it in place of a null tid.
     */
    protected String did;
    /**
     * Overwritten in onCreate by buddyTid or bizGroupTid when either is set; while null, item
     * clicks fall back to each album's own tid.
     */
    protected String tid;
    protected String buddyTid;
    protected String buddyUid;
    protected String bizGroupTid;
    protected boolean isMyShelf;
    protected boolean isMyMoment;
    /**
     * One-shot flag: when true, the next fresh page opens the add-photo dialog, and
     * onLastestDataFinished clears the flag.
     */
    protected boolean showCreate;
    TextView headCount;
    /**
     * Null until afterViews fills it, and getSortMenu returns it as is.
     */
    private String[] SORT_MENUS;

    protected LayoutInflater layoutInflater;
    private Group bizzGroup;
    /**
     * Album that the add-photo dialog and ID_PUT_PHOTO_IN_NEWALBUM refer to; when null,
     * onLastestDataFinished uses the first list item.
     */
    private AlbumEbo targetAlbum; //the album was just created by current user

    protected int progressBarId;
    protected boolean isMyWall;
    private View headView;

    /**
     * Request codes passed to ConfirmDialog and switched on in onPositivePressed.
     */
    private static final int ID_CREATE_ALBUM = 4369;
    private static final int ID_PUT_PHOTO_IN_NEWALBUM = 8738;

    protected boolean showCreateDialogFromAddButton = false;
    /**
     * Set by afterCreateAlbum and consumed by the next onLastestDataFinished, so the dialog waits
     * until the refreshed list holds the new album.
     */
    private boolean showAddPhotoDialog = false;

    /**
     * Read by getCurrentFragment to decide whether the all-photos child or this fragment is
     * current.
     */
    boolean isAllPhotoState = false;

    /**
     * Holds getTotalRecs from the last non-empty page and is lowered by one on each confirmed
     * delete result.
     */
    int totalAlbumCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the fragment manager, not the inflater, attaches the view to the
        // container.
        return inflater.inflate(R.layout.bdd_400m1_custom, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each receiver registered here is unregistered in onDestroy, which keeps the pair
        // balanced across the fragment's life.
        super.onCreate(savedInstanceState);
        DataBroadcastUtil.register(getActivity(), PhotoUploadService_.class, receiver);
        DataBroadcastUtil.register(getActivity(), BDDCustom400M1Fragment.class, needRefreshData_receiver);

        // tid is set before the did fallback, so a null tid can still fall back to the domain id
        // later.
        setTid();
        currentLoginUserId = bam.getUid();
        if (StringUtil.isEmpty(did)) {
            did = mSettings.getCurrentDomainId();
        }
    }

    /**
     * buddyTid wins when both ids are set; when neither is set, tid keeps whatever value it was
     * given.
     */
    private void setTid() {
        if (isBuddyData()) {
            tid = buddyTid;
        } else if (isBizGroupData()) {
            tid = bizGroupTid;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataBroadcastUtil.unregister(getActivity(), receiver);
        DataBroadcastUtil.unregister(getActivity(), needRefreshData_receiver);
    }

    @Override
    protected View getSvcItemView() {
        return AlbumListItemView_.build(getActivity());
    }


    /**
     * On my wall each album is bound with its own tid; in other modes all items share this
     * fragment's tid and did.
     */
    @Override
    protected void onSvcItemRefreshed(View itemView, AlbumEbo ebo, int position) {
        AlbumListItemView albumLIV = (AlbumListItemView) itemView;
        if (isMyWall) {
            albumLIV.setIsMyWall(isMyWall);
            albumLIV.bind(ebo.tid, ebo);
        } else {
            albumLIV.setDid(did);
            albumLIV.bind(tid, ebo);
        }
    }

    @Override
    protected void afterViews() {
        // Six labels, each sort field paired with descending and then ascending.
        SORT_MENUS = new String[] {
                SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.CreateTime.toString(getActivity())  + getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.UpdateTime.toString(getActivity())  + getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.UpdateTime.toString(getActivity())  + getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.Name.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.Name.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
        };
        super.afterViews();
        // Moment modes add the buddy header before loading the group, so updateBuddyInfo can find
        // it.
        if (isMoment()) {
            initBuddyView();
            loadDataInfo();
        }

        if (isMyWall) {
            initTitle(R.string.bdd_779m_1_header_dAlbum);
        }

        if (isMoment() || isMyMoment || isUserMoment()) {
            // The id check keeps the header from being added twice when afterViews runs again on
            // the same list.
            if (mPdrListView.findViewById(R.id.listHeader) == null) {
                headView = layoutInflater.inflate(R.layout.bdd_custom400m1_header, null);
                headView.setId(R.id.listHeader);
                headView.setVisibility(View.GONE);
                headCount = (TextView) headView.findViewById(R.id.bdd_custom400m_tv_albumCount);
                mPdrListView.addHeaderView(headView);
            }
        } else {
            // Outside moment modes the count header sits above the list in llTopView instead of
            // scrolling with it.
            headView = layoutInflater.inflate(R.layout.bdd_custom400m1_header, null);
            headView.setId(R.id.listHeader);
            headView.setVisibility(View.GONE);
            headCount = (TextView) headView.findViewById(R.id.bdd_custom400m_tv_albumCount);
            llTopView.addView(headView);
        }
        setBottomTab();
    }

    /**
     * In own-moment, user-moment and official-group modes the tab bar appears only when the page
     * has items; a null result, entity or list counts as empty. The early return covers a detached
     * fragment or an unbuilt tab bar.
     */
    @Override
    protected void onNewDataArrive(RestResult<Page<AlbumEbo>> newData) {
        super.onNewDataArrive(newData);
        if (getActivity() == null || llTabView == null) {
            return;
        }
        if (isMyMoment() || isUserMoment() || isOfficalGroup()) {
            if (newData == null || newData.getEntity() == null || newData.getEntity().getList() == null || newData.getEntity().getList().size() == 0) {
                llTabView.setVisibility(View.GONE);
            } else {
                llTabView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The group is read from the local store on the calling thread. If that fails, bizzGroup stays
     * null, and isInitDataReady keeps returning false in group mode.
     */
    protected void loadDataInfo() {
        if (isBizGroupData()) {
            tid = bizGroupTid;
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
        return !StringUtil.isEmpty(buddyTid);
    }

    private boolean isBizGroupData() {
        return !StringUtil.isEmpty(bizGroupTid);
    }

    /**
     * Returns when no view exists yet. A buddyUid takes priority over the group; the group path
     * also sets the host's title to the tenant name.
     */
    protected void updateBuddyInfo() {
        if (this.getView() == null) {
            return;
        }
        BDD780MMomentBuddyView buddyView = (BDD780MMomentBuddyView) mPdrListView.findViewById(R.id.serviceListBuddyView);
        buddyView.setVisibility(View.VISIBLE);

        if (!StringUtil.isEmpty(buddyUid)) {
            buddyView.setBuddyEbo(buddyUid, did);
        } else if (bizzGroup != null) {
            updateTitleBar(bizzGroup.getTenantName());
            buddyView.setBuddyEbo(bizzGroup);
        }
    }

    /**
     * Adds a hidden buddy header once, under a fixed id that updateBuddyInfo and the id check here
     * look up.
     */
    private void initBuddyView() {
        if (mPdrListView.findViewById(R.id.serviceListBuddyView) == null) {
            BDD780MMomentBuddyView buddyView = BDD780MMomentBuddyView_.build(getActivity());
            buddyView.setId(R.id.serviceListBuddyView);
            buddyView.setVisibility(View.GONE);
            mPdrListView.addHeaderView(buddyView);
        }
    }

    /**
     * Index 0 is the album list and index 1 is all photos, matching onItemSelected. Each host
     * activity type gets the tabs in its own way; any other host gets no tab.
     */
    @Override
    public void setBottomTab() {
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.bda_400m_2_footer_albumList));
        list.add(getString(R.string.bda_400m_2_footer_allPhotos));
        if (getActivity() instanceof BDDCommonSubHeaderActivity) {
            setBottomTab(list, this, bottomIndex.intValue(), true);
        } else if (getActivity() instanceof BDD713M1InGroupFrameActivity) {
            ((BDD713M1InGroupFrameActivity) getActivityInstance()).setBottomTab(list, this);
        } else if (getActivity() instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) getActivity()).setBottomTab(list, this, 0);
        }
    }

    /**
     * bottomIndex also chooses the stored sort type in loadServiceList and onSortClick. Indexes
     * other than 0 and 1 change only bottomIndex.
     */
    @Override
    public void onItemSelected(Integer index) {
        bottomIndex = index;
        if (index == 0) {
            reloadSearchBarData();
            show(false);
        } else if (index == 1) {
            show(true);
        }
    }

    @Override
    protected void onSvcItemClicked(AlbumEbo item, int position) {
        // Stays false, so every start below passes false for it.
        boolean isAlbumClick = false;

        // outside one's own moment, hide the upload and update actions
        if (isMoment() && !isMyMoment()
                && item.btnDisplayMap != null) {
            // The map is changed in place on the adapter's item, so the hidden buttons stay hidden
            // for later clicks on the same album.
            if (item.btnDisplayMap.containsKey("uploadPhoto")
                    && item.btnDisplayMap.get("uploadPhoto")) {
                item.btnDisplayMap.put("uploadPhoto", false);
            }
            if (item.btnDisplayMap.containsKey("update")
                    && item.btnDisplayMap.get("update")) {
                item.btnDisplayMap.put("update", false);
            }
        }

        // Group mode passes isOfficalAdmin and no did; the other call passes did and isMyWall
        // instead.
        if (isBizGroupData()) {
                Starter.startBDDCustom400M3(getActivity(), this,
                    item, (tid == null) ? item.tid : tid, isAlbumClick, false, true,
                    isOfficalAdmin(), isMyShelf, isMyMoment, false, position);
        } else {
            Starter.startBDDCustom400M3(getActivity(), this,
                    item, (tid == null) ? item.tid : tid, did, isAlbumClick, isAlbumClick, true
                    , isMyShelf,isMyMoment, false, position, isMyWall);
        }

    }

    /**
     * With a loaded group only admins get the float actions; for example, a plain member gets
     * false. Without a group the base class decides.
     */
    @Override
    protected boolean onCreateFloatActions(PromotedActionsMenu actionMenu) {
        if (bizzGroup != null) {
            if (isAdmin(bizzGroup)) {
                return super.onCreateFloatActions(actionMenu);
            }
        } else {
            return super.onCreateFloatActions(actionMenu);
        }
        return false;
    }

    @Override
    protected void onFloatedActionClicked() {
        // Started from the activity, so the result goes to the activity's onActivityResult and not
        // straight to this fragment's.
        if (isMyMoment()) {
            Bundle args = BDDCustom400CreateEditFragment_.builder().functionType(BDDCustom400CreateEditFragment.FunctionType.Create)
                    .tid(tid).isMyMoment(true).args();
            Intent intent =  SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName())
                    .args(args).get();
            getActivity().startActivityForResult(intent, RequestCodeStore.EDIT_CREATE_ALBUM);
        } else {
            selectedSvc = 406;
            // On my wall outside the shelf a tenant is picked first; otherwise the album is
            // created under getGroupTid.
            if (isMyWall && !isMyShelf) {
                SelectTenantHelper.startForSvc(this);
            } else {
                startCreateTask(getGroupTid());
            }
        }
    }

    /**
     * Same choice as updateBuddyInfo, but builds a new visible view on every call instead of
     * reusing the list header.
     */
    @Override
    protected View getMomentBuddyView() {
        BDD780MMomentBuddyView buddyView = BDD780MMomentBuddyView_.build(getActivity());
        buddyView.setVisibility(View.VISIBLE);

        if (!StringUtil.isEmpty(buddyUid)) {
            buddyView.setBuddyEbo(buddyUid, did);
        } else if (bizzGroup != null) {
            updateTitleBar(bizzGroup.getTenantName());
            buddyView.setBuddyEbo(bizzGroup);
        }
        return buddyView;
    }

    /**
     * Page 0 also expands the app bar. Each request asks for 20 albums and returns the cached page
     * from waitForCache; addCallWrapper keeps track of the async call.
     */
    @Override
    protected RestResult<Page<AlbumEbo>> loadServiceList(int pageNumber) {
        if (pageNumber == 0) {
            expendAppBar();
        }
        Ids ids = new Ids().tid(tid);
        // The did id is added only when it is non-empty, so the query may carry tid alone.
        if (StringUtil.isNonEmpty(did)) {
            ids.did(did);
        }
        AlbumQueryBean albumQueryBean = new AlbumQueryBean();
        albumQueryBean.setPageReq(new PageReq());
        albumQueryBean.getPageReq().setPageNumber(pageNumber);
        albumQueryBean.getPageReq().setPageSize(20);

        // The wall query always applies the stored sort; other modes sort only when hasSortIcon is
        // true.
        if (isMyWall) {
            BDD721MRsc rsc = RestRscHolder.getObjectMap(BDD721MRsc.class);

            int type = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), bottomIndex) ;
            String orderContent = wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), type) ;
            // An empty order string leaves the server's default order, but the ascending flag is
            // still sent.
            if (!StringUtil.isEmpty(orderContent)) {
                albumQueryBean.setOrderBy(orderContent) ;
            }
            albumQueryBean.setAscendant(wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), type));

            CacheFirstApiCallback<Page<AlbumEbo>> handler = getGeneralApiCallBack();
            addCallWrapper(rsc.listAllAlbumsMtssAsync(albumQueryBean, ids, handler));
            return handler.waitForCache();
        } else {
            BDA400MRsc rsc = RestRscHolder.getObjectMap(BDA400MRsc.class);
            if (hasSortIcon()) {
                int type = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), bottomIndex) ;
                String orderContent = wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), type) ;
                if (!StringUtil.isEmpty(orderContent)) {
                    albumQueryBean.setOrderBy(orderContent) ;
                }
                albumQueryBean.setAscendant(wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), type));

            }

            CacheFirstApiCallback<Page<AlbumEbo>> handler = getGeneralApiCallBack();
            addCallWrapper(rsc.queryFromQuery400M1Async(handler, albumQueryBean, ids));
            return handler.waitForCache();
        }

    }

    /**
     * Started from the fragment, so onActivityResult here receives the EDIT_CREATE_ALBUM result.
     */
    public void CreateAlbumFragment() {
        Bundle args = BDDCustom400CreateEditFragment_.builder().functionType(BDDCustom400CreateEditFragment.FunctionType.Create)
                .tid((tid == null) ? did : tid).isMyMoment(isMyMoment).isMySelf(isMyShelf).args();

        Intent intent =  SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName())
                .args(args).get();
        startActivityForResult(intent, RequestCodeStore.EDIT_CREATE_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the wall screen takes the new album from the "ebo" extra; elsewhere targetAlbum is
        // cleared and later falls back to the first list item.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeStore.EDIT_CREATE_ALBUM) {
            if (isMyWall && data != null) {
                targetAlbum = (AlbumEbo) data.getSerializableExtra("ebo");
            } else {
                targetAlbum = null;
            }
            logger.debug("targetAlbum=" + targetAlbum);
            wallUtils.setNeedsRefresh(true);
            wallUtils.setAlbumNeedsRefresh(true);
            afterCreateAlbum();
        }

        //confirm delete
        if (requestCode == RequestCodeStore.DETAIL_DELETE
                && data != null
                && data.getBooleanExtra("doDel", false)
                && data.getIntExtra("delIndex", -1) > -1) {
            // This branch does not check resultCode. With three albums, a delete sets the count to
            // 2 and shows "(2)"; with one, the header is hidden and the count stays 1.
            if (totalAlbumCount == 1) {
                headView.setVisibility(View.GONE);
            } else {
                totalAlbumCount --;
                headCount.setText("(" +totalAlbumCount+ ")");
            }
        }
    }

    @Override
    public void onPositivePressed(int requestCode, Object data) {
        switch (requestCode) {
            case ID_CREATE_ALBUM:
                String albumName = (String) data;
                // A null or empty name shows a client error message and creates nothing.
                if (albumName != null && albumName.length() > 0) {
                    AlbumEbo albumEbo = new AlbumEbo();
                    albumEbo.name = albumName;
                    onCreateAlbum(albumEbo);
                } else {
                    ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(
                            getActivity(), 623, null
                    );
                }
                break;
            case ID_PUT_PHOTO_IN_NEWALBUM:
                // Opens the target album with the album-click flag true and position -1; in group
                // mode it passes isOfficalAdmin, otherwise tid falls back to the album's own tid.
                if (isBizGroupData()) {
                    Starter.startBDDCustom400M3(getActivity(), this,
                        targetAlbum, tid, true, false, true, isOfficalAdmin(), isMyShelf,isMyMoment, false, -1);
                } else {
                    Starter.startBDDCustom400M3(getActivity(), this,
                        targetAlbum, (tid == null) ? targetAlbum.tid : tid, true, false, true, isMyShelf, isMyMoment, false, -1);
                }
                break;
            default:
        }
    }

    /**
     * Raises showAddPhotoDialog and refreshes, so the dialog waits for the refreshed list.
     */
    protected void  afterCreateAlbum() {
        if (getActivity() == null) {
            return;
        }

        showAddPhotoDialog = true;
        refresh();
    }



    /**
     * Runs the save on the calling thread with this.tid as is, with no did fallback. On failure
     * nothing is refreshed and no message is shown.
     */
    public void onCreateAlbum(AlbumEbo albumEbo) {
        Ids ids = new Ids().tid(this.tid);

        BDA400MRsc rsc = RestRscHolder.getObjectMap(BDA400MRsc.class);
        RestResult<AlbumEbo> result =
                rsc.saveFromCreate400M4Sync(albumEbo, ids);
        if (result.isSuccess()) {
            wallUtils.setNeedsRefresh(true);
            wallUtils.setAlbumNeedsRefresh(true);
            afterCreateAlbum();
        }
    }

    @Override
    protected void onLastestDataFinished(RestResult<Page<AlbumEbo>> data) {
        // The flag is cleared before use, so it fires once. The early return on an empty list ends
        // the whole method, which skips the showCreate dialog and the count update for this
        // result.
        if (showAddPhotoDialog) {
            showAddPhotoDialog = false;
            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            if (targetAlbum == null) {
                logger.debug("targetAlbum reset to item0");
                targetAlbum = (AlbumEbo) adapter.getItem(0);
            }

            ConfirmDialog confirmDialogPIA = new ConfirmDialog
                    (getActivity(),
                            R.string.bda_400m_4_ppContent_albumUploadPhoto,
                            ID_PUT_PHOTO_IN_NEWALBUM,
                            this,
                            false,
                            null);
            confirmDialogPIA.setContent(getString(R.string.bda_400m_4_ppContent_albumUploadPhoto, targetAlbum.name));
            confirmDialogPIA.show();
        }

        // Repeats the same dialog for showCreate; if both flags were set, both blocks can run for
        // one result.
        if (showCreate) {
            showCreate = false;

            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            if (targetAlbum == null) {
                targetAlbum = (AlbumEbo) adapter.getItem(0);
            }
            ConfirmDialog confirmDialogPIA = new ConfirmDialog
                    (getActivity(),
                            R.string.bda_400m_4_ppContent_albumUploadPhoto,
                            ID_PUT_PHOTO_IN_NEWALBUM,
                            this,
                            false,
                            null);
            confirmDialogPIA.setContent(getString(R.string.bda_400m_4_ppContent_albumUploadPhoto, targetAlbum.name));
            confirmDialogPIA.show();
        }

        if (data != null) {
            setAlbumCount(data);
        }

    }

    @Override
    protected void onCacheDataFinished(RestResult<Page<AlbumEbo>> data) {
        // Cached pages update the header count too, so it shows before fresh data arrives.
        if (data != null) {
            setAlbumCount(data);
        }
    }

    private void setAlbumCount(RestResult<Page<AlbumEbo>> data) {
        // Uses the total across all pages, not the page size: a 20-item page with getTotalRecs 45
        // shows "(45)". An empty list hides the header whatever the total.
        if (data != null && data.getEntity() != null && data.getEntity().getList() != null && data.getEntity().getList().size() != 0) {
            totalAlbumCount = data.getEntity().getTotalRecs();
            headCount.setText("(" +data.getEntity().getTotalRecs()+ ")");
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean getForceRefreshFlag() {
        // The flag lives in wallUtils, where the create paths set it; clearForceRefreshFlag resets
        // it.
        return wallUtils.isAlbumNeedRefresh();
    }

    @Override
    protected void clearForceRefreshFlag() {
        wallUtils.setAlbumNeedsRefresh(false);
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected String getGroupTid() {
        // A null tid falls back to the domain id.
        return (tid == null) ? did : tid;
    }

    public void show(boolean isAllPhoto) {
        if (getActivity() == null) {
            return;
        }
        // Both containers belong to the activity layout. The child fragment is built once, with a
        // placeholder album (no albumOid, defaultAlbum true, empty photo list), and later toggles
        // find it again with findFragmentById.
        if (isAllPhoto) {
            getActivity().findViewById(R.id.main_400m).setVisibility(View.GONE);
            getActivity().findViewById(R.id.all_photos_container).setVisibility(View.VISIBLE);
            BDDCustom400M3Fragment newFragment = (BDDCustom400M3Fragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.all_photos_container);
            if (newFragment == null) {
                AlbumEbo albumEbo = new AlbumEbo();
                albumEbo.albumOid = null;
                albumEbo.defaultAlbum = true;
                albumEbo.photoList = new ArrayList<>();
                newFragment = BDDCustom400M3Fragment_.builder().albumEbo(albumEbo)
                        .did(did).tid(tid).isMyMoment(isMyMoment).isMyWall(isMyWall).isBizGroup(isOfficalGroup()).isMySelf(isMyShelf).build();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.add(R.id.all_photos_container, newFragment);
                ft.commit();
            }
            isAllPhotoState = true;
        } else {
            getActivity().findViewById(R.id.main_400m).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.all_photos_container).setVisibility(View.GONE);
            isAllPhotoState = false;
        }


    }

    /**
     * Upload broadcasts: on success, each adapter item whose albumOid matches the uploaded album
     * gets that album's fields copied into it; start, progress and fail only redraw. A missing
     * UPLOAD_RESULT reads as 0, and unmatched codes do nothing.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int result = bundle.getInt("UPLOAD_RESULT");
                    switch(result) {
                        case UploadPhotoUtil.MSG_UPLOAD_SUCESSFUL:
                            AlbumEbo ebo = (AlbumEbo) bundle.getSerializable(AlbumEbo.class.getCanonicalName());
                            if (ebo != null && adapter != null) {
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    AlbumEbo old = (AlbumEbo) adapter.getItem(i);
                                    if (old != null && old.albumOid != null && old.albumOid.intValue() == ebo.albumOid.intValue()) {
                                        try {
                                            ReflectionUtil.copy(old, ebo, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            notifyDataChanged();
                            break;
                        case UploadPhotoUtil.MSG_UPLOAD_FAIL:
                        case UploadPhotoUtil.MSG_UPLOAD_START:
                        case UploadPhotoUtil.MSG_UPLOAD_PROGRESS_UPDATE:
                            notifyDataChanged();
                            break;
                    }
                }
            }

        }
    };

    /**
     * Refreshes only when the isNeedRefresh extra is true; a missing key reads as false.
     */
    BroadcastReceiver needRefreshData_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.getBoolean("isNeedRefresh")) {
                        refresh();
                    }
                }
            }
        }
    };

    @Override
    public boolean isMyMoment() {
        // isMyMoment on its own is not enough; a buddy or group id must also be set.
        return isMoment() && isMyMoment;
    }

    @Override
    protected boolean isMoment() {
        return (isBuddyData() || isBizGroupData());
    }

    @Override
    protected boolean isUserMoment() {
        // True for another user's moment: a buddyUid is set and isMyMoment is false.
        return !StringUtil.isEmpty(buddyUid) && !isMyMoment;
    }

    @Override
    protected String getUserNameAtMoment() {
        if (buddyUid != null) {
            return DisplayNameRetriever.INSTANCE.obtainUserDisplayName(buddyUid, did, "A1190");
        }
        return "";
    }

    @Override
    protected boolean isBuddyAtUserMoment() {
        // Needs both buddy ids. The buddy is looked up locally by uid and did, and only MyBuddy
        // status counts.
        if (buddyTid == null || buddyUid == null) {
            return false;
        }
        Buddy buddy = buddyDao.queryByUid(buddyUid, did);
        if (buddy != null) {
            if (buddy.status == BuddyStatus.MyBuddy) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isOfficalAdmin() {
        // False while the group has not loaded.
        return (bizzGroup != null) && isAdmin(bizzGroup);
    }

    @Override
    protected boolean isOfficalGroup() {
        return isBizGroupData();
    }

    /**
     * The group must be non-null, since its user type is read directly.
     */
    public boolean isAdmin(Group group) {
        return group.getGroupUserType() == TenantUserTypeEnum.Admin;
    }

    private void updateTitleBar(String groupName) {
        // Empty names are skipped, and only BDDCommonSubHeaderActivity hosts get the title.
        if (!StringUtil.isEmpty(groupName) && getActivity() instanceof BDDCommonSubHeaderActivity) {
            ((BDDCommonSubHeaderActivity) getActivity()).updateTitleBar(groupName);
        }
    }

    @Override
    protected boolean isInitDataReady() {
        // Always true outside group mode; in group mode it turns true once loadDataInfo has read
        // the group.
        return (bizzGroup != null || !isBizGroupData());
    }

    @Override
    public Fragment getCurrentFragment() {
        // In the all-photos state this returns the child in all_photos_container, which is null if
        // none was added.
        if (isAllPhotoState) {
            return getActivity().getSupportFragmentManager().findFragmentById(R.id.all_photos_container);
        } else {
            return this;
        }
    }

    @Override
    public boolean isMyShelf() {
        return isMyShelf;
    }

    @Override
    protected boolean isMyWall() {
        return isMyWall;
    }

    @Override
    protected boolean hasFilterBar() {
        return false;
    }

    @Override
    protected void IsHideBottomBar() {
        super.IsHideBottomBar();
        // Moment-type screens hide the tab bar right after the base class runs; onNewDataArrive
        // may show it again when data arrives.
        if (isMyMoment() || isUserMoment() || isOfficalGroup()) {
            llTabView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getAppCode() {
        return AppServiceUtil.CoreAppEnum.BDA.getCode();
    }

    @Override
    protected int getServiceBottomOrdinal() {
        // Shares bottomIndex with the sort lookups, so each tab keeps its own sort type.
        return bottomIndex;
    }

    @Override
    protected int getServicesOrdinal() {
        return WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal();
    }

    @Override
    protected boolean hasSearchBar() {
        // isMyMoment implies isMoment, so this is true only when no buddy or group id is set and
        // no other user's moment is shown.
        return !isMoment() && !isMyMoment() && !isUserMoment();
    }

    @Override
    protected boolean hasSortIcon() {
        return !isMoment() && !isMyMoment() && !isUserMoment();
    }

    @Override
    protected  String[] getSortMenu() {
        return SORT_MENUS;
    }

    public void onSortClick(Integer sortId) {
        // The sort is stored per menu and tab. The adapter is cleared before refreshing, so rows
        // in the old order are not mixed with the new ones.
        wallSortUtils.setSvcSortType(WallSortTypeUtils.MenuType.MENU_ALBUM.ordinal(), bottomIndex, sortId);
        clearAdapter();
        refresh();
    }


    @Override protected String getServicesName() {

        // "my_album" only on my wall outside the shelf; "bda" everywhere else.
        return isMyWall && !isMyShelf ? "my_album" : "bda";
    }
}
