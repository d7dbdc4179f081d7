/*
 * Binds one employee row in a grouped list. It picks a background by position and type, then shows
 * the name, avatar, mobile number and work email. Phone and email go through CgPhoneEmail widgets,
 * each with an icon shown or hidden along with it.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.StringUtil;

public class HRS750DetailEmployeeItemView extends RelativeLayout {

    protected ImageView userPhoto;
    protected TextView userName;
    protected CgPhoneEmail phone;
    protected CgPhoneEmail email;
    protected ImageView emailIcon;
    protected ImageView phoneIcon;
    protected View bottomLine;

    Context context;

    /**
     * Where the row sits in its group: FIRST_ONE and LAST_ONE get the top and bottom backgrounds,
     * and OTHER gets plain white.
     */
    protected enum ItemPosition {
        FIRST_ONE,
        LAST_ONE,
        OTHER
    }

    public HRS750DetailEmployeeItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bindDataToUI(final EmployeeEbo colleaguesEbo, ItemPosition position, final int type) {
        // Both widget backgrounds are cleared before the null check, so even a null employee
        // resets them.
        phone.setBackGroundNull();
        email.setBackGroundNull();
        if (colleaguesEbo == null) {
            return;
        }
        // Made visible first so that a recycled row that was last shows the line again; only type
        // 1 and LAST_ONE hide it.
        bottomLine.setVisibility(VISIBLE);
        // Type 1 uses one standalone background whatever the position.
        if (type == 1) {
            setBackgroundResource(R.drawable.hrs_item_background);
            bottomLine.setVisibility(GONE);
        } else {
            if (position == ItemPosition.FIRST_ONE) {
                setBackgroundResource(R.drawable.hrs_item_top_background);
            } else if (position == ItemPosition.LAST_ONE) {
                setBackgroundResource(R.drawable.hrs_item_bottom_background);
                bottomLine.setVisibility(GONE);
            } else {
                setBackgroundResource(R.color.white);
            }
        }

        //显示员工真实名字
        if (colleaguesEbo.name != null)
            userName.setText(colleaguesEbo.name);
        else
            userName.setText("");

        //显示头像
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, colleaguesEbo.displayPhoto,
                colleaguesEbo.name != null ? colleaguesEbo.name.trim() : null, true);

        //设置手机
        if (colleaguesEbo.mobilePhone != null && colleaguesEbo.mobilePhone.getValue() != null) {
            // phone and phoneIcon change visibility together; any non-null value, even an empty
            // one, shows them.
            phone.setVisibility(View.VISIBLE);
            phoneIcon.setVisibility(VISIBLE);
            phone.setValue(colleaguesEbo.mobilePhone.getValue());
        } else {
            phone.setVisibility(View.GONE);
            phoneIcon.setVisibility(GONE);
        }
        //设置邮箱
        if (!StringUtil.isEmpty(colleaguesEbo.workEmail)) {
            emailIcon.setVisibility(VISIBLE);
            email.setVisibility(View.VISIBLE);
            email.setValue(colleaguesEbo.workEmail);
        } else {
            email.setVisibility(View.GONE);
            emailIcon.setVisibility(View.GONE);
        }

    }
}
