/*
 * Row view for one CustWorkTimeSlotEbo. bindDataToUI copies its name, its work hours followed by a
 * string resource suffix, and its two slot times into four TextViews. These TextViews must be
 * assigned before binding.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;

public class HRSList780M2ItemView extends RelativeLayout {
    protected TextView workType;
    protected TextView workTime;
    protected TextView firstTimeSlot;
    protected TextView secondTimeSlot;

    public HRSList780M2ItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(CustWorkTimeSlotEbo ebo) {
        // On null the texts are left unchanged, so a reused row keeps showing its previous record.
        if (ebo == null) {
            return;
        }

        workType.setText(ebo.name);
        // workHours becomes text through string concatenation, and the resource suffix is appended
        // after it.
        workTime.setText(ebo.workHours + getContext().getString(R.string.hrs_list780m2_suffix_workhours));
        // slot1Time and slot2Time must be non-null, because toString is called on them directly.
        firstTimeSlot.setText(ebo.slot1Time.toString());
        secondTimeSlot.setText(ebo.slot2Time.toString());
    }
}
