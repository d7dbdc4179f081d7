/*
 * Lists events in full, compact or calendar view, with Upcoming and History bottom tabs and either
 * a filter bar or, for the shelf, a search bar. Every user action (tab, filter, sort, mode, month)
 * updates shared state such as filterIndex, bottomIndex, lastSelectPosition and isCalendarShow,
 * clears the adapter and calls refresh. refresh leads to loadServiceList, which builds an
 * EventQueryBean from that state and calls an EVT500MRsc method, or a BDD721MRsc method when
 * isMyEvent is set. In list modes, setEventDate adds day headers to the rows. In calendar mode,
 * appendCollection keeps the month's events and shows only those of the selected day, and
 * onDateSelected re-filters them without a new request.
 */
package com.cydador.evt.android.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.BDDCommonSubHeaderActivity;
import com.cydador.bdd.android.ui.BDDSvcTopSearchView;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceItemCompactView;
import com.cydador.bdd.android.ui.ServiceItemCompactView_;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils.MenuType;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.cydador.evt.android.data.SvcSortTypeEnum;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Event list, shown as full, compact or calendar view.
 *
 */
public class EVT500M1EventListFragment extends ServiceListFragment<EventEbo>
                                       implements OnTabItemListener, BottomTabInterface,
                                       BDDSvcTopFilterView.FilterClickListener,
                                       BDDSvcTopFilterView.SortClickListener,
                                       BDDSvcTopFilterView.SearchClickListener,
                                       BDDSvcTopFilterView.CalendarClickListener,
                                       BDDSvcTopFilterView.ModeClickListener,
                                       BDDSvcTopSearchView.ModeClickListener,
                                        CalendarViewer.OnDateSelectedListener,
                                        CalendarViewer.OnMonthChangeListener {

    /**
     * tid and did identify the group: getGroupTid and event creation fall back to did when tid is
     * null, and loadServiceList always sends tid and adds did only when it is non-empty.
     */
    protected String tid;
    protected String did;
    /**
     * Filter index restored on each bottom-tab change and copied into filterIndex by afterViews; 0
     * is the "All" entry of FILTER_MENUS.
     */
    Integer filterTab = 0;  //Filter page Tab

    /**
     * Index order matches the filterIndex cases in loadServiceList: 0 all, 1 created by me, 2
     * going, 3 not going, 4 no reply.
     */
    private String[] FILTER_MENUS;
    /**
     * Six entries: event start, create and last update time, each descending then ascending.
     */
    private String[] SORT_MENUS;
    /**
     * Index order matches lastSelectPosition: 0 full, 1 compact, 2 calendar.
     */
    private String[] MODES_MENUS;

    //My event list flag
    protected Boolean isMyEvent = false;
    //My shelf flag
    protected Boolean isMyShelf = false;

    // Date of last item
    private Date lastDate = null;

    /**
     * Last non-empty order field from wallSortUtils; setEventDate compares it with SvcSortTypeEnum
     * names to pick which date heads the rows.
     */
    private String orderBy ;
    /**
     * Full result of the last calendar-mode load, kept so that onDateSelected can filter it for
     * another day without a request.
     */
    private List<EventEbo> currentMonthData;
    /**
     * Only the first calendar-mode load decides whether the calendar starts shrunk or expanded.
     */
    private boolean isFirstIn = true;//First load data

    /**
     * Persisted under "is_compact_evt" and restored by isShowBottomTab, so the chosen view
     * survives reopening.
     */
    private int lastSelectPosition = 0;  //0:full,1:compact,2:calendar

    @Override
    protected void afterViews() {
        // The menus are built before super.afterViews, so they already exist when setHeadFilterTab
        // and reloadFilterBarData hand them to the filter bar.
        FILTER_MENUS = new String[]{getString(R.string.evt_500m_102_filterMenu_all),
                getString(R.string.evt_500m_102_filterMenu_iCreated),
                getString(R.string.evt_500m_102_filterMenu_going),
                getString(R.string.evt_500m_102_filterMenu_notGoing),
                getString(R.string.evt_500m_102_filterMenu_noReply)
        };

        SORT_MENUS = new String[]{SvcSortTypeEnum.EventStartTime.toString(getActivity())+ getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.EventStartTime.toString(getActivity())+ getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.CreateTime.toString(getActivity())+ getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.CreateTime.toString(getActivity())+ getString(R.string.bdd_system_hint_ascending),
                SvcSortTypeEnum.LastUpdateTime.toString(getActivity())+ getString(R.string.bdd_system_hint_descending),
                SvcSortTypeEnum.LastUpdateTime.toString(getActivity())+ getString(R.string.bdd_system_hint_ascending)
        };

        MODES_MENUS = new String[]{getString(R.string.bdd_system_common_btn_fullMode),
                getString(R.string.bdd_system_common_btn_compactMode),
                getString(R.string.bdd_system_common_btn_calendarMode)};

        super.afterViews();

        if (isMyWall()) {
            initTitle(R.string.bdd_779m_1_header_dEvent);
        }

        enableFirstLoadAlert(false);//Hidden First Load
        setBottomTab();
        // Start with the default filter tab before the header filter bar is shown.
        filterIndex = filterTab;
        setHeadFilterTab();
        // initCalender hides the filter-bar calendar icon, because initMode then offers calendar
        // mode through the mode switch instead; isShowBottomTab runs last to restore the saved
        // mode.
        initCalender();
        initMode();
        isShowBottomTab();
    }

    /**Hides the calendar icon of the filter bar*/
    private void initCalender(){
        // The icon lives on the filter bar, which exists only outside the shelf.
        if(hasFilterBar()){
            topFilterView.isShowCalenderIcon(false);
        }
    }

    /**Set up the mode switch (full, compact, calendar)*/
    private void initMode(){
        // hasFilterBar and hasSearchBar are opposite values of isMyShelf, so exactly one bar gets
        // the mode switch.
        if(hasFilterBar()){
            topFilterView.showModeSwitchView(true);
            topFilterView.setModeClickListener(this);
        }else if(hasSearchBar()){
            searchBar.showModeSwitchView(true);
            searchBar.setModeClickListener(this);
        }
    }

    /**
     * Restores the saved mode: position 2 opens the calendar; any other value keeps the list.
     */
    private void isShowBottomTab(){
        boolean isCalendarView = false;
        lastSelectPosition = UserDefaultPreference.getPosition("is_compact_evt");
        if(lastSelectPosition == 2){
            isCalendarView = true;
        }
        doCalenderViewClick(isCalendarView);
        // Nested scrolling is turned off only while in calendar mode.
        mPdrListView.setIsNeedNested(lastSelectPosition != 2);
        // The adapter is recreated so that createAdapter picks compact or full rows for the
        // restored position.
        adapter = createAdapter(dataContainer);
        mPdrListView.setAdapter(adapter);
    }

    @Override
    public void changeEventListDateTitle(RestResult<Page<EventEbo>> resultParam) {
        // The host passes each loaded page here so its rows get day headers.
        setEventDate(resultParam);
    }

    @Override
    public void onItemSelected(Integer bottomIndex) {
        // Only a real tab change resets the filter to filterTab and reloads both bars; picking the
        // same tab again still clears and reloads the list.
        if(!this.bottomIndex.equals(bottomIndex)){
            //Default filter "All"
            filterIndex = filterTab;

            this.bottomIndex = bottomIndex;
            // Sort choice is stored per menu type and bottom tab, so Upcoming and History each
            // keep their own sort.
            int sortIndex = wallSortUtils.getSvcSortType(MenuType.MENU_EVT.ordinal(), this.bottomIndex);
            reloadFilterBarData(filterTab, sortIndex, true, FILTER_MENUS, SORT_MENUS);
            reloadSearchBarData();
        }
        // With lastDate cleared, the first row of the new list always gets a date header.
        lastDate = null;//Original date
        clearAdapter();//Clear adapter data
        refresh();
    }

    @Override
    public void onFilterClick(Integer pos, Object o) {
        // Filter positions map to the switch in loadServiceList.
        this.filterIndex = pos;
        lastDate = null;//Original date
        clearAdapter();
        refresh();
    }

    @Override
    public void onSortClick(Integer sortIndex) {
        // Saved for the current tab; loadServiceList reads it back through getSvcSortType.
        wallSortUtils.setSvcSortType(MenuType.MENU_EVT.ordinal(), bottomIndex, sortIndex);
        clearAdapter();
        refresh();
    }

    @Override
    public void onSearchClick() {
        goSearchPage();
    }

    @Override
    public void onModeClick() {
        showBottomActionSheet();
    }

    /**
     * Popup the Action Sheet to select the full, compact or calendar view
     * */
    private void showBottomActionSheet() {
        BottomListDialog dialog = new BottomListDialog(getContext());
        // Runs when a mode is picked; position is an index into MODES_MENUS.
        dialog.setList(MODES_MENUS, lastSelectPosition, position -> {
            dialog.dismiss();
            // The calendar is shown or hidden even when the same mode is picked again.
            doCalenderViewClick(position == 2);
            // Only a new mode rebuilds the adapter: clearing it lets setAdapter call createAdapter
            // for the new row type, and onCalendarClick reloads data for that mode.
            if (lastSelectPosition != position) {
                lastSelectPosition = position;
                adapter = null;
                setAdapter();
                onCalendarClick(lastSelectPosition == 2);
            }
            mPdrListView.setIsNeedNested(lastSelectPosition != 2);
            // Persist the mode so isShowBottomTab restores it next time.
            UserDefaultPreference.setPosition("is_compact_evt", lastSelectPosition);
        });
        dialog.show();
    }
    @Override
    public void onCalendarClick(boolean isShow) {
        // Hide any hint first; the reload decides again whether it is needed.
        mHintView.setVisibility(View.GONE);
        doCalenderViewClick(isShow);
        clearAdapter();//Clear adapter data
        refresh();
    }

    public boolean getIsShowCalendar(){
        return isCalendarShow;
    }

    /**
     * Click the calendar view control calendar display correctly
     */
    private void doCalenderViewClick(boolean isShow) {
        // isCalendarShow steers loadServiceList, appendCollection, getDateTitle and
        // onFloatedActionClicked.
        isCalendarShow = isShow;
        if(!isShow){
            progress_bar.setVisibility(View.GONE);
        }
        mPdrListView.setEnableLoadMore(false);
        svcCalenderUtils.setLastCalenderStatus(isShow);

        // post defers the guide, hint and calendar toggle to the view's message queue, after the
        // current UI work.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                showGuideLayout();
                mHintView.setVisibility(View.GONE);
                calendarView.showCalendar(isShow);
            }
        });

        // In these host activities the fragment owns the bottom tabs; otherwise the host activity
        // does. The tabs are hidden while the calendar is shown.
        if(getActivity() instanceof BDDCommonSubHeaderActivity || getActivity() instanceof SingleFragmentActivity) {
             setBottomTabVisible(!isShow);
        } else {
            getActivityInstance().setBottomTabVisible(!isShow);
        }

        if (isShow) {
            if(hasFilterBar()){

                // Calendar mode always starts unfiltered, so the reply-type and creator cases of
                // loadServiceList do not narrow the month's marks.
                topFilterView.setValue(0);// reset header filter to all
            }
            filterIndex = 0;
            // Listeners are attached only when showing, so month and date changes reach this
            // fragment.
            calendarView.setOnMonthChangeListener(this);
            calendarView.setOnDateSelectedListener(this);
        }
    }


    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Re-filters the stored month data for the selected day; a null result shows the guide and
        // leaves the list empty.
        List<EventEbo> list = svcCalenderUtils.EvtFilterDate(currentMonthData, calendarView.getSelectedCalendar().getTime(), getActivity());
        dataContainer.clear();
        if(null == list){
            showGuideLayout();
        }else{
            dataContainer.addAll(list);
        }

        refreshAdapter();

        // Hint and list visibility are only updated while action is null; an empty day shows the
        // guide, otherwise the hint is hidden.
        if (action == null) {
            if(dataContainer.size() == 0){
                showGuideLayout();
            }else{
                mHintView.setVisibility(View.GONE);
            }
            mPdrListView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onMonthChange(int year, int month) {
        mHintView.setVisibility(View.GONE);
        clearAdapter();//Clear adapter data
        refresh();
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected String getServicesName() {
        // Shelf takes precedence over my-event: shelf gives "self_event", else my-event gives
        // "my_event", else "evt".
        return isMyShelf ? "self_event":(isMyEvent ? "my_event" : "evt");
    }

    @Override
    protected String getGroupTid() {
        return this.tid == null ? this.did : this.tid;
    }

    /**
     * Create an adapter full and compact view.
     */
    @Override
    protected ArrayAdapter<EventEbo> createAdapter(List<EventEbo> dataList) {
        // Position 1 gives compact rows; positions 0 and 2 both use full rows. Both adapters are
        // bound to dataContainer.
        if (lastSelectPosition == 1) {
            return new ServiceCompactListAdapter(getActivity(), dataContainer);
        } else {
            return new ServiceListAdapter(getActivity(), dataContainer);
        }
    }

    @Override
    protected View getSvcItemView() {
        View view;
        // The item view must match the adapter from createAdapter, since onSvcItemRefreshed casts
        // it by the same position test.
        if (lastSelectPosition == 1) {
            view = ServiceItemCompactView_.build(getActivity());
        }else{
            view = EventItemView_.build(getActivity());
        }
        return view;
    }

    @Override
    protected void onSvcItemRefreshed(View svcItemView, EventEbo item, int position) {
        // Compact rows get the event tag and the my-wall flag; full rows get the my-event and
        // shelf flags.
        if (lastSelectPosition == 1) {
            ((ServiceItemCompactView)svcItemView).setIsShowEvtTag(true);
            ((ServiceItemCompactView)svcItemView).setIsMyWall(this.isMyWall());
            ((ServiceItemCompactView)svcItemView).bind(item.getTid(), item);
        }else{
            EventItemView evtView = (EventItemView) svcItemView;
            evtView.setIsMyWall(isMyEvent);
            evtView.setIsMySelf(isMyShelf);
            evtView.bind(item.getTid(),item);
        }
    }

    @Override
    protected void onSvcItemClicked(EventEbo item, int position) {
        // Opens the event detail for the clicked item and its position.
        Starter.startBDDCustom500M3(getActivity(), this, item, item.getTid(),false,position,true);
    }

    @Override
    protected void onFloatedActionClicked() {
        //Selected New EnterPrise
        //Create
        if (isMyEvent && !(isMyShelf)) {
            if(checkNoCrvPermission()){
                return;
            }
            selectedSvc = 402;
            SelectTenantHelper.startForSvc(this);
        } else if (isCalendarShow) {
            CalDate cal = new CalDate(calendarView.getSelectedCalendar().getTime());
            Starter.startBDDCustom500M2Create(getActivity(), tid == null ? did : tid, null, isMyShelf,this,cal);
        } else {
            Starter.startBDDCustom500M2Create(getActivity(), tid == null ? did : tid, null, isMyShelf,this);
        }
    }

    @Override
    protected RestResult<Page<EventEbo>> loadServiceList(int targetPage) {
        RestResult<Page<EventEbo>> result = null;
        // The app bar is expanded only when loading the first page outside calendar mode.
        if(targetPage == 0 && lastSelectPosition != 2) {
            expendAppBar();
        }

        Ids ids = new Ids().tid(tid);
        if(StringUtil.isNonEmpty(did)){
            ids.did(did);
        }
        // EVT500MRsc serves the group lists; BDD721MRsc and its Mtss calls serve the my-event
        // lists.
        EVT500MRsc eventRsc = RestRscHolder.getObjectMap(EVT500MRsc.class);
        BDD721MRsc eventRes = RestRscHolder.getObjectMap(BDD721MRsc.class);
        EventQueryBean eventQueryBean = new EventQueryBean();

        //Sort By
        int sortIndex = wallSortUtils.getSvcSortType(MenuType.MENU_EVT.ordinal(), bottomIndex);
        // An empty order field leaves the query's default order and keeps the previous
        // this.orderBy for setEventDate.
        String orderBy = wallSortUtils.getOrderContent(MenuType.MENU_EVT.ordinal(), sortIndex);
        if(!StringUtil.isEmpty(orderBy)){
            this.orderBy = orderBy;
            eventQueryBean.setOrderBy(orderBy);
        }

        //Sort type
        eventQueryBean.setAscendant(wallSortUtils.isAscendant(MenuType.MENU_EVT.ordinal(), sortIndex));

        // Express selected item of filter
        switch (filterIndex) {
            //Selected Create by me
            case 1:
                // Created by me: restrict to events whose host is the current user.
                eventQueryBean.hostUserOid = (int)bam.getUserOid();
                break;
            //Going
            case 2:
                // Going counts both Yes and Maybe replies.
                List<ReplyTypeEnum> replyTypeList = new ArrayList<>();
                replyTypeList.add(ReplyTypeEnum.Yes);
                replyTypeList.add(ReplyTypeEnum.Maybe);
                eventQueryBean.myReplyTypeValues = replyTypeList;
                break;
            //Not Going
            case 3:
                // Not Going matches only No replies.
                eventQueryBean.myReplyType = ReplyTypeEnum.No;
                break;
            //No Reply
            case 4:
                // No Reply matches events the user has not answered.
                eventQueryBean.myReplyType = ReplyTypeEnum.NotReply;
                break;
            default:
                break;
        }

        eventQueryBean.getPageReq().setPageNumber(targetPage);
        // Each branch registers its async call with addCallWrapper and then takes the result from
        // waitForCache on this same callback.
        CacheFirstApiCallback<Page<EventEbo>> apiCallback = getGeneralApiCallBack();
        if(!isCalendarShow){
            // Bottom tab 0 is Upcoming; any other index is History.
            if (bottomIndex.intValue() == 0) {//Upcoming
                if(isMyEvent){
                    addCallWrapper(eventRes.listUpcomingEventsMtssAsync (eventQueryBean, ids, apiCallback));
                }else{
                    addCallWrapper(eventRsc.listUpcomingEventsAsync(eventQueryBean, ids, apiCallback));
                }
                result =  apiCallback.waitForCache();
            } else {//History
                if(isMyEvent){
                    addCallWrapper(eventRes.listHistoryEventsMtssAsync(eventQueryBean, ids, apiCallback));
                }else{
                    addCallWrapper(eventRsc.listHistoryEventsAsync(eventQueryBean, ids, apiCallback));
                }
                result =  apiCallback.waitForCache();
            }

            //Retrieve first tag
            if (targetPage <= 0) {
                // A first-page load starts date headers over, so the first row gets a title.
                lastDate = null;//Resets last date when the page no.==0
            }
        } else {//Calendar
            //6 days before the first day of the month
            calendar.setTime(calendarView.getSelectedCalendar().getTime());
            // The window starts 6 days before the month's first day; lenient java.util.Calendar
            // rolls day numbers below 1 into the previous month. Example: selected 15 March → day
            // 1 → day -5 = 23 February in a non-leap year.
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.get(java.util.Calendar.DAY_OF_MONTH) - 6);
            eventQueryBean.eventStartTime = new CalDate(calendar.getTime());

            //6 days later the last month
            calendar.setTime(calendarView.getSelectedCalendar().getTime());
            // The window ends 6 days after the month's last day. Example: March → day 31 → day 37
            // = 6 April. The extra days cover the leading and trailing days a month grid shows.
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
            calendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.get(java.util.Calendar.DAY_OF_MONTH) + 6);
            eventQueryBean.eventEndTime = new CalDate(calendar.getTime());

            // Group events come from EVT500MRsc, my events from BDD721MRsc, over the same date
            // range.
            if(!isMyEvent){
                addCallWrapper(eventRsc.listEventsAsync(eventQueryBean, ids, apiCallback));
                result =  apiCallback.waitForCache();
            } else{
                addCallWrapper(eventRes.listEventsMtssAsync(eventQueryBean,ids,apiCallback));
                result =  apiCallback.waitForCache();
            }
        }
        return result;
    }

    @Override
    protected boolean getForceRefreshFlag() {
        // The force-refresh flag comes from wallUtils and is cleared in clearForceRefreshFlag.
        return wallUtils.isEventNeedRefresh();
    }

    @Override
    protected void clearForceRefreshFlag() {
        wallUtils.setEventNeedsRefresh(false);
    }

    @Override
    protected boolean hasFilterBar() {
        // The shelf uses the search bar; every other list uses the filter bar.
        return !isMyShelf;
    }

    @Override
    protected boolean hasSearchBar() {
        return isMyShelf;
    }

    @Override
    protected boolean hasSortIcon() {
        return isMyShelf;
    }

    @Override
    protected int getServiceBottomOrdinal() {
        // The current bottom tab: 0 Upcoming, 1 History.
        return this.bottomIndex;
    }

    @Override
    protected int getServicesOrdinal() {
        return MenuType.MENU_EVT.ordinal();
    }

    @Override
    protected String getAppCode() {
        return AppServiceUtil.CoreAppEnum.EVT.getCode();
    }

    @Override
    public void setBottomTab() {
        List<String> titleNames = new ArrayList<>();
        titleNames.add(getString(R.string.evt_500m_102_footer_upcoming));
        titleNames.add(getString(R.string.evt_500m_102_footer_history));
        // These hosts let the fragment draw its own tabs; otherwise the group frame activity holds
        // them.
        if(getActivity() instanceof BDDCommonSubHeaderActivity || getActivity() instanceof SingleFragmentActivity) {
            setBottomTab(titleNames, this,bottomIndex,false);
        } else {
            ((BDD713M1InGroupFrameActivity)getActivityInstance()).setBottomTab(titleNames, this);
        }
    }

    private void setHeadFilterTab(){
        // The shelf has no filter bar.
        if(isMyShelf){
            return;
        }
        int sortIndex = wallSortUtils.getSvcSortType(MenuType.MENU_EVT.ordinal(), bottomIndex);
        // This fragment serves as the filter, sort, search and calendar click listener.
        showFilterBar(filterTab,sortIndex,true,FILTER_MENUS,SORT_MENUS,this,this,this,this);
    }

    @Override
    protected boolean enableCalendarMode() {
        return true;
    }

    private String getDateTitle(Date in){
        // Calendar mode shows no date headers.
        if(isCalendarShow){
            return null;
        }

        // Returns the formatted date only when it differs from the previous row's date, else null,
        // and always records this row as lastDate. Example: rows on day A, A, B give A, null, B.
        String lastSDate = null;
        String SDate = DateUtil.getFormatedTime(getActivity(), in, DateUtil.TIME_FORMAT_8);
        if(lastDate == null || !SDate.equals(DateUtil.getFormatedTime(getActivity(), lastDate, DateUtil.TIME_FORMAT_8))){
            lastSDate = SDate;
        }

        lastDate = in;
        return lastSDate;
    }

    private void setEventDate(RestResult<Page<EventEbo>> resultParam){
        // Nothing to title for a null result, a null page or an empty list.
        if(null == resultParam || null == resultParam.getEntity() || resultParam.getEntity().getList().isEmpty()){
            return;
        }
        Date date = null;
        for (EventEbo evt : resultParam.getEntity().getList()) {
            // Headers are set only when an order field is known; the date shown follows that order
            // field.
            if(StringUtil.isNonEmpty(orderBy)) {
                if(SvcSortTypeEnum.EventStartTime.toString().equals(orderBy)){
                    date = evt.eventStartTime;
                }else if(SvcSortTypeEnum.CreateTime.toString().equals(orderBy)){
                    date = evt.createTime;
                }else if(SvcSortTypeEnum.LastUpdateTime.toString().equals(orderBy)){
                    date = evt.lastUpdateTime;
                }
                evt.setEventListDateTitle(getDateTitle(date));
            }
        }
    }

    @Override
    public boolean isMyShelf() {
        return isMyShelf;
    }

    @Override
    protected boolean isMyWall() {
        return isMyEvent;
    }

    @Override
    protected void appendCollection(List<EventEbo> dest, RestResult<Page<EventEbo>> resultParam) {
        // In calendar mode the whole month result is kept, marks are drawn for it, and only the
        // selected day's events go into the list.
        if (isCalendarShow) {
            if(resultParam != null) {
                currentMonthData = resultParam.getEntity().getList();
                calendarView.setSimpleMarkPoints(svcCalenderUtils.getEvtMarkList(resultParam.getEntity().getList(), getActivity()));
                List<EventEbo> list = svcCalenderUtils.EvtFilterDate(resultParam.getEntity().getList(), calendarView.getSelectedCalendar().getTime(), getActivity());
                dest.addAll(list);

                // The first calendar load shrinks the calendar when the selected day has events
                // and expands it when the day is empty.
                if(isFirstIn){
                    isFirstIn = false;
                    if(list.size() > 0){
                        calendarView.shrink();
                    }else{
                        calendarView.expand();
                    }
                }
            }
        }else {
            // List modes append pages through the normal path.
            super.appendCollection(dest, resultParam);
        }
    }

    @Override
    protected String[] getSortMenu() {
        // Returns the six sort labels built in afterViews.
        return this.SORT_MENUS;
    }
}
