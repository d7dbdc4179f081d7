/*
 * Builds the approvals dashboard item, or returns null when the group's owner app codes lack the
 * one this app type needs. When dashboard data is present, the item also gets a description built
 * from the pending eform count.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.util.AppType;

import java.util.List;

public class DashboardApprovalsItemFactory implements DashboardItemFactory {

    private Context context;

    private DashboardData dashboardData;

    private DispGroupData groupData;

    DashboardApprovalsItemFactory(Context context, DashboardData dashboardData, DispGroupData groupData) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.groupData = groupData;
    }

    @Override
    public DashboardItem create() {
        boolean enabled = getApprovalEnabled(context, groupData);
        if(!enabled){
            return null;
        }

        DashboardBasicItem item = new DashboardApprovalsItem();
        if (dashboardData != null) {
            // The description stays empty when eformAsnCount is null or not positive; with a count
            // of 3 it becomes the assigned label, a space, then 3.
            String description = "";
            String assigned = context.getString(R.string.bdd_779m_1_listItem_assigned);
            // 待審核
            if (dashboardData.eformAsnCount != null && dashboardData.eformAsnCount > 0) {
                description = description + assigned + " " + dashboardData.eformAsnCount;
            }
            item.setDescription(DashboardUtil.getSpannableStringDescription(
                    context, description));
        }
        return item;
    }

    private boolean getApprovalEnabled(Context context,DispGroupData groupData){
        // Work-type apps need the "hrs" owner app code and every other type needs "org"; a null
        // groupData leaves approval disabled, and the loop stops at the first match.
        String ownerAppCodeRequired = AppType.isWorkType(context) ? "hrs" : "org";
        boolean approvalEnabled = false;
        if(groupData!=null){
            List<String> ownerAppCodes = groupData.getOwnerAppCodes();
            for(String ownerAppCode : ownerAppCodes){
                if(ownerAppCodeRequired.equals(ownerAppCode)){
                    approvalEnabled = true;
                    break;
                }
            }
        }
        return approvalEnabled;
    }

}
