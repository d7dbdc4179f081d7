/*
 * Fills a department row with the item's name and employee count; a null item leaves the row's
 * earlier text unchanged.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.ManageDeptEbo;

public class HRS710DepartmentItemView extends RelativeLayout {

    protected TextView depName;
    protected TextView empNum;

    public HRS710DepartmentItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(ManageDeptEbo single) {
        if (single == null) {
            return;
        }

        depName.setText(single.name);

        // The count is wrapped in parentheses, so an empNum of 12 shows as "(12)".
        empNum.setText("(".concat(single.empNum + ")"));
    }
}
