/*
 * Row view that shows one department's name.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.DepartmentEbo;

public class HRSList780M12ItemView extends RelativeLayout {

    protected TextView departmentName;

    public HRSList780M12ItemView(Context context) {
        super(context);
    }

    /**
     * Null data is ignored; departmentName must be bound before the first call.
     */
    public void bindDataToUI(DepartmentEbo data) {
        if (data == null) {
            return;
        }

        departmentName.setText(data.name);
    }
}
