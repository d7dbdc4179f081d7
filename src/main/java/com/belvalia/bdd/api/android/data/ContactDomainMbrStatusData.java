/*
 * Adapts the inherited contact fields to IContactData by mapping each accessor onto a field of
 * ContactDomainMbrStatusCoreData. The photo accessors read and write userPhotoUrl, and the status
 * accessors use domainMbrStatus.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.IContactData;

import java.util.List;

public class ContactDomainMbrStatusData extends ContactDomainMbrStatusCoreData implements IContactData {

    @Override
    public String getContactName() {
        return contactName;
    }

    @Override
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public List<String> getEmailList() {
        return this.emailList;
    }

    @Override
    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    @Override
    public List<String> getPhoneList() {
        return this.phoneList;
    }

    @Override
    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    /**
     * This interface can only read uid and userOid, because no setter for either is defined here.
     */
    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public Integer getUserOid() {
        return this.userOid;
    }

    @Override
    public String getPhotoUrl() {
        return this.userPhotoUrl;
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        this.userPhotoUrl = photoUrl;
    }

    @Override
    public Enum getStatus() {
        return this.domainMbrStatus;
    }

    /** Other enum types are ignored. */
    @Override
    public void setStatus(Enum status) {
        // instanceof is false for null, so setStatus(null) leaves the current status unchanged
        // rather than clearing it.
        if (status instanceof DomainMbrStatusEnum) {
            this.domainMbrStatus = (DomainMbrStatusEnum) status;
        }
    }

}
