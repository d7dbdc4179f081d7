/*
 * Poll entry with app code "bdp". Unlike the entries titled through AppIconDao, its text comes
 * from a string resource and getTitle returns null.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardPollItem extends BaseDashboardItem implements DashboardBasicItem {
    @Override
    public Type getItemType() {
       return Type.POLL;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_myPoll;
    }

    @Override
    public String getAppCode() {
        return "bdp";
    }

    @Override
    public String getTitle() {
        return null;
    }
}
