/*
 * Shows the room booking requests of one day picked on a calendar. Each reload asks for a single
 * page of up to 1000 bookings around the viewed month, padded by six days on each side. It keeps
 * the whole result in list, marks each booking's start time on the calendar, and lets loadData
 * pass only the bookings that start on date_sel to the parent list through refreshListByData.
 * Picking a day only refilters the cached list, while changing month, resuming or paging rebuilds
 * the query bean from current_date and fetches again. launchCreatePage opens the create page with
 * the selected day as start date, unless the tenant is paid-locked.
 */
package com.cydador.rms.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RMSList703M2Fragment extends RMSList703M2CoreFragment implements CalendarViewer.OnDateSelectedListener,
        CalendarViewer.OnMonthChangeListener
{
    private static final Logger logger    = LoggerFactory.getLogger(RMSList703M2Fragment.class);

    /**
     * Selected day as text. launchCreatePage parses it as yyyy-MM-dd, and loadData compares it
     * with each start time formatted by TIME_FORMAT_4, so both must give the same text. It comes
     * from fragment arguments, a calendar click or an activity result, or falls back to today in
     * afterViews.
     */
    protected String                     date_sel;

    /**
     * Any day inside the month on screen; getCurrentQueryBean moves it to the first and last day
     * of that month, so only its year and month affect the query.
     */
    protected Date                       current_date;

    protected        CalendarViewer      layout_calendar;

    /**
     * Whole result of the last successful reload; it starts empty, so a loadData before the first
     * reload shows no rows.
     */
    private List<RoomBookingReqEbo> list     = new ArrayList<RoomBookingReqEbo>();
    /**
     * Bookings of date_sel only, cleared and refilled by every loadData call and passed to the
     * parent inside a new Page.
     */
    private List<RoomBookingReqEbo> list_sel = new ArrayList<RoomBookingReqEbo>();

    /**
     * Scratch calendar reused by getCurrentQueryBean; it is created in afterViews, which therefore
     * has to run before any reload or loadNextPage.
     */
    private Calendar      calendar;
    /**
     * Lets loadData choose the calendar's shrink or expand state only on its first call after
     * afterViews.
     */
    private boolean       isFirstIn = true;

    /**
     * Assigned in init_ of RMSList703M2Fragment_ and read by launchCreatePage.
     */
    PaidLockUtil          paidLockUtil;

    @Override
    protected int setEmptyViewTextInTools()
    {
        return R.string.rms_system_empPageContent_calendar;
    }

    @Override
    protected void afterViews()
    {
        // Set before the parent's afterViews runs, so that call already sees calendar mode.
        enableCalendarMode = true;
        
        super.afterViews();
        // Reset for every new view so the shrink-or-expand default is applied to it again.
        isFirstIn = true;
        
        calendar = Calendar.getInstance();

        setEmptyViewNeedShowImage(false);

        layout_calendar.setOnDateSelectedListener(this);
        layout_calendar.setOnMonthChangeListener(this);

        // A missing or empty argument falls back to today's date through CalDate.
        if (date_sel == null || date_sel.equals(""))
        {
            date_sel = new CalDate().toString();
        }

        if (current_date == null)
        {
            // 當前點選日期，沒有選擇年月，預設為當前年月
            current_date = new Date();
        }

        setShowProgressBar(true);
    }

    /**
     * 单击选择日期日历
     */
    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick)
    {

        // The calendar widget counts months from 1 while java.util.Calendar counts from 0, so a
        // click on 5 March arrives as month 3 and is set as month 2. No fetch follows: loadData
        // only refilters list, which already covers the padded month.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        
        date_sel = new CalDate(calendar2.getTime()).toString();

        loadData();
    }

    /**
     * 月份改变
     */
    @Override
    public void onMonthChange(int year, int month)
    {
        // Starts from today. If the new month is not the current one, the day becomes 1 before
        // year and month change, so going from 31 January to February gives 1 February instead of
        // rolling into March; within the current month today's day is kept. reload then fetches
        // the new range.
        Calendar calendar2 = Calendar.getInstance();
        if (calendar2.get(Calendar.YEAR) != year || (calendar2.get(Calendar.MONTH) + 1) != month)
        {
            calendar2.set(Calendar.DATE, 1);
        }
        calendar2.set(Calendar.YEAR, year);
        calendar2.set(Calendar.MONTH, month - 1);
        current_date = calendar2.getTime();
        reload();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reloads on every resume, so bookings added on the create page appear on return.
        reload();
    }

    @Override
    protected void reload()
    {
        State state = getState();
        // A fresh query bean for the month of current_date replaces whatever the state held before
        // the parent runs its query; loadNextPage does the same.
        state.queryBean = getCurrentQueryBean();

        super.reload();
    }

    @Override
    protected void loadNextPage()
    {
        State state = getState();
        state.queryBean = getCurrentQueryBean();

        super.loadNextPage();
    }

    /**
     * 选择完成后，回到検視月
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is read. Its extras must carry "current_date" and "date_sel",
        // the same keys RMSList703M2Fragment_ uses for arguments, and the calendar is scrolled to
        // the returned month.
        if (resultCode == Activity.RESULT_OK)
        {
            current_date = (Date) data.getExtras().getSerializable("current_date");
            date_sel = data.getExtras().getString("date_sel");
            
            // 檢視月
            layout_calendar.scrollToCalendar(current_date);
        }
    }

    @Override
    protected ArrayAdapter<RoomBookingReqEbo> onCreateNewAdapter(Page<RoomBookingReqEbo> newPage)
    {
        // Layout id 0 is never inflated because getView is overridden. A recycled row is reused,
        // otherwise a new RMS703M2BookingRecordsItemView is built, and the row is then bound to
        // the booking.
        ArrayAdapter<RoomBookingReqEbo> adapter = new ArrayAdapter<RoomBookingReqEbo>(getActivity(), 0, newPage.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                RoomBookingReqEbo item = getItem(position);
                RMS703M2BookingRecordsItemView itemView = (RMS703M2BookingRecordsItemView) convertView;
                if (itemView == null)
                {
                    itemView = RMS703M2BookingRecordsItemView_.build(getActivity());
                }
                itemView.bindDataToUI(item);

                return itemView;
            }
        };

        return adapter;
    }

    @Override
    protected void launchCreatePage()
    {
        // 检查付费锁
        if (paidLockUtil.isLockedStateByDid(getCgContext().getTenantId()))
        {
            // The lock is looked up by tenant id; when it is set, only the dialog appears and no
            // page opens.
            paidLockUtil.showLockedDialog(getActivity());
            return;
        }
        
        // date_sel must be in yyyy-MM-dd for this parse; the new request carries only this start
        // date.
        Date tempdate = DateUtil.getDateFromStringDate(date_sel, "yyyy-MM-dd");
        
        CalDate pickStartDate = new CalDate(tempdate);
        RoomBookingReqEbo bookingReqEbo = new RoomBookingReqEbo();
        bookingReqEbo.startDate = pickStartDate;
        
        Intent data = new Intent();
        data.putExtra("ARG_KEY_EBO", (Serializable)bookingReqEbo);
        
        // The host activity must implement CgContext, otherwise this cast throws.
        CgContext cgContext = (CgContext) getActivity();
        cgContext.goToNextPage(this, "rms", "Create700M4", data, 0);
    }

    protected RoomBookingReqQueryBean getCurrentQueryBean()
    {
        logger.debug("createNewQueryBean");

        try
        {
            // Built by reflection from getQueryBeanClass(); any failure in this block is rethrown
            // unchecked.
            RoomBookingReqQueryBean queryBean = (RoomBookingReqQueryBean) getQueryBeanClass().newInstance();

            // 查询条件为当月第一天的前六天和最后一天后六天
            calendar.setTime(current_date);
            // Setting the day to 1 and then to 1 - 6 = -5 relies on the lenient Calendar rolling
            // back into the previous month: for March 2024 this gives 24 February.
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 6);
            queryBean.endDateFrom = new CalDate(calendar.getTime());

            calendar.setTime(current_date);
            // Last day plus 6 rolls forward the same way: 31 March 2024 becomes 6 April.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 6);
            queryBean.startDateTo = new CalDate(calendar.getTime());

            logger.debug("endDateFrom=" + queryBean.endDateFrom + " startDateTo=" + queryBean.startDateTo);

            // End dates are ranged from endDateFrom and start dates up to startDateTo.
            queryBean.endDateOper = QueryOperEnum.Range;
            queryBean.startDateOper = QueryOperEnum.Range;

            // Always page 1 with up to 1000 rows, so one request has to hold the whole window;
            // rows beyond that are neither marked nor listed.
            queryBean.getPageReq().setPageNumber(1);
            queryBean.getPageReq().setPageSize(1000);

            return queryBean;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onReloadSuccess(Page<RoomBookingReqEbo> page)
    {
        // A detached fragment ignores late results.
        if (getActivity() == null)
            return;
        
        if (null == page)
        {
            // A null page is reported as a network problem, and the previous list stays in place.
            emptyResultToast();
            return;
        }

        list = page.getList();

        List<Date> list_date = new ArrayList<Date>();
        for (int i = 0; i < list.size(); i++)
        {
            // The dots use startTime, the same field loadData filters on.
            list_date.add((list.get(i).startTime));
        }

        // 设定圆点
        layout_calendar.setSimpleMarkPoints(list_date);

        // The full page never reaches the parent directly; only the subset for date_sel is
        // displayed, through loadData.
        loadData();
    }

    private void refreshListByData(Page<RoomBookingReqEbo> page)
    {
        // Calls the parent's onReloadSuccess to show the filtered page, bypassing this class's own
        // override.
        if (page != null)
        {
            super.onReloadSuccess(page);
        }
    }

    // 设定数据
    private void loadData()
    {
        if (null != list_sel && list_sel.size() > 0)
        {
            list_sel.clear();
        }
        // 筛选所选日期的预约
        for (int i = 0; i < list.size(); i++)
        {
            // Compares formatted day text, so a booking counts only for the day it starts on.
            if (DateUtil.getFormatedTime(getActivity(), (list.get(i).startTime), DateUtil.TIME_FORMAT_4).equals(date_sel))
            {
                list_sel.add(list.get(i));
            }
        }
        
        logger.debug("list_sel.size =" + list_sel.size());

        /** 判断是否为首次展示当日数据 */
        if (isFirstIn)
        {
            // Cleared before the null check, so the default is decided once even without a
            // calendar view.
            isFirstIn = false;
            if (null != layout_calendar)
            {
                // 如果当日有數據，默认收缩起视图
                if (list_sel.size() > 0)
                {
                    layout_calendar.shrink();
                }
                // 如果当日没有資料，默认展开视图
                else
                {
                    layout_calendar.expand();
                }
            }
        }

        // Each call wraps the same list_sel object in a new Page.
        Page<RoomBookingReqEbo> page = new Page<RoomBookingReqEbo>();
        page.setList(list_sel);

        // 刷新列表
        refreshListByData(page);
    }

    protected void emptyResultToast()
    {
        // The network-issue toast is shown only while attached.
        if (getActivity() != null)
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_networkIssue);
    }

    @Override
    protected boolean enableSearch()
    {

        // Search is turned off for this list.
        return false;
    }
}
