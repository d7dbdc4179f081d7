/*
 * Describes the approvals dashboard entry: a fixed item type, a title string resource, an icon
 * drawable and the app code "bpm", with getTitle returning null.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardApprovalsItem extends BaseDashboardItem implements DashboardBasicItem {
    @Override
    public DashboardItem.Type getItemType() {
        return DashboardItem.Type.APPROVALS;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_approvals;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getAppCode() {
        return "bpm";
    }

    public int getIconRes() {
        return R.drawable.ic_dashboard_approvals;
    }
}
