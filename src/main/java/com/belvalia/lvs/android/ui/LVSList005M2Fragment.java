/*
 * Extends the 005M leave list with a month calendar. onViewCreated builds a
 * LvsCalendarViewDataFilter over the calendar viewer, with this fragment as its callback.
 * isShowCalendar chooses between calendar mode, where data is loaded for a date range and days are
 * marked, and list mode, where a Today, Upcoming or All overview is requested. In both modes
 * queryListDataBG asks the BDD701M overview resource and converts the result through the filter.
 * monthFilterDate carries the chosen month across reloads and resumes, and several methods use the
 * filter unchecked, so onViewCreated must have run.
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

public class LVSList005M2Fragment extends LVSList005M2CoreFragment implements CalendarViewDataFilter.CalendarViewCallback<LeaveRequestEbo> {

    private static final Logger logger = LoggerFactory.getLogger(LVSList005M2Fragment.class);

    private CalendarViewDataFilter<LeaveRequestEbo, LeaveRequestQueryBean> calendarViewDataFilter = null;

    /**
     * Last month chosen on the calendar; when set, a calendar-mode reload moves the calendar to it
     * instead of refreshing the list directly.
     */
    private Date monthFilterDate = null;

    /**
     * The all_tag layout, which is visible only while the calendar is shown.
     */
    private RelativeLayout cheattingView = null;

    @Override
    protected void afterViews() {
        // Set before super.afterViews, so the flag is already on when the base class reads it.
        enableCalendarMode = true;
        super.afterViews();
        setEmptyImageViewMarginTopAtLVELVS();
    }

    @Override
    public void onResume() {
        // Remembers the calendar's current date before the base class resumes, so a later reload
        // returns to the same month.
        if (calendarViewDataFilter != null && calendarViewDataFilter.isCalendarViewShow()) {
            monthFilterDate = calendarViewDataFilter.getDate();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        CalendarViewer calendarViewer = (CalendarViewer) view.findViewById(R.id.calendar_viewer);
        // The filter reports back through the CalendarViewCallback methods this fragment
        // implements below.
        calendarViewDataFilter = new LvsCalendarViewDataFilter(calendarViewer, this, this);
        cheattingView = (RelativeLayout)view.findViewById(R.id.all_tag);
    }

    @Override
    protected void onReloadSuccess(Page<LeaveRequestEbo> newDataList){
        // In calendar mode the whole result becomes the month's data and its days are marked. The
        // list is refreshed directly only when no month has been chosen; otherwise the calendar is
        // moved to the remembered date and the list is not reloaded here.
        if(calendarViewDataFilter.isCalendarViewShow()){
            calendarViewDataFilter.setCurrentMonthData(newDataList);
            calendarViewDataFilter.markTheDayOnCalendarView(newDataList);//mark triger by refresh
            if(monthFilterDate != null){
                calendarViewDataFilter.setDate(monthFilterDate);
            }else{
                super.onReloadSuccess(newDataList);
            }
        }else{
            super.onReloadSuccess(newDataList);
        }
    }

    private void refreshListByData(Page<LeaveRequestEbo> data){
        logger.debug("refresh data by filter list");
        // A null page leaves the list as it is; super is called directly, so the calendar branch
        // of onReloadSuccess is skipped.
        if(data != null){
            super.onReloadSuccess(data);
        }
    }

    @Override
    protected void queryDataToInitList() {
        // In calendar mode the initial query is skipped, and data comes through loadDataByMonth
        // instead.
        if(!calendarViewDataFilter.isCalendarViewShow()){
            super.queryDataToInitList();
        }
    }

    private void loadDataByMonth(){
        if(calendarViewDataFilter != null){
            LeaveRequestQueryBean defaultQueryBean = createDefaultQueryBean();
            // The filter narrows the default query bean to a date range before the search starts.
            LeaveRequestQueryBean queryBean = ((LvsCalendarViewDataFilter)calendarViewDataFilter).constructDateQueryBean(defaultQueryBean);
            onDateRangeSearch(queryBean);
        }
    }

    @Override
    protected int setEmptyViewTextInTools() {
        if(isShowCalendar){
            return R.string.lvs_system_empPageContent_calendar;
        }else{
            return R.string.abs_system_common_empPageContent_noData;
        }
    }

    /**
     * Starts true, matching enableCalendarMode; it also picks the empty-page text and the query
     * type in queryListDataBG.
     */
    private boolean isShowCalendar = true;

    private Fragment queryFragment = null;

    public void showHideCalendarView(boolean showHide) {
        logger.debug("show calendar view : " + showHide);
        calendarViewDataFilter.setCalendarViewShow(showHide);
        // Showing turns the progress bar on, shows the tag view and hides the empty image. It
        // remembers the current calendar date before the month is loaded.
        if(showHide){
            setShowProgressBar(true);
            isShowCalendar = true;
            cheattingView.setVisibility(View.VISIBLE);
            setEmptyViewNeedShowImage(false);
            monthFilterDate = calendarViewDataFilter.getDate();
            loadDataByMonth();
        }else{
            setShowProgressBar(false);
            isShowCalendar = false;
            cheattingView.setVisibility(View.GONE);
            setEmptyViewNeedShowImage(true);
            // Hiding reloads only when the query fragment is an LVSQuery005M1Fragment: its default
            // search starts and a default query bean is sent. Otherwise the list keeps its current
            // content.
            if(queryFragment != null && queryFragment instanceof LVSQuery005M1Fragment){
                ((LVSQuery005M1Fragment)queryFragment).startDefaultSearch();
                onDateRangeSearch(createDefaultQueryBean());
            }
        }
    }

    @Override
    public void refreshListByCalendarViewResult(Page<LeaveRequestEbo> page,Date date){
        // Stored so the next calendar-mode reload goes back to this date.
        this.monthFilterDate = date;
        refreshListByData(page);
    }

    @Override
    public void stopLoading() {
        stopLoadingEffect();
    }

    @Override
    public Page<LeaveRequestEbo> convertToPage(List<LeaveRequestEbo> list) {
        return listToPage(list);
    }

    @Override
    public void searchDataByMonth(Date monthFilterDate) {
        this.monthFilterDate = monthFilterDate;
        loadDataByMonth();
    }

    public void setQueryFragment(Fragment queryFragment) {
        this.queryFragment = queryFragment;
    }

    @Override
    protected ArrayAdapter<LeaveRequestEbo> onCreateNewAdapter(Page<LeaveRequestEbo> newDataList) {
        return new ArrayAdapter<LeaveRequestEbo>(getActivity(), 0/*row layout id*/, newDataList.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveRequestEbo ebo = getItem(position);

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
    protected Page<LeaveRequestEbo> queryListDataBG(LeaveRequestQueryBean bean, Ids ids) {
    	// The 005M resource used by the parent is bypassed; data comes from the BDD701M eform
    	// overview instead.
    	BDD701MRsc bdd701MRsc = RestRscHolder.getObjectMap(BDD701MRsc.class);

    	UserExtListEformOverviewArgData arg = new UserExtListEformOverviewArgData();
        arg.eformAppCode = EformSourceAppEnum.Lvs;
        // Calendar mode sends the bean's leaveFrom and leaveTo as the range; list mode sends no
        // dates.
        if(isShowCalendar){
            arg.queryType = ItemQueryTypeEnum.Calendar;
            arg.fromDate = new CalDate(bean.leaveFrom);
            arg.toDate = new CalDate(bean.leaveTo);
        }else{
            // Today maps to Today and Upcoming to Upcoming; any other value, null included, asks
            // for All. For example, a bean with range Upcoming while the calendar is hidden yields
            // queryType Upcoming with no dates.
            if(OverviewQueryRangeEnum.Today.equals(bean.overviewQueryRange)){
                arg.queryType = ItemQueryTypeEnum.Today;
            }else if(OverviewQueryRangeEnum.Upcoming.equals(bean.overviewQueryRange)){
                arg.queryType = ItemQueryTypeEnum.Upcoming;
            }else{
                arg.queryType = ItemQueryTypeEnum.All;
            }
        }

        // The response entity is cast without a check; the filter then turns the CalEformData list
        // into LeaveRequestEbo items.
        SkyListWrapper<CalEformData> bdddata = (SkyListWrapper) bdd701MRsc.listEformOverviewSync(arg, ids).getEntity();

        if (bdddata != null && bdddata.getList() != null) {
            return listToPage(calendarViewDataFilter.convertDataBean(bdddata.getList()));
        }

        // Reached when the response has no entity or no list; the base class receives null.
        return null;

    }

    @Override
    protected boolean IsNeedPaddingTop() {
        return false;
    }
}
