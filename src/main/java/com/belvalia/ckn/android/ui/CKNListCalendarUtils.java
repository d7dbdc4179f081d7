/*
 * Turns calendar selections into values the check-in list uses: a date string for a picked day, a
 * date inside a chosen month, and a range query that covers that month.
 */
package com.belvalia.ckn.android.ui;

import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

public class CKNListCalendarUtils {
    
    public static String getDateSel(Calendar calendar) {
        java.util.Calendar c1 = java.util.Calendar.getInstance();
        // The incoming month is 1-based, while java.util.Calendar months start at 0; the time of
        // day is kept from now.
        c1.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        CalDate date = new CalDate(c1.getTime());
        return date.toString();
    }
    
    public static Date getCurrent_date(int year,int month) {
        java.util.Calendar mCal = java.util.Calendar.getInstance();
        // Today's day is kept for the current month; any other month gets day 1. Setting the day
        // first avoids overflow, since day 31 moved into a 30-day month would roll into the next
        // month.
        if (!(mCal.get(java.util.Calendar.YEAR) == year && (mCal.get(java.util.Calendar.MONTH) + 1) == month)) {
            mCal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mCal.set(java.util.Calendar.YEAR, year);
        mCal.set(java.util.Calendar.MONTH, month - 1);
        return mCal.getTime();
    }
    
    //Query over the month of the given date, widened by six days on each side
    public static CheckInQueryBean getCurrentQueryBean(Date date) {
        java.util.Calendar mCal = java.util.Calendar.getInstance();
        CheckInQueryBean queryBean = new CheckInQueryBean();
        mCal.setTime(date);
        mCal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // The lenient calendar turns day 1 minus 6 into a day late in the previous month, so the
        // range starts six days early.
        mCal.set(java.util.Calendar.DAY_OF_MONTH, mCal.get(java.util.Calendar.DAY_OF_MONTH)-6);
        queryBean.inTimeFrom = new CalDate(mCal.getTime());

        mCal.setTime(date);
        mCal.set(java.util.Calendar.DAY_OF_MONTH, mCal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        // Day count plus 6 rolls into the next month; for a 30-day month, the range ends on the
        // 6th of the following month.
        mCal.set(java.util.Calendar.DAY_OF_MONTH, mCal.get(java.util.Calendar.DAY_OF_MONTH)+6);
        queryBean.inTimeTo = new CalDate(mCal.getTime());
        queryBean.inTimeOper = QueryOperEnum.Range;
        queryBean.getPageReq().setPageNumber(1);
        // One page of up to 1000 records is the whole calendar fetch, since paging is turned off
        // in calendar mode.
        queryBean.getPageReq().setPageSize(1000);
        return queryBean;
    }
}
