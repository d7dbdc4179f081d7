package com.cydador.bdd.android.ui.helper.contacts.data;

import android.os.Bundle;

import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One contact of the phone book with its names, photo, phones, emails, company and addresses.
 * A list of them travels in a result intent under CONTACT_DATA.
 */
public class ContactData implements Serializable {

    public static final String CONTACT_DATA = "contactData";

    private String dispName;
    private String firstName;
    private String lastName;
    private String company;
    private String title;
    private String photoUrl;
    private String fullSizePhotoUrl;
    private List<BDDPhone> phone = new ArrayList<BDDPhone>();
    private List<BDDEmail> email = new ArrayList<BDDEmail>();
    private List<BDDPostalAddress> postalAddress = new ArrayList<BDDPostalAddress>();

    /**
     * The list put under CONTACT_DATA, or null when the extras hold none.
     */
    @SuppressWarnings("unchecked")
    public static List<ContactData> parse(Bundle extras) {
        if (extras == null) {
            return null;
        }
        return (List<ContactData>) extras.getSerializable(CONTACT_DATA);
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The thumbnail of the contact's photo, shown in lists.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The contact's photo in full size, the one uploaded on import.
     */
    public String getFullSizePhotoUrl() {
        return fullSizePhotoUrl;
    }

    public void setFullSizePhotoUrl(String fullSizePhotoUrl) {
        this.fullSizePhotoUrl = fullSizePhotoUrl;
    }

    public List<BDDPhone> getPhone() {
        return phone;
    }

    public List<BDDEmail> getEmail() {
        return email;
    }

    public List<BDDPostalAddress> getPostalAddress() {
        return postalAddress;
    }

    /**
     * Every searchable field except the name, one string each: phones, emails, company, title and
     * addresses, in that order; empty fields are left out.
     */
    public List<String> getFlatStruct() {
        List<String> result = new ArrayList<String>();
        for (BDDPhone item : phone) {
            addIfNonEmpty(result, item.getValue());
        }
        for (BDDEmail item : email) {
            addIfNonEmpty(result, item.getValue());
        }
        addIfNonEmpty(result, company);
        addIfNonEmpty(result, title);
        for (BDDPostalAddress item : postalAddress) {
            addIfNonEmpty(result, item.getValue());
        }
        return result;
    }

    private static void addIfNonEmpty(List<String> list, String value) {
        if (!StringUtil.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * All fields on one line each, with the type of every phone, email and address.
     */
    public String toDebugString() {
        StringBuilder sb = new StringBuilder();
        sb.append("name=").append(dispName).append(" (").append(firstName).append(" / ").append(lastName).append(")\n");
        sb.append("company=").append(company).append(", title=").append(title).append("\n");
        sb.append("photo=").append(photoUrl).append(", fullSizePhoto=").append(fullSizePhotoUrl).append("\n");
        for (BDDPhone item : phone) {
            sb.append("phone=").append(item.getValue()).append(" ").append(item.getType()).append("\n");
        }
        for (BDDEmail item : email) {
            sb.append("email=").append(item.getValue()).append(" ").append(item.getType()).append("\n");
        }
        for (BDDPostalAddress item : postalAddress) {
            sb.append("address=").append(item.getValue()).append(" ").append(item.getType()).append("\n");
        }
        return sb.toString();
    }
}
