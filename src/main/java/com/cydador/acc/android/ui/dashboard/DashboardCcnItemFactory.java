/*
 * Builds the ccn dashboard item and, on a work day, may attach a red status line about missing
 * clock-in or clock-out. create always returns an item with the constructor's flags. The
 * description depends on the cached clock configuration for the group, the configured weekly work
 * days, and the punch flags in the dashboard data. If punchDate is null, each check falls back to
 * the current time.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.belvalia.ccn.android.data.WeekEnum;
import com.belvalia.ccn.android.ui.CCNUtil;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

public class DashboardCcnItemFactory implements DashboardItemFactory {

    private Context context;

    private DashboardData dashboardData;

    private DispGroupData groupData;

    private ClockCfgDao clockCfgDao;

    private boolean isShowSelectBtn;
    private boolean isActive;
    
    DashboardCcnItemFactory(Context context, DashboardData dashboardData, DispGroupData groupData, boolean isShowSelectBtn, boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.groupData = groupData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
        // The DAO is fetched once per factory and reused by create.
        this.clockCfgDao = ClockCfgDao_.getInstance_(context);
    }

    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardCcnItem();

        // Without dashboard data, the item gets no description, only the flags.
        if (dashboardData != null) {

            ClockCfg clockCfg = null;
            try {
                clockCfg = clockCfgDao.queryClockCfgByDidAndTid(groupData.getDid(), groupData.getDid());
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
            if (clockCfg != null) {
                // A status line is shown only when the configuration requires ccn and the punch
                // date falls on one of its weekly work days.
                if (clockCfg.ccnRequire && isWorkDay(dashboardData.punchDate != null ? dashboardData.punchDate : new Date(), clockCfg)) {
                    String ccnStatus = getCCNDescription(dashboardData, clockCfg);
                    if (ccnStatus != null) {
                        SpannableString desc = getCcnSpannableStringDescription(context, ccnStatus);
                        item.setDescription(desc);
                    }
                }
            }
        }

        item.setIsShowSelectBtn(isShowSelectBtn);
        item.setIsActiveItem(isActive);
        return item;
    }

    /**
     * Colours the whole string with the dashboard_lable_red style. An empty string returns null
     * instead of a span.
     */
    private SpannableString getCcnSpannableStringDescription(Context context, String str) {
        if (StringUtil.isEmpty(str)) {
            return null;
        }

        SpannableString spannableString = new SpannableString(str);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.dashboard_lable_red);
        spannableString.setSpan(textAppearanceSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Picks at most one status, checked in order. No clock-in or clock-out, past work end and not
     * later than sign-out gives noClock. No clock-in, not earlier than sign-in and not past work
     * end gives noClockIn. Clocked in but not out, past work end and not later than sign-out gives
     * noClockOut. Anything else returns null.
     */
    private String getCCNDescription(DashboardData dashboardData, ClockCfg clockCfg) {
        String msg = null;

        boolean isEarlyThanSignIn = CCNUtil.isEarlyThanSignIn(clockCfg, dashboardData.punchDate != null ? dashboardData.punchDate : new Date());
        boolean isLaterThanSignOut = CCNUtil.isLaterThanSignOut(clockCfg, dashboardData.punchDate != null ? dashboardData.punchDate : new Date());
        boolean isOutWorkEndTime = CCNUtil.isOutWorkEndTime(clockCfg, dashboardData.punchDate != null ? dashboardData.punchDate : new Date());
        if (dashboardData.hasClockIn == false && dashboardData.hasClockOut == false && isOutWorkEndTime == true && isLaterThanSignOut == false) { // No
                                                                                                                                                 // CLOCK-IN/OUT
            msg = context.getString(R.string.bdd_779m_1_status_noClock);
        }
        else if (dashboardData.hasClockIn == false && isEarlyThanSignIn == false && isOutWorkEndTime == false) { // No CLOCK-IN
            msg = context.getString(R.string.bdd_779m_1_status_noClockIn);
        }
        else if (dashboardData.hasClockIn == true && dashboardData.hasClockOut == false && isOutWorkEndTime == true && isLaterThanSignOut == false) { // No
                                                                                                                                                       // CLOCK-OUT
            msg = context.getString(R.string.bdd_779m_1_status_noClockOut);
        }
        return msg;
    }

    /**
     * A null configuration counts as a non-work day.
     */
    private boolean isWorkDay(Date d, ClockCfg cc) {
        boolean isWork = false;
        if (cc == null)
            return isWork;

        // weeklyWorkDay is a comma-separated list of tokens that WeekEnum.getEnum maps to day
        // numbers.
        String[] ary = cc.weeklyWorkDay.split(",");
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1; // (1 = Sunday...7 = Saturday)
        // Calendar numbers Sunday 1 to Saturday 7; subtracting one and turning Sunday's 0 into 7
        // gives Monday 1 to Sunday 7. For example, Wednesday, 4, becomes 3.
        day_of_week = day_of_week == 0 ? 7 : day_of_week; // => (1 = Monday...7 = Sunday)

        for (String s : ary) {
            try {
                if (day_of_week == WeekEnum.getEnum(s).value()) {// 1 = Monday...7 = Sunday
                    isWork = true;
                    break;
                }
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return isWork;
    }
}
