/*
 * Task entry with app code "bdt". Like the poll entry, its text comes from a string resource and
 * getTitle returns null.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardTaskItem extends BaseDashboardItem implements DashboardBasicItem {
    @Override
    public Type getItemType() {
        return Type.TASK;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_myTask;
    }

    @Override
    public String getAppCode() {
        return "bdt";
    }

    @Override
    public String getTitle() {
        return null;
    }
}
