/*
 * Builds a poll item whose description reports the undecided-vote count from DashboardData, with
 * its digits styled red by DashboardUtil. The two display flags are then applied.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;

public class DashboardPollItemFactory implements DashboardItemFactory {
    private DashboardData dashboardData;
    private Context context;
    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardPollItemFactory(Context context, DashboardData dashboardData, boolean isShowSelectBtn, boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardPollItem();
        // With null data, setDescription is never called. With data but a null, zero or negative
        // count, strDesc stays empty, so DashboardUtil returns null and the description is set to
        // null.
        if(dashboardData != null){
            String strDesc = "";
            final String pollString = context.getString(R.string.bdd_779m_1_listItem_undecided);
            if(dashboardData.unvotedCount != null && dashboardData.unvotedCount > 0){
                // For an unvotedCount of 3 this gives the undecided label, a space and "3", and
                // DashboardUtil then makes the "3" red.
                strDesc += pollString + " " + dashboardData.unvotedCount;
            }
            item.setDescription(DashboardUtil.getSpannableStringDescription(context, strDesc));
        }

        item.setIsShowSelectBtn(isShowSelectBtn);
        item.setIsActiveItem(isActive);

        return item;
    }

}
