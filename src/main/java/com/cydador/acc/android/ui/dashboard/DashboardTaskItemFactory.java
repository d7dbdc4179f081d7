/*
 * Builds the task item and gives it a description made of the uncompleted count and the overdue
 * count from DashboardData. The text is then marked up: every digit is red, a dot icon sits
 * between the two parts and an overdue icon sits before the overdue count. Each icon is drawn over
 * a single marker character that create writes into the text. The two display flags are applied
 * whether or not there is data.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.acc.android.ui.widget.CenteredImageSpan;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;

public class DashboardTaskItemFactory implements DashboardItemFactory {
    /**
     * Marker character written between the two counts. The helper later covers it with the dot
     * icon.
     */
    private static final String DOT_KEY = "點";
    /**
     * Marker character written right before the overdue count. The helper later covers it with the
     * overdue icon.
     */
    private static final String OVER_DUE_KEY = "延";

    private DashboardData dashboardData;
    private Context context;
    private boolean isShowSelectBtn;
    private boolean isActive;

    DashboardTaskItemFactory(Context context, DashboardData dashboardData, boolean isShowSelectBtn, boolean isActive) {
        this.context = context;
        this.dashboardData = dashboardData;
        this.isShowSelectBtn = isShowSelectBtn;
        this.isActive = isActive;
    }

    @Override
    public DashboardItem create() {
        DashboardBasicItem item = new DashboardTaskItem();
        if(dashboardData != null){
            String strDesc = "";
            final String uncompletedString = context.getString(R.string.bdd_779m_1_listItem_uncompleted);
            if(dashboardData.undoneCount != null && dashboardData.undoneCount > 0){
                strDesc += uncompletedString + " " + dashboardData.undoneCount;
            }
            if(dashboardData.overdueCount != null && dashboardData.overdueCount > 0){
                // The dot marker is added only when an uncompleted part comes before it, so an
                // overdue count on its own starts with its marker.
                if(strDesc.length() > 0){
                    strDesc += DOT_KEY;
                }
                // Example: undone 2 and overdue 1 give the uncompleted label, " 2", the dot
                // marker, the overdue marker and "1". The "2" and "1" then become red.
                strDesc += OVER_DUE_KEY + dashboardData.overdueCount;
            }
            // If neither count is positive, strDesc is empty, so the helper returns null and the
            // description is set to null.
            item.setDescription(getTaskSpannableStringWithIconDescription(context , strDesc, R.drawable.ic_dashboard_dot, R.drawable.ic_dashborad_overdue));
        }
        item.setIsShowSelectBtn(isShowSelectBtn);
        item.setIsActiveItem(isActive);
        return item;
    }

    /**
     * Returns null for an empty description. Otherwise it adds one red span per digit and one
     * centered image span over each marker, with the same red style DashboardUtil uses.
     */
    private SpannableString getTaskSpannableStringWithIconDescription(Context context, String description, int dotIcon, int overdueIcon) {
        if (StringUtil.isEmpty(description)) {
            return null;
        }

        final SpannableString sb = new SpannableString(description);

        //(1)set text color red
        List<Integer> digitsIndex = DashboardUtil.findTextAllNumberIndex(description);
        for (Integer index : digitsIndex) {
            sb.setSpan(new TextAppearanceSpan(context, R.style.dashboard_lable_red), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //(2)set dot icon
        int dotIndex = description.indexOf(DOT_KEY);
        if( dotIndex != -1 ) {
             sb.setSpan(new CenteredImageSpan(context, dotIcon), dotIndex, dotIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //(3)set overdue icon
        int overdueIndex = description.indexOf(OVER_DUE_KEY);
        if( overdueIndex != -1) {
             sb.setSpan(new CenteredImageSpan(context, overdueIcon), overdueIndex, overdueIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
