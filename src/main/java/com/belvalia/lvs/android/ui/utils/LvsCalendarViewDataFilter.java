/*
 * Adapts the generic calendar filter to leave requests: it turns calendar API entries into
 * LeaveRequestEbo rows, tells the base class which fields hold each row's start and end, and fills
 * the date range of the leave query from the month selected in the calendar. The query range
 * depends on whether the current month is shown, and it always reaches six days past the date from
 * LveUtils.endDateOfMonth.
 */
package com.belvalia.lvs.android.ui.utils;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CalEformData;
import com.belvalia.lve.android.ui.utils.CalendarViewDataFilter;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LvsCalendarViewDataFilter extends CalendarViewDataFilter<LeaveRequestEbo, LeaveRequestQueryBean> {

    public LvsCalendarViewDataFilter(final CalendarViewer calendarViewer, CalendarViewCallback<LeaveRequestEbo> callback, Fragment fragment) {
        super(calendarViewer, callback, fragment);
    }

    @Override
    protected Date getFormStartTime(LeaveRequestEbo ebo) {
        return ebo.leaveFrom;
    }

    @Override
    protected Date getFormEndTime(LeaveRequestEbo ebo) {
        return ebo.leaveTo;
    }

    @Override
    public List<LeaveRequestEbo> convertDataBean(List<CalEformData> apiData) {
        List<LeaveRequestEbo> convertData = new ArrayList<>();
        if (apiData != null && apiData.size() > 0) {
            for (CalEformData entry : apiData) {
                LeaveRequestEbo ebo = new LeaveRequestEbo();
                ebo.tid = entry.tid;
                ebo.content = entry.formTitle;
                ebo.createTime = entry.formCreateTime;
                ebo.itemId = entry.itemId;
                ebo.flowApplyUserOid = entry.userOid;
                ebo.eformDepName = entry.userDept;
                ebo.leaveFrom = entry.formStartTime;
                ebo.leaveTo = entry.formEndTime;
                ebo.totalDuration = entry.formDuration;
                // The duration unit's string form is stored in flowStateType, and LVS014M2ItemView
                // compares it with TemporalUnitEnum Day and Hour to choose the suffix; with no
                // unit the field stays unset and no suffix is shown.
                if (entry.formDurationUnit != null) {
                    ebo.flowStateType = entry.formDurationUnit.toString();
                }
                convertData.add(ebo);
            }
        }

        return convertData;
    }

    @Override
    public LeaveRequestQueryBean constructDateQueryBean(LeaveRequestQueryBean qBean) {
        Calendar selectCalendar = getCurrentSelectCalendar();
        logger.debug("current selected date : " + selectCalendar);

        // With no selected date the bean is returned unchanged, keeping whatever range it already
        // held.
        if (selectCalendar == null) {

            return qBean;
        }

        // Cleared before the explicit leaveFrom and leaveTo range below is set.
        qBean.overviewQueryRange = null;

        Calendar date12AMCalendar = LveUtils.moveTimeInDate(selectCalendar);
        if (isShowCurrentMonth()) {
            //如果查询的是本月的数据，则从今天开始向未来查询
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar = LveUtils.moveTimeInDate(todayCalendar);

            // For the current month the query starts today, so earlier days of that month are not
            // requested.
            qBean.leaveFrom = new CalDate(todayCalendar.getTime());
        } else {
            //查看非当前月时，从1号往前6天开始查询
            date12AMCalendar.set(Calendar.DATE,1);
            // This relies on Calendar leniency: day 1 minus 6 gives day -5, which rolls back into
            // the previous month, so with March selected in a non-leap year the start becomes
            // February 23.
            date12AMCalendar.set(Calendar.DATE,date12AMCalendar.get(Calendar.DATE)-6);
            Date startTime = date12AMCalendar.getTime();
            qBean.leaveFrom = new CalDate(startTime);
        }

        //查询到月底往后6天
        Calendar endDate = LveUtils.endDateOfMonth(getCurrentSelectCalendar());
        // Adding six days overflows into the next month the same way; if the month's last date is
        // March 31, day 37 becomes April 6.
        endDate.set(Calendar.DATE,endDate.get(Calendar.DATE)+6);
        Date endTime = endDate.getTime();
        qBean.leaveTo = new CalDate(endTime);

        return qBean;
    }
}
