/*
 * Builds a DashboardLvsItem on each create() call. When DashboardData is present, a non-null
 * positive lvsReqCount becomes the description, for example "<todayLvs text> 4" for a count of 4;
 * otherwise the description is an empty string. The constructor's select-button and active flags
 * are applied in every case.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.bdd.android.data.DispGroupData;

public class DashboardLvsItemFactory implements DashboardItemFactory{

    private Context context;
    private DashboardData dashboardData;
    private DispGroupData groupData;
    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardLvsItemFactory(Context context, DashboardData dashboardData, DispGroupData groupData, boolean isShowSelectBtn, boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.groupData = groupData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardLvsItem();
        // With no data the description is left unset. Data with a null or zero lvsReqCount still
        // passes an empty string to DashboardUtil.
        if(dashboardData != null) {
            String description = "";
            String todayReqText = context.getString(R.string.bdd_779m_1_listItem_todayLvs);
            if(dashboardData.lvsReqCount != null && dashboardData.lvsReqCount > 0){
                description += (todayReqText+" "+dashboardData.lvsReqCount);
            }
            item.setDescription(DashboardUtil.getSpannableStringDescription(context, description));
        }
        item.setIsShowSelectBtn(this.isShowSelectBtn);
        item.setIsActiveItem(this.isActive);
        return item;
    }
}
