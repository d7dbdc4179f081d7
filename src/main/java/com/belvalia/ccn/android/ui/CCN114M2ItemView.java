/*
 * Item view showing a PersonalSummaryEbo as a title from its type and a count from its value.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;

public class CCN114M2ItemView extends RelativeLayout {
    protected TextView tv_title;
    protected TextView tv_count;

    public CCN114M2ItemView(Context context)
    {
        super(context);
    }

    public void bindDataToUI(final PersonalSummaryEbo ebo)
    {
        if (ebo == null)
        {
            return;
        }
        if(ebo.type != null) {
            tv_title.setText(ebo.type.toString(getContext()));
        }
        // Only TotalWorkingHours prints the value as is; every other type drops the fraction with
        // intValue. For a Double value of 7.5, working hours show 7.5 and any other type shows 7.
        if(ebo.value != null) {
            if(ebo.type == PersonalSummaryTypeEnum.TotalWorkingHours)
                tv_count.setText("" + ebo.value);
            else
                tv_count.setText("" + ebo.value.intValue());
        }

    }
}
