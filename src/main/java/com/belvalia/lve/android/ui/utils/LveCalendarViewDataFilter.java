package com.belvalia.lve.android.ui.utils;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CalEformData;
import com.belvalia.bdc.android.data.TemporalUnitEnum;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Calendar filter for leave requests: maps calendar e-form rows to LeaveReqEbo and builds the date
 * range to query.
 */
public class LveCalendarViewDataFilter extends CalendarViewDataFilter<LeaveReqEbo, LeaveReqQueryBean> {

    public LveCalendarViewDataFilter(final CalendarViewer calendarViewer, CalendarViewCallback<LeaveReqEbo> callback, Fragment fragment) {
        super(calendarViewer, callback, fragment);
    }

    @Override
    protected Date getFormStartTime(LeaveReqEbo ebo) {
        return ebo.dateRange != null ? ebo.dateRange.getStart() : null;
    }

    @Override
    protected Date getFormEndTime(LeaveReqEbo ebo) {
        return ebo.dateRange != null ? ebo.dateRange.getEnd() : null;
    }

    @Override
    public List<LeaveReqEbo> convertDataBean(List<CalEformData> apiData) {
        List<LeaveReqEbo> convertData = new ArrayList<>();
        if (apiData != null && apiData.size() > 0) {
            for (CalEformData entry : apiData) {
                LeaveReqEbo ebo = new LeaveReqEbo();
                ebo.tid = entry.tid;
                ebo.content = entry.formTitle;
                ebo.createTime = entry.formCreateTime;
                ebo.itemId = entry.itemId;
                ebo.flowApplyUserOid = entry.userOid;
                ebo.eformDepName = entry.userDept;
                ebo.dateRange = new Y6dRg(entry.formStartTime, entry.formEndTime);
                // The morning/afternoon terms are shown only when the server asks for them.
                ebo.hhmmEnabled = Boolean.TRUE.equals(entry.showTemporalTerm);
                if (entry.formStartTimeTerm != null) {
                    ebo.calStartTime = entry.formStartTimeTerm.toString();
                }
                if (entry.formEndTimeTerm != null) {
                    ebo.calEndTime = entry.formEndTimeTerm.toString();
                }
                // The duration is days or hours by its unit; without a unit neither is set.
                if (TemporalUnitEnum.Day.equals(entry.formDurationUnit)) {
                    ebo.applyDays = entry.formDuration;
                } else if (TemporalUnitEnum.Hour.equals(entry.formDurationUnit)) {
                    ebo.applyHours = entry.formDuration;
                }
                convertData.add(ebo);
            }
        }

        return convertData;
    }

    @Override
    public LeaveReqQueryBean constructDateQueryBean(LeaveReqQueryBean qBean) {
        Calendar selectCalendar = getCurrentSelectCalendar();
        logger.debug("current selected date : " + selectCalendar);

        // With no selected date the bean is returned unchanged.
        if (selectCalendar == null) {
            return qBean;
        }

        // Cleared so the explicit date range below is what defines the query.
        qBean.overviewQueryRange = null;

        Calendar date12AMCalendar = LveUtils.moveTimeInDate(selectCalendar);
        if (isShowCurrentMonth()) {
            // For the current month the range starts today, so leave already past is not fetched.
            Calendar todayCalendar = LveUtils.moveTimeInDate(Calendar.getInstance());
            qBean.leaveFromDate = new CalDate(todayCalendar.getTime());
        } else {
            // Any other month starts six days before its first day, covering the leading days of
            // the month grid.
            date12AMCalendar.set(Calendar.DATE, 1);
            date12AMCalendar.set(Calendar.DATE, date12AMCalendar.get(Calendar.DATE) - 6);
            qBean.leaveFromDate = new CalDate(date12AMCalendar.getTime());
        }

        // The range ends six days after the month's last day.
        Calendar endDate = LveUtils.endDateOfMonth(selectCalendar);
        endDate.set(Calendar.DATE, endDate.get(Calendar.DATE) + 6);
        qBean.leaveToDate = new CalDate(endDate.getTime());

        return qBean;
    }
}
