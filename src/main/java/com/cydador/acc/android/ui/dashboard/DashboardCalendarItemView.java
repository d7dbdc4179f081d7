/*
 * Calendar tile view that shows today's zero-padded day, an uppercase month abbreviation and an
 * item-count description. The TextView fields are null until the subclass
 * DashboardCalendarItemView_ assigns them in onViewChanged, so update must only run after
 * inflation.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DashboardData;
import com.ralvovo.ama.CoreApplication;

import java.util.Calendar;

public class DashboardCalendarItemView extends RelativeLayout implements DashboardItemView {

    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11 for December.
     */
    private static final String[] UPPERCASE_MONTH = new String[] {
        "JAN", "FEB", "MAR", "APR", "MAY", "JUN",
        "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
    };
    
    protected CoreApplication app;
    
    protected TextView dayTv;
    protected TextView monthTv;
    protected TextView desc;
    
    public DashboardCalendarItemView(Context context) {
        super(context);
    }

    @Override
    public void update(DashboardItem item, DashboardData data) {
        Calendar cal = Calendar.getInstance();
        String day = String.valueOf(cal.get(Calendar.DATE));
        // A single-digit day such as 5 is shown as "05"; day 17 stays "17".
        dayTv.setText((day.length() < 2 ) ? "0".concat(day) : day);
        monthTv.setText(UPPERCASE_MONTH[cal.get(Calendar.MONTH)]);

        String items = getContext().getString(R.string.bdd_779m_1_listItem_items);
        // Null data, a null count or a count of zero gives an empty string. A count of 4 gives the
        // label, a space and "4".
        items = data != null && data.calItemCount != null && data.calItemCount > 0 ? items + " " + data.calItemCount : "";

        desc.setText(DashboardUtil.getSpannableStringDescription(getContext(), items));
    }

}
