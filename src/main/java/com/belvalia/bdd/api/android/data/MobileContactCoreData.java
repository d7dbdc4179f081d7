/*
 * Holds a contact's name with lists of email addresses and phone numbers. A copy constructor makes
 * a shallow copy, and dbgstr, which toString returns, prints all three fields on one debug line.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public abstract class MobileContactCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String contactName = null;
    public List<String> emailList = null;
    public List<String> phoneList = null;

    public MobileContactCoreData() {
    }

    /**
     * The two lists are shared with vo rather than duplicated, so changing one record's list
     * changes the other's. A null vo throws NullPointerException.
     */
    public MobileContactCoreData(MobileContactCoreData vo) throws Exception {
        contactName = vo.contactName;
        emailList = vo.emailList;
        phoneList = vo.phoneList;
    }

    /**
     * Lists print through their own toString, in bracketed comma-separated form. On failure, a
     * debug log is written and the partial text is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("contactName=").append(contactName).append(",");
            sb.append("emailList=").append(emailList).append(",");
            sb.append("phoneList=").append(phoneList).append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
