/*
 * Serializable AmaData pairing a did with an unread count; the copy constructor copies both
 * fields, and toString returns the dbgstr debug line.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

/**
 *  UnreadNotifInfo Data class, it could be either an argument, return value, response, etc.
 */
public abstract class UnreadNotifInfoCoreData extends AmaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    
    public String did = null;
    /**
     * Boxed Integer, so a count that was never set stays null and prints as null, not 0.
     */
    public Integer count = null;        

    public UnreadNotifInfoCoreData() {
         super();
    }
    /**
     * Reads both fields from data, so passing null throws NullPointerException.
     */
    public UnreadNotifInfoCoreData(UnreadNotifInfoCoreData data) throws Exception {
        this.did = data.did ;
        this.count = data.count ;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("did=");
            sb.append(did);
            sb.append(",");
            sb.append("count=");
            sb.append(count);
            sb.append("]");
        } catch (Exception e) {
            // The Exception is logged at debug level, and the partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }
}
