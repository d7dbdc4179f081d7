/*
 * Shows leave requests either as a list filtered by overview range or, in calendar mode, month by
 * month on a CalendarViewer. In calendar mode, loads follow the month held in monthFilterDate.
 * loadDataByMonth asks LveCalendarViewDataFilter to add a date range to the default query bean.
 * onReloadSuccess hands the page to the filter to mark days, and the filter calls back through
 * refreshListByCalendarViewResult, searchDataByMonth, stopLoading and convertToPage.
 * queryListDataBG turns the current mode into a synchronous REST overview request and converts the
 * returned entries through the filter. showHideCalendarView switches modes and relies on
 * onViewCreated having already created the filter and found the overlay view.
 */
package com.belvalia.lve.android.ui;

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
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.data.OverviewQueryRangeEnum;
import com.belvalia.lve.android.ui.utils.CalendarViewDataFilter;
import com.belvalia.lve.android.ui.utils.LveCalendarViewDataFilter;
import com.belvalia.lve.android.ui.views.LVE111M2ItemView;
import com.belvalia.lve.android.ui.views.LVE111M2ItemView_;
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

public class LVEList111M2Fragment extends LVEList111M2CoreFragment
        implements CalendarViewDataFilter.CalendarViewCallback<LeaveReqEbo> {

    private static final Logger logger = LoggerFactory.getLogger(LVEList111M2Fragment.class);

    /**
     * Created in onViewCreated; onReloadSuccess, queryDataToInitList, showHideCalendarView and
     * queryListDataBG dereference it without a null check, so they must not run before then.
     */
    private CalendarViewDataFilter calendarViewDataFilter = null;

    /**
     * Month to query or return to in calendar mode; null means none has been chosen, and
     * onReloadSuccess then shows the whole page as a normal list.
     */
    private Date         monthFilterDate      = null;

    /**
     * View with id all_tag, shown in calendar mode and hidden in list mode.
     */
    private RelativeLayout cheattingView = null;

    /**
     * Mode flag kept alongside the filter's own flag; it chooses the empty-view text and the query
     * type sent by queryListDataBG.
     */
    private boolean isShowCalendar = true;

    private Fragment queryFragment = null;

    public void setQueryFragment(Fragment queryFragment) {
        this.queryFragment = queryFragment;
    }

    @Override
    protected boolean IsNeedPaddingTop() {
        return false;
    }

    @Override
    protected void afterViews() {
        // Set before super.afterViews runs, so anything reading it during that call already sees
        // true.
        enableCalendarMode = true;
        super.afterViews();
        setEmptyImageViewMarginTopAtLVELVS();
    }

    @Override
    public void onResume() {
        // Captures the month currently shown on the calendar before the base resume logic runs, so
        // onReloadSuccess can move back to it.
        if(calendarViewDataFilter != null && calendarViewDataFilter.isCalendarViewShow()){
            monthFilterDate = calendarViewDataFilter.getDate();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CalendarViewer calendarViewer = view.findViewById(R.id.calendar_viewer);
        // The filter reports back to this fragment through the CalendarViewCallback methods below.
        calendarViewDataFilter = new LveCalendarViewDataFilter(calendarViewer, this, this);

        cheattingView = view.findViewById(R.id.all_tag);
    }

    @Override
    protected void onReloadSuccess(Page<LeaveReqEbo> page) {
        logger.debug("load data done!");
        // In calendar mode the page is stored as the month's data and its days are marked. With a
        // saved month, the filter is moved to that date instead of listing the whole page; without
        // one, the full page is listed.
        if (calendarViewDataFilter.isCalendarViewShow()) {
            calendarViewDataFilter.setCurrentMonthData(page);
            calendarViewDataFilter.markTheDayOnCalendarView(page);
            if (monthFilterDate != null) {
                calendarViewDataFilter.setDate(monthFilterDate);
            }else {
                super.onReloadSuccess(page);
            }
        } else {
            super.onReloadSuccess(page);
        }
    }

    /**
     * refresh the list data
     * @param page
     */
    private void refreshListByData(Page<LeaveReqEbo> page) {
        logger.debug("refresh data by filter list");
        // A null page leaves the current list as it is.
        if (page != null) {
            super.onReloadSuccess(page);
        }
    }

    @Override
    protected void queryDataToInitList() {
        // In calendar mode the initial list load is skipped; month data arrives through
        // loadDataByMonth instead.
        if(!calendarViewDataFilter.isCalendarViewShow()){
            super.queryDataToInitList();
        }
    }


    /**
     * load data month
     */
    private void loadDataByMonth() {

        if(calendarViewDataFilter != null){
            // Starts from the default query bean and lets the filter add the month's date range;
            // the cast assumes the filter is the LveCalendarViewDataFilter created in
            // onViewCreated.
            LeaveReqQueryBean queryBean = (LeaveReqQueryBean) createDefaultQueryBean();
            queryBean = ((LveCalendarViewDataFilter)calendarViewDataFilter).constructDateQueryBean(queryBean);
            onDateRangeSearch(queryBean);
        }
    }

    @Override
    protected int setEmptyViewTextInTools() {
        if(isShowCalendar){
            return R.string.lve_system_empPageContent_calendar;
        }else {
            return R.string.abs_system_common_empPageContent_noData;
        }
    }


    public void showHideCalendarView(boolean showCalendar) {
        logger.debug("show calendar view : " + showCalendar);
        calendarViewDataFilter.setCalendarViewShow(showCalendar);

        // Calendar mode shows the overlay, hides the empty-view image, remembers the filter's
        // current date and loads that month. List mode reverses each step. When the attached query
        // fragment is an LVEQuery111M1Fragment, it also resets that fragment to its default search
        // and reruns the default query; with any other query fragment, no reload starts here.
        if (showCalendar) {
            //set Show progress bar
            setShowProgressBar(true);
            isShowCalendar = true;
            cheattingView.setVisibility(View.VISIBLE);
            setEmptyViewNeedShowImage(false);
            monthFilterDate = calendarViewDataFilter.getDate();
            loadDataByMonth();
        } else {
            setShowProgressBar(false);
            isShowCalendar = false;
            cheattingView.setVisibility(View.GONE);
            setEmptyViewNeedShowImage(true);
            if(queryFragment instanceof LVEQuery111M1Fragment){
                ((LVEQuery111M1Fragment) queryFragment).startDefaultSearch();
                onDateRangeSearch((LeaveReqQueryBean) createDefaultQueryBean());
            }
        }

    }

    @Override
    public void refreshListByCalendarViewResult(Page<LeaveReqEbo> page, Date date) {
        // Remembers the date the filter reports, so onResume and onReloadSuccess return to it.
        this.monthFilterDate = date;
        refreshListByData(page);
    }

    @Override
    public void stopLoading() {
        // Delegates to stopLoadingEffect, which the LVEList111M2Fragment_ subclass skips once the
        // view is destroyed.
        stopLoadingEffect();
    }

    @Override
    public Page<LeaveReqEbo> convertToPage(List<LeaveReqEbo> list) {
        return listToPage(list);
    }

    @Override
    public void searchDataByMonth(Date date) {
        this.monthFilterDate = date;
        loadDataByMonth();
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
        // Resource id 0 is passed because getView builds each row itself; a recycled row is reused
        // by casting it, which assumes every row in this list is an LVE111M2ItemView.
        ArrayAdapter<LeaveReqEbo> adapter = new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo item = getItem(position);
                LVE111M2ItemView itemView = (LVE111M2ItemView) convertView;
                if (itemView == null) {
                    itemView = LVE111M2ItemView_.build(getActivity());
                }

                itemView.initView(item);

                return itemView;
            }
        };
        return adapter;
    }


    @Override
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean initQueryBean, Ids p) {
        BDD701MRsc rsc = RestRscHolder.getObjectMap(BDD701MRsc.class);
        UserExtListEformOverviewArgData args = new UserExtListEformOverviewArgData();

        args.eformAppCode = EformSourceAppEnum.Lve;
        // Calendar mode requests entries between the bean's leave from and to dates. List mode
        // maps the overview range Today or Upcoming to the matching query type, and any other
        // value, null included, to All.
        if(isShowCalendar){
            args.queryType = ItemQueryTypeEnum.Calendar;
            args.fromDate = new CalDate(initQueryBean.leaveFromDate);
            args.toDate = new CalDate(initQueryBean.leaveToDate);
        }else {
            if (OverviewQueryRangeEnum.Today.equals(initQueryBean.overviewQueryRange)) {
                args.queryType = ItemQueryTypeEnum.Today;
            } else if (OverviewQueryRangeEnum.Upcoming.equals(initQueryBean.overviewQueryRange)) {
                args.queryType = ItemQueryTypeEnum.Upcoming;
            } else {
                args.queryType = ItemQueryTypeEnum.All;
            }
        }

        // Raw cast: the response entity is assumed to be a SkyListWrapper of CalEformData.
        SkyListWrapper<CalEformData> skyListWrapper = (SkyListWrapper) rsc
                .listEformOverviewSync(args, p).getEntity();

        Page<LeaveReqEbo> data = null;

        // Returns null when the response has no wrapper or no list; otherwise the filter's
        // converted entries are wrapped as a page.
        if(skyListWrapper!=null && skyListWrapper.getList() != null){
            List<LeaveReqEbo> result = calendarViewDataFilter.convertDataBean(skyListWrapper.getList());
            data = listToPage(result);
        }

        return data;
    }


}
