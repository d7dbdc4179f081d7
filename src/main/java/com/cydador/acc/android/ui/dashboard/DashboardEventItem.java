/*
 * Dashboard item for events, titled through a string resource while getTitle returns null, and
 * reporting the app code evt.
 */
package com.cydador.acc.android.ui.dashboard;

import com.belvalia.bdd.R;

public class DashboardEventItem extends BaseDashboardItem implements DashboardBasicItem {

    @Override
    public Type getItemType() {
        return Type.EVENT;
    }

    @Override
    public int getTitleRes() {
        return R.string.bdd_779m_1_listItem_myEvent;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getAppCode() {
        return "evt";
    }
}
