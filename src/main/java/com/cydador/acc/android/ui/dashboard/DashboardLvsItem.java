/*
 * Dashboard entry of type LVS with app code "lvs". Its title comes from a string resource through
 * getTitleRes, and getTitle returns null.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardLvsItem extends BaseDashboardItem implements DashboardBasicItem{ //lvs

    @Override
    public DashboardItem.Type getItemType() {
        return DashboardItem.Type.LVS;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_leaveOverview;
    }

    @Override
    public String getAppCode() {
        return "lvs";
    }

    @Override
    public String getTitle() {
        return null;
    }

}
