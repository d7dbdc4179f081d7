/*
 * Shows the timeline wall for one did: it requests pages of wall activities through
 * listTimelineAsync and draws each one with a row view chosen by its app code type. loadData and
 * loadNextPageInBackground both start the request with the shared wallApiCallback and then block
 * on waitForCache. Network results arrive later through onSuccess, which puts them in the memory
 * cache and passes them to onNewDataArrive. Paging uses the activityUuid of the adapter's last
 * item as the cursor. Row and menu clicks open detail or creation screens, and a receiver
 * registered in onCreateView and unregistered in onDestroy refreshes the list when profile caches
 * change.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityListTimelineArgData;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bda.android.ui.AlbumWallItemView_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.ui.ServiceItemCompactView;
import com.cydador.bdd.android.ui.ServiceItemCompactView_;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.bdd.android.ui.WallStyleListFragment;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.ui.PollWallItemView_;
import com.cydador.bdt.android.ui.TaskWallItemView_;
import com.cydador.common.android.widget.ActionGuideUtil;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.ui.EventItemView_;
import com.cydador.fms.android.ui.FileWallItemView_;
import com.cydador.lnk.android.ui.LinkWallItemView_;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.ui.NoteItemView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * List fragment whose load, paging and adapter hooks are filled in here; did and isMyShelf are set
 * from fragment arguments by the generated subclass before onCreate runs.
 */
public class BDD721M1MyWallFragment  extends WallStyleListFragment<RestResult<SkyListWrapper<WallActivityIntf>>, WallActivityIntf> {
    private static final Logger logger = LoggerFactory.getLogger(BDD721M1MyWallFragment.class);

    /**
     * Identifies the wall being shown; it goes into every timeline request and is what the paid
     * lock check tests before the create menu opens.
     */
    protected String did;

    /**
     * When true, the poll action is left out of the create menu, and a picked service starts
     * creation directly for did instead of going through tenant selection.
     */
    protected boolean isMyShelf;

    protected PromotedActionsMenu floatActions;

    /**
     * Read by the adapter on every getView call and false by default; only onSwitchCompactClick
     * changes it, from a stored preference.
     */
    private boolean isCompact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any of these four broadcasts makes cacheUpdatedActionReceiver refresh the adapter; the
        // matching unregister call is in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateGlobalUserProfile", "ACTION_updateUserProfile", "ACTION_updateBuddy", "ACTION_updateTenantProfile");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean onCreateFloatActions(PromotedActionsMenu floatActions) {
        // Kept in a field because promoteButtonListener closes the menu after a pick, and the main
        // click listener opens it.
        this.floatActions = floatActions;

        // Each id added below is paired with the service named by its label; the id comes back in
        // onButtonClick, so on a shelf id 405 can never be picked.
        if (!this.isMyShelf) {
            floatActions.addItem(405, AppIconSVGSource.fromColorRes(getActivity(), "bdp", R.color.white), R.string.bdd_system_common_svcName_sPoll, promoteButtonListener);
        }
        floatActions.addItem(407, AppIconSVGSource.fromColorRes(getActivity(), "lnk", R.color.white), R.string.bdd_system_common_svcName_sLink, promoteButtonListener);
        floatActions.addItem(404, AppIconSVGSource.fromColorRes(getActivity(), "fms", R.color.white), R.string.bdd_system_common_svcName_sFile, promoteButtonListener);
        floatActions.addItem(403, AppIconSVGSource.fromColorRes(getActivity(), "bda", R.color.white), R.string.bdd_system_common_svcName_sAlbum, promoteButtonListener);
        floatActions.addItem(402, AppIconSVGSource.fromColorRes(getActivity(), "evt", R.color.white), R.string.bdd_system_common_svcName_sEvent, promoteButtonListener);

        floatActions.addItem(401, AppIconSVGSource.fromColorRes(getActivity(), "bdt", R.color.white), R.string.bdd_system_common_svcName_sTask, promoteButtonListener);
        floatActions.addItem(400, AppIconSVGSource.fromColorRes(getActivity(), "nts", R.color.white), R.string.bdd_system_common_svcName_sNote, promoteButtonListener);

        this.floatActions.setMainItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock is checked against did on every press, so a locked wall shows the
                // dialog and never opens the menu.
                if (paidLockUtil.isLockedStateByDid(did)) {
                    paidLockUtil.showLockedDialog(getActivity());
                } else {
                    BDD721M1MyWallFragment.this.floatActions.onMenuClick();
                }
            }
        });
        return true;
    }

    /**
     * Closes the menu and stores the chosen id in selectedSvc before either start call, so the id
     * is already set whichever route runs.
     */
    protected PromotedActionsMenu.PromoteButtonListener promoteButtonListener = new PromotedActionsMenu.PromoteButtonListener() {
        @Override
        public void onButtonClick(int id) {
            floatActions.closePromotedActions();

            selectedSvc = id;

            if (isMyShelf) {
                startCreateTask(did);
            } else {
                SelectTenantHelper.startForSvc(BDD721M1MyWallFragment.this);
            }
        }
    };

    /**
     * The view is stored as the list's tag before the detail screen opens, presumably so the
     * result can find the clicked row again. Other item types do nothing when clicked.
     */
    public void onWallItemClick(WallActivityIntf item, int pos, View view){
        // Stores the tapped row view on the list before the detail screen starts.
        mPdrListView.setTag(view);
        // A null app code opens as a note, matching the adapter's note view.
        AppCodeTypeEnum appType = item.getAppCodeType();
        // Each branch casts item to the entity class matching its app code, so an item whose class
        // does not match its code throws ClassCastException here.
        switch (appType == null ? AppCodeTypeEnum.Note : appType) {
            case Event:
                Starter.startBDDCustom500M3(this.getActivity(), this, (EventEbo) item, item.getTid(), false/*isFromContactList*/, pos/*position*/, false/*is my calendar*/);
                break;
            case Todo:
                // Passes -1 as the total count, unlike the other detail starts, which take no
                // count.
                Starter.startBDD650MDetail(this.getActivity(), this, (TaskEbo) item, item.getTid(), false/*isFromContactList*/, true/*isFormMyTasks*/, pos/*position*/, -1/*totalCount*/, false);
                break;
            case File:
                Starter.startFMS100MDetail(this.getActivity(), this, (FileStorageEbo) item, item.getTid(), false/*isFromContactList*/, pos/*position*/);
                break;
            case Album:
                Starter.startBDDCustom400M3(this.getActivity(), this, (AlbumEbo) item, item.getTid(), false/*isFromContactList*/, false/*isMyShelf*/, true/*reloadList*/, false/*reloadBadge*/, false/*isLightSearch*/ , true/*triggerBadge*/, pos);
                break;
            case Link:
                Starter.startBDDCustom450M3(this.getActivity(), this, (LinkEbo) item, item.getTid(), false, pos);
                break;
            case Poll:
                Starter.startBDDCustom600M3(this.getActivity(), this, (PollEbo) item, item.getTid(), false, pos, false, false);
                break;
            case Note:
            case Bulletin:
                Starter.startBDDCustom550M3(this.getActivity(), this, (PostEbo) item, item.getTid(), false, pos);
                break;
        }
    }

    @Override
    protected RestResult<SkyListWrapper<WallActivityIntf>> loadData(boolean isTriggeredFromUser) {
        RestRscHolder.getObjectMap(BDD721MRsc.class).listTimelineAsync(null, new Ids().did(did), wallApiCallback);
        RestResult<SkyListWrapper<WallActivityIntf>> cachedResult = wallApiCallback.waitForCache();
        if (isTriggeredFromUser && cachedResult != null) {
            // The cached result is written to the memory cache again before it is returned.
            SkyOkHttpProxy.INSTANCE.putMemoryCache(cachedResult);
            return cachedResult;
        }
        return null;
    }

    @Override
    protected boolean hasNewData(RestResult<SkyListWrapper<WallActivityIntf>> initialData, RestResult<SkyListWrapper<WallActivityIntf>> newData) {
        // A null result, or an HTTP 304 Not Modified status, counts as no new data; for example,
        // status 200 returns true and 304 returns false.
        return newData != null && newData.getStatus() != 304;
    }

    @Override
    protected boolean hasNextPage(RestResult<SkyListWrapper<WallActivityIntf>> data) { return data.getEntity().getMoreInfo(); }

    @Override
    protected RestResult<SkyListWrapper<WallActivityIntf>> loadNextPageInBackground(RestResult<SkyListWrapper<WallActivityIntf>> initialData) {
        // This cast holds because createAdapter always builds a WallDataAdapter.
        WallDataAdapter wallDataAdapter = (WallDataAdapter) adapter;

        // An empty list has no last item to use as a cursor, so no next page is requested.
        if (wallDataAdapter.getCount() == 0) return null;
        WallActivityIntf lastElement = wallDataAdapter.getItem(wallDataAdapter.getCount() - 1);

        Ids ids = new Ids().did(did);
        WallActivityListTimelineArgData data = new WallActivityListTimelineArgData();

        // The cursor is the uuid of the last loaded item; with 20 rows loaded, row 19's
        // activityUuid is sent.
        data.activityUuid = lastElement.getActivityUuid();
        RestRscHolder.getObjectMap(BDD721MRsc.class).listTimelineAsync(data, ids, wallApiCallback);
        // Unlike loadData, any cached page is returned here, whether or not the user triggered the
        // load.
        RestResult<SkyListWrapper<WallActivityIntf>> cachedResult = wallApiCallback.waitForCache();
        if (cachedResult != null) {
            SkyOkHttpProxy.INSTANCE.putMemoryCache(cachedResult);
            return cachedResult;
        } else {
            return null;
        }
    }

    @Override
    protected void appendCollection(List<WallActivityIntf> currentCollection, RestResult<SkyListWrapper<WallActivityIntf>> data) {
        // Appends the page's items in server order after the current ones, with no duplicate
        // check.
        currentCollection.addAll(data.getEntity().getList());
    }

    @Override
    protected ArrayAdapter<WallActivityIntf> createAdapter(List<WallActivityIntf> collection) {
        return new WallDataAdapter(this, collection);
    }

    /**
     * One callback instance serves both the first load and paging. onCacheFound does nothing
     * because cached data is taken from the return value of waitForCache instead.
     */
    CacheFirstApiCallback<SkyListWrapper<WallActivityIntf>> wallApiCallback = new CacheFirstApiCallback<SkyListWrapper<WallActivityIntf>>(this) {
        @Override
        public void onSuccess(RestResult<SkyListWrapper<WallActivityIntf>> arg) {
            // Even the result from the remote server is put in the memory cache.
            SkyOkHttpProxy.INSTANCE.putMemoryCache(arg);

            // Network data takes the same onNewDataArrive path for first loads and later pages.
            onNewDataArrive(arg);
        }

        @Override
        public void onCacheFound(RestResult<SkyListWrapper<WallActivityIntf>> cachedData) {
        }
    };

    @Override
    protected boolean getForceRefreshFlag () {
        // The flag lives in the shared wallUtils instance; clearForceRefreshFlag resets it to
        // false.
        return wallUtils.isNeedRefresh();
    }

    @Override
    protected void clearForceRefreshFlag () {
        wallUtils.setNeedsRefresh(false);
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        initTitle();

        // The create-button tooltip is anchored to the first child of the promote menu and is only
        // tried when that child exists; showWhenCondition decides whether it actually appears.
        if (null != promoteButton && promoteButton.getChildCount() > 0 && promoteButton.getChildAt(0) != null) {
            ActionGuideUtil.with(getActivity(), promoteButton.getChildAt(0), "KEY_WALL_CREATE_BUTTON", R.string.bdd_740m_1_info_plusBtn, ActionGuideUtil.TooltipPosition.TOP).showWhenCondition();
        }
    }

    private void initTitle(){
        ActionBar bar = getActivity().getActionBar();
        if (bar != null) {
            // The title is set only when the activity has an action bar; the subtitle helper runs
            // either way.
            bar.setTitle(getString(R.string.bdd_779m_1_header_dWall));
        }
        DoBarHelper.setDefaultSubtitle(this);
    }

    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the adapter exists are ignored.
            if (adapter != null) {
                refreshAdapter();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreateView registered, with the same activity.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    @Override
    public boolean isMyShelf() {
        return this.isMyShelf;
    }

    @Override
    protected String getGroupTid() {
        return "";
    }

    @Override
    protected boolean hasSearchBar() {
        return true;
    }

    @Override
    protected String getServicesName() {
        return "my_wall";
    }

    @Override
    protected boolean isMyWall() {
        return true;
    }

    public void onSwitchCompactClick() {
        // Only updates the field; rows switch style on their next getView call.
        isCompact = UserDefaultPreference.getIsCompact("is_compact");
    }

    /**
     * Adapter that builds either compact rows or per-type rows and sends row clicks back to the
     * fragment through onClick.
     */
    private class WallDataAdapter extends ArrayAdapter<WallActivityIntf> implements View.OnClickListener {

        /**
         * Fragment that gets row clicks and is handed to file rows.
         */
        private final BDD721M1MyWallFragment mainUI;

        public WallDataAdapter(BDD721M1MyWallFragment mainUI, List<WallActivityIntf> userAppList) {
            super(mainUI.getActivity(), 0, userAppList);

            this.mainUI = mainUI;
        }

        @Override
        public int getViewTypeCount() {
            // One view type per enum constant, so a recycled convertView always comes from an item
            // with the same app code.
            return AppCodeTypeEnum.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            final WallActivityIntf item = getItem(position);
            // A null item or a null code maps to Unused_0's ordinal; in list mode such rows get a
            // note view.
            return item == null || item.getAppCodeType() == null ? AppCodeTypeEnum.Unused_0.ordinal() : item.getAppCodeType().ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final WallActivityIntf svcDetail  = getItem(position);

            if (BDD721M1MyWallFragment.this.isCompact) {
                // In compact mode one view class serves every type, so the view is rebound and its
                // listener is set again on each call.
                ServiceItemCompactView cvItemListView = (ServiceItemCompactView) convertView;
                if (cvItemListView == null) {
                    cvItemListView = ServiceItemCompactView_.build(getContext());
                }
                cvItemListView.setIsMyWall(true);
                // A null item is bound with an empty tid.
                cvItemListView.bind(svcDetail != null ? svcDetail.getTid() : "", svcDetail);
                cvItemListView.setTag(svcDetail);
                // Position is stored under eboIndex4Tag and the item as the plain tag; onClick
                // reads both back.
                cvItemListView.setTag(R.id.eboIndex4Tag, position);
                cvItemListView.setOnClickListener(this);
                return cvItemListView;
            } else {
                ServiceItemListView cvItemListView = (ServiceItemListView) convertView;
                if (cvItemListView == null) {
                    // The row class is chosen only when a view is created; recycled views already
                    // match, because of getItemViewType.
                    final AppCodeTypeEnum appType = svcDetail != null && svcDetail.getAppCodeType() != null ? svcDetail.getAppCodeType() : AppCodeTypeEnum.Note;
                    switch(appType){
                        case Event:
                            cvItemListView = EventItemView_.build(getContext());
                            break;
                        case Todo:
                            cvItemListView = TaskWallItemView_.build(getContext());
                            break;
                        case Note:
                        case Bulletin:
                            cvItemListView = NoteItemView_.build(getContext());
                            break;
                        case File:
                            cvItemListView = FileWallItemView_.build(getContext());
                            ((FileWallItemView_) cvItemListView).setParentFragment(mainUI);
                            break;
                        case Album:
                            cvItemListView = AlbumWallItemView_.build(getContext());
                            break;
                        case Link:
                            cvItemListView = LinkWallItemView_.build(getContext());
                            break;
                        case Poll:
                            cvItemListView = PollWallItemView_.build(getContext());
                            break;
                        default:
                            cvItemListView = NoteItemView_.build(getContext());
                    }

                    // Set only on creation, since a recycled view keeps both settings.
                    cvItemListView.setIsMyWall(true);
                    cvItemListView.setOnClickListener(this);
                }

                cvItemListView.bind(svcDetail != null ? svcDetail.getTid() : "", svcDetail);
                cvItemListView.setTag(svcDetail);
                cvItemListView.setTag(R.id.eboIndex4Tag, position);
                final ServiceItemListView tmpView = cvItemListView;
                cvItemListView.setDisplayServiceName(true);
                // Mark the item as read once its content is laid out without ellipsis
                tmpView.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView textView = tmpView.getContentTextView();
                        if (textView != null) {
                            Layout layout = textView.getLayout();
                            if (null != layout) {
                                int lines = layout.getLineCount();
                                if (lines > 0) {
                                    int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                    if (ellipsisCount <= 0) {
                                        tmpView.readSvcItem();
                                    }
                                }
                            }
                        }
                    }
                });
                return cvItemListView;
            }
        }

        @Override
        public void onClick(View v) {
            final WallActivityIntf item = (WallActivityIntf) v.getTag();
            // The position tag is always set in getView, so unboxing it here does not meet null.
            int pos = (Integer) v.getTag(R.id.eboIndex4Tag);
            // Forwards the stored item, its position and the tapped view to the fragment.
            mainUI.onWallItemClick(item, pos, v);
        }
    }
}
