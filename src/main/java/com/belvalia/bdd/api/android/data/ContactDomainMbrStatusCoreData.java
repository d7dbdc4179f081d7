/*
 * Serializable holder of a contact's name, email list and phone list together with user fields
 * (userOid, uid, userNickname, userPhotoUrl) and a DomainMbrStatusEnum. Every field starts null
 * except domainMbrStatus, which starts as NotUser; the copy constructor and dbgstr cover all nine
 * fields, and toString delegates to dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public abstract class ContactDomainMbrStatusCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer itemNo = null;

    public String contactName = null;

    public List<String> emailList = null;

    public List<String> phoneList = null;

    public Integer userOid = null;

    public String uid = null;

    public String userNickname = null;

    public String userPhotoUrl = null;

    /**
     * Preset to NotUser, so a fresh instance prints domainMbrStatus=NotUser rather than null; it
     * still becomes null if null is assigned or copied in.
     */
    public DomainMbrStatusEnum domainMbrStatus = DomainMbrStatusEnum.NotUser;


    public ContactDomainMbrStatusCoreData() {
        super();
    }

    /**
     * Copies the two list references, so both objects share one emailList and one phoneList; the
     * status is copied as-is, null included.
     */
    public ContactDomainMbrStatusCoreData(final ContactDomainMbrStatusCoreData data) throws Exception {
        super();
        this.itemNo = data.itemNo;
        this.contactName = data.contactName;
        this.emailList = data.emailList;
        this.phoneList = data.phoneList;
        this.userOid = data.userOid;
        this.uid = data.uid;
        this.userNickname = data.userNickname;
        this.userPhotoUrl = data.userPhotoUrl;
        this.domainMbrStatus = data.domainMbrStatus;
    }

    /**
     * Unlike ContactBuddyStatusCoreData, this prints userNickname and userPhotoUrl as plain
     * strings and ends with the status, e.g. ...,userPhotoUrl=null,domainMbrStatus=NotUser].
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("itemNo=");
            sb.append(this.itemNo);
            sb.append(",");
            sb.append("contactName=");
            sb.append(this.contactName);
            sb.append(",");
            sb.append("emailList=");
            sb.append(this.emailList);
            sb.append(",");
            sb.append("phoneList=");
            sb.append(this.phoneList);
            sb.append(",");
            sb.append("userOid=");
            sb.append(this.userOid);
            sb.append(",");
            sb.append("uid=");
            sb.append(this.uid);
            sb.append(",");
            sb.append("userNickname=");
            sb.append(this.userNickname);
            sb.append(",");
            sb.append("userPhotoUrl=");
            sb.append(this.userPhotoUrl);
            sb.append(",");
            sb.append("domainMbrStatus=");
            sb.append(this.domainMbrStatus);

            sb.append("]");
        } catch (final Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    };

    @Override
    public String toString() {
        return this.dbgstr();
    };
}
