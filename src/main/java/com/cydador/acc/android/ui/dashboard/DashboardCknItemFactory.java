/*
 * Creates the ckn dashboard item with the constructor's active and select-button flags. When the
 * dashboard data has a check-in place, it also sets a red description formatted from that place.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.bdd.android.data.DispGroupData;

class DashboardCknItemFactory implements DashboardItemFactory {

    private Context context;

    private DashboardData dashboardData;

    private DispGroupData groupData;

    private boolean isShowSelectBtn;
    private boolean isActive;
    
    DashboardCknItemFactory(Context context, DashboardData dashboardData, DispGroupData groupData, boolean isShowSelectBtn, boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.groupData = groupData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardCknItem item = new DashboardCknItem();
        item.setIsActiveItem(isActive);
        item.setIsShowSelectBtn(isShowSelectBtn);
        if (dashboardData != null) {
            // Null data or a null place leaves the item with no description. An empty place is
            // still formatted into the text.
            if (dashboardData.cknCheckInPlace != null) {
                String cknPlace = dashboardData.cknCheckInPlace;

                // The place is passed as the format argument of the checkOut string resource.
                String cknCheckInDescription = context.getResources().getString(R.string.bdd_system_common_txt_checkOut, cknPlace);
                SpannableString spannableString = new SpannableString(cknCheckInDescription);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.dashboard_lable_red);
                // The span covers the full formatted text.
                spannableString.setSpan(textAppearanceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                item.setDescription(spannableString);
            }
        }

        return item;
    }
}
