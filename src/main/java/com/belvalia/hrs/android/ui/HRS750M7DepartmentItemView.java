/*
 * Fills a row for one child department: its name, and its manager's name with the employee count
 * including child departments, e.g. Ann(12), or just (12) when there is no manager.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.ChildDeptEbo;

public class HRS750M7DepartmentItemView extends RelativeLayout {

    protected TextView admin;

    protected TextView department;

    public HRS750M7DepartmentItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(ChildDeptEbo ebo) {

        // A null department returns before any text is set, so the row keeps its old text.
        if (ebo == null)
            return;

        department.setText(ebo.name);
        // Manager name (if any) followed by the employee count including child departments
        admin.setText(ebo.managerEbo != null ? ebo.managerEbo.name + "(" + ebo.empNumIncChild + ")" : "(" + ebo.empNumIncChild + ")");
    }
}
