package com.belvalia.fpk.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.fpk.android.data.ContactEbo;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * List row for one contact: a photo or letter avatar, the name, an optional company, one quick
 * contact value with a phone or e-mail icon, and an optional address. bindDataToUI fills every
 * part from a ContactEbo. The child views are assigned by the subclass after inflation, so binding
 * must come after that. The company and address rows are set to VISIBLE or GONE on every bind, so
 * a reused row never shows a stale company or address.
 */
public class FPK101M2ItemView extends RelativeLayout {
    private static final Logger logger = LoggerFactory.getLogger(FPK101M2ItemView.class);

    protected ImageView userPhoto;

    protected TextView userName;

    protected ViewGroup companyLayout;

    protected TextView userCompany;

    protected ImageView infoIcon;

    protected CgPhoneEmail userContactInfo;

    protected ViewGroup addressLayout;

    protected TextView userAddress;

    Context context;


    public FPK101M2ItemView(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * ebo and its fastContactInfo are dereferenced without checks and must be non-null; company
     * and address are tested before they are shown.
     */
    protected void bindDataToUI(ContactEbo ebo) {
        initUserPhoto(ebo.contactImage, ebo.contactName);
        initUserName(ebo.contactName);
        initUserContactInfo(ebo.fastContactInfo);
        initUserCompany(ebo.contactCompany);
        initUserAddress(ebo.contactAddress);
        // Runs after the value has been set and clears the contact-info widget's background for
        // this row.
        userContactInfo.setBackGroundNull();


    }

    private void initUserPhoto(T3File userImage, String name) {
        // Hands both the image and the name to the shared utility, which chooses what the photo
        // view shows.
        CgViewUtils.setUserPhotoOrLetterAvatar(userPhoto, userImage, name, true);
    }

    protected void initUserCompany(String userCompanyStr) {
        // Example: "Sales Dept" shows the company row with that text; an empty string hides the
        // whole row.
        if(StringUtil.isNonEmpty(userCompanyStr)) {
            companyLayout.setVisibility(View.VISIBLE);
            userCompany.setText(userCompanyStr);
        } else {
            companyLayout.setVisibility(View.GONE);
        }
    }
    protected void initUserAddress(PostalAddress address) {
        // A null address and an address whose formatted string is empty both hide the row; only a
        // non-empty formatted string shows it.
        if(address == null){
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
        // an "@" marks an e-mail address, anything else is treated as a phone number
        if(userContactInfoStr.contains("@")){
            userContactInfo.setIsPhone(false);
            infoIcon.setBackgroundResource(R.drawable.ic_contact_email);
        }
        else{
            userContactInfo.setIsPhone(true);
            infoIcon.setBackgroundResource(R.drawable.ic_contact_mobile);
        }
        userContactInfo.setValue(userContactInfoStr);
    }

    private void initUserName(String userNameStr) {
        userName.setText(userNameStr);
    }
}
