/*
 * Lists leave requests either against a month calendar or as a plain list, switching between the
 * two in showHideCalendarView. onViewCreated wraps the calendar viewer in an
 * LveCalendarViewDataFilter that calls back into this fragment. In calendar mode, loadDataByMonth
 * asks the filter to turn the default query into a month date range; onReloadSuccess hands the
 * result to the calendar, and the filter later calls refreshListByCalendarViewResult to fill the
 * list. queryListDataBG maps the current mode and overview range to a query type for BDD701MRsc
 * and converts the reply through the filter. monthFilterDate carries the selected month across
 * resume, reload and callbacks.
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

public class LVEList131M2Fragment extends LVEList131M2CoreFragment implements CalendarViewDataFilter.CalendarViewCallback<LeaveReqEbo> {

    private static final Logger logger = LoggerFactory.getLogger(LVEList131M2Fragment.class);

    /**
     * Created in onViewCreated; several methods dereference it unchecked, so they must not run
     * before the view exists.
     */
    private CalendarViewDataFilter calendarViewDataFilter = null;

    /**
     * Month to put back on the calendar after a calendar-mode reload; set on resume, on month
     * search and by the filter callback.
     */
    private Date monthFilterDate = null;

    /**
     * The view with id all_tag, visible only in calendar mode.
     */
    private RelativeLayout cheattingView = null;

    /**
     * Only acted on when it is an LVEQuery131M1Fragment, in showHideCalendarView.
     */
    private Fragment queryFragment = null;

    /**
     * Chooses the empty-page text and the query type; kept in step with the filter's show flag by
     * showHideCalendarView.
     */
    private boolean isShowCalendar = true;

    @Override
    protected void afterViews(){
        // Set before super.afterViews so the superclass setup already sees calendar mode enabled.
        this.enableCalendarMode = true;
        super.afterViews();

        setEmptyImageViewMarginTopAtLVELVS();
    }

    @Override
    public void onResume() {
        // Captures the month on screen before super.onResume, so a later onReloadSuccess can set
        // the calendar back to it.
        if (calendarViewDataFilter != null && calendarViewDataFilter.isCalendarViewShow()) {
            monthFilterDate = calendarViewDataFilter.getDate();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CalendarViewer viewer = view.findViewById(R.id.calendar_viewer);
        calendarViewDataFilter = new LveCalendarViewDataFilter(viewer, this, this);
        cheattingView = view.findViewById(R.id.all_tag);
    }

    @Override
    protected void queryDataToInitList() {
        // In calendar mode the default list load is skipped; data comes from loadDataByMonth
        // instead.
        if (!calendarViewDataFilter.isCalendarViewShow()) {
            super.queryDataToInitList();
        }
    }

    private void loadDataByMonth() {
        if (calendarViewDataFilter != null) {
            // The casts rely on createDefaultQueryBean producing a LeaveReqQueryBean and on the
            // filter built in onViewCreated being an LveCalendarViewDataFilter.
            LeaveReqQueryBean queryBean = (LeaveReqQueryBean) createDefaultQueryBean();
            LveCalendarViewDataFilter lveCalendarViewDataFilter = (LveCalendarViewDataFilter) calendarViewDataFilter;
            onDateRangeSearch(lveCalendarViewDataFilter.constructDateQueryBean(queryBean));
        }
    }

    @Override
    protected int setEmptyViewTextInTools() {
        // For example, after showHideCalendarView(false) an empty list shows the common no-data
        // text instead of the calendar hint.
        if (isShowCalendar) {
            return R.string.lve_system_empPageContent_calendar;
        } else {
            return R.string.abs_system_common_empPageContent_noData;
        }
    }

    public void showHideCalendarView(boolean showCalendar) {
        logger.debug("show calendar view : " + showCalendar);
        // The filter's flag is changed first, so queryDataToInitList and onReloadSuccess follow
        // the new mode.
        this.calendarViewDataFilter.setCalendarViewShow(showCalendar);
        if (showCalendar) {
            setShowProgressBar(true);
            isShowCalendar = true;
            cheattingView.setVisibility(View.VISIBLE);
            setEmptyViewNeedShowImage(false);
            // Loads the month the calendar is currently showing.
            monthFilterDate = calendarViewDataFilter.getDate();
            loadDataByMonth();
        } else {
            setShowProgressBar(false);
            isShowCalendar = false;
            cheattingView.setVisibility(View.GONE);
            setEmptyViewNeedShowImage(true);
            // The instanceof test already rejects null; the query fragment is reset to its
            // defaults and the list is searched with a fresh default bean.
            if (queryFragment != null && queryFragment instanceof LVEQuery131M1Fragment) {
                LVEQuery131M1Fragment queryFragment1 = (LVEQuery131M1Fragment) queryFragment;
                queryFragment1.startDefaultSearch();
                LeaveReqQueryBean queryBean = (LeaveReqQueryBean) createDefaultQueryBean();
                onDateRangeSearch(queryBean);
            }
        }
    }


    @Override
    protected void onReloadSuccess(Page<LeaveReqEbo> responsePager) {
        logger.debug("load data done!");
        // In calendar mode the page fills the month and marks its days; when a month is
        // remembered, the calendar is set to it and the list is not updated here.
        if (calendarViewDataFilter.isCalendarViewShow()) {
            calendarViewDataFilter.setCurrentMonthData(responsePager);
            calendarViewDataFilter.markTheDayOnCalendarView(responsePager);
            if (monthFilterDate != null) {
                calendarViewDataFilter.setDate(monthFilterDate);
                return;
            }
        }
        super.onReloadSuccess(responsePager);
    }


    /**
     * Calls the superclass directly to bypass the calendar branch of this class's onReloadSuccess;
     * a null page leaves the list unchanged.
     */
    private void refreshListByData(final Page<LeaveReqEbo> responsePager) {
        logger.debug("refresh data by filter list");
        if (responsePager != null) {
            super.onReloadSuccess(responsePager);
        }
    }

    @Override
    public void refreshListByCalendarViewResult(final Page<LeaveReqEbo> responsePager, final Date monthDate) {
        // Remembered so the next calendar-mode reload returns to this month.
        monthFilterDate = monthDate;
        refreshListByData(responsePager);
    }

    @Override
    public void stopLoading() {
        this.stopLoadingEffect();
    }

    @Override
    public Page<LeaveReqEbo> convertToPage(List<LeaveReqEbo> allDataFromServer) {
        // Uses the superclass's listToPage to wrap the filter's list.
        return listToPage(allDataFromServer);
    }

    @Override
    public void searchDataByMonth(Date date) {
        monthFilterDate = date;
        // Same path as showing the calendar: the month range is rebuilt from a default query bean.
        loadDataByMonth();
    }

    public void setQueryFragment(Fragment fragment) {
        queryFragment = fragment;
    }

    @Override
    protected boolean IsNeedPaddingTop() {
        // Turns off the superclass's top padding for this list.
        return false;
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(final Page<LeaveReqEbo> page) {
        // Resource id 0 is never inflated because getView builds its own rows; a recycled row is
        // assumed to be an LVE111M2ItemView.
        return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LeaveReqEbo curr = getItem(position);

                LVE111M2ItemView item = (LVE111M2ItemView) convertView;
                if (null == item) {
                    item = LVE111M2ItemView_.build(LVEList131M2Fragment.this.getActivity());
                }

                item.initView(curr);
                return item;
            }
        };
    }

    @Override
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean queryData, Ids nextSearchInfo) {
        BDD701MRsc bdd701MRsc = RestRscHolder.getObjectMap(BDD701MRsc.class);

        UserExtListEformOverviewArgData bdd701MListUserExtListEformOverviewArgData = new UserExtListEformOverviewArgData();
        bdd701MListUserExtListEformOverviewArgData.eformAppCode = EformSourceAppEnum.Lve;
        // Calendar mode queries the date range held in the bean; otherwise Today and Upcoming map
        // directly, and any other range, including null, becomes All.
        if(isShowCalendar) {
            bdd701MListUserExtListEformOverviewArgData.queryType = ItemQueryTypeEnum.Calendar;
            bdd701MListUserExtListEformOverviewArgData.fromDate = new CalDate(queryData.leaveFromDate);
            bdd701MListUserExtListEformOverviewArgData.toDate = new CalDate(queryData.leaveToDate);
        } else {
            if (OverviewQueryRangeEnum.Today.equals(queryData.overviewQueryRange)){
                bdd701MListUserExtListEformOverviewArgData.queryType = ItemQueryTypeEnum.Today;
            } else if(OverviewQueryRangeEnum.Upcoming.equals(queryData.overviewQueryRange)) {
                bdd701MListUserExtListEformOverviewArgData.queryType = ItemQueryTypeEnum.Upcoming;
            } else {
                bdd701MListUserExtListEformOverviewArgData.queryType = ItemQueryTypeEnum.All;
            }
        }

        // The entity is cast without a check; a null wrapper or null list makes this method return
        // null.
        SkyListWrapper<CalEformData> wrapEboList = (SkyListWrapper) bdd701MRsc.listEformOverviewSync(bdd701MListUserExtListEformOverviewArgData, nextSearchInfo).getEntity();
        if (wrapEboList != null && wrapEboList.getList() != null) {
            // The filter converts each CalEformData into a LeaveReqEbo before wrapping it in a
            // page.
            List<LeaveReqEbo> allEboList = calendarViewDataFilter.convertDataBean(wrapEboList.getList());
            return listToPage(allEboList);
        }
        return null;
    }
}
