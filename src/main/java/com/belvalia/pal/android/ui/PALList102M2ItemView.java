/*
 * Payroll list row that shows the payroll name of one EmpPayrollEbo.
 */
package com.belvalia.pal.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.pal.android.data.EmpPayrollEbo;

public class PALList102M2ItemView extends RelativeLayout {

    protected TextView payTitle;

    public PALList102M2ItemView(Context context) {
        super(context);
    }

    public void initUI(EmpPayrollEbo ebo) {
        // A null entity leaves the previous title in place, which matters when the row is
        // recycled.
        if (ebo ==  null) {
            return ;
        }

        payTitle.setText(ebo.payrollName);
    }

}
