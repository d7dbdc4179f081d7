package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.StringUtil;

/**
 * Row view for one employee; userPhoto and employeesName are assigned from outside this class and
 * must be set before bindDataToUI is called.
 */
public class HRS750M6EmployeesItemView extends RelativeLayout {

    private Context context;

    protected ImageView userPhoto;

    protected TextView employeesName;

    public HRS750M6EmployeesItemView(Context context) {
        super(context);
        this.context = context;

    }

    public void bindDataToUI(EmployeeEbo ebo) {

        if (ebo == null)
            return;

        // An empty name clears whatever text the view already holds, so a recycled row does not
        // keep the previous employee's name.
        if (!StringUtil.isEmpty(ebo.name)) {
            employeesName.setText(ebo.name);
        } else {
            employeesName.setText("");
        }

        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, ebo.displayPhoto, ebo.name, true);

    }
}
