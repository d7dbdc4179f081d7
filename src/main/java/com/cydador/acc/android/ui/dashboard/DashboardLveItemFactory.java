/*
 * Builds a DashboardLveItem on each create() call. When DashboardData is present, a non-null
 * positive lveReqCount becomes the description, for example "<todayLve text> 3" for a count of 3;
 * otherwise the description is an empty string. The select-button and active flags from the
 * constructor are set whether or not data was supplied.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.bdd.android.data.DispGroupData;

public class DashboardLveItemFactory implements DashboardItemFactory{

    private Context context;
    private DashboardData dashboardData;
    private DispGroupData groupData;
    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardLveItemFactory(Context context, DashboardData dashboardData, DispGroupData groupData, boolean isShowSelectBtn, boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.groupData = groupData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardLveItem();
        // With no data the description is never set. A null or zero count with data present still
        // sends an empty string through DashboardUtil.
        if(dashboardData != null) {
            String description = "";
            String todayReqText = context.getString(R.string.bdd_779m_1_listItem_todayLve);
            if(dashboardData.lveReqCount != null && dashboardData.lveReqCount > 0){
                description += (todayReqText+" "+dashboardData.lveReqCount);
            }
            item.setDescription(DashboardUtil.getSpannableStringDescription(context, description));
        }
        item.setIsShowSelectBtn(this.isShowSelectBtn);
        item.setIsActiveItem(this.isActive);
        return item;
    }
}
