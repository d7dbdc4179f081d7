/*
 * Serializable holder that pairs a contact's name, email list and phone list with user fields
 * (userDispName, buddyStatus, userOid, userPhoto, uid, tid), all null until set. The copy
 * constructor and dbgstr walk the same ten fields in the same order, and toString delegates to
 * dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public abstract class ContactBuddyStatusCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so null means unset and is distinct from 0.
     */
    public Integer itemNo = null;

    public String contactName = null;

    public String userDispName = null;

    public List<String> emailList = null;

    public List<String> phoneList = null;

    public BuddyStatusEnum buddyStatus = null;

    public Integer userOid = null;

    public T3File userPhoto = null;

    public String uid = null;

    public String tid = null;


    public ContactBuddyStatusCoreData() {
        super();
    }

    /**
     * Assigns the list and T3File references instead of copying them, so emailList, phoneList and
     * userPhoto are shared with data; changing a list element through either object affects both.
     */
    public ContactBuddyStatusCoreData(final ContactBuddyStatusCoreData data) throws Exception {
        super();
        this.itemNo = data.itemNo;
        this.contactName = data.contactName;
        this.userDispName = data.userDispName;
        this.emailList = data.emailList;
        this.phoneList = data.phoneList;
        this.buddyStatus = data.buddyStatus;
        this.userOid = data.userOid;
        this.userPhoto = data.userPhoto;
        this.uid = data.uid;
        this.tid = data.tid;
    }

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
            sb.append("userDispName=");
            sb.append(this.userDispName);
            sb.append(",");
            // Lists print through List.toString, e.g. emailList=[first, second], and a null list
            // prints as "null".
            sb.append("emailList=");
            sb.append(this.emailList);
            sb.append(",");
            sb.append("phoneList=");
            sb.append(this.phoneList);
            sb.append(",");
            sb.append("buddyStatus=");
            sb.append(this.buddyStatus);
            sb.append(",");
            sb.append("userOid=");
            sb.append(this.userOid);
            sb.append(",");
            sb.append("userPhoto=");
            // userPhoto prints through T3File's own toString, or as "null" when unset.
            sb.append(this.userPhoto);
            sb.append(",");
            sb.append("uid=");
            sb.append(this.uid);
            sb.append(",");
            sb.append("tid=");
            sb.append(this.tid);

            sb.append("]");
        } catch (final Exception e) {
            // Any exception is logged at debug level, and the text built so far is returned,
            // possibly without the closing bracket.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    };

    @Override
    public String toString() {
        return this.dbgstr();
    };
}
