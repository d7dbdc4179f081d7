/*
 * List row for a shift type that shows its name and member count; a null entity leaves the row
 * unchanged.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.ShiftTypeEbo;

public class SFT102M2ListItemView extends RelativeLayout {

    protected TextView shiftName;

    protected TextView memberCount;

    public SFT102M2ListItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(ShiftTypeEbo ebo) {
        if (null == ebo)
            return;

        shiftName.setText(ebo.name);

        // The count is appended after a space to the localized label, so a memberCnt of 5 shows
        // the label followed by " 5".
        memberCount.setText(getContext().getString(R.string.sft_list102m2_label_memberCnt).concat(" " + ebo.memberCnt));
    }
}
