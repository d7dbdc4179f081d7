/*
 * Carries a cached snapshot of a buddy's contact details as public fields: identifiers, display
 * name, photo, alias, status text, flags, email, phone number and status. It extends AmaData and
 * is Serializable with a fixed serialVersionUID. The copy constructor assigns field values from
 * another instance. toString delegates to dbgstr, which renders the fields into one bracketed
 * debug line and logs through Android's Log if building it fails.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class BuddyCacheInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public Integer  buddyUserOid   = null;
    public String buddyUid         = null;
    public String tid              = null;
    public String did		 	   = null;
    public String dispName		   = null;
    public T3File photo            = null;
    public String buddyAlias		   = null;
    public String statusText        = null;
    /**
     * starred starts as false rather than null, unlike the other Boolean flags, so a fresh
     * instance reports false here.
     */
    public Boolean starred         = false;
    public Boolean isNew        = null;
    public Boolean allowChatNotif = null;
    public String email			 = null;
    public String phoneNumber		 = null;
    public BuddyStatusEnum buddyStatus = null;
    public String accountTid       =     null;

    public BuddyCacheInfoCoreData() {
    }

    /**
     * Assigns source's field values to this object, sharing the references; for the String,
     * Integer and Boolean values this is harmless because they are immutable. A null source throws
     * NullPointerException at the first field access. Exception is declared though the body throws
     * no checked exception, so callers must still catch or declare it.
     */
    public BuddyCacheInfoCoreData(BuddyCacheInfoCoreData source)
        throws Exception {

        this.buddyUserOid = source.buddyUserOid;
        this.buddyUid = source.buddyUid;
        this.tid = source.tid;
        this.did = source.did;
        this.dispName	= source.dispName;
        this.buddyAlias	= source.buddyAlias;
        this.statusText  = source.statusText;
        this.starred  = source.starred;
        this.isNew = source.isNew;
        this.allowChatNotif = source.allowChatNotif;
        this.email = source.email;
        this.phoneNumber = source.phoneNumber;
        this.buddyStatus = source.buddyStatus;
        this.accountTid    = source.accountTid;
    }

    /**
     * Builds a string of the form ClassName@hex[buddyUserOid=...,...,accountTid=...]. Null fields
     * print as the text null because StringBuilder.append renders null that way.
     */
    public String dbgstr(){
        StringBuilder str = new StringBuilder();
        try{
            str.append(this.getClass().getName());
            str.append('@');
            // identityHashCode ignores any overridden hashCode, so two equal-looking instances
            // still print different tags; for example an identity hash of 255 appears as ff.
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");

            str.append("buddyUserOid=");
            str.append(buddyUserOid);
            str.append(",");
            str.append("buddyUid=");
            str.append(buddyUid);
            str.append(",");
            str.append("tid=");
            str.append(tid);
            str.append(",");
            str.append("did=");
            str.append(did);
            str.append(",");
            str.append("dispName=");
            str.append(dispName);
            str.append(",");
            str.append("buddyAlias=");
            str.append(buddyAlias);
            str.append(",");
            str.append("statusText=");
            str.append(statusText);
            str.append(",");
            str.append("starred=");
            str.append(starred);
            str.append(",");
            str.append("isNew=");
            str.append(isNew);
            str.append(",");
            str.append("allowChatNotif=");
            str.append(allowChatNotif);
            str.append(",");
            str.append("email=");
            str.append(email);
            str.append(",");
            str.append("phoneNumber=");
            str.append(phoneNumber);
            str.append(",");
            str.append("buddyStatus=");
            str.append(buddyStatus);
            str.append(",");
            str.append("accountTid=");
            str.append(accountTid);
            str.append("]");
        }catch(Exception e){
            // After a failure the partial text built so far is still returned below, so the caller
            // gets a string, possibly missing its closing bracket, instead of an exception.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return str.toString();
    }

    /**
     * Delegates to dbgstr so that string concatenation and logging show the same field dump.
     */
    @Override
    public String toString(){
        return dbgstr();
    }

}
