/*
 * Binds one department row with its name and employee count; a null department returns early, and
 * an empty name or count leaves the previous text in that view.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.DepartmentEbo;
import com.ralvovo.ama.util.StringUtil;

/**
 * HRS750 M1
 */
public class HRS750M1DepartmentItemView extends RelativeLayout {


    protected TextView mDepartUserNum;
    protected TextView mDepartName;

    Context context;

    public HRS750M1DepartmentItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bindDataToUI(final DepartmentEbo colleaguesEbo) {

        if (colleaguesEbo == null) {
            return;
        }

        //显示部门名字
        if (!StringUtil.isEmpty(colleaguesEbo.name)) {
            mDepartName.setText(colleaguesEbo.name);
        }
        //显示部门人数
        if (!StringUtil.isEmpty(colleaguesEbo.empNum)) {
            // Appending an empty string turns the count into text for setText.
            mDepartUserNum.setText(colleaguesEbo.empNum + "");
        }
    }
}
