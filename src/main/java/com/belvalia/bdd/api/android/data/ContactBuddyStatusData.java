/*
 * Exposes one contact entry through the IContactData interface, so shared code can read and update
 * the name, phone, email and photo fields and the buddy status. Fields are public and also
 * reachable through the accessors, so both paths see the same values. uid and userOid have only
 * getters here, while status is read and written as a plain Enum.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.IContactData;

import java.io.Serializable;
import java.util.List;

/**
 * One matched phone-book contact from contactMatch: itemNo is the position of the contact in the
 * uploaded list, and uid, userOid and buddyStatus tell whether it is a user and how it relates to
 * the caller.
 */
public class ContactBuddyStatusData extends AmaData implements Serializable, IContactData {

    private static final long serialVersionUID = 1L;

    public Integer itemNo = null;
    public String contactName = null;
    public List<String> emailList = null;
    public List<String> phoneList = null;
    public String photoUrl = null;
    public String uid = null;
    public Integer userOid = null;
    public BuddyStatusEnum buddyStatus = null;

    /**
     * The no-argument constructor leaves every field null; callers fill the public fields
     * afterwards.
     */
    public ContactBuddyStatusData() {
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public Integer getUserOid() {
        return userOid;
    }

    @Override
    public Enum getStatus() {
        return buddyStatus;
    }

    /** Other enum types are ignored. */
    @Override
    public void setStatus(Enum status) {
        // A null status also fails instanceof, so this setter can never clear buddyStatus; assign
        // the field directly to reset it.
        if (status instanceof BuddyStatusEnum) {
            this.buddyStatus = (BuddyStatusEnum) status;
        }
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String getContactName() {
        return contactName;
    }

    @Override
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public List<String> getPhoneList() {
        // Returns the list itself, not a copy, so edits by the caller change this object's
        // phoneList.
        return phoneList;
    }

    @Override
    public void setPhoneList(List<String> phoneList) {
        // Stores the caller's list reference as given; later changes to that list show up here.
        this.phoneList = phoneList;
    }

    @Override
    public List<String> getEmailList() {
        return emailList;
    }

    @Override
    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    /**
     * Builds the full field dump used by toString; list fields print through their own toString,
     * and on an exception the Android debug log gets the error and the partial text is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("itemNo=");
            sb.append(itemNo);
            sb.append(",");
            sb.append("contactName=");
            sb.append(contactName);
            sb.append(",");
            sb.append("emailList=");
            sb.append(emailList);
            sb.append(",");
            sb.append("phoneList=");
            sb.append(phoneList);
            sb.append(",");
            sb.append("photoUrl=");
            sb.append(photoUrl);
            sb.append(",");
            sb.append("uid=");
            sb.append(uid);
            sb.append(",");
            sb.append("userOid=");
            sb.append(userOid);
            sb.append(",");
            sb.append("buddyStatus=");
            sb.append(buddyStatus);
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
