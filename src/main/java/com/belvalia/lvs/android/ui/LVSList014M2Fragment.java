/*
 * Shows a read-only list of leave requests that can switch between a month calendar and a plain
 * list. The calendar filter is created in onViewCreated and then drives loading. In calendar mode
 * the base initial query is skipped, queries go out as date-range Calendar queries, and each
 * reload first marks the calendar. When monthFilterDate is set, a reload points the calendar back
 * at that month instead of filling the list. The list is then filled through
 * refreshListByCalendarViewResult. When the calendar is hidden, queries fall back to the Today,
 * Upcoming or All types taken from the query bean.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CalEformData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.EformSourceAppEnum;
import com.belvalia.bdd.api.android.data.ItemQueryTypeEnum;
import com.belvalia.bdd.api.android.data.UserExtListEformOverviewArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.belvalia.lve.android.ui.utils.CalendarViewDataFilter;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.data.OverviewQueryRangeEnum;
import com.belvalia.lvs.android.ui.utils.LvsCalendarViewDataFilter;
import com.belvalia.lvs.android.ui.views.LVS014M2ItemView;
import com.belvalia.lvs.android.ui.views.LVS014M2ItemView_;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Need Calendar Mode In This Function.
 */
public class LVSList014M2Fragment extends LVSList014M2CoreFragment 
                                          implements CalendarViewDataFilter.CalendarViewCallback<LeaveRequestEbo>{
    private static final Logger logger = LoggerFactory.getLogger(LVSList014M2Fragment.class);

    /**
     * Created in onViewCreated; onReloadSuccess, queryDataToInitList, showHideCalendarView and
     * queryListDataBG use it without a null check, so they must not run before the view exists.
     */
    private CalendarViewDataFilter calendarViewDataFilter = null;
    /**
     * Month the calendar should return to; when non-null, onReloadSuccess hands it to the filter
     * instead of filling the list.
     */
    private Date monthFilterDate = null;
    /**
     * The all_tag layout, shown only while the calendar is visible.
     */
    private RelativeLayout cheattingView = null;
    private Fragment queryFragment = null;
    /**
     * Starts true, so the first background query is a Calendar date-range query; it also picks the
     * empty-page text.
     */
    private boolean isShowCalendar = true;

    @Override
    protected void afterViews() {
        // this list has calendar mode
        enableCalendarMode = true;
        // Set before the super call so the flag already holds while the base setup runs.
        super.afterViews();
        setEmptyImageViewMarginTopAtLVELVS();
    }

    @Override
    public void onResume() {
        // Keeps the calendar's current month so a later onReloadSuccess can restore it rather than
        // leave the list showing the whole page.
        if(calendarViewDataFilter != null && calendarViewDataFilter.isCalendarViewShow()){
            monthFilterDate = calendarViewDataFilter.getDate();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        CalendarViewer calendarViewer = (CalendarViewer)view.findViewById(R.id.calendar_viewer);
        // This fragment is the callback that receives month searches, filtered results,
        // stop-loading and list-to-page conversions.
        calendarViewDataFilter = new LvsCalendarViewDataFilter(calendarViewer, this, this);
        cheattingView = (RelativeLayout) view.findViewById(R.id.all_tag);
    }

    /**
     * Current Page Calendar Need Special Process
     * @param pageListEbo
     */
    @Override
    protected void onReloadSuccess(Page<LeaveRequestEbo> pageListEbo) {
        // In calendar mode the page first fills and marks the calendar; with a remembered month,
        // setDate replaces the list fill and the method returns early.
        if(calendarViewDataFilter.isCalendarViewShow()){
            calendarViewDataFilter.setCurrentMonthData(pageListEbo);
            calendarViewDataFilter.markTheDayOnCalendarView(pageListEbo);
            if(monthFilterDate != null){
                calendarViewDataFilter.setDate(monthFilterDate);
                return;
            }
        }
        super.onReloadSuccess(pageListEbo);
    }

    /**
     * Calls the base reload directly, skipping the override above, so filtered results reach the
     * list without being re-marked on the calendar; a null result leaves the list unchanged.
     */
    private void refreshListByData(Page<LeaveRequestEbo> result) {
        logger.debug("refresh data by filter list");
        if (result != null) {
            super.onReloadSuccess(result);
        }
    }
    
    @Override
    protected void queryDataToInitList() {
        // In calendar mode initial data comes from loadDataByMonth instead.
        if(!calendarViewDataFilter.isCalendarViewShow()){
            super.queryDataToInitList();        
        }
    }

    /**
     * Get Query Month Data
     */
    private void loadDataByMonth() {
        // The cast relies on the filter being the LvsCalendarViewDataFilter built in
        // onViewCreated, which sets the date range on the default bean.
        if (calendarViewDataFilter != null) {
        	LeaveRequestQueryBean queryBean = createDefaultQueryBean(); 
            LeaveRequestQueryBean constructDateQueryBean = ((LvsCalendarViewDataFilter)calendarViewDataFilter).constructDateQueryBean(queryBean);
            onDateRangeSearch(constructDateQueryBean);
        }
    }
       
    @Override
    protected int setEmptyViewTextInTools() {
    	if(this.isShowCalendar){
            return R.string.lvs_system_empPageContent_calendar;
    	}else{
            return R.string.abs_system_common_empPageContent_noData;
        }
    }

    /**
     * For show status
     * @param isShow
     */
    public void showHideCalendarView(boolean isShow){
    	logger.debug("show calendar view : " + isShow);
        // Updated first so isCalendarViewShow already matches the new mode when the following
        // query returns.
        calendarViewDataFilter.setCalendarViewShow(isShow);

        if(isShow){
            this.setShowProgressBar(true) ;
            this.isShowCalendar = true;
            cheattingView.setVisibility(View.VISIBLE);
            setEmptyViewNeedShowImage(false);
            // Captured before loading so the reload restores the month on screen.
            monthFilterDate = calendarViewDataFilter.getDate();
            loadDataByMonth();
        }else{
            this.setShowProgressBar(false);
            // Cleared before the fallback query so queryListDataBG picks a non-calendar query
            // type.
            this.isShowCalendar = false;
            cheattingView.setVisibility(View.GONE);
            // show the emptyView
            setEmptyViewNeedShowImage(true);
            // go back simple query
            if(queryFragment != null && queryFragment instanceof LVSQuery014M1Fragment){
                ((LVSQuery014M1Fragment) queryFragment).startDefaultSearch();
                // Runs only for an LVSQuery014M1Fragment; otherwise hiding the calendar starts no
                // new query.
                LeaveRequestQueryBean queryBean = (LeaveRequestQueryBean) createDefaultQueryBean();
                onDateRangeSearch(queryBean);
            }            
        }
    }

    @Override
    public void refreshListByCalendarViewResult(Page<LeaveRequestEbo> result, Date date) {
        // Remembered so later reloads return to this month.
        monthFilterDate = date;       
        refreshListByData(result);
    }

    @Override
    public void stopLoading() {
        stopLoadingEffect();    	
    }
    
    @Override
    protected boolean IsNeedPaddingTop() {
    	return false;
    }

    @Override
    public Page<LeaveRequestEbo> convertToPage(List<LeaveRequestEbo> list) {
        return listToPage(list);
    }
    
    @Override
    public void searchDataByMonth(Date date) {
        // Stored before loading so the completed reload points the calendar at this date.
        monthFilterDate = date;       
        loadDataByMonth();
    }

    public void setQueryFragment(Fragment fragment) {
        this.queryFragment = fragment;
    }

    /**
     * Get readonly adapter(no click)
     */
    @Override
    protected ArrayAdapter<LeaveRequestEbo> onCreateNewAdapter(Page<LeaveRequestEbo> datas) {
        // Layout id 0 is never inflated because getView builds or reuses an LVS014M2ItemView for
        // every row.
        return new ArrayAdapter<LeaveRequestEbo>(getActivity(), 0, datas.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveRequestEbo ebo = this.getItem(position);
                LVS014M2ItemView itemView = (LVS014M2ItemView) convertView;
                if (itemView == null) {
                    itemView = LVS014M2ItemView_.build(getActivity());
                }

                itemView.initView(ebo);
                return itemView;
            }
        };
    }
    
    
    @Override
    protected Page<LeaveRequestEbo> queryListDataBG(LeaveRequestQueryBean query, Ids ids) {
		BDD701MRsc rsc = RestRscHolder.getObjectMap(BDD701MRsc.class);
		UserExtListEformOverviewArgData data = new UserExtListEformOverviewArgData();
		data.eformAppCode = EformSourceAppEnum.Lvs;

		// Example: calendar shown means Calendar from leaveFrom to leaveTo; hidden with range
		// Today means Today; hidden with a null range fails both equals checks and means All.
		if (isShowCalendar) {
			data.queryType = ItemQueryTypeEnum.Calendar;
			data.fromDate = new CalDate(query.leaveFrom);
			data.toDate = new CalDate(query.leaveTo);
		} else if (OverviewQueryRangeEnum.Today.equals(query.overviewQueryRange)) {
			data.queryType = ItemQueryTypeEnum.Today;
		} else if (OverviewQueryRangeEnum.Upcoming.equals(query.overviewQueryRange)) {
			data.queryType = ItemQueryTypeEnum.Upcoming;
		} else {
			data.queryType = ItemQueryTypeEnum.All;
		}

		SkyListWrapper<CalEformData> list = (SkyListWrapper) rsc.listEformOverviewSync(data, ids).getEntity();
		// A null entity or list returns null, which refreshListByData ignores.
		if (list == null || list.getList() == null) {
			return null;
		}

		// Converts the server's CalEformData rows into leave requests before paging them.
		List<LeaveRequestEbo> source = calendarViewDataFilter.convertDataBean(list.getList());
		return listToPage(source);
	}
}
