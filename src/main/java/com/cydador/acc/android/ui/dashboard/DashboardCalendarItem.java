/*
 * Calendar dashboard item whose title comes from a string resource. Because of that, getTitle and
 * getAppCode return null rather than a text title or an app code.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardCalendarItem extends BaseDashboardItem implements DashboardBasicItem{

    public DashboardCalendarItem() {
    }

    @Override
    public Type getItemType() {
        return Type.CALENDAR;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_dashboardCalendar;
    }

    @Override
    public String getAppCode() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
