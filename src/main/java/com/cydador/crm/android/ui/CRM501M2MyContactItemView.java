/*
 * Shows one contact in a list row: an avatar, the name, the company with title, a phone and an
 * email. Each section's container is shown or hidden depending on whether its value is present.
 * The child fields are assigned by a subclass after inflation, and bindDataToUI must run after
 * that.
 */
package com.cydador.crm.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.codegen.widget.CgPhoneEmail;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.widget.RoundedImageView;

public class CRM501M2MyContactItemView extends RelativeLayout {

    protected RoundedImageView contactHeaderView;
    protected TextView contactName;
    protected TextView companyNameWithTitle;
    protected CgPhoneEmail phone;
    protected CgPhoneEmail email;
    protected LinearLayout memberLayout;
    protected LinearLayout departLayout;
    protected LinearLayout phoneLayout;
    protected LinearLayout emailLayout;

    /**
     * The context passed at construction. It is kept in this field besides the one held by the
     * view itself.
     */
    Context context;

    public CRM501M2MyContactItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The backgrounds of the phone and email widgets are cleared before the null check, so this
     * happens even when no contact is given. With a null contact, nothing else changes and the row
     * keeps what it showed before.
     */
    public void bindDataToUI(final ContactEbo mandatory) {
        if (phone != null)
            phone.setBackGroundNull();
        if (email != null)
            email.setBackGroundNull();

        if (mandatory != null) {
            if (mandatory.ctcName != null) {
                memberLayout.setVisibility(View.VISIBLE);
                contactName.setText(mandatory.ctcName.toString());
            } else {
                memberLayout.setVisibility(View.GONE);
            }
            // The avatar is cropped to fill its bounds before the photo or letter avatar is set.
            contactHeaderView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // An empty string is passed as the name when the contact has no name.
            CgViewUtils.setUserPhotoOrLetterAvatar(contactHeaderView, mandatory.ctcPhoto,
                    mandatory.ctcName != null ? mandatory.ctcName.toString() : "", true);

            // The title is appended after a single space only when present. For example, company
            // "Acme" with title "CTO" shows "Acme CTO". A null company hides the whole section,
            // even if a title exists.
            if (mandatory.currCompany != null) {
                String texts = mandatory.currCompany;
                if (mandatory.currTitle != null)
                    texts += " " + mandatory.currTitle;
                departLayout.setVisibility(View.VISIBLE);
                companyNameWithTitle.setText(texts);
            } else {
                departLayout.setVisibility(View.GONE);
            }
            // Visibility is set on both branches, so a reused row for a contact without a phone or
            // email hides the stale section.
            if (mandatory.currPhone != null) {
                phoneLayout.setVisibility(View.VISIBLE);
                phone.setValue(mandatory.currPhone);
            } else {
                phoneLayout.setVisibility(View.GONE);
            }
            if (mandatory.currEmail != null) {
                emailLayout.setVisibility(View.VISIBLE);
                email.setValue(mandatory.currEmail);
            } else {
                emailLayout.setVisibility(View.GONE);
            }
        }
    }
}
