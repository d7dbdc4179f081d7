/*
 * Row for one department, showing its name and a manager line with the member count.
 */
package com.belvalia.org.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.org.android.data.TeamEbo;

public class ORGDepartmentItemView extends RelativeLayout {

    public ORGDepartmentItemView(Context context) {
        super(context);
    }
    protected TextView department;
    protected TextView admin;

    public void bindDataToUI(TeamEbo obj) {
        if (obj == null) {
            return;
        }

        department.setText(obj.name);
        // With memberCnt 5, a manager named Ann gives "Ann (5)"; without a manager the text is
        // just "(5)".
        admin.setText(obj.managerEbo != null ? obj.managerEbo.name + " (" + obj.memberCnt + ")" : "(" + obj.memberCnt + ")");
    }
}
