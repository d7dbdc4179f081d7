/*
 * Binds one colleague row from an EmployeeEbo: department, name, avatar, work email, company
 * phone, mobile and home phone. bindDataToUI calls one show method per part, and each updates only
 * its own views. The three phone methods also toggle the separator paired with their number. Taps
 * dial through UrlDispatcher.makeCall or open mail through sendEmail. Rows are rebound, so each
 * branch sets visibility explicitly to keep an earlier employee's values from staying on screen.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.StringUtil;

/**
 * HRS720 M1
 */
public class HRS720M1ColleaguesItemView extends RelativeLayout {

    /**
     * These views are null until the layout is inflated and they are assigned; bindDataToUI
     * dereferences them, so it must run only after that.
     */
    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView department;
    protected TextView companyTel;
    protected View separator1;
    protected View separator2;
    protected TextView mobileNumber;
    protected View separator3;
    protected TextView homeTel;
    protected TextView email;


    /**
     * One shared formatter from getInstance, used for the home and company numbers but not for the
     * mobile number.
     */
    private PhoneNumberFormatter phoneNumFormatter = PhoneNumberFormatter.getInstance();

    public HRS720M1ColleaguesItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Holds the constructor's context; the show methods call getContext() instead.
     */
    Context context;

    /**
     * A null colleague returns before any view is touched, so the row keeps what the previous
     * binding showed; isHideDeptName affects only the department line.
     */
    public void bindDataToUI(final EmployeeEbo colleaguesEbo, String avatarUrlTemplate, String tenantId, final boolean isHideDeptName) {

        if (colleaguesEbo == null) {
            return;
        }

        //显示部门名字
        showDepartmentName(colleaguesEbo, isHideDeptName);

        //显示真实名字
        showEmployeeName(colleaguesEbo);

        //显示头像
        showAvatar(colleaguesEbo, avatarUrlTemplate);

        //显示公司邮箱
        showEmail(colleaguesEbo);

        //显示电话号码
        showCompanyTel(colleaguesEbo);

        //显示手机号码
        showMobileNumber(colleaguesEbo);

        //显示住宅电话
        showPersonalNumber(colleaguesEbo);

    }

    /**
     * Home number needs both personalPhone and its value non-empty; the tap dials the formatted
     * text read back from the view, and separator3 follows homeTel's visibility.
     */
    private void showPersonalNumber(final EmployeeEbo colleaguesEbo) {
        if (StringUtil.isNonEmpty(colleaguesEbo.personalPhone) && StringUtil.isNonEmpty(colleaguesEbo.personalPhone.getValue())) {
            homeTel.setText(phoneNumFormatter.format(colleaguesEbo.personalPhone.getValue()));
            homeTel.setOnClickListener(view-> UrlDispatcher.makeCall(getContext(), homeTel.getText().toString()));
            homeTel.setVisibility(View.VISIBLE);
            separator3.setVisibility(View.VISIBLE);
        } else {
            separator3.setVisibility(View.GONE);
            homeTel.setVisibility(View.GONE);
        }
    }

    /**
     * The mobile row needs only a non-null mobilePhone and value, and shows the value without
     * formatting.
     */
    private void showMobileNumber(final EmployeeEbo colleaguesEbo) {
        if (colleaguesEbo.mobilePhone != null && colleaguesEbo.mobilePhone.getValue() !=null) {
            mobileNumber.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(colleaguesEbo.workEmail) && StringUtil.isEmpty(colleaguesEbo.workPhone) && StringUtil.isEmpty(colleaguesEbo.personalPhone)) {
                //没有公司邮箱、公司电话和住宅电话时不显示分割线
                separator2.setVisibility(View.GONE);
            } else {
                separator2.setVisibility(View.VISIBLE);
            }

            mobileNumber.setText(colleaguesEbo.mobilePhone.getValue());
            mobileNumber.setOnClickListener(view -> UrlDispatcher.makeCall(getContext(), mobileNumber.getText().toString()));
        } else {
            separator2.setVisibility(View.GONE);
            mobileNumber.setVisibility(View.GONE);
        }

    }

    /**
     * 显示公司电话
     *
     * @param colleaguesEbo 数据实体
     */
    private void showCompanyTel(final EmployeeEbo colleaguesEbo) {
        // With a number, the text is touchable and dials; with only an extension, the number slot
        // is empty, the style is muted and there is no tap; with neither, companyTel and
        // separator1 are hidden.
        if (StringUtil.isNonEmpty(colleaguesEbo.workPhone) && StringUtil.isNonEmpty(colleaguesEbo.workPhone.getValue())) {
            String mobilePhone = colleaguesEbo.workPhone.getValue();
            if (StringUtil.isNonEmpty(mobilePhone) && StringUtil.isNonEmpty(colleaguesEbo.workPhoneExt)) {
                companyTel.setText(getResources().getString(R.string.bdd_730m_1_txt_companyPhone,
                        phoneNumFormatter.format(mobilePhone), colleaguesEbo.workPhoneExt));

                // A comma in a dial string pauses before the extension, so number 100 with
                // extension 12 dials "100,12"; the raw number is dialled, while the formatted one
                // is shown.
                companyTel.setOnClickListener(view -> UrlDispatcher.makeCall(getContext(), mobilePhone + "," + colleaguesEbo.workPhoneExt));
            } else if (StringUtil.isNonEmpty(mobilePhone)) {
                companyTel.setText(phoneNumFormatter.format(mobilePhone));
                companyTel.setOnClickListener(view -> UrlDispatcher.makeCall(getContext(), mobilePhone));
            }

            // Reapplied on each number bind because the extension-only branch puts the description
            // style on this same view.
            TextViewCompat.setTextAppearance(companyTel, R.style.list_body_touchable);

            companyTel.setVisibility(View.VISIBLE);
            separator1.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNonEmpty(colleaguesEbo.workPhoneExt)) {
            companyTel.setText(getResources().getString(R.string.bdd_730m_1_txt_companyPhone, "",
                    colleaguesEbo.workPhoneExt));
            // The click listener from an earlier binding of this recycled view is cleared.
            companyTel.setOnClickListener(null);
            TextViewCompat.setTextAppearance(companyTel, R.style.list_description_dark);

            companyTel.setVisibility(View.VISIBLE);
            separator1.setVisibility(View.VISIBLE);
        } else {
            companyTel.setVisibility(View.GONE);
            separator1.setVisibility(View.GONE);
        }
    }

    /**
     * 显示公司邮箱
     *
     * @param colleaguesEbo 数据实体
     */
    private void showEmail(final EmployeeEbo colleaguesEbo) {
        if (!StringUtil.isEmpty(colleaguesEbo.workEmail)) {
            email.setVisibility(View.VISIBLE);
            email.setText(colleaguesEbo.workEmail);
            email.setOnClickListener(view -> UrlDispatcher.sendEmail(getContext(), email.getText().toString()));
        } else {
            email.setVisibility(View.GONE);
        }
    }

    /**
     * 显示用户头像
     *
     * @param colleaguesEbo 数据实体
     */
    private void showAvatar(final EmployeeEbo colleaguesEbo, String avatarUrlTemplate) {
        // Shows the stored photo or a letter avatar from the name; the false flag is the opposite
        // of what HRS750DetailEmployeeItemView passes.
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, colleaguesEbo.displayPhoto, colleaguesEbo.name, false);
    }


    /**
     * 显示员工真实名字
     *
     * @param colleaguesEbo 数据实体
     */
    private void showEmployeeName(final EmployeeEbo colleaguesEbo) {
        // When name is null, the name is cleared and the drawables from the last binding remain.
        if (colleaguesEbo.name != null) {
            userName.setText(colleaguesEbo.name);
            // Clears compound drawables left on the recycled view.
            userName.setCompoundDrawables(null,null,null,null);
        } else {
            userName.setText(null);
        }
    }

    /**
     * 显示部门名字
     *
     * @param colleaguesEbo 数据实体
     */
    private void showDepartmentName(final EmployeeEbo colleaguesEbo, final boolean isHideDeptName) {
        // Shown only when a department with a non-null name exists and hiding was not requested.
        if (colleaguesEbo.departmentEbo != null && colleaguesEbo.departmentEbo.name != null && !isHideDeptName) {
            department.setVisibility(View.VISIBLE);
            department.setText(colleaguesEbo.departmentEbo.name);

        } else {
            department.setVisibility(View.GONE);
        }
    }
}
