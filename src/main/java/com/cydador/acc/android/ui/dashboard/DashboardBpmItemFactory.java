/*
 * Builds the dashboard Bpm item only when the display group's owner app codes include the code for
 * the current app type. Otherwise it returns null, which DashboardDataListBuilder.put drops. A
 * built item carries the active and select-button flags given to the constructor. When dashboard
 * data is present, it also gets a description made from the assigned label and eformAsnCount.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.util.AppType;

class DashboardBpmItemFactory implements DashboardItemFactory {

    
    
    private Context context;
    private DashboardData dashboardData;
    private DispGroupData groupData;
    private boolean isShowSelectBtn;
    private boolean isActive;
    
    DashboardBpmItemFactory(Context context, DashboardData dashboardData, DispGroupData groupData, boolean isShowSelectBtn, boolean isActive) {
        this.context   = context;
        this.dashboardData = dashboardData;        
        this.groupData = groupData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }
    @Override
    public DashboardItem create() {
        if (getBpmEnabled(context, groupData)) {
            DashboardBpmItem item = new DashboardBpmItem();
            item.setIsActiveItem(isActive);
            item.setIsShowSelectBtn(isShowSelectBtn);

            if(dashboardData!=null){
                String pendingForApproval = context.getString(R.string.bdd_779m_1_listItem_assigned);
                // With eformAsnCount 3 the text is the label, a space and "3". A null or zero
                // count gives an empty string, which is still passed on to
                // DashboardUtil.getSpannableStringDescription.
                pendingForApproval = dashboardData.eformAsnCount != null && dashboardData.eformAsnCount > 0 ? pendingForApproval + " " + dashboardData.eformAsnCount : "";
                item.setDescription(DashboardUtil.getSpannableStringDescription(context, pendingForApproval));
            }

            return item;
        }
        else {
            return null;
        }
    }
    
    private boolean getBpmEnabled(Context context, DispGroupData groupData) {
        // The code searched for is "hrs" when AppType.isWorkType(context) is true, otherwise
        // "org".
        final String appCode = AppType.isWorkType(context) ? "hrs" : "org";
        boolean result = false;
        
        // A null group, or one whose owner codes lack the chosen code, yields false. The loop
        // stops at the first match.
        if (groupData != null) {
            for(String eachAppCode : groupData.getOwnerAppCodes()) {
                if (appCode.equals(eachAppCode)) {
                    result = true;
                    break;
                }
            }
        }
        
        return result;
    }
    
}
