/*
 * Builds the dashboard entry for events. create() makes a new DashboardEventItem and, when
 * DashboardData was given, turns its tentative and upcoming counts into a description line. The
 * select-button and active flags fixed at construction are then set on the item in every case.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;

public class DashboardEventItemFactory implements DashboardItemFactory{

    private Context context;
    private DashboardData dashboardData;
    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardEventItemFactory(Context context, DashboardData dashboardData, boolean isShowSelectBtn
            , boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardEventItem();
        // Without data no description is set at all. This differs from the case where data is
        // present but both counts are missing or zero, which still passes an empty string to
        // DashboardUtil.
        if(dashboardData != null) {
            String description = "";
            String upcomingText = context.getString(R.string.bdd_779m_1_listItem_upcoming);
            String tentativeText = context.getString(R.string.bdd_779m_1_listItem_tentative);
            // A null or non-positive count is left out of the text, so with neither count present
            // the description stays an empty string.
            if(dashboardData.maybeCount != null && dashboardData.maybeCount > 0){
                description += (tentativeText+" "+dashboardData.maybeCount);
            }
            if(dashboardData.goingCount != null && dashboardData.goingCount > 0){
                // The separator is added only if the tentative part was already written. For
                // example, maybeCount 2 and goingCount 5 give "<tentative> 2 | <upcoming> 5",
                // while goingCount 5 alone gives "<upcoming> 5".
                description += (description.length()>0)? " | " : "";
                description += (upcomingText+" "+dashboardData.goingCount);
            }
            item.setDescription(DashboardUtil.getSpannableStringDescription(context, description));
        }
        item.setIsShowSelectBtn(this.isShowSelectBtn);
        item.setIsActiveItem(isActive);
        return item;
    }

}
