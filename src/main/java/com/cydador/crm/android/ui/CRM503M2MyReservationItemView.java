/*
 * Shows one activity in a list row: its type, the contact's name, and the date and time of the
 * activity. The four TextViews are assigned elsewhere before bindDataToUI is called.
 */
package com.cydador.crm.android.ui;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.codegen.fragment.CgBaseFragment;
import com.cydador.crm.android.data.ActivityEbo;
import com.ralvovo.ama.util.TimeUtil;

import java.text.DateFormat;

public class CRM503M2MyReservationItemView extends RelativeLayout {
    CgBaseFragment fragment;
    ActivityEbo activityEbo;
    protected TextView tv_type;

    protected TextView tv_name;

    protected TextView tv_time;

    protected TextView tv_date;

    public CRM503M2MyReservationItemView(Activity context, CgBaseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * The item is kept in activityEbo. Each text is written only when its source value is
     * non-null. A null time, contact, name or type leaves that TextView's current text unchanged.
     */
    public void bindDataToUI(ActivityEbo item) {
        activityEbo = item;
        if (activityEbo.actTime != null) {
            DateFormat gui_time_format = TimeUtil.getGuiTimeFormat();
            // Two formats are applied to the same instant, one giving the date text and one the
            // time text.
            DateFormat gui_date_time_format = TimeUtil.getGuiDateFormat();

            String guiTime = gui_time_format.format(activityEbo.actTime.getTime());
            String guiDate = gui_date_time_format.format(activityEbo.actTime.getTime());

            tv_date.setText(guiDate);
            tv_time.setText(guiTime);
        }
        if (activityEbo.contactEbo != null) {
            if (activityEbo.contactEbo.ctcName != null) {
                tv_name.setText(activityEbo.contactEbo.ctcName.toString());
            }
        }
        if (item.actType != null) {
            tv_type.setText(item.actType.toString(getContext()));
        }

    }
}
