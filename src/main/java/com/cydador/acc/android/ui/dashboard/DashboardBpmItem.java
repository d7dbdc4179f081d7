/*
 * Workflow tile: it reports type WORKFLOW, is titled by a string resource with null text, and
 * gives "workflow" as the app code for its icon.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

class DashboardBpmItem extends BaseDashboardItem{

    @Override
    public Type getItemType() {
        return Type.WORKFLOW;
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
        return "workflow";
    }
}
