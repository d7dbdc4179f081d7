/*
 * Base for screens that show one service's posts as a paged pull-to-refresh list, either plain or
 * inside a calendar viewer, with a floating create menu, a search or filter bar, bottom tabs and a
 * per-service empty page. Loads start through refresh, startRefresh or loadNextPage, and the last
 * two each create a DataRefreshAction stored in action; that action runs a LoadDataTask on a
 * background thread, which calls the subclass's loadData or loadNextPageInBackground. A cache
 * result may be published by the task itself, while the subclass passes network results to
 * onNewDataArrive, which hands them to the action to publish, replace or append rows in
 * dataContainer and then frees action. Because only one action may exist at a time, action doubles
 * as a busy flag shared by scrolling, resume, deletes and errors. Create requests that need a
 * tenant go out through the tenant picker and continue in onActivityResult through selectedSvc and
 * tid4Fms.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.acc.android.data.PostAuthorityEnum;
import com.cydador.acc.android.ui.ACCCustom713M1BottomTabView;
import com.cydador.acc.android.ui.ACCCustom713M1BottomTabView_;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.BDD721M1MyWallFragment;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment;
import com.cydador.bda.android.ui.BDDCustom400M1Fragment;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.UserType;
import com.cydador.evt.android.ui.EVT500M1EventListFragment;
import com.cydador.evt.android.ui.SvcCalenderUtils;
import com.cydador.fms.android.ui.FMS100MFileListFragment;
import com.cydador.fms.android.ui.FileUtil;
import com.cydador.fms.android.ui.OnMenuItemClickListener;
import com.cydador.lnk.android.ui.LNK450M1LinkListFragment;
import com.cydador.nts.android.ui.NTS550M1NoteWallFragment;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;
import com.ralvovo.ama.widget.BDDSvcTopFilterView_;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.PromotedActionsMenu;
import com.ralvovo.ama.widget.SimpleEmptyView;
import com.ralvovo.ama.widget.SimpleEmptyView_;
import com.ralvovo.ama.widget.WallSimpleEmptyView;
import com.ralvovo.ama.widget.WallSimpleEmptyView_;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * S is one loaded segment of data as returned by loadData or loadNextPageInBackground, and E is
 * one row of the list; appendCollection turns each S into rows in dataContainer, which the
 * ArrayAdapter from createAdapter displays. Subclasses also decide paging through hasNextPage and
 * row replacement through hasNewData.
 */
public abstract class WallStyleListFragment<S, E> extends AmaFragment<BDD713M1InGroupFrameActivity> implements OnMenuItemClickListener{
    private final static Logger logger = LoggerFactory.getLogger(WallStyleListFragment.class);

    /**
     * Restores the tenant id kept by onSaveInstanceState, so that a file returned by the chooser
     * after the fragment was recreated is still created under the tenant picked before the chooser
     * opened; a missing key yields an empty string, and onActivityResult then falls back to
     * getGroupTid.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState!=null){
            tid4Fms = savedInstanceState.getString("save_tid", "");
        }
    }
    /**
     * Saves tid4Fms under the same key that onActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("save_tid", tid4Fms);
    }

    /**
     * The inflated layout must contain the views initViews looks up: android.R.id.list and
     * android.R.id.empty, or R.id.calendar_viewer when enableCalendarMode returns true; subclasses
     * change the layout through getLayoutID.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutID(), container, false);
    }

    /**
     * Order matters: initViews assigns mPdrListView and mHintView, which every later step uses;
     * setAdapter creates the adapter that the preload listener reads; and setupActionButtons,
     * setupSearchBar and the add-button listener read promoteButton and llTopView, which must
     * already be assigned when this runs.
     */
    protected void afterViews() {
        initViews();
        setAdapter();
        setupActionButtons();
        setupSearchBar();
        setListPreLoadListener();
        setAddButtonVisibleListener();
    }

    /**
     * Null until setAdapter runs; refreshCompactMode sets it back to null so setAdapter rebuilds
     * it over the same dataContainer. A null or empty adapter makes emptyListAdapter true, which
     * decides whether new data is published or merged.
     */
    protected ListAdapter adapter = null;
    /**
     * Indexes of the selected top filter and bottom tab. They are boxed, so the comparisons with
     * int literals below unbox them; doNeedRefreshPage and showGuideLayout choose their behaviour
     * from them.
     */
    protected Integer filterIndex = Integer.valueOf(0), bottomIndex = Integer.valueOf(0);
    /**
     * Row index recomputed on each scroll; once the first visible item reaches it, the next page
     * is requested.
     */
    int preloadIndex = 0;
    /**
     * Rows per page as assumed by the preload threshold only; lists with fewer rows than this
     * never preload.
     */
    int pageSize = 20;
    /**
     * Set when a next-page load is requested so that further scroll events past the threshold do
     * not request it again; reset when that load's data arrives, or by loadNextPage when another
     * action was still running.
     */
    boolean isPreLoaded = false;
    /**
     * Turned on only after a network result for which hasNextPage was true, so scrolling never
     * preloads past the last page.
     */
    boolean isNeedPreloaded = false;

    /**
     * Both modes end with mPdrListView and mHintView assigned: the plain layout takes the list and
     * the empty view by framework ids, while calendar mode takes them from the calendar viewer's
     * content view and hides the empty frame until showGuideLayout needs it.
     */
    private void initViews() {
        if (!enableCalendarMode()) {
            mPdrListView = (PDRListView) getView().findViewById(android.R.id.list);
            mHintView = (NewPullDownRefreshView)getView().findViewById(android.R.id.empty);
        } else {
            calendarView = (CalendarViewer) getView().findViewById(R.id.calendar_viewer);
            mPdrListView = calendarView.getContentView().getPdrListView();
            mHintView = calendarView.getContentView().getEmptyViewFrame();
            mHintView.setVisibility(View.GONE);
        }
        // Both views share one progress indicator: a LoadingEffectBridge when the host activity
        // implements LoadingEffectSupport, otherwise the SmoothProgressBar the activity holds
        // under getProgressBarID.
        if (getActivity() instanceof LoadingEffectSupport) {
            LoadingEffectBridge loadingEffectBridge = new LoadingEffectBridge(this);
            mPdrListView.setCustomProgressBar(loadingEffectBridge);
            mHintView.setCustomProgressBar(loadingEffectBridge);
        } else {
            SmoothProgressBar progressBar = (SmoothProgressBar) getActivity().findViewById(getProgressBarID());
            mPdrListView.setCustomProgressBar(progressBar);
            mHintView.setCustomProgressBar(progressBar);
        }

        // Pulling either the list or the empty view starts refresh, so an empty page can still be
        // reloaded.
        mPdrListView.setPDRListViewListener(pdrListViewListener);
        mHintView.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Adds an 8dp blank header above the rows, converted with the screen density; at a density
        // of 2.0 it is 16 pixels high.
        calendar = Calendar.getInstance();
        emptyView = new View(getActivity());
        float pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) pix));
        mPdrListView.addHeaderView(emptyView);
        // Load-more stays off until a loaded segment reports hasNextPage.
        mPdrListView.setEnableLoadMore(false);

    }

    /**
     * The title comes from a string resource and is skipped when the activity has no action bar;
     * the default subtitle is applied either way.
     */
    protected void initTitle(int title) {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(title));
        }
        DoBarHelper.setDefaultSubtitle(this);
    }

    /**
     * ServiceAddButtonHelper receives scroll events for the floating button; it is added with
     * addOnScrollListener after setListPreLoadListener has set the preload listener.
     */
    private void setAddButtonVisibleListener() {
        mPdrListView.addOnScrollListener(new ServiceAddButtonHelper(promoteButton));
    }

    /**
     * Subclasses opt in through onCreateFloatActions, which also fills the menu; the default false
     * hides the button. When the menu is created the button is shown first, and queryGroupType may
     * then hide it again based on the user's rights in the group; with an empty group tid
     * queryGroupType returns at once and the button stays visible.
     */
    protected void setupActionButtons() {
        if (!isInitDataReady() || getActivity() == null) {
            return;
        }
        boolean create = onCreateFloatActions(promoteButton);
        logger.debug("create button ? " + create);
        if (!create) {
            promoteButton.setVisibility(View.GONE);
            return;
        }
        promoteButton.setVisibility(View.VISIBLE);

       queryGroupType();
    }

    private void setListPreLoadListener() {
        AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing preloads until a network result has reported another page, and lists
                // shorter than one page are skipped.
                if(!isNeedPreloaded)return;
                if(adapter == null || adapter.getCount() < pageSize) return;
                // Integer math puts the threshold half a page before the end: with 40 rows and
                // pageSize 20, preloadIndex is 20 + 20*1/2 = 30, so the request starts when the
                // first visible row reaches 30.
                preloadIndex = (adapter.getCount()  - pageSize )+ pageSize*1/2;//防止重复加载数据
                if (firstVisibleItem >= preloadIndex) {//如果第一个可视Item的位置 （高度之和）>= preloadIndex，开始请求

                    // isPreLoaded holds off repeats while the same load is in flight;
                    // onLatestDataArrive, or loadNextPage when it finds another action running,
                    // clears it.
                    if (!isPreLoaded) {
                            isPreLoaded = true;
                        loadNextPage();
                        logger.debug("loadNextPage-------listsize=" + adapter.getCount());
                    }
                }
            }
        };
        mPdrListView.setOnScrollListener(listener);
    }

    /**
     * Handles the file chooser result, the tenant picker result and detail screen results; any
     * other request with RESULT_OK only marks the wall for refresh, and any other failure goes to
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // A chosen file is handed to the file create screen under tid4Fms, or under the group tid
       // when tid4Fms is empty, and a host SingleFragmentActivity is then finished. With no data
       // nothing happens, and a non-OK result that carries data is only logged.
       if(requestCode == RequestCodeStore.GET_FILE_PATH){
            if(data!=null && data.getData() != null){
                if(resultCode== Activity.RESULT_OK) {
                    Starter.startFMS100MCreate(getActivity(), StringUtil.isNonEmpty(tid4Fms) ? tid4Fms : getGroupTid(), data.getData(), null, null, isMyShelf(), false);
                    if(getActivity() instanceof SingleFragmentActivity){
                        getActivity().finish();
                    }
                }else{
                    logger.error(String.format(Locale.getDefault(), "Select file canceled, requestCode: %d, resultCode: %d, data: %s",
                                    requestCode, resultCode, data != null && data.getData() != null? data.getData().toString(): null));
                }
            }
        }else if(requestCode == RequestCodeStore.SELECT_TENANT && resultCode == Activity.RESULT_OK) {
           // The first picked tenant is remembered in tid4Fms, and startCreateTask opens the
           // create screen for the service chosen earlier in selectedSvc; for code 404 this opens
           // the file chooser, whose result comes back through the GET_FILE_PATH branch above.
           tid4Fms = SelectTenantHelper.parseResult(data).getFirstTid();
           startCreateTask(tid4Fms);
       } else if (requestCode == RequestCodeStore.DETAIL_DELETE) {
           // Deletion results remove the row or schedule refreshes; pin and unpin results only
           // schedule a full refresh.
           if(data != null && data.getBooleanExtra("doDel", false)) {
               // 刪除使用者在列表中的留言後, 從列表中刪除該留言
                int del_index = data.getIntExtra("delIndex", -1);
                boolean delBehavior = data.getBooleanExtra("delBehavior",false);//delBehavior是删除行为
               String del_type = data.getStringExtra("delType");
                // The service is the text of toString() before its first underscore; it is matched
                // below against service numbers such as 500 or 650.
                String service = this.toString().substring(0,this.toString().indexOf("_"));

                if (del_index > -1) {
                    View view = null;
                    // The row to remove is read from the list's tag; without a tag, or with a
                    // negative delIndex, no row is removed here.
                    view = (View )mPdrListView.getTag();
                    logger.debug("view "+view);
                    if (view != null) {
                        // With delBehavior the row is animated away at once; without it,
                        // doNeedRefreshPage decides by service and filter whether the row still
                        // belongs in the list.
                        if(delBehavior){
                            isWaitAnimationDone = true;//加上这个标记，这个标记针对adapter不使用notifyXXX进行数据更新，进行onResume时，不刷新adapter，否则有动画被中断的风险;delBehavior决定是否进行动画效果
                            logger.debug("removeListViewItem index="+del_index);
                            removeListViewItem(view, del_index);
                        }else{
                            doNeedRefreshPage(view,del_index,service);
                        }
                    }
                }

                // 判断刪除功能来自那个图块
           if(service.contains("400")||service.contains("500") || service.contains("600")||service.contains("100")
              ||service.contains("450")||service.contains("550")||service.contains("650")){
               // Any of these service numbers in the prefix schedules a whole-wall refresh, and
               // delType is then not read.
               wallUtils.setNeedsRefresh(true);
           }else
           if(StringUtil.isNonEmpty(del_type)){
             switch (del_type) {
                   case "bda":
                       wallUtils.setAlbumNeedsRefresh(true);
                       break;
                   case "bdp":
                       wallUtils.setPollNeedsRefresh(true);
                       break;
                   case "bdt":
                       wallUtils.setTaskNeedsRefresh(true);
                       break;
                   case "evt":
                       wallUtils.setEventNeedsRefresh(true);
                       break;
                   case "fms":
                       wallUtils.setFileNeedsRefresh(true);
                       break;
                   case "lnk":
                       wallUtils.setLinkNeedsRefresh(true);
                       break;
                   case "nts":
                       wallUtils.setNoteNeedsRefresh(true);
                       break;
               }
           }
           }else if(data != null&& data.getBooleanExtra("doPin", false)){
               wallUtils.setNeedsRefresh(true);
           }else if(data!= null&& data.getBooleanExtra("doUnPin",false)){
               wallUtils.setNeedsRefresh(true);
           }
       }else{
           // RESULT_OK from any other screen, for example a create screen or the search page
           // started under POST_SEARCH, marks the wall for refresh.
           if(resultCode==Activity.RESULT_OK){
               //刷新列表
               wallUtils.setNeedsRefresh(true);
           }else {
               super.onActivityResult(requestCode, resultCode, data);
           }
       }
    }
    /**
     * Removes the deleted row only where the current filter would no longer show it, and leaves
     * the list untouched when that service already has a pending refresh. The checks run in the
     * order 500, 600, 650, so a prefix containing 500 never reaches the later ones. For example,
     * an event list on filterIndex 3 loses the row, while on filterIndex 0 the row stays and no
     * flag is set. Services other than these three schedule a full refresh instead.
     */
    private void doNeedRefreshPage(View view,int index,String service){
        if(StringUtil.isEmpty(service)){
            return;
        }
        if(service.contains("500")){
            if(wallUtils.isEventNeedRefresh()){
                return;
            }
            // On event lists without a filter bar the row is kept.
            if(!hasFilterBar()){
                return;
            }
            if(filterIndex==2||filterIndex==3||filterIndex==4){//“本月”,"进行中","历史"
                removeListViewItem(view,index);
            }
        }else if(service.contains("600")){
            if(wallUtils.isPollNeedRefresh()){
                return;
            }
            if(filterIndex==1||filterIndex==2){//"邀请加入","投票记录"
                removeListViewItem(view,index);
            }
        }else if(service.contains("650")){
            if(wallUtils.isTaskNeedRefresh()){
                return;
            }
            if(filterIndex==0||filterIndex==1){//"待完成","已安排"
                removeListViewItem(view,index);
            }
        }else{
            wallUtils.setNeedsRefresh(true);
        }
    }

    protected WallSortTypeUtils wallSortUtils;
    /**
     * Set before an animated removal so that onResume skips its reload, which would otherwise
     * interrupt the animation; onAnimationEnd clears it.
     */
    private boolean isWaitAnimationDone = false;
    /**
     * Plays the services_post_out animation on the row view and changes the data only when the
     * animation ends, so the row disappears before the list rebinds.
     */
    protected void removeListViewItem(View view, final int index) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.services_post_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                logger.debug("onAnimationStart");

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                logger.debug("onAnimationEnd ");
                try {
                    // After the row is dropped, a network reload without cache runs and keeps the
                    // other rows; startRefresh does nothing if another action is still in flight.
                    // An index beyond the list skips the removal but still clears the flag and
                    // reloads.
                    dataContainer.remove(index);
                    notifyDataChanged();
                    if(isWaitAnimationDone)isWaitAnimationDone=false;
                    startRefresh(false,false);

                }catch(IndexOutOfBoundsException e){
                    logger.error("remove item view error");
                    if(isWaitAnimationDone)isWaitAnimationDone=false;
                    startRefresh(false,false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Continues a create request after the tenant picker: selectedSvc holds the code set by
     * mCreateServiceClick, and each code opens its create screen for the given tid. -1 and codes
     * not listed do nothing. For example, the my_poll tag stores 405, so the picked tid goes to
     * startBDDCustom605M.
     */
    protected  void startCreateTask(String tid){
        switch(selectedSvc){
            case -1:
                break;
            case 400:
                logger.debug("ID_CREATE_NOTE tid=");
                Starter.startBDDCustom570M1(getActivity(), tid, null, isMyMoment(), isMyShelf());
                break;
            case 401:
                Starter.startBDT650MCreate(null, RequestCodeStore.CREATE_TASK, tid, false, isMyShelf(), getActivity());
                break;
            case 402:
                // While the calendar is shown, the new event starts on the calendar's selected
                // date.
                if(isCalendarShow){
                    CalDate date = new CalDate(calendarView.getSelectedCalendar().getTime());
                    Starter.startBDDCustom500M2Create(getActivity(), tid, RequestCodeStore.CREATE_EVENT, isMyShelf(),this,date);
                }else {
                    Starter.startBDDCustom500M2Create(getActivity(), tid, RequestCodeStore.CREATE_EVENT, isMyShelf(), this);
                }
                break;
            case 403:
                BDDCustom400CreateEditFragment.start(getActivity(), null, tid,
                        BDDCustom400CreateEditFragment.FunctionType.Create, true, isMyMoment(), isMyShelf(), true);
                break;
            case 406:
                Starter.startBDDCustom400CreateEditFragment(getActivity(),this,null,tid, BDDCustom400CreateEditFragment.FunctionType.Create,true,true,false,isMyShelf(),true,RequestCodeStore.EDIT_CREATE_ALBUM);
                break;
            case 405:
                Starter.startBDDCustom605M(tid, RequestCodeStore.CREATE_POLL, false, getActivity());
                break;
            case 407:
                Starter.startLNK450MCreate(null, RequestCodeStore.CREATE_LINK , tid, false, false, false, getActivity());
                break;
            case 409:
                Starter.startBbsCreate(getActivity(), tid, null, isMyMoment(), isMyShelf());
                break;
            case 404:
                // The tid is stored first because the file chooser result arrives later in
                // onActivityResult, which reads tid4Fms.
                this.tid4Fms = tid;
                startFileChooser();
                break;
        }
    }

    /**
     * While a removal animation runs, nothing is refreshed. Otherwise an empty adapter gets a full
     * refresh that may show cache first, a set force flag gets a network reload that keeps the
     * current rows, and in every other case the adapter only rebinds its rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        logger.debug("onResume isWaitAnimationDone="+isWaitAnimationDone);
        if (isWaitAnimationDone)return;
        boolean doRefresh = getForceRefreshFlag();
        if (emptyListAdapter()) {
            refresh();
        } else if (doRefresh) {
            startRefresh(false, false);
        }else{
            refreshAdapter();
        }
    }

    /**
     * Pull-to-refresh restarts the load with cache, while the list's load-more footer requests the
     * next page.
     */
    private PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
        @Override
        public void onRefresh() {
            refresh();
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    /**
     * The one load in progress, or null. A non-null value makes startRefresh and loadNextPage
     * return, and LoadDataTask compares it with its owner to drop stale cache results;
     * cancelAction and onLatestDataArrive clear it.
     */
    protected DataRefreshAction action;

    /**
     * Read in onResume; a true value reloads from the network without clearing rows.
     */
    protected abstract boolean getForceRefreshFlag();

    /**
     * Called each time a DataRefreshAction starts, so the flag triggers a single reload.
     */
    protected abstract void clearForceRefreshFlag();

    /**
     * Cancels any running action first, because startRefresh refuses to start while one exists;
     * the cancelled action then ignores its late network data, and its cache result is dropped
     * because it is no longer the current action. The new load uses cache and keeps the rows.
     */
    public void refresh() {
        if(action != null) {
            action.cancelAction();
        }
        startRefresh(true, false);
    }

    /**
     * useCache reaches loadData through the task; clearAdapter empties the rows and turns
     * load-more off before loading starts.
     */
    protected void startRefresh(boolean useCache, boolean clearAdapter){
        if(action != null){
            logger.debug("refresh action still running?!");
            return;
        }
        if(clearAdapter){
            clearAdapter();
        }
        action = new DataRefreshAction(useCache);
        action.start();
    }

    /**
     * Returns while another action is running, so a refresh that is still in flight is never
     * overwritten by a next-page load; the preload is re-armed so a later scroll asks again.
     */
    private void loadNextPage() {
        if(action != null){
            isPreLoaded = false;
            return;
        }
        // A next-page action never reads cache; LoadDataTask hands latestSegment to
        // loadNextPageInBackground as the base for the following page.
        action = new DataRefreshAction(false);
        action.setLoadNextPage(true);
        action.start();
    }

    /**
     * True before setAdapter has run as well as when no rows are loaded.
     */
    protected boolean emptyListAdapter() {
        return adapter == null || adapter.isEmpty();
    }

    /**
     * Decides whether load-more and preloading stay on after a segment is shown.
     */
    protected abstract boolean hasNextPage(S dataList);

    /**
     * Called with the action's cachedData and the arrived segment; true replaces all rows with the
     * arrived ones instead of leaving the list as it is.
     */
    protected abstract boolean hasNewData(S dataList, S dataList2);

    /**
     * Must add the rows of data to container; the caller notifies the adapter afterwards.
     */
    protected abstract void appendCollection(List<E> container, S data);

    /**
     * Runs on a background thread with the latest segment; LoadDataTask logs any exception and
     * turns it into a null result.
     */
    protected abstract S loadNextPageInBackground(S data);

    /**
     * Appends a segment and rebinds. The first publish while isFirstLoadWithCache is set is the
     * cache result: the refresh indicator stays on, load-more stays off until the network result,
     * and onCacheDataFinished runs. Later publishes turn load-more on or off from hasNextPage. A
     * detached fragment drops the data, and a null segment only ends the cache phase.
     */
    protected void publishDataToListView(S data) {
        if(getActivity() == null) {
            return;
        }
        if (data == null) {
            isFirstLoadWithCache = false;
            logger.debug("publishDataToListView(): null wall data, ignore publish");
            return;
        }

        appendCollection(dataContainer, data);
        refreshAdapter();

        if (isFirstLoadWithCache) {
            mPdrListView.showRefresh();
            // In calendar mode an empty result shows the progress bar instead of the hint view
            // until the network data comes.
            if (isCalendarShow) {
                if (emptyListAdapter()) {
                    progress_bar.setVisibility(View.VISIBLE);
                    mHintView.setVisibility(View.GONE);
                }

            }
            mPdrListView.setEnableLoadMore(false);
            onCacheDataFinished(data);
        } else {
            mPdrListView.setEnableLoadMore(hasNextPage(data));
        }
    }

    /**
     * Backing list shared with the adapter; rows are appended, removed and cleared through it, and
     * refreshAdapter then redraws.
     */
    protected List<E> dataContainer;

    /**
     * The adapter must show this same list, because rows are later added to dataContainer
     * directly; an ArrayAdapter built on a List uses that list as its storage.
     */
    protected abstract ArrayAdapter<E> createAdapter(List<E> container);

    /**
     * The container is made once and kept, while the adapter is built only when null; this lets
     * refreshCompactMode replace the adapter without losing rows.
     */
    protected void setAdapter() {

        if(dataContainer == null) {
            dataContainer = new ArrayList<E>();
        }
        if (adapter == null) {
            adapter = createAdapter(dataContainer);
            mPdrListView.setAdapter(adapter);
        }
    }

    /**
     * Used for network results when rows already exist: the footer stops, load-more follows
     * hasNextPage, and then the rows are appended.
     */
    private void appendDataToListView(S data) {
        mPdrListView.stopLoadMore();
        mPdrListView.setEnableLoadMore(hasNextPage(data));
        appendCollection(dataContainer, data);
        refreshAdapter();
    }

    /**
     * Runs after every non-null network result; subclasses may override it, and the default
     * re-applies load-more from hasNextPage.
     */
    protected void onLastestDataFinished(S data) {
        mPdrListView.setEnableLoadMore(hasNextPage(data));
    }

    /**
     * Hook called once, after the cache result is published on the first load.
     */
    protected void onCacheDataFinished(S data) {

    }

    /**
     * Subclasses fill pmpMenu and return true to show the floating create button; the default
     * hides it.
     */
    protected boolean onCreateFloatActions(PromotedActionsMenu pmpMenu) {
        return false;
    }

    // 用來判斷加載畫面第一次是否從快取讀檔的flag
    protected boolean isFirstLoadWithCache = true;
    /**
     * llTopView holds either the search bar or the filter bar, never both, since each setup clears
     * it first; llTabView holds the bottom tabs.
     */
    protected LinearLayout llTabView, llTopView;
    protected BDDSvcTopSearchView searchBar;
    protected BDDSvcTopFilterView topFilterView;

    /**
     * isFirstLoadWithCache stays true until the first network result arrives or a cache load
     * returns null; this setter lets a subclass turn the cache-first handling off before loading.
     */
    protected void enableFirstLoadAlert(boolean enable) {
        isFirstLoadWithCache = enable;
    }

    /**
     * Wraps SkyServiceUtil.handleException, cancels the running refresh and stops the loading indicators.
     *
     * @param e
     */
    protected void handleException(Exception e) {
        SkyServiceUtil.handleException(getActivity(), e);
        // Cancelling frees the action slot so the next pull or resume can load again.
        if(action!=null) {
            action.cancelAction();
        }
        mPdrListView.stopLoadMore();
        mPdrListView.stopRefresh();
        if(isCalendarShow) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    protected boolean hasSearchBar() {
        return false;
    }

    /**
     * When this is false, doNeedRefreshPage keeps deleted event rows in the list.
     */
    protected boolean hasFilterBar() {
        return false;
    }

    protected boolean hasSortIcon() {
        return false;
    }

    protected String[] getSortMenu() {
        return null;
    }

    protected int getServicesOrdinal() {
        return -1;
    }

    protected int getServiceBottomOrdinal() {
        return 0;
    }

    /**
     * The filter index at which showGuideLayout shows the service's normal empty page; any other
     * filterIndex shows the no-result page.
     */
    protected int getHideFilterBarValue() {
        return 0;
    }

    protected void setupSearchBar() {
        // Replaces the top area with the search bar, which is built once and reused. The subclass
        // type decides whether the calendar icon or the compact switch is shown.
        if (!hasSearchBar()) {
            return;
        }
        llTopView.removeAllViews();
        if (searchBar == null) {
            searchBar = buildSearchBar();
        }

        searchBar.bindData(getServicesOrdinal(), getServiceBottomOrdinal(), hasSortIcon(), getSortMenu());
        if(this instanceof EVT500M1EventListFragment){
            searchBar.isShowCalenderIcon(true);
        }
        if(this instanceof BDD721M1MyWallFragment||this instanceof BDD800M1PinMainWallFragment){
            searchBar.isShowWCompactSwitchIcon("wall");
        }
        if(this instanceof NTS550M1NoteWallFragment){
            searchBar.isShowWCompactSwitchIcon("nts");
        }

        // Sort values are forwarded to whichever of the known service subclasses this is; other
        // subclasses ignore them.
        searchBar.setOnTabSortListener(new BDDSvcTopSearchView.onTabSortListener() {
            @Override
            public void onSortClickFinish(Integer value) {
                // update list sort type value
                if (WallStyleListFragment.this instanceof EVT500M1EventListFragment) {
                    ((EVT500M1EventListFragment)WallStyleListFragment.this).onSortClick(value);
                }else if (WallStyleListFragment.this instanceof NTS550M1NoteWallFragment) {
                    ((NTS550M1NoteWallFragment)WallStyleListFragment.this).onSortClick(value);
                }else if (WallStyleListFragment.this instanceof BDDCustom400M1Fragment) {
                    ((BDDCustom400M1Fragment)WallStyleListFragment.this).onSortClick(value);
                }else if (WallStyleListFragment.this instanceof FMS100MFileListFragment) {
                    ((FMS100MFileListFragment)WallStyleListFragment.this).onSortClick(value);
                }else if (WallStyleListFragment.this instanceof LNK450M1LinkListFragment) {
                    ((LNK450M1LinkListFragment)WallStyleListFragment.this).onSortClick(value);
                }
            }

            @Override
            public void onCalendarClick(boolean isCalendar) {
                if (WallStyleListFragment.this instanceof EVT500M1EventListFragment) {
                    ((EVT500M1EventListFragment)WallStyleListFragment.this).onCalendarClick(isCalendar);
                }


            }
            @Override
            public void onSwitchCompactClick(boolean isCompact) {
                // The compact choice is saved under a key per wall kind: is_compact for the two
                // wall fragments and is_compact_nts for the note wall.
                if(WallStyleListFragment.this instanceof BDD721M1MyWallFragment||WallStyleListFragment.this instanceof BDD800M1PinMainWallFragment){
                    UserDefaultPreference.setIsCompact("is_compact", isCompact);
                }else if (WallStyleListFragment.this instanceof NTS550M1NoteWallFragment) {
                    UserDefaultPreference.setIsCompact("is_compact_nts", isCompact);

                }
                // The first visible position is kept across refreshCompactMode, which may replace
                // the adapter, and restored afterwards so the list stays in place.
                firstVisiblePosition = mPdrListView.getFirstVisiblePosition();
                refreshCompactMode();
                mPdrListView.setSelection(firstVisiblePosition);

            }
        });
        // Applies the saved compact setting once during setup, before the bar is shown.
        refreshCompactMode();
        searchBar.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearchPage();
            }
        });

        llTopView.addView(searchBar);
        showTopView();
    }
    private int firstVisiblePosition = 0;
    /**
     * For the two wall fragments the subclass switches its mode and the adapter is dropped; for
     * the note wall only the adapter is dropped. setAdapter then builds a new one over the same
     * rows, and other fragments keep their existing adapter.
     */
    private void refreshCompactMode(){
        if(this instanceof BDD721M1MyWallFragment){
            ((BDD721M1MyWallFragment)WallStyleListFragment.this).onSwitchCompactClick();
            adapter = null;
        }
        if(this instanceof BDD800M1PinMainWallFragment){
            ((BDD800M1PinMainWallFragment)WallStyleListFragment.this).onSwitchCompactClick();
            adapter = null;
        }
        if (this instanceof NTS550M1NoteWallFragment) {
            adapter = null;
        }
         setAdapter();
    }

    /**
     * The search page is told where it was opened from and which group tid and app code apply; its
     * result returns under POST_SEARCH, which onActivityResult handles in its fallback branch.
     */
    protected void goSearchPage() {
        Intent searchPage = BDD749M1PostSearchActivityNew_.intent(getActivity()).isFromMyWall(isMyWall()).isFromMoment(isMoment())
                .isFromMyself(isMyShelf()).tid(getGroupTid()).appCode(getAppCode()).get();
        getActivity().startActivityFromFragment(this, searchPage, RequestCodeStore.POST_SEARCH);
    }

    /**
     * Decides in initViews whether the list lives in a CalendarViewer, where showGuideLayout
     * places the empty view, and whether the filter bar offers a calendar icon.
     */
    protected boolean enableCalendarMode(){
        return false;
    };

    /**
     * Replaces the top area with the filter bar, which is built once and then reused with new data
     * and listeners; showIcons switches both the search and the sort icon.
     */
    protected void showFilterBar(int serviceId, int bottom, boolean showIcons, String[] filterItems,
                                 String[] sortItems, BDDSvcTopFilterView.FilterClickListener filterClickListener,
                                 final BDDSvcTopFilterView.SortClickListener sortClickListener,
                                 BDDSvcTopFilterView.SearchClickListener searchClickListener,
                                 final BDDSvcTopFilterView.CalendarClickListener calendarClickListener) {

        llTopView.removeAllViews();
        if (topFilterView == null) {
            topFilterView = BDDSvcTopFilterView_.build(getActivity());
        }

        topFilterView.bindData(serviceId, bottom, filterItems, sortItems);
        topFilterView.isShowSearchIcon(showIcons);
        topFilterView.isShowSortIcon(showIcons);
        if(enableCalendarMode()){
            topFilterView.isShowCalenderIcon(true);
        }
        topFilterView.setFilterClickListener(filterClickListener);
        topFilterView.setSortClickListener(sortClickListener);
        topFilterView.setSearchClickListener(searchClickListener);
        topFilterView.setCalendarClickListener(calendarClickListener);
        llTopView.addView(topFilterView);
        showTopView();
    }

    /**
     * Only rebinds a filter bar that showFilterBar already built; before that it does nothing.
     */
    protected void reloadFilterBarData(int serviceId, int bottom, boolean isShowIcons, String[] filterItems,
                                       String[] sortItems) {

        if (topFilterView != null) {
            topFilterView.bindData(serviceId, bottom, filterItems, sortItems);
            topFilterView.isShowSearchIcon(isShowIcons);
            topFilterView.isShowSortIcon(isShowIcons);
        }
    }

    /**
     * Does nothing unless the subclass has a search bar and setupSearchBar has built it.
     */
    protected void reloadSearchBarData(){
        if (hasSearchBar() && searchBar != null) {
            searchBar.bindData(getServicesOrdinal(), getServiceBottomOrdinal(), hasSortIcon(), getSortMenu());
        }
    }

    /**
     * A null or empty tab list hides the tab area. Any earlier tab view is found by its id and
     * removed first, so repeated calls replace the tabs instead of stacking them. When the tabs
     * are not inserted at the bottom, the floating button is lifted by 50dp, which is 150 pixels
     * at a density of 3.
     */
    protected void setBottomTab(List<String> tabs, OnTabItemListener listener, int initSelectedIndex, boolean isInsertBottom) {
        if (tabs == null || tabs.isEmpty()) {
            llTabView.setVisibility(View.GONE);
            return;
        }
        View view = llTabView.findViewById(R.id.IngroupBottomView);
        if (view != null) {
            llTabView.removeView(view);
        }
        ACCCustom713M1BottomTabView tabReal = ACCCustom713M1BottomTabView_.build(getActivity());
        tabReal.setId(R.id.IngroupBottomView);
        tabReal.refreshTab(tabs, initSelectedIndex);
        tabReal.setOnTabItemLisetener(listener);
        llTabView.addView(tabReal);

        llTabView.setVisibility(View.VISIBLE);

        if (!isInsertBottom) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            lp.bottomMargin = (int) mDisplayUtil.getPxFromDp(50);
            promoteButton.setLayoutParams(lp);
        }
    }

    protected void setBottomTabVisible(boolean isVisible){
        // The floating button's bottom margin follows the tab area: 50dp when it is visible, 0
        // when it is hidden.
        llTabView.setVisibility(isVisible? View.VISIBLE: View.GONE);
        // 修改加號按鈕的位置
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        if(isVisible) {
            lp.bottomMargin = (int) mDisplayUtil.getPxFromDp(50);
        }else{
            lp.bottomMargin = (int) mDisplayUtil.getPxFromDp(0);
        }
        promoteButton.setLayoutParams(lp);
    }

    protected void IsHideBottomBar() {
    }

    protected void showTopView() {
        llTopView.setVisibility(View.VISIBLE);
    }

    protected void hideTopView() {
        llTopView.setVisibility(View.GONE);
    }

    /**
     * Overridable so that a subclass can supply its own search bar view.
     */
    protected BDDSvcTopSearchView buildSearchBar() {
        return BDDSvcTopSearchView_.build(getActivity());
    }

    /**
     * Runs on a background thread and receives the action's useCache flag: true when called from
     * refresh, false for forced reloads and reloads after a delete.
     */
    protected abstract S loadData(boolean isRefresh);


    /**
     * Subclasses call this on the main thread with each network result; it is dropped once the
     * activity is finishing or destroyed.
     */
    protected void onNewDataArrive(S dataList) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;


        // The running action publishes or merges the data before the checks below, so
        // dataContainer already holds the new rows; when no action is running, for example after a
        // cancel, the data is not shown.
        if(action != null) {
            action.onLatestDataArrive(dataList);
        }
        logger.debug("dataContainer="+dataContainer);
      // Whenever rows exist, the list is shown and the hint hidden; with none, the guide page
      // appears unless isIgnoreTaskListPage returns false.
      if(dataContainer.size() > 0) {
            mPdrListView.setVisibility(View.VISIBLE);
            mHintView.setVisibility(View.GONE);

        }
        if (dataList == null) {
            if(dataContainer.size() == 0 && isIgnoreTaskListPage()) {
                showGuideLayout();//没有数据，显示空白页
            }
        } else if (dataContainer.size() == 0) {
            if(isIgnoreTaskListPage()) {
                showGuideLayout();
            }
        } else {
            showTopView();
        }
    }

    /**
     * Subclasses return false to keep showGuideLayout from running when no rows arrive.
     */
    protected boolean isIgnoreTaskListPage() {
        return true;
    }

    /**
     * Each DataRefreshAction starts one task, and owner links them so onPostExecute can tell
     * whether the action is still current.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, S> {
        private S data;
        private boolean useCache;
        public boolean isLoadNext = false;
        private DataRefreshAction owner;

        public LoadDataTask() {
        }

        public void setData(S data, boolean useCache) {
            this.data = data;
            this.useCache = useCache;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Next-page tasks build on the segment given to setData, and plain loads pass the cache
         * flag; any exception becomes a null result.
         */
        @Override
        protected S doInBackground(Void... params) {
            try {
                if (isLoadNext) {
                    return loadNextPageInBackground(this.data);
                } else {
                    return loadData(useCache);
                }
            } catch (Exception e) {
                logger.error("error occurs when load data.", e);
            }
            return null;
        }

        /**
         * A result is published here only for a cache load into an empty adapter, while its action
         * still runs: once the network result has arrived or the action was cancelled, it is
         * dropped. Network and next-page results must reach the list through onNewDataArrive in a
         * subclass.
         */
        @Override
        protected void onPostExecute(S s) {
            super.onPostExecute(s);
            if (useCache && owner == action && emptyListAdapter()) {
                latestSegment = s;
                publishDataToListView(s);
            }
        }
    }

    /**
     * While this returns false, setupActionButtons returns without touching the floating button.
     */
    protected boolean isInitDataReady() {
        return true;
    }

    /**
     * The context checks below default to false and are overridden per screen; queryGroupType,
     * mCreateServiceClick and showGuideLayout choose permissions and texts from them.
     */
    protected boolean isMoment() {
        return false;
    }

    protected boolean isMyMoment() {
        return false;
    }

    protected boolean isUserMoment() {
        return false;
    }

    protected boolean isOfficalGroup() {
        return false;
    }

    protected boolean isUserPublicMoment() {
        return false;
    }

    protected boolean isOfficalAdmin() {
        return false;
    }

    protected View getMomentBuddyView() {
        return null;
    }

    protected boolean isBuddyAtUserMoment() {
        return false;
    }

    protected boolean isMyShelf() {
        return false;
    }

    protected boolean isMyWall() {
        return false;
    }

    /**
     * An empty tid means no group: queryGroupType returns without changing the button, and
     * mCreateServiceClick skips the paid-lock check.
     */
    protected String getGroupTid() {
        return "";
    }

    protected String getAppCode(){
        return "";
    }

    protected Calendar calendar;
    protected CalendarViewer calendarView;
    /**
     * While true, a load into an empty list shows progress_bar instead of the list, and
     * showGuideLayout writes its text into the calendar's content view.
     */
    protected boolean isCalendarShow = false;

    protected UserExtDao userExtDao;
    protected GroupDao groupDao;
    protected BuddyDao buddyDao;
    protected SkyMobileSetting settings;
    protected SvcCalenderUtils svcCalenderUtils;
    protected PromotedActionsMenu promoteButton;
    protected PDRListView mPdrListView;
    protected NewPullDownRefreshView mHintView;
    protected ProgressBar progress_bar;
    /**
     * Receives the refresh flags raised in onActivityResult after deletes, pins and other results.
     */
    protected WallUtils wallUtils;
    /**
     * The 8dp header spacer added in initViews.
     */
    private View emptyView;
    protected String currentLoginUserId;
    /**
     * The last network segment, or the cache segment published into an empty list; next-page loads
     * start from it, and hasNextPage is checked on it.
     */
    private S latestSegment;
    protected DisplayUtil mDisplayUtil;
    protected PaidLockUtil paidLockUtil;
    protected ImageView noContentImage;
    protected TextView noContentDesc;
    protected TextView noContentCreateBtn;

    protected int getProgressBarID(){
        return R.id.extra_wall_bar;
    }

    protected int getLayoutID(){
        return R.layout.wall_style_list_fragment;
    }

    /**
     * When true, checkNoCrvPermission performs its check and queryGroupType shows the create
     * button without looking at the group.
     */
    protected boolean isFromDashboard;

    /**
     * Only for screens opened from the dashboard: returns true, after showing an error message
     * worded with the app's domain naming, when the user has neither a buddy nor a group for the
     * tid. A DAO exception counts as no restriction and returns false.
     */
    protected boolean checkNoCrvPermission(){
        if(isFromDashboard) {
            try {
                List<Group> list = groupDao.queryMyGroupByDid(getGroupTid(), false);
                if (!buddyDao.hasBuddy(getGroupTid()) && (list == null || list.isEmpty())) {
                    ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 159, new String[]{settings.getLowerDomainNamingByAppType()});
                    return true;
                }
            } catch (Exception e) {
              //no crv
            }
        }
        return false;
    }
    /**
     * Result of queryGroupType; false, including the default before queryGroupType runs, makes
     * mCreateServiceClick ignore clicks.
     */
    private boolean show;
    /**
     * Create code remembered across the tenant picker and read by startCreateTask.
     */
    protected int selectedSvc = -1;//选择开启服务
    /**
     * Tenant for the next file creation, kept across recreation through the saved state.
     */
    private String tid4Fms = "";

    /**
     * Used as the tag of the empty page's create area and to choose its texts; a name that matches
     * no case in mCreateServiceClick makes that click do nothing.
     */
    protected String getServicesName() {
        return "wall";
    }

    /**
     * Create clicks pass four gates in order: a locked paid group shows the lock dialog, moments
     * that are not the user's own continue only for official admins, show must be true, and the
     * dashboard relation check must pass. The view's String tag then picks the action: plain and
     * self_ tags create in the current group at once, while my_ tags store a code in selectedSvc
     * and open the tenant picker, continuing in onActivityResult.
     */
    private View.OnClickListener mCreateServiceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!isMyShelf() && !StringUtil.isEmpty(getGroupTid())){//非Me页面或者下梯圈都要显示组织锁状态
                if(paidLockUtil.isLockedStateByDid(getGroupTid())){
                    paidLockUtil.showLockedDialog(getActivity());
                    return;
                }
            }
            if(isMoment() && !isMyMoment() && !isOfficalAdmin())return;

            if(!show)return;
            if(checkNoCrvPermission()) return;
            String type = (String)v.getTag();
            switch (type) {
                // Relies on this fragment being a BDDCustom400M1Fragment.
                case "bda":
                    ((BDDCustom400M1Fragment) WallStyleListFragment.this).CreateAlbumFragment();
                    break;
                case "my_album":
                    selectedSvc = 406;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
                case "wall_bda":
                    BDDCustom400CreateEditFragment.start(getActivity(), null,
                            getGroupTid(), BDDCustom400CreateEditFragment.FunctionType.Create, true, false, false,true);
                    break;
                case "bbs":
                case "my_bbs":
                    Starter.startBbsCreate(getActivity(), getGroupTid(), null, isMyMoment(), isMyShelf());
                    break;
                case "nts":
                    Starter.startBDDCustom570M1(getActivity(), getGroupTid(), null, isMyMoment(), isMyShelf());
                    break;
                case "my_note":
                    selectedSvc = 400;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
                case "bdp":
                    Starter.startBDDCustom605M(getGroupTid(), RequestCodeStore.CREATE_POLL, false, getActivity());
                    break;
                case "my_poll":
                    selectedSvc = 405;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
                case "bdt":
                case "self_task":
                    Starter.startBDT650MCreate(null, RequestCodeStore.CREATE_TASK, getGroupTid(), false, "self_task".equals(type), getActivity());
                    break;
                case "my_task":
                    selectedSvc = 401;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
                case "evt":
                case "self_event":
                    Starter.startBDDCustom500M2Create(getActivity(), getGroupTid(), RequestCodeStore.CREATE_EVENT, "self_event".equals(type), WallStyleListFragment.this);
                    break;
                case "my_event":
                    selectedSvc = 402;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
                case "fms":
                    startFileChooser();
                    break;
                case "my_fms":
                    selectedSvc = 404;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
                // Goes through startCreateTask with code 404, which stores the group tid in
                // tid4Fms before opening the file chooser.
                case "self_fms":
                    selectedSvc = 404;
                    startCreateTask(getGroupTid());
                    break;
                case "lnk":
                case "self_lnk":
                    Starter.startLNK450MCreate(null, RequestCodeStore.CREATE_LINK , getGroupTid(), "self_lnk".equals(type), false, false, getActivity());
                    break;
                case "my_lnk":
                    selectedSvc = 407;
                    SelectTenantHelper.startForSvc(WallStyleListFragment.this);
                    break;
            }
        }
    };

    /**
     * Works out whether the user may create posts here, then shows or hides the button. Dashboard
     * screens always may. With a cached group, owners and admins may, members only when canPost is
     * Allow, and others may not. Without a cached group, the user's own moment, shelf or wall may,
     * and any other tid depends on buddyDao.isBuddyGroup. For example, a member of a group whose
     * canPost is not Allow gets a hidden button.
     */
    protected void queryGroupType() {
        if(StringUtil.isEmpty(getGroupTid())) return;

        Group group = groupDao.queryGroup(getGroupTid());
        if(isFromDashboard){
            show = true;
        }else if(group != null) {
            if (UserType.identifyOwnerAdmin(group.groupUserType)) {
                show = true;
            } else if (UserType.identifyMember(group.groupUserType)) {
                if (PostAuthorityEnum.Allow.equals(group.canPost)){
                    show = true;
                }else{
                    show = false;
                }
            } else {
                show = false;
            }
        } else if (isMyMoment()) {
            show = true;
        } else if (isMyShelf()) {
            show = true;
        } else if (isMyWall()) {
            show = true;
        } else {
            show = buddyDao.isBuddyGroup(getGroupTid());
        }
        updateActionButton(show);
    }

    /**
     * Does nothing once the fragment is detached.
     */
    protected void updateActionButton(boolean create) {
        logger.debug("updateActionButton ? " + create);
        if (getActivity() == null)
            return;

        if (create) {
            promoteButton.setVisibility(View.VISIBLE);
        } else {
            promoteButton.setVisibility(View.GONE);
        }
    }

    public PDRListView getmPdrListView() {
        return mPdrListView;
    }
    /**
     * Once storage permission is granted, asks for any file type: ACTION_GET_CONTENT before
     * KitKat, and ACTION_OPEN_DOCUMENT limited to openable documents from KitKat on. The
     * fragment's startActivityForResult sends the result back to onActivityResult under
     * GET_FILE_PATH.
     */
    private void startFileChooser() {
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                Intent target = new Intent();
                target.setType("*/*");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    target.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    target.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    target.addCategory(Intent.CATEGORY_OPENABLE);
                }
                startActivityForResult(Intent.createChooser(target, getString(R.string.fms_100m_4_filterHeader_choose)), RequestCodeStore.GET_FILE_PATH);
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    /**
     * -1, the default, makes showGuideLayout use the wall-style empty view instead of the
     * per-service page.
     */
    protected int getGuideLayoutRes(){
        return -1;
    }
    /**
     * Name inserted into the no-permission hints for another user's moment.
     */
    protected String getUserNameAtMoment(){
        return "";
    }

    // Shows the empty page that matches the current service and filter.
    protected void showGuideLayout(){
        if(getActivity() == null)return;

        // Texts are chosen by the service name, the context checks, bottomIndex and whether the
        // app is a work app; -1 marks a text, button or image that was not chosen.
        boolean isWorkDo = checkIsWorkDo();
        int layout = getGuideLayoutRes();
        String servicesName = getServicesName();
        int info = -1;
        int buttonText = -1;
        int image = -1;
        View momentBuddyView = null;
        SimpleEmptyView simpleEmptyView = null;
        WallSimpleEmptyView wEmpty = null;

        if( layout != -1) {
            // In calendar mode only a text is added to the calendar content, and the method
            // returns before building any view.
            if(isCalendarShow) {
                if ("evt".equals(servicesName) || "self_event".equals(servicesName) || "my_event".equals(servicesName)) {
                    info = R.string.evt_500m_102_empPageContent_overview;
                } else if ("bdt".equals(servicesName) || "self_task".equals(servicesName) || "my_task".equals(servicesName)) {
                    info = R.string.bdt_650m_0_empPageContent_overview;
                }else if("my_calendar".equals(servicesName)){
                    info = R.string.bdd_779m_1_empPageContent_dashboardCalendar;
                }
                calendarView.getContentView().addTextEmptyView(getString(info));
                mHintView.setVisibility(View.VISIBLE);
                return;
            }
            simpleEmptyView = SimpleEmptyView_.build(getActivity());

            View contentDetail = simpleEmptyView.getEmptyLayout();
            ImageView img = simpleEmptyView.getEmptyImage();
            TextView desc = simpleEmptyView.getEmptyDesc();
            noContentCreateBtn = simpleEmptyView.getEmptyCreateBtn();
            noContentCreateBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
            // The create area carries the service name as its tag, so mCreateServiceClick
            // dispatches on it.
            contentDetail.setTag(servicesName);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
            setViewListener(mCreateServiceClick, contentDetail);

            // Only the unfiltered state shows the service page; any other filter gets the
            // no-result page with no create action.
            if (filterIndex == getHideFilterBarValue()) {
                if ("bda".equals(servicesName)) {
                    if (isMyMoment()) {
                        info = R.string.bdd_780m_2_empPageContent_albumListMy;
                    } else if (isUserMoment()) {
                        if (isBuddyAtUserMoment()) {
                            info = R.string.bdd_780m_2_empPageContent_albumListBud;
                        } else {
                            info = R.string.bdd_867m_hint_noAuthForMomentAlbum;
                        }
                    } else if (isOfficalGroup()) {
                        info = R.string.bdd_780m_2_empPageContent_albumListOA;
                    } else if (isMyShelf()) {
                        info = R.string.bdd_781m_2_empPageContent_albumList;
                    } else if (isWorkDo) {
                        info = R.string.bda_400m_2_empPageContent_createAlbumW;
                    } else {
                        info = R.string.bda_400m_2_empPageContent_createAlbum;
                    }
                    buttonText = R.string.bda_400m_2_btn_createAlbum;
                    // Moment and official pages use a smaller image of 45 by 34dp and add the
                    // buddy view before the page in the container.
                    if (isMyMoment() || isUserMoment() || isOfficalGroup()) {
                        momentBuddyView = getMomentBuddyView();
                        image = R.drawable.btn_bdd780m_album_default;
                        params.width = (int) mDisplayUtil.getPxFromDp(45);
                        params.height = (int) mDisplayUtil.getPxFromDp(34);
                        params.topMargin = (int) mDisplayUtil.getPxFromDp(25);
                    } else {
                        image = R.drawable.btn_bda400m_default;
                    }
                } else if ("fms".equals(servicesName) || "my_fms".equals(servicesName) || "self_fms".equals(servicesName)) {
                    if (isMyShelf()) {
                        info = R.string.fms_100m_2_myShelfEmpPageContent_fileMgmt;
                    } else {
                        info = R.string.fms_100m_2_empPageContent_fileMgmt;
                    }
                    image = R.drawable.btn_fms100m_default;
                    buttonText = R.string.fms_100m_2_btn_fileMgmt;
                } else if ("my_album".equals(servicesName)) {

                    if (isWorkDo) {
                        info = R.string.bda_400m_2_empPageContent_createAlbumW;
                    } else {
                        info = R.string.bda_400m_2_empPageContent_createAlbum;
                    }
                    buttonText = R.string.bda_400m_2_btn_createAlbum;
                    noContentCreateBtn.setVisibility(View.VISIBLE);
                    image = R.drawable.btn_bda400m_default;
                } else if ("my_note".equals(servicesName)) {
                    // bottomIndex 0 shows the own-notes text, and any other tab shows the
                    // created-by-me text.
                    if (bottomIndex == 0)
                        //自己的筆記
                    {
                        if (isWorkDo) {
                            info = R.string.nts_550m_2_empPageContent_createNoteW;
                        } else {
                            info = R.string.nts_550m_2_empPageContent_createNote;
                        }
                    } else              //我建立的筆記
                    {
                        if (isWorkDo) {
                            info = R.string.nts_550m_2_empPageContent_iCreatedW;
                        } else {
                            info = R.string.nts_550m_2_empPageContent_iCreated;
                        }
                    }
                    buttonText = R.string.nts_550m_2_btn_createNote;
                    noContentCreateBtn.setVisibility(View.VISIBLE);
                    image = R.drawable.btn_nts550m_default;
                } else if ("nts".equals(servicesName)) {
                    buttonText = R.string.nts_550m_2_btn_createNote;
                    if (bottomIndex == 0)
                    //自己的筆記
                    {
                        if (isMyMoment()) {
                            buttonText = R.string.bdd_780m_3_btn_noteMy;
                            info = R.string.bdd_780m_3_empPageContent_noteMy;
                        } else if (isUserMoment()) {
                            if (isBuddyAtUserMoment()) {
                                info = R.string.bdd_780m_3_empPageContent_noteBud;
                            } else {
                                if(isUserPublicMoment()) {
                                    info = R.string.bdd_780m_3_empPageContent_noteBud;
                                } else {
                                    info = R.string.bdd_867m_hint_noAuthForMomentNotes;
                                }
                            }
                        } else if (isOfficalGroup()) {
                            info = R.string.bdd_780m_3_empPageContent_noteOA;
                        } else if (isMyShelf()) {
                            info = R.string.bdd_781m_2_empPageContent_notes;
                        } else {
                            if (isWorkDo) {
                                info = R.string.nts_550m_2_empPageContent_createNoteW;
                            } else {
                                info = R.string.nts_550m_2_empPageContent_createNote;
                            }
                        }
                    } else              //我建立的筆記
                    {
                        if (isWorkDo) {
                            info = R.string.nts_550m_2_empPageContent_iCreatedW;
                        } else {
                            info = R.string.nts_550m_2_empPageContent_iCreated;
                        }
                    }
                    if (isMyMoment() || isUserMoment() || isOfficalGroup()) {
                        momentBuddyView = getMomentBuddyView();
                        image = R.drawable.btn_bdd780m_default;
                        params.width = (int) mDisplayUtil.getPxFromDp(33);
                        params.height = (int) mDisplayUtil.getPxFromDp(39);
                        params.topMargin = (int) mDisplayUtil.getPxFromDp(25);
                    } else {
                        image = R.drawable.btn_nts550m_default;
                    }

                } else if ("my_event".equals(servicesName)) {
                    if (bottomIndex == 0)
                    //我建立的事件
                    {
                        info = R.string.bdd_779m_3_empPageContent_myEventIntro;
                    } else             //我參加的事件
                    {
                        info = R.string.bdd_779m_3_empPageContent_myEventHistory;
                    }
                    buttonText = R.string.evt_500m_102_btn_createEvent;
                    noContentCreateBtn.setVisibility(View.VISIBLE);
                    image = R.drawable.btn_bdd721m_myevent;
                } else if ("evt".equals(servicesName) || "self_event".equals(servicesName)) {
                    if (isMyShelf()) {
                        if (bottomIndex == 0) {
                            info = R.string.bdd_781m_2_empPageContent_eventsUpcoming;
                        } else {
                            info = R.string.bdd_781m_2_empPageContent_eventsHistory;
                        }
                    } else {
                        if (bottomIndex == 0) {
                            if (isWorkDo) {
                                info = R.string.evt_500m_102_empPageContent_createEventW;
                            } else {
                                info = R.string.evt_500m_102_empPageContent_createEvent;
                            }
                        } else {
                            info = R.string.evt_500m_102_empPageContent_history;
                        }
                    }

                    buttonText = R.string.evt_500m_102_btn_createEvent;
                    image = R.drawable.btn_evt500m_default;
                } else if ("my_poll".equals(servicesName)) {

                    if (bottomIndex == 0)
                    //進行中
                    {
                        info = R.string.bdd_779m_3_empPageContent_myPollInProg;
                    } else             //我參與的
                    {
                        info = R.string.bdd_779m_3_empPageContent_myPollHistory;
                    }
                    buttonText = R.string.bdp_600m_2_btn_createPoll;
                    noContentCreateBtn.setVisibility(View.VISIBLE);
                    image = R.drawable.btn_bdp600m_default;
                } else if ("bbs".equals(servicesName) || "my_bbs".equals(servicesName)) {
                    // Bulletin boards use tab 2 for the created-by-me text; every other tab shows
                    // the create text.
                    if (bottomIndex == 2) {
                        if (isWorkDo) {
                            info = R.string.nts_550m_2_empPageContent_iCreatedBulletinW;
                        } else {
                            info = R.string.nts_550m_2_empPageContent_iCreatedBulletin;
                        }
                    } else {
                        if (isWorkDo) {
                            info = R.string.nts_550m_2_empPageContent_createBulletinW;
                        } else {
                            info = R.string.nts_550m_2_empPageContent_createBulletin;
                        }
                    }
                    buttonText = R.string.nts_550m_2_btn_createBulletin;
                    image = R.drawable.img_emptysvc_bulletin;
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(45);
                    img.setLayoutParams(params);
                } else if ("lnk".equals(servicesName) || "self_lnk".equals(servicesName) || "my_lnk".equals(servicesName)) {
                    if (isMyShelf()) {
                        info = R.string.lnk_450m_2_myShelfEmpPageContent_linkMgmt;
                    } else {
                        info = R.string.lnk_450m_2_empPageContent_linkMgmt;
                    }
                    buttonText = R.string.lnk_450m_2_btn_linkMgmt;
                    image = R.drawable.img_emptysvc_link;
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(40);
                    img.setLayoutParams(params);
                } else if ("approval_iapprove".equals(servicesName)) {
                    // Approval pages set the description directly and leave info at -1, so it is
                    // not overwritten below, and they never show a create link.
                    desc.setText(R.string.bdd_779m_2_empPageContent_iApproved);
                    image = R.drawable.btn_emptypage_default;
                    noContentCreateBtn.setVisibility(View.GONE);
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(40);
                    img.setLayoutParams(params);
                } else if ("approval_icreated".equals(servicesName)) {
                    noContentCreateBtn.setVisibility(View.GONE);
                    desc.setText(R.string.bdd_779m_2_empPageContent_iCreated);
                    image = R.drawable.btn_emptypage_default;
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(40);
                    img.setLayoutParams(params);
                } else if ("approval_assigned".equals(servicesName)) {
                    noContentCreateBtn.setVisibility(View.GONE);
                    desc.setText(R.string.bdd_779m_2_empPageContent_assigned);
                    image = R.drawable.btn_emptypage_default;
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(40);
                    img.setLayoutParams(params);
                } else if ("bdp".equals(servicesName)) {
                    if (bottomIndex == 0)
                    //進行中
                    {
                        info = R.string.bdp_600m_2_empPageContent_inProgress;
                    } else             //我建立的
                    {
                        info = R.string.bdp_600m_2_empPageContent_createPoll;
                    }
                    buttonText = R.string.bdp_600m_2_btn_createPoll;
                    image = R.drawable.btn_bdp600m_default;
                } else if ("my_task".equals(servicesName)) {
                    if (bottomIndex == 0)
                    //進行中
                    {
                        info = R.string.bdd_779m_2_empPageContent_myTaskIntro;
                    } else if (bottomIndex == 1) {
                        info = R.string.bdd_779m_2_empPageContent_myTaskAssigned;
                    } else             //我建立的
                    {
                        info = R.string.bdd_779m_2_empPageContent_myTaskICreated;
                    }
                    buttonText = R.string.bdt_650m_4_btn_createTask;
                    noContentCreateBtn.setVisibility(View.VISIBLE);
                    image = R.drawable.btn_bdd721m_mytask;
                } else if ("bdt".equals(servicesName) || "self_task".equals(servicesName)) {
                    if (isMyShelf()) {
                        info = R.string.bdd_781m_2_empPageContent_tasks;
                    } else {
                        if (bottomIndex == 0)
                        //進行中
                        {
                            if (isWorkDo) {
                                info = R.string.bdt_650m_4_empPageContent_createTaskW;
                            } else {
                                info = R.string.bdt_650m_4_empPageContent_createTask;
                            }
                        } else if (bottomIndex == 1) {
                            info = R.string.bdt_650m_4_empPageContent_assigned;
                        } else             //我建立的
                        {
                            info = R.string.bdt_650m_4_empPageContent_iCreated;
                        }
                    }
                    buttonText = R.string.bdt_650m_4_btn_createTask;
                    image = R.drawable.btn_bdt650m_default;
                } else if ("moment".equals(servicesName)) {
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(40);
                    img.setLayoutParams(params);
                    image = R.drawable.btn_bdd721m_mywall;
                    noContentCreateBtn.setVisibility(View.GONE);
                    // The moment page has no create action, so its click listener is removed.
                    setViewListener(null, contentDetail);
                    info = R.string.bdd_780m_1_empPageContent_moment;
                } else if ("my_wall".equals(servicesName)) {
                    noContentCreateBtn.setVisibility(View.GONE);
                    if (isMyShelf()) {
                        info = R.string.bdd_779m_1_info_myshelfwall;
                    } else if (isWorkDo) {
                        // The wall text is formatted with a workplace or a community word
                        // depending on the app type.
                        desc.setText(getString(R.string.bdd_779m_1_info_wall, getString(R.string.bdd_system_common_txt_lowerCaseWorkplace)));
                    } else {
                        desc.setText(getString(R.string.bdd_779m_1_info_wall, getString(R.string.bdd_system_common_txt_lowerCaseCommunity)));
                    }
                    image = R.drawable.btn_bdd721m_mywall;
                    params.topMargin = (int) mDisplayUtil.getPxFromDp(40);
                    img.setLayoutParams(params);
                }
            } else {
                //Filter篩選無結果
                setViewListener(null, contentDetail);
                info = R.string.bdd_system_common_empPageContent_noResult;
                image = R.drawable.img_default_cannot_find;
                noContentCreateBtn.setVisibility(View.GONE);
            }
            if (buttonText != -1) {
                noContentCreateBtn.setText(buttonText);
            }
            if (info != -1) {
                // The two no-permission hints are formatted with the moment owner's name; every
                // other text is set as it is.
                if (info == R.string.bdd_867m_hint_noAuthForMomentAlbum ||
                        info == R.string.bdd_867m_hint_noAuthForMomentNotes) {
                    String userName = getUserNameAtMoment();
                    desc.setText(getString(info, userName));
                } else {
                    desc.setText(info);
                }
            }
            //尝试增加异常重试
            try {
                // An OutOfMemoryError while decoding the image is logged, and the page is still
                // shown without the image.
                img.setImageResource(image);
            }catch (OutOfMemoryError e){
                logger.error("",e);
            }

                // The create link is shown or hidden to match the floating button, and stays hidden
                // when no create text was set.
                noContentCreateBtn.setVisibility(buttonText != -1 ? promoteButton.getVisibility() : View.GONE);
        }else {
            // Without a guide layout the list is hidden and the wall-style empty view is used; its
            // service icons and its click only apply while the floating button is visible.
            mPdrListView.setVisibility(View.GONE);
            wEmpty = WallSimpleEmptyView_.build(getActivity());
            wEmpty.setServicesIcon((promoteButton.getVisibility() == View.VISIBLE));
            if (promoteButton.getVisibility() == View.VISIBLE) {
                wEmpty.setOnClickListener(mCreateServiceClick);
            }
            TextView title2 = wEmpty.getWallDesc();
            if(isWorkDo) {
                title2.setText(R.string.bdd_740m_1_empPageContent_groupWallIntroW);
            }else{
                title2.setText(R.string.bdd_740m_1_empPageContent_groupWallIntro);
            }
        }

        // Calendar screens add the view to the calendar content; otherwise it goes into the hint
        // view's empty_container. With a buddy view, both views are added only into an empty
        // container, so repeated calls do not duplicate them; without one, the container is
        // cleared and refilled each time.
        if(enableCalendarMode()){
            calendarView.getContentView().addCustomEmptyView(wEmpty == null? simpleEmptyView: wEmpty);
        }else if(mHintView.findViewById(R.id.empty_container) != null){
            mPdrListView.setVisibility(View.GONE);
            if (momentBuddyView != null) {
                if (((LinearLayout) mHintView.findViewById(R.id.empty_container)).getChildCount() == 0) {
                    LinearLayout.LayoutParams pro = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    pro.topMargin = (int) DisplayUtil_.getInstance_(getActivity()).getPxFromDp(9);
                    ((LinearLayout) mHintView.findViewById(R.id.empty_container)).addView(momentBuddyView, pro);
                    ((LinearLayout) mHintView.findViewById(R.id.empty_container)).addView(wEmpty == null ? simpleEmptyView : wEmpty);
                }
            } else {
                ((LinearLayout)mHintView.findViewById(R.id.empty_container)).removeAllViews();
                ((LinearLayout)mHintView.findViewById(R.id.empty_container)).addView(wEmpty == null ? simpleEmptyView : wEmpty);
            }
        }
        mHintView.setVisibility(View.VISIBLE);
    }

    /**
     * True for either work app type; it selects the texts whose names end in W.
     */
    private boolean checkIsWorkDo(){
      return AppType.isWorkGo(getActivity())||AppType.isWorkDo(getActivity());
    }

    /**
     * Passing null removes click handling from the views.
     */
    private void setViewListener(View.OnClickListener listener, View... views){
        for(View view: views){
            view.setOnClickListener(listener);
        }
    }

    /**
     * One load cycle: start shows the indicators and runs a LoadDataTask, the task may publish a
     * cache result, and the network result returns through onNewDataArrive into
     * onLatestDataArrive. After cancelAction the action ignores any data that still arrives.
     */
    private class DataRefreshAction {

        private S cachedData;
        private boolean isCancelled = false;
        private boolean isLoadNextPage = false;
        private final boolean useCache;

        public DataRefreshAction(boolean useCache) {
            this.useCache = useCache;
        }

        public void start(){
            if(getActivity() == null){
                return;
            }
            // The force flag is consumed here, so it triggers at most this one reload.
            clearForceRefreshFlag();

            mPdrListView.showRefresh();
            mPdrListView.setEnableLoadMore(false);
            // The hint view stays visible while a moment buddy view is shown in it.
            if (getMomentBuddyView() == null) {
                mHintView.setVisibility(View.GONE);
            }

            // A calendar with no rows shows progress_bar in place of the list while loading.
            if (isCalendarShow && emptyListAdapter()) {
                mPdrListView.setVisibility(View.GONE);
                progress_bar.setVisibility(View.VISIBLE);
            }
            LoadDataTask loadDataTask = new LoadDataTask();
            loadDataTask.owner = this;
            loadDataTask.isLoadNext = isLoadNextPage;
            loadDataTask.setData(latestSegment, useCache);
            // Runs on the thread pool executor, so it does not wait behind other AsyncTasks on the
            // serial executor.
            loadDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        /**
         * The task still finishes, but onLatestDataArrive returns at once and onPostExecute no
         * longer finds its owner in action, so the data is dropped.
         */
        public void cancelAction(){
            isCancelled = true;
            action = null;
        }

        public void setLoadNextPage(boolean loadNextPage) {
            isLoadNextPage = loadNextPage;
        }

        /**
         * Handles the network result. The slot is freed first so the next refresh or page can
         * start, and the indicators stop even when the data is null, which leaves the rows as they
         * were.
         */
        public void onLatestDataArrive(S dataList){
            if(isCancelled){
                return;
            }
            action = null;
            mPdrListView.stopRefresh();
            if (isCalendarShow) {
                progress_bar.setVisibility(View.GONE);
            }
            mPdrListView.stopLoadMore();

            if (isFirstLoadWithCache) {
                isFirstLoadWithCache = false;
            }
            // 有可能是 304 或者伺服器忙碌,(即HttpResponse code是304或者response的data是null)
            if (dataList == null) {
                logger.debug("is it '304 status' or 'null data', please check log.");
                return;
            }
            // notify list change after data loaded
            latestSegment = dataList;

            // Three cases: an empty list gets the segment published; a refresh with new data
            // according to hasNewData replaces all rows; a next-page result is appended. A refresh
            // for which hasNewData is false keeps the rows unchanged, but its data still becomes
            // latestSegment.
            if (emptyListAdapter()) {
                logger.debug("publish new data because we have empty adapter");
                publishDataToListView(dataList);

            }else if(!isLoadNextPage && hasNewData(cachedData, dataList)){
                clearAdapter();
                appendDataToListView(dataList);
            }else if(isLoadNextPage){
                appendDataToListView(dataList);
            }
            onLastestDataFinished(dataList);
            // Preloading is re-armed only when the latest segment has another page; otherwise it
            // is turned off.
            if (hasNextPage(latestSegment)) {
                isPreLoaded = false;
                isNeedPreloaded = true;
            } else {
                isPreLoaded = false;
                isNeedPreloaded = false;
            }
        }
    }

    /**
     * ArrayAdapter.clear empties the list it wraps, which is dataContainer, so rows and container
     * are cleared together; load-more stays off until new data arrives.
     */
    protected void clearAdapter() {
        if (adapter != null) {
            ((ArrayAdapter) adapter).clear();
            refreshAdapter();
        }
        if(mPdrListView != null) {
            mPdrListView.setEnableLoadMore(false);
        }
    }

    /**
     * Overridable hook used after an animated removal; by default it rebinds like refreshAdapter.
     */
    protected void notifyDataChanged(){
        refreshAdapter();
    }

    /**
     * Relies on createAdapter returning an ArrayAdapter; before setAdapter has run it does
     * nothing.
     */
    protected void refreshAdapter() {
        if(adapter == null) {
            return;
        }
        ((ArrayAdapter)adapter).notifyDataSetChanged();
    }

    /**
     * Menu id 0 opens the file and 1 saves it; any other id is ignored.
     */
    @Override
    public void onMenuClicked(int menuId, FileStorageEbo file) {
        if (menuId == 0) {
            FileUtil.openFile(getActivity(), file);
        } else if (menuId == 1) {
            FileUtil.saveFile(getActivity(), file);
        }
    }
}
