/*
 * Lists tasks on top of ServiceListFragment's paged list, querying BDT650MRsc when taskType is 0
 * and BDD721MRsc otherwise. afterViews builds the filter, sort and mode menus, the bottom tabs and
 * an adapter for the saved display mode. Each filter, sort, tab, mode or month change clears the
 * adapter and calls refresh, which reaches loadServiceList; that method builds a TaskQueryBean
 * from mType, the sort stored for the current tab, and btnIndex. In calendar mode one ranged query
 * returns a plain list, wrapped as a single Page and kept in currentMonthData, and only the
 * selected day's tasks are shown. Ticking a task starts UpdateTodoListTask and may animate the row
 * out; an empty load on first entry fetches task counts to pick the guide layout.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityGetTaskCountArgData;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.belvalia.bdt.android.data.SvcSortTypeEnum;
import com.belvalia.bdt.android.data.TaskCountData;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskGetTaskCountArgData;
import com.belvalia.bdt.android.data.TaskListTypeEnum;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceItemCompactView;
import com.cydador.bdd.android.ui.ServiceItemCompactView_;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One object is the listener for the bottom tabs, the task rows, every top filter bar button and
 * both calendar events, so most callbacks end in the same clearAdapter then refresh pair.
 */
public class BDT650MTaskListFragment extends ServiceListFragment<TaskEbo> implements OnTabItemListener, OnTaskItemListener, 
BottomTabInterface, BDDSvcTopFilterView.FilterClickListener, BDDSvcTopFilterView.SortClickListener, BDDSvcTopFilterView.SearchClickListener, BDDSvcTopFilterView.CalendarClickListener, BDDSvcTopFilterView.ModeClickListener, CalendarViewer.OnDateSelectedListener, CalendarViewer.OnMonthChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(BDT650MTaskListFragment.class);
    /**
     * Ordinals line up with the positions in FILTER_MENUS: 0 uncompleted, 1 completed, 2
     * discarded, 3 all statuses.
     */
    private enum Type { UNCOMPLETED, COMPLETED, TERMINATED, ALL }
    /**
     * Filled in afterViews from string resources, so it is null before that runs; its indexes are
     * the Type ordinals.
     */
    private String[] FILTER_MENUS ;
    /**
     * Six entries in pairs, descending then ascending, for due date, create time and last update
     * time; the chosen index is the sort item saved through wallSortUtils.
     */
    private String[] SORT_MENUS ;
    /**
     * Position 0 is full, 1 compact and 2 calendar, the same values lastSelectPosition takes and
     * the code tests.
     */
    private String[] MODES_MENUS ;
    /**
     * Whole result of the last calendar query (the month plus six days each side); onDateSelected
     * filters it per day with no new request, and removeListViewItem drops completed tasks from it
     * so the calendar marks follow. Null until a calendar load arrives.
     */
    private List<TaskEbo> currentMonthData;

    /**
     * Group tid put into every query's Ids; getGroupTid falls back to did when this is null.
     */
    protected String tid;

    protected String did;

    /**
     * 0 sends list and count queries to BDT650MRsc, any other value to BDD721MRsc; 1 also makes
     * clicks and updates use each task's own tid, and 2 leaves the bottom tab titles empty and
     * makes isMyShelf true.
     */
    protected Integer taskType = 0;

    /**
     * Selected bottom tab: 0 all, 1 assigned, 2 created. It picks the list endpoint or
     * TaskListTypeEnum and is copied into bottomIndex, which keys the saved sort.
     */
    protected Integer btnIndex = 0;

    /**
     * Type ordinal derived from filterIndex in onFilterClick; it decides taskStatus in the query
     * and which ticks remove a row.
     */
    private int mType = 0;
    /**
     * True until the user picks a filter different from the current one, and nothing shown sets it
     * back. While true, an empty load triggers GetTaskCountTask, and isIgnoreTaskListPage returns
     * its negation.
     */
    private boolean mIsNewIn = true;
    /**
     * True only for the span of the showGuideLayout call in GetTaskCountTask.onPostExecute, and
     * only when the total count is zero or less; getHideFilterBarValue reads it there.
     */
    private boolean mIsAllTaskNull = false;
    /**
     * Lets only the first calendar load decide whether the calendar starts shrunk or expanded.
     */
    private boolean isFirstIn = true;
    /**
     * Display mode 0 full, 1 compact, 2 calendar, restored from the "is_compact_bdt" preference;
     * the item view type, the adapter and nested scrolling all depend on it.
     */
    private int lastSelectPosition = 0;

    @Override
    protected void afterViews() {
        super.afterViews();
        // The sort is stored per tab under bottomIndex, so it must match btnIndex before the sort
        // item is read below.
        bottomIndex = btnIndex;

        if (isMyWall()) {
            initTitle(R.string.bdd_779m_1_header_dTask);
        }

        // Order must match the Type ordinals, since onFilterClick maps the clicked index straight
        // onto mType.
        FILTER_MENUS = new String[]{getString(R.string.bdt_650m_2_filterMenu_uncompleted),  getString(R.string.bdt_650m_2_filterMenu_completed), getString(R.string.bdt_650m_2_filterMenu_discarded), getString(R.string.bdt_650m_2_filterMenu_allStatus)};

        SORT_MENUS = new String[]{SvcSortTypeEnum.DueDate.toString(getActivity()) + getString(R.string.bdd_system_hint_descending), SvcSortTypeEnum.DueDate.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending), SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.LastUpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending), SvcSortTypeEnum.LastUpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending)
        };

        MODES_MENUS = new String[]{getString(R.string.bdd_system_common_btn_fullMode), getString(R.string.bdd_system_common_btn_compactMode), getString(R.string.bdd_system_common_btn_calendarMode)



        };

        setBottomTab();
        // Reads the sort saved for the BDT menu and this tab, so the filter bar opens with the
        // last choice.
        int sortItem = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_BDT.ordinal(), bottomIndex);
        showFilterBar(filterIndex, sortItem, true, FILTER_MENUS, SORT_MENUS, this, this, this, this);

        // The static removal list exists only on the assigned tab; onSvcItemRefreshed checks it
        // for null.
        if (btnIndex.intValue() == 1) {
            needRemoveSubTask = new ArrayList<TaskEbo>();
        }
        // These run last so the adapter built in isShowBottomTab uses the restored display mode.
        initCalender();
        initMode();
        isShowBottomTab();

    }

    private void initCalender() {
        // The calendar icon stays hidden; calendar mode is reached through the mode switch
        // instead.
        topFilterView.isShowCalenderIcon(false);
    }

    private void initMode() {
        topFilterView.showModeSwitchView(true);
        topFilterView.setModeClickListener(this);


    }

    /**
     * Restores the saved display mode: position 2 turns calendar mode on and nested scrolling off.
     * The adapter is rebuilt here because createAdapter and the row view type both depend on
     * lastSelectPosition.
     */
    private void isShowBottomTab() {
        lastSelectPosition = UserDefaultPreference.getPosition("is_compact_bdt");
        boolean isCalendarShow = lastSelectPosition == 2;
        doCalenderViewClick(isCalendarShow);
        mPdrListView.setIsNeedNested(lastSelectPosition != 2);

        this.adapter = createAdapter(dataContainer);
        mPdrListView.setAdapter(adapter);
    }

    /**
     * Sets isCalendarShow, which loadServiceList and appendCollection read to choose calendar or
     * list behaviour, and saves it through svcCalenderUtils. The listeners are set again on every
     * call.
     */
    private void doCalenderViewClick(boolean type) {
        isCalendarShow = type;
        if (!isCalendarShow) {
            progress_bar.setVisibility(View.GONE);
        }
        // Load-more is switched off in calendar mode, where a query returns the whole range as a
        // single page. The list modes keep what the last load set from hasNextPage.
        if (isCalendarShow) {
            mPdrListView.setEnableLoadMore(false);
        }
        svcCalenderUtils.setLastCalenderStatus4Task(isCalendarShow);

        // Posting defers the guide, hint and calendar visibility change until the calendar view's
        // queue runs them.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                showGuideLayout();
                mHintView.setVisibility(View.GONE);
                calendarView.showCalendar(type);
            }
        });
        calendarView.setOnMonthChangeListener(BDT650MTaskListFragment.this);
        calendarView.setOnDateSelectedListener(BDT650MTaskListFragment.this);

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Filters the cached window by the calendar's selected day rather than the passed calendar
        // argument, so picking a day never hits the network.
        List<TaskEbo> taskList = svcCalenderUtils.bdtFilterDate(currentMonthData, calendarView.getSelectedCalendar().getTime());
        dataContainer.clear();
        // A null filter result leaves the list empty and shows the guide.
        if (taskList == null) {
            showGuideLayout();
        } else {
            dataContainer.addAll(taskList);
        }

        refreshAdapter();
        // Hint and list visibility are set here only when action is null; otherwise they are left
        // as they are.
        if (action == null) {
            if (dataContainer.size() == 0) {
                showGuideLayout();
            } else {
                mHintView.setVisibility(View.GONE);
            }
            mPdrListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        mHintView.setVisibility(View.GONE);
        // currentMonthData only covers the previous window, so a new month needs a fresh ranged
        // query.
        clearAdapter();
        refresh();
    }

    @Override
    public void onFilterClick(Integer filterIndex, Object sender) {
        logger.debug("current filter index : " + filterIndex);
        // Returns before touching any state when the fragment has no activity.
        if(getActivity() == null) return;

        // Picking a different filter turns off the count lookup for empty loads; choosing the
        // current filter again leaves mIsNewIn alone.
        if (!filterIndex.equals(this.filterIndex)) {
            mIsNewIn = false;
        }
        this.filterIndex = filterIndex;
        // Indexes 0 to 2 map to their own Type; any other value becomes ALL.
        if (filterIndex == Type.UNCOMPLETED.ordinal()) {
            mType = Type.UNCOMPLETED.ordinal();
        } else if (filterIndex == Type.COMPLETED.ordinal()) {
            mType = Type.COMPLETED.ordinal();
        } else if (filterIndex == Type.TERMINATED.ordinal()) {
            mType = Type.TERMINATED.ordinal();
        } else {
            mType = Type.ALL.ordinal();
        }

        clearAdapter();
        refresh();
    }

    @Override
    public void onSortClick(Integer sort) {
        // Saved under the current tab; loadServiceList reads it back when building orderBy and the
        // ascending flag.
        wallSortUtils.setSvcSortType(WallSortTypeUtils.MenuType.MENU_BDT.ordinal(), bottomIndex, sort);
        clearAdapter();
        refresh();
    }

    @Override
    public void onSearchClick() {
        goSearchPage();
    }

    @Override
    public void onCalendarClick(boolean show) {
        mHintView.setVisibility(View.GONE);
        // Calendar state is switched before refresh so the next load picks the calendar or list
        // query.
        doCalenderViewClick(show);
        clearAdapter();
        refresh();
    }

    @Override
    public void setBottomTab() {
        List<String> titles = new ArrayList<String>();

        // taskType 2 passes an empty title list, so no tabs are shown for it.
        if (!taskType.equals(2)) {
            titles.add(getString(R.string.bdt_650m_2_footer_all));
            titles.add(getString(R.string.bdt_650m_2_footer_assigned));
            titles.add(getString(R.string.bdt_650m_2_footer_iCreated));
        }

        if (taskType.equals(1)) {
            // For taskType 1 tabs are set only inside these two hosts; in any other host nothing
            // is set.
            if (getActivity() instanceof SingleFragmentActivity || getActivity() instanceof BDDCommonSubHeaderActivity) {
                setBottomTab(titles, this, btnIndex, false);
            }
        } else {
            logger.debug("set setBottomTab, btnIndex : " + btnIndex);
            // On the assigned tab, the host activity is taken as BDD713M1InGroupFrameActivity, so
            // that tab expects that host.
            if (btnIndex == 1) {
                // Passes btnIndex so the assigned tab stays selected; the last branch passes no
                // index.
                getActivityInstance().setBottomTab(titles, this, btnIndex);
            } else if (getActivity() instanceof SingleFragmentActivity || getActivity() instanceof BDDCommonSubHeaderActivity) {
                setBottomTab(titles, this, btnIndex, false);
            } else {
                logger.debug("test ===");
                getActivityInstance().setBottomTab(titles, this);
            }
        }
    }

    @Override
    protected int getHideFilterBarValue() {
        // Normally ALL (3). refreshDataList removes a row only when filterIndex differs from this,
        // so on the all-status filter, e.g. 3 equal to 3, ticked rows stay; on filter 0, 0 differs
        // from 3 and the row goes.
        return mIsAllTaskNull?filterIndex:Type.ALL.ordinal();
    }

    @Override
    protected View getSvcItemView() {
        // Only compact mode (1) uses the compact view; full and calendar modes share
        // TaskListItemView, and onSvcItemRefreshed casts by the same test.
        if (lastSelectPosition == 1) {
            return ServiceItemCompactView_.build(getActivity());
        } else {
            return TaskListItemView_.build(getActivity());
        }

    }

    @Override
    protected void onSvcItemRefreshed(View view, TaskEbo svcObj, int index) {
        if (lastSelectPosition == 1) {
            // Compact rows always show the task tag and are bound with the task's own tid.
            ServiceItemCompactView svcItemView = (ServiceItemCompactView) view;
            svcItemView.setIsShowBdtTag(true);
            svcItemView.setIsMyWall(isMyWall());
            svcItemView.bind(svcObj.getTid(), svcObj);
        } else {
            TaskListItemView svcItemView = (TaskListItemView) view;
            // 1 marks rows as my wall, 2 as my self; 0 sets neither.
            if (taskType.intValue() == 1) {
                svcItemView.setIsMyWall(true);
            } else if(taskType.intValue() == 2) {
                svcItemView.setIsMySelf(true);
            }

            svcItemView.setOnTaskItemListener(this);

            if (btnIndex.intValue() == 1) {
                svcItemView.setTaskAssignVisibility(true);
            } else {
                svcItemView.setTaskAssignVisibility(false);
            }

            // Full rows are bound with the fragment's tid, unlike compact rows.
            svcItemView.bind(tid, svcObj);
            // Set false first so only the sub-task cases below turn the service name on.
            svcItemView.setDisplayServiceNameForTask(false);


            // The assigned tab hides comments and likes and names the service of every sub task;
            // other tabs do so only in calendar mode.
            if (btnIndex.intValue() == 1) {
                svcItemView.setCmtLikeVisible(View.GONE);
                if (!svcObj.mainTask) {
                    svcItemView.setDisplayServiceNameForTask(true);

                }
            } else {
                svcItemView.setCmtLikeVisible(View.VISIBLE);
                if (isCalendarShow && !svcObj.mainTask) {
                    svcItemView.setDisplayServiceNameForTask(true);
                }
            }

            svcItemView.setLinkZoneVisible(View.GONE);


            // On the assigned tab, a row whose task is in needRemoveSubTask is animated out as
            // soon as it binds.
            if (btnIndex.intValue() == 1 && needRemoveSubTask != null) {
                for (int i = 0; i < needRemoveSubTask.size(); i++) {
                    if (svcObj.equals(needRemoveSubTask.get(i))) {
                        removeListViewItem(view, needRemoveSubTask.get(i));
                    }
                }
            }
        }

    }

    @Override
    public void onTaskCompletedChanged(TaskEbo task, boolean isCompleted, View view) {
        // The server update starts first and the local removal below does not wait for it;
        // isCompleted must be set before execute because doInBackground reads it.
        UpdateTodoListTask updateTaskTask = new UpdateTodoListTask(getActivity());
        updateTaskTask.setShowProgress(false);
        updateTaskTask.isCompleted = isCompleted;
        updateTaskTask.execute(task);
        manageAsyncTask(updateTaskTask);


        // On the assigned tab the row goes to refreshDataList whenever it is ticked.
        if (btnIndex.intValue() == 1) {
            refreshDataList(task, view);
        } else {
            // Elsewhere the row must pass checkIsRemove and its new state must leave the current
            // filter: on uncompleted (mType 0), completing a task removes it, but unticking keeps
            // it; on completed (1) the reverse.
            boolean isRemove = ((TaskListItemView) view).checkIsRemove(isCompleted);
            if (!isRemove) { return; }
            if (mType == Type.UNCOMPLETED.ordinal() && isCompleted == false) {
                return;
            } else if (mType == Type.COMPLETED.ordinal() && isCompleted == true) {
                return;
            }
            refreshDataList(task, view);
        }
    }

    private void refreshDataList(final TaskEbo task, View view) {
        // Skips removal while the filter equals getHideFilterBarValue, normally the all-status
        // filter.
        if(filterIndex != getHideFilterBarValue()) {
            removeListViewItem(view, task);
        }
    }

    private void removeListViewItem(View view, final TaskEbo task){
        // Data changes wait for the fade-out to finish, so the row is still in dataContainer while
        // it animates.
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.services_post_out);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // In calendar mode the task also leaves the cached window and the day marks are
                // rebuilt from what remains.
                if(isCalendarShow) {
                    if (currentMonthData != null && calendarView != null) {
                        currentMonthData.remove(task);
                        calendarView.setSimpleMarkPoints(svcCalenderUtils.getBdtMarkList(currentMonthData));
                    }
                }
                // remove returns false when the task is already gone, so a second end does not
                // notify twice.
                if(dataContainer.remove(task)) {
                    if(dataContainer.size() == 0) {
                        showGuideLayout();
                    }
                    notifyDataChanged();
                }
            }
        });
        view.startAnimation(animation);
    }

    @Override
    protected void onSvcItemClicked(TaskEbo svcObj, int index) {
        // taskType 1 opens the detail under the task's own tid; otherwise under the fragment's
        // tid.
        String tempTid = tid;
        if (taskType.equals(1)) {
            tempTid = svcObj.getTid();
        }

        // The two calls differ only in the flag given from mainTask.
        if (svcObj.mainTask) {
            Starter.startBDD650MDetail(getActivity(), this, svcObj, tempTid, false, true, index,btnIndex.intValue(),true);
        } else {
            Starter.startBDD650MDetail(getActivity(), this, svcObj, tempTid, false, false, index,btnIndex.intValue(),true);
        }
    }

    @Override
    protected ArrayAdapter<TaskEbo> createAdapter(List<TaskEbo> dataList) {
        // Compact mode gets the compact adapter; full and calendar share ServiceListAdapter.
        if (lastSelectPosition == 1) {
            return new ServiceCompactListAdapter(this.getActivity(), dataList);
        } else {
            return new ServiceListAdapter(this.getActivity(), dataList);
        }
    }

    @Override
    protected void onFloatedActionClicked() {
        // selectedSvc is set before either path runs.
        selectedSvc = 401;
        if (!taskType.equals(1)) {
            startCreateTask(getGroupTid());
        } else {
            // Returns without opening the tenant picker when checkNoCrvPermission reports no
            // permission.
            if (checkNoCrvPermission())return;
            SelectTenantHelper.startForSvc(this);
        }
    }

    @Override
    protected RestResult<Page<TaskEbo>> loadServiceList(int pageNumber) {
        // Page 0 outside calendar mode expands the app bar, so a refresh starts with it open.
        if (pageNumber == 0 && lastSelectPosition != 2) {
            expendAppBar();
        }

        // Sort item, order field and direction all come from the store keyed by the current tab.
        int sortItem = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_BDT.ordinal(), bottomIndex);
        String orderBy = wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_BDT.ordinal(), sortItem);

        TaskQueryBean taskQueryBean = new TaskQueryBean();
        taskQueryBean.setOrderBy(orderBy);
        taskQueryBean.setAscendant(wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_BDT.ordinal(), sortItem));

        taskQueryBean.getPageReq().setPageNumber(pageNumber);
        // List pages hold 50 tasks; calendar queries return one unpaged list instead.
        taskQueryBean.getPageReq().setPageSize(50);

        // did is added only when non-empty, so an empty did is never sent.
        Ids ids = new Ids().tid(tid);

        if (StringUtil.isNonEmpty(did)) {
            ids.did(did);
        }

        // ALL leaves taskStatus null while the other three Types set a matching status.
        if (mType == Type.UNCOMPLETED.ordinal()) {
            taskQueryBean.taskStatus = TaskStatusEnum.Uncompleted;
        } else if (mType == Type.COMPLETED.ordinal()) {
            taskQueryBean.taskStatus = TaskStatusEnum.Completed;
        } else if (mType == Type.TERMINATED.ordinal()) {
            taskQueryBean.taskStatus = TaskStatusEnum.Discarded;
        }  else {  //Type.ALL
            taskQueryBean.taskStatus = null;
        }


        RestResult<Page<TaskEbo>> result = null;

        // Both branches have the same shape: a taskType other than 0 uses the Mtss calls of
        // BDD721MRsc, and 0 uses BDT650MRsc.
        if (!taskType.equals(0)) {
            CallWrapper callWrapper = null;
            BDD721MRsc rsc = RestRscHolder.getObjectMap(BDD721MRsc.class);

            if (isCalendarShow) {
                // query from 6 days before the month's first day to 6 days after its last day
                calendar.setTime(calendarView.getSelectedCalendar().getTime());
                // Day 1 minus 6 gives -5, which the lenient Calendar rolls back into the previous
                // month: for March in a non-leap year, day 0 is February 28 and -5 is February 23.
                calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
                int minCalRes = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                calendar.set(java.util.Calendar.DAY_OF_MONTH, minCalRes - 6);
                taskQueryBean.dueDateFrom = new CalDate(calendar.getTime());
                calendar.setTime(calendarView.getSelectedCalendar().getTime());
                // For March the last day is 31, and 31 plus 6 gives 37, which rolls to April 6.
                calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                int maxCalRes = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                calendar.set(java.util.Calendar.DAY_OF_MONTH, maxCalRes + 6);
                taskQueryBean.dueDateTo = new CalDate(calendar.getTime());

                // Only the calendar query sends the tab as TaskListTypeEnum; list queries pick an
                // endpoint per tab instead.
                taskQueryBean.taskListType = getTaskListType(btnIndex);

                CacheFirstApiCallback<List<TaskEbo>> callBack4Calendar = getGeneralApiCallBack4Calendar();
                callWrapper = rsc.listTaskByDueDateMtssAsync(taskQueryBean, ids, callBack4Calendar);
                addCallWrapper(callWrapper);

                // waitForCache's result becomes the return value; null stays null, otherwise the
                // list is wrapped as a single page.
                RestResult<List<TaskEbo>> resultTemp = callBack4Calendar.waitForCache();
                if (resultTemp == null) {
                    result = null;
                } else {
                    result = new RestResult<Page<TaskEbo>>(resultTemp.getStatus(), listToPage(resultTemp.getEntity()), resultTemp.getETag());
                }
            } else {
                CacheFirstApiCallback<Page<TaskEbo>> generalApiCallBack = getGeneralApiCallBack();
                // A btnIndex outside 0 to 2 leaves both callWrapper and result null, and nothing
                // is registered.
                switch (btnIndex.intValue()) {
                    case 0:
                        callWrapper = rsc.listAllTaskMtssAsync(taskQueryBean, ids, generalApiCallBack);
                        result = generalApiCallBack.waitForCache();
                        break;
                    case 1:
                        callWrapper = rsc.listAssignedTaskMtssAsync(taskQueryBean, ids, generalApiCallBack);
                        result = generalApiCallBack.waitForCache();
                        break;
                    case 2:
                        callWrapper = rsc.listCreatedTaskMtssAsync(taskQueryBean, ids, generalApiCallBack);
                        result = generalApiCallBack.waitForCache();
                        break;
                }
                if (callWrapper != null) {
                    addCallWrapper(callWrapper);
                }
            }
        } else {
            CallWrapper callWrapper = null;
            BDT650MRsc rsc = RestRscHolder.getObjectMap(BDT650MRsc.class);
            if (isCalendarShow) {
                // Same six-days-each-side window as the BDD721MRsc branch above.
                calendar.setTime(calendarView.getSelectedCalendar().getTime());
                calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
                int minCalRes = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                calendar.set(java.util.Calendar.DAY_OF_MONTH, minCalRes - 6);
                taskQueryBean.dueDateFrom = new CalDate(calendar.getTime());
                calendar.setTime(calendarView.getSelectedCalendar().getTime());
                calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                int maxCalRes = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                calendar.set(java.util.Calendar.DAY_OF_MONTH, maxCalRes + 6);
                taskQueryBean.dueDateTo = new CalDate(calendar.getTime());

                taskQueryBean.taskListType = getTaskListType(btnIndex);

                CacheFirstApiCallback<List<TaskEbo>> callBack4Calendar = getGeneralApiCallBack4Calendar();
                callWrapper = rsc.listTaskByDueDateAsync(taskQueryBean, ids, callBack4Calendar);
                addCallWrapper(callWrapper);

                RestResult<List<TaskEbo>> resultTemp = callBack4Calendar.waitForCache();
                if (resultTemp == null) {
                    result = null;
                } else {
                    result = new RestResult<Page<TaskEbo>>(resultTemp.getStatus(), listToPage(resultTemp.getEntity()), resultTemp.getETag());
                }
            } else {
                CacheFirstApiCallback<Page<TaskEbo>> generalApiCallBack = getGeneralApiCallBack();
                switch (btnIndex.intValue()) {
                    case 0:
                        callWrapper = rsc.listAllTaskAsync(taskQueryBean, ids, generalApiCallBack);
                        result = generalApiCallBack.waitForCache();
                        break;
                    case 1:
                        callWrapper = rsc.listAssignedTaskAsync(taskQueryBean, ids, generalApiCallBack);
                        result = generalApiCallBack.waitForCache();
                        break;
                    case 2:
                        callWrapper = rsc.listCreatedTaskAsync(taskQueryBean, ids, generalApiCallBack);
                        result = generalApiCallBack.waitForCache();
                        break;
                }
                if (callWrapper != null) {
                    addCallWrapper(callWrapper);
                }
            }
        }



        return result;
    }

    /**
     * The parameter hides the field of the same name; any value but 1 or 2 yields All.
     */
    private TaskListTypeEnum getTaskListType(int btnIndex) {
        if (btnIndex == 1) {
            return TaskListTypeEnum.MyAssigned;
        } else  if (btnIndex == 2) {
            return TaskListTypeEnum.ICreated;
        }
        return TaskListTypeEnum.All;
    }

    private CacheFirstApiCallback<List<TaskEbo>> getGeneralApiCallBack4Calendar() {
        // onSuccess wraps the fresh list as one page and passes it to onNewDataArrive; onFinished
        // also hides the progress bar, and onCacheFound does nothing here.
        return new CacheFirstApiCallback<List<TaskEbo>>(this) {

            @Override
            public void onSuccess(RestResult<List<TaskEbo>> result) {
                RestResult<Page<TaskEbo>> result1 = new RestResult<Page<TaskEbo>>(result.getStatus(), listToPage(result.getEntity()), result.getETag());
                onNewDataArrive(result1);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                toggleProcessBar(false);
            }

            @Override
            public void onCacheFound(RestResult<List<TaskEbo>> result) {

            }

        };
    }

    /**
     * Needs a non-null list. Every list becomes page 1 with a page size equal to its length and
     * zero for both totals.
     */
    private Page<TaskEbo> listToPage(List<TaskEbo> resultEntity) {
        Page<TaskEbo> resultPage = new Page<TaskEbo>();
        resultPage.setList(resultEntity);
        resultPage.setPageNo(1);
        resultPage.setPageSize(resultEntity.size());
        resultPage.setTotalPages(0);
        resultPage.setTotalRecs(0);
        return resultPage;
    }

    @Override
    protected void appendCollection(List<TaskEbo> collection, RestResult<Page<TaskEbo>> result) {
        // A calendar result feeds three things: currentMonthData, the day marks for the whole
        // window, and the collection, which gets only the selected day's tasks.
        if (isCalendarShow) {
            if (result != null) {
                currentMonthData = result.getEntity().getList();

                calendarView.setSimpleMarkPoints(svcCalenderUtils.getBdtMarkList(result.getEntity().getList()));

                List<TaskEbo> taskList = svcCalenderUtils.bdtFilterDate(result.getEntity().getList(), calendarView.getSelectedCalendar().getTime());
                collection.addAll(taskList);

                // On the first calendar load only, the calendar shrinks when the day has tasks and
                // expands when it has none.
                if (isFirstIn) {
                    isFirstIn = false;
                    if (taskList.size() > 0) {
                        calendarView.shrink();
                    } else {
                        calendarView.expand();
                    }
                }

                if (taskList.size() == 0) {
                    showGuideLayout();
                }
            } else {
                // A null calendar result and every list-mode result go through the base class.
                super.appendCollection(collection, result);
            }
        } else {
            super.appendCollection(collection, result);
        }
    }


    @Override
    public void onItemSelected(Integer index) {
        logger.debug("current clicked " + index);

        // A new tab reloads the filter bar with that tab's saved sort; tapping the current tab
        // skips this but still reloads below.
        if (!btnIndex.equals(index)) {
            btnIndex = index;
            bottomIndex = index;
            int sortItem = wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_BDT.ordinal(), bottomIndex);
            reloadFilterBarData(filterIndex, sortItem, true, FILTER_MENUS, SORT_MENUS);
        }

        // The static removal list is fresh on the assigned tab and null on the others, which
        // onSvcItemRefreshed checks.
        if (btnIndex.intValue() == 1) {
            needRemoveSubTask = new ArrayList<TaskEbo>();
        } else {
            needRemoveSubTask = null;
        }
        clearAdapter();
        refresh();
    }

    @Override
    protected void onNewDataArrive(RestResult<Page<TaskEbo>> result) {
        super.onNewDataArrive(result);
        // A null result or an empty page, while mIsNewIn still holds, asks for the task counts to
        // decide what the guide shows.
        if ((result == null || result.getEntity().getList().size() == 0) && mIsNewIn) {
            GetTaskCountTask task = new GetTaskCountTask(getActivity());
            task.setShowProgress(false);
            task.execute();
            manageAsyncTask(task);
        }
    }

    @Override
    protected boolean isIgnoreTaskListPage() {
        // Once the user has picked a different filter this returns true.
        return !mIsNewIn;
    }

    @Override
    protected void clearForceRefreshFlag() {
        // Clears the task refresh flag in wallUtils, which getForceRefreshFlag below reads.
        wallUtils.setTaskNeedsRefresh(false);
    }

    @Override
    protected boolean getForceRefreshFlag() {
        return wallUtils.isTaskNeedRefresh();
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected boolean hasFilterBar() {
        return true;
    }


    @Override
    protected String getServicesName(){
        // 2 maps to "self_task", 1 to "my_task" and any other value to "bdt".
        return taskType.intValue() == 2 ? "self_task" : (taskType.intValue() == 1 ? "my_task" : "bdt");
    }

    @Override
    protected String getGroupTid() {
        // Falls back to did when there is no tid.
        return tid == null ? did : tid;
    }

    @Override
    public boolean isMyShelf() {
        return taskType.intValue() == 2 ? true : false;
    }

    @Override
    protected boolean isMyWall() {
        // True for taskType 1 and 2, so 0 is the only type not treated as my wall.
        return taskType.intValue() == 1 || isMyShelf();
    }

    @Override
    protected boolean enableCalendarMode() {
        return true;
    }

    @Override
    protected String getAppCode() {
        return AppServiceUtil.CoreAppEnum.BDT.getCode();
    }

    /**
     * Reads task counts in the background with the same Ids rules as the list query. onPostExecute
     * holds mIsAllTaskNull true only while showGuideLayout runs, when the total count is zero or
     * less, so getHideFilterBarValue returns filterIndex during that call.
     */
    private class GetTaskCountTask extends AccAsyncTask<Void, Void, TaskCountData> {

        GetTaskCountTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TaskCountData doInBackground(Void... params) {
            Ids ids = new Ids()
                    .tid(tid);

            if (StringUtil.isNonEmpty(did)) {
                ids.did(did);
            }

            // Any type other than 0 asks BDD721MRsc with empty arg data and accepts any non-null
            // result.
            if (!taskType.equals(0)) {
                WallActivityGetTaskCountArgData readArgData = new WallActivityGetTaskCountArgData();
                com.belvalia.bdd.api.android.resource.BDD721MRsc bdd721MRsc = RestRscHolder.getObjectMap(com.belvalia.bdd.api.android.resource.BDD721MRsc.class);
                RestResult<TaskCountData> result = bdd721MRsc.getTaskCountSync(readArgData, ids);
                if (result != null) {
                    return result.getEntity();
                } else {
                    return null;
                }
            } else {
                TaskGetTaskCountArgData readArgData = new TaskGetTaskCountArgData();
                // Type 0 also puts tid in the arg data and returns the entity only when the result
                // is a success.
                readArgData.tid = tid;
                RestResult<TaskCountData> result = RestRscHolder.getObjectMap(com.belvalia.bdt.android.resource.BDT650MRsc.class).getTaskCountSync(readArgData, ids);

                if (result != null && result.isSuccess()) {
                    return result.getEntity();
                } else {
                    return null;
                }
            }
        }

        @Override
        protected void onPostExecute(TaskCountData result) {
            super.onPostExecute(result);
            // A null result leaves the flag false.
            mIsAllTaskNull =  (result != null && result.allCnt <= 0)?true:false;
            showGuideLayout();
            mIsAllTaskNull = false;
        }
    }

    /**
     * Completes or resumes one task, chosen by isCompleted, which must be set before execute.
     */
    private class UpdateTodoListTask extends AccAsyncTask<TaskEbo, Void, TaskEbo> {
        public boolean isCompleted = false;
        UpdateTodoListTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected TaskEbo doInBackground(TaskEbo... params) {
            Ids ids = new Ids();
            // taskType 1 uses the task's own tid; other types use the group tid, which falls back
            // to did.
            if (taskType.intValue() == 1) {
                ids.tid(params[0].getTid());
            } else {
                ids.tid(getGroupTid());
            }

            RestResult<TaskEbo> result;
            if (isCompleted) {
                result = RestRscHolder.getObjectMap(BDT650MRsc.class).completeTskSync(params[0].taskOid, ids);
            } else {
                result = RestRscHolder.getObjectMap(BDT650MRsc.class).resumeTskSync(params[0].taskOid, ids);
            }
            // Returns the entity only for a non-null successful result; any other outcome returns
            // null.
            return (result != null && result.isSuccess()) ? result.getEntity() : null;
        }

        @Override
        protected void onPostExecute(TaskEbo task) {
            super.onPostExecute(task);
            // The toast appears only on success and only while the fragment still has an activity
            // and is not detached.
            if (task != null && getActivity() != null && !isDetached()) {
                MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
            }
        }
    }


    /**
     * Static, so all instances share it; it is non-null only while the assigned tab is selected,
     * as set in afterViews and onItemSelected.
     */
    public static List<TaskEbo> needRemoveSubTask;

    @Override
    public void onModeClick() {
        showBottomActionSheet();

    }

    /**
     * Shows the three modes with the current one selected; the choice is saved to "is_compact_bdt"
     * for isShowBottomTab to restore.
     */
    private void showBottomActionSheet() {

        BottomListDialog bottomListView = new BottomListDialog(getContext());
        bottomListView.setList(MODES_MENUS,
                lastSelectPosition,
                ( lastSelectPosition ) -> {

                    bottomListView.dismiss();

                    boolean isCalendarShow = lastSelectPosition == 2;
                    // Calendar state is applied on every pick, even when the same mode is chosen
                    // again.
                    doCalenderViewClick(isCalendarShow);
                    // Only a new mode rebuilds the adapter, since createAdapter and the row view
                    // type depend on the position, and then reloads through onCalendarClick.
                    if (this.lastSelectPosition != lastSelectPosition) {
                        this.lastSelectPosition = lastSelectPosition;
                        adapter = null;
                        setAdapter();
                        onCalendarClick(this.lastSelectPosition == 2);

                    }
                    // Nested scrolling is off only in calendar mode.
                    boolean isNeedNested = this.lastSelectPosition == 2 ? false : true;
                    mPdrListView.setIsNeedNested(isNeedNested);

                   UserDefaultPreference.setPosition("is_compact_bdt", this.lastSelectPosition);
                }
        );
        bottomListView.show();
    }
}
