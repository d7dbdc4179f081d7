package com.belvalia.fpk.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.StringUtil;

/**
 * Contact list row built around one phone entry. It shows the owning contact's photo or avatar,
 * name, company and address next to that single number. The contact details come from the entry's
 * contactEbo, and the number is always shown as a phone with the mobile icon. The child views are
 * assigned by the subclass after inflation, so bindDataToUI must run after that.
 */
public class FPK121M1PhoneItemView extends RelativeLayout {

    protected ImageView userPhoto;

    protected TextView userName;

    protected ViewGroup companyLayout;

    protected TextView userCompany;

    protected ImageView infoIcon;

    protected CgPhoneEmail userContactInfo;

    protected ViewGroup addressLayout;

    protected TextView userAddress;

    Context context;


    public FPK121M1PhoneItemView(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * ebo, ebo.contactEbo and ebo.number are dereferenced directly, so each must be non-null.
     */
    protected void bindDataToUI(ContactPhoneEbo ebo) {
        initUserPhoto(ebo.contactEbo.contactImage, ebo.contactEbo.contactName);
        initUserName(ebo.contactEbo.contactName);
        initUserCompany(ebo.contactEbo.contactCompany);
        // The number's getValue supplies the plain string that the contact-info widget shows.
        initUserContactInfo(ebo.number.getValue());
        initUserAddress(ebo.contactEbo.contactAddress);
    }

    private void initUserPhoto(T3File userImage, String name) {
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, userImage, name, true);
    }

    private void initUserName(String userNameStr) {
        userName.setText(userNameStr);
    }


    protected void initUserCompany(String userCompanyStr) {
        // A non-empty company shows its row with the text; an empty one hides the row, so no
        // previous value stays visible.
        if(StringUtil.isNonEmpty(userCompanyStr)) {
            companyLayout.setVisibility(View.VISIBLE);
            userCompany.setText(userCompanyStr);
        } else {
            companyLayout.setVisibility(View.GONE);
        }
    }
    protected void initUserAddress(PostalAddress address) {
        // Null address and an empty formatted string both hide the row; only a non-empty formatted
        // string is shown.
        if(address == null) {
            addressLayout.setVisibility(GONE);
        }
        else if(StringUtil.isNonEmpty(address.getFormattedString())) {
            addressLayout.setVisibility(View.VISIBLE);
            userAddress.setText(address.getFormattedString());
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    private void initUserContactInfo(String userContactInfoStr) {
        // No "@" test here, unlike the general contact row: the value is always treated as a
        // phone, whatever it contains.
        userContactInfo.setIsPhone(true);
        infoIcon.setBackgroundResource(R.drawable.ic_contact_mobile);
        userContactInfo.setValue(userContactInfoStr);
    }
}
