/*
 * Dashboard entry of type LVE with app code "lve". Its title comes from a string resource through
 * getTitleRes, while getTitle returns null.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardLveItem extends BaseDashboardItem implements DashboardBasicItem{ //lve

    @Override
    public DashboardItem.Type getItemType() {
        return DashboardItem.Type.LVE;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_lveOverview;
    }

    @Override
    public String getAppCode() {
        return "lve";
    }

    @Override
    public String getTitle() {
        return null;
    }

}
