/*
 * Renders one roster entry from the HR data source as a list row with avatar, name plus role icon,
 * employee ID, department and up to four contact lines. A caller sets an OnRosterItemClickListener
 * and then calls update for each entry, which stores the position and entry for the avatar click
 * handler. Each show method both fills and hides its own views, so a view bound again to another
 * entry is fully reset. The contact methods report whether they showed anything, and update uses
 * those results to decide on the bottom spacer.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.belvalia.hrs.android.data.RosterData;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

/**
 * The view fields start out null and must be bound to the inflated layout before update runs; the
 * underscore subclass binds them during inflation.
 */
public class BDD730MRosterHRSItemView extends RelativeLayout implements BDD730MRosterItemView<RosterData> {

    protected TextView tvEmpId;
    protected TextView tvDisplayName;
    protected TextView tvMail;
    protected View hrs_separator1;
    protected TextView tvCompanyTel; //Phone+ExtNumber
    protected View hrs_separator2;
    protected TextView tvMobileNumber;
    protected View hrs_separator3;
    protected TextView tvPersonalNumber;
    protected RoundedImageView userPhoto;
    protected TextView tvDepartment;
    protected UserExtDao userExtDao;
    private PhoneNumberFormatter phoneNumFormatter;
    private OnRosterItemClickListener listener;
    /**
     * position and roster hold the values from the latest update call; the avatar click handler
     * reads them at click time, not when it is registered.
     */
    private int position;
    private RosterData roster;

    public BDD730MRosterHRSItemView(Context context) {
        super(context);
        phoneNumFormatter = PhoneNumberFormatter.getInstance();
    }


    @Override
    public void setListener(OnRosterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Expects bound view fields and a non-null roster, since every step dereferences them; tid is
     * used only for the user-type lookup behind the name icon.
     */
    @Override
    public void update(String tid, int position, RosterData roster) {
        this.position = position;
        this.roster = roster;

        showUserAvatar();
        showUserDisplayName(tvDisplayName, tid);
        showDepartment(this.roster.department);

        setEmpId(this.roster.empId);

        boolean showMail = showEmail(this.roster.workEmail);

        boolean showCompanyTel = showCompanyTel(this.roster.workPhone, this.roster.workPhoneExt);

        boolean showMobile = showMobileNumber(this.roster.mobilePhone);

        boolean showPersonalTel = showPersonalNumber(this.roster.personalPhone);

        // The spacer is shown only when all four contact rows are hidden. For example, an entry
        // with only a department and an employee ID gets the spacer, while one with just a mobile
        // number does not.
        View bottomSpace = findViewById(R.id.hrs_bottomSpace);
        if (!showMail && !showCompanyTel && !showMobile && !showPersonalTel) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
    }

    private void showUserAvatar() {
        BDDImageLoader.loadPhoto(userPhoto, roster.getDisplayPhotoUrl());
        // The lambda reads the listener field when clicked, so a listener set after update still
        // receives taps.
        userPhoto.setOnClickListener((view) -> {
            if (null != listener) {
                listener.onUserAvatarClicked(position, roster);
            }
        });
    }

    private boolean showEmail(Email email) {
        boolean show = false;
        // A missing Email and an Email with an empty value both hide the row.
        if (StringUtil.isNonEmpty(email) && StringUtil.isNonEmpty(email.getValue())) {
            tvMail.setVisibility(View.VISIBLE);

            tvMail.setText(email.getValue());
            tvMail.setOnClickListener((view) -> {
                UrlDispatcher.sendEmail(getContext(), ((TextView) view).getText().toString());
            });
            show = true;
        } else {
           tvMail.setVisibility(View.GONE);
        }
        return show;
    }

    private void showDepartment(String dept) {
        if (!StringUtil.isEmpty(dept)) {
            tvDepartment.setVisibility(View.VISIBLE);
            // The label is joined directly to the value with nothing added between them, so any
            // spacing must come from the string resource.
            tvDepartment.setText(getContext().getString(R.string.bdd_system_common_txt_department).concat(dept));
        } else {
            tvDepartment.setVisibility(View.GONE);
        }
    }

    private void setEmpId(String empId) {
        if (!StringUtil.isEmpty(empId)) {
            tvEmpId.setVisibility(View.VISIBLE);
            tvEmpId.setText(getContext().getString(R.string.bdd_system_common_txt_employeeID).concat(empId));
        } else {
            tvEmpId.setVisibility(View.GONE);
        }
    }

    private boolean showPersonalNumber(Phone personalNumber) {
        boolean show = false;
        if (StringUtil.isNonEmpty(personalNumber) && StringUtil.isNonEmpty(personalNumber.getValue())) {
            // The formatted number is what the click handler later reads back from the view and
            // dials.
            tvPersonalNumber.setText(phoneNumFormatter.format(personalNumber.getValue()));
            tvPersonalNumber.setOnClickListener(view -> {
                UrlDispatcher.makeCall(getContext(), ((TextView) view).getText().toString());
            });
            show = true;
            hrs_separator3.setVisibility(View.VISIBLE);
            tvPersonalNumber.setVisibility(View.VISIBLE);
        } else {
            hrs_separator3.setVisibility(View.GONE);
            tvPersonalNumber.setVisibility(View.GONE);
        }
        return show;
    }

    private boolean showMobileNumber(Phone mobileNumber) {
        boolean show = false;
        if (StringUtil.isNonEmpty(mobileNumber) && StringUtil.isNonEmpty(mobileNumber.getValue())) {
            tvMobileNumber.setText(phoneNumFormatter.format(mobileNumber.getValue()));
            tvMobileNumber.setVisibility(View.VISIBLE);

            // Separator 2 is hidden when the entry has no work email, work phone or personal
            // phone, even though the mobile row itself is shown; these checks read the roster
            // fields directly, not the other methods' results.
            if(StringUtil.isEmpty(roster.workEmail) && StringUtil.isEmpty(roster.workPhone) && StringUtil.isEmpty(roster.personalPhone)) {
                hrs_separator2.setVisibility(View.GONE);
            } else {
                hrs_separator2.setVisibility(View.VISIBLE);
            }

            tvMobileNumber.setOnClickListener(view -> {
                UrlDispatcher.makeCall(getContext(), ((TextView) view).getText().toString());
            });
            show = true;
        } else {
            tvMobileNumber.setVisibility(View.GONE);
            hrs_separator2.setVisibility(View.GONE);
        }
        return show;
    }

    /**
     * Handles three cases: a work number with an extension, a work number alone, and an extension
     * alone. With neither, the row and separator 1 are hidden.
     */
    private boolean showCompanyTel(Phone workPhone, String workPhoneExt) {
        boolean show = false;
        if (StringUtil.isNonEmpty(workPhone) && StringUtil.isNonEmpty(workPhone.getValue())) {
            final String workPhoneNumber = workPhone.getValue();
            // The text uses the formatted number, but the dial string joins the raw number, a
            // comma and the extension. For example, 5550100 and 23 become 5550100,23, and the
            // comma acts as a dialing pause before the extension.
            if (StringUtil.isNonEmpty(workPhoneNumber) && StringUtil.isNonEmpty(workPhoneExt)) {
                tvCompanyTel.setText(getResources().getString(R.string.bdd_730m_1_txt_companyPhone,
                                phoneNumFormatter.format(workPhoneNumber), workPhoneExt));
                tvCompanyTel.setOnClickListener(view -> {
                    UrlDispatcher.makeCall(getContext(), workPhoneNumber + "," + workPhoneExt);
                });
            } else if (StringUtil.isNonEmpty(workPhoneNumber)) {
                tvCompanyTel.setText(phoneNumFormatter.format(workPhoneNumber));
                tvCompanyTel.setOnClickListener(view -> {
                    UrlDispatcher.makeCall(getContext(), workPhoneNumber);
                });
            }
            // The touchable style is reapplied here because the extension-only branch switches
            // this same view to another style.
            TextViewCompat.setTextAppearance(tvCompanyTel, R.style.list_body_touchable);

            show = true;
            hrs_separator1.setVisibility(View.VISIBLE);
            tvCompanyTel.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNonEmpty(workPhoneExt)) {
            // With no number, the template is filled with an empty string in the number's place
            // and trimmed, leaving only the extension part.
            tvCompanyTel.setText(getResources().getString(R.string.bdd_730m_1_txt_companyPhone, "", workPhoneExt).trim());
            TextViewCompat.setTextAppearance(tvCompanyTel, R.style.post_content_dark);
            // This stops a dial action set by an earlier update on this view from firing for an
            // extension-only entry.
            tvCompanyTel.setOnClickListener(null);
            show = true;
            hrs_separator1.setVisibility(View.VISIBLE);
            tvCompanyTel.setVisibility(View.VISIBLE);
        } else {
            hrs_separator1.setVisibility(View.GONE);
            tvCompanyTel.setVisibility(View.GONE);
        }

        return show;
    }

    /**
     * Owner and Admin come from the entry itself; only other users trigger a userExtDao lookup by
     * uid and tid to detect robots. Each icon sits at the end of the text with 4 dp of padding
     * converted to pixels.
     */
    private void showUserDisplayName(TextView view, String tid) {
        view.setText(roster.getDisplayUserName());
        view.setVisibility(View.VISIBLE);
        switch (roster.tenantUserType) {
            case Owner:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_owner), null);
                view.setCompoundDrawablePadding((int) UiUtils.getPxFromDp(getContext(), 4));
                break;
            case Admin:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_admin), null);
                view.setCompoundDrawablePadding((int) UiUtils.getPxFromDp(getContext(), 4));
                break;
            default:
                UserTypeEnum userType = userExtDao.queryUserType(roster.uid, tid);
                if (UserTypeEnum.Robot.equals(userType)) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_robot_20), null);
                    view.setCompoundDrawablePadding((int) UiUtils.getPxFromDp(getContext(), 4));
                } else {
                    // Clearing the drawables removes an icon left over from a previous entry.
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
        }
    }
}
