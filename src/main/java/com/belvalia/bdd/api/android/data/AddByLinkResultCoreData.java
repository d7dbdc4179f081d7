/*
 * Serializable result of adding by invite link: a link type, a buddy uid and a tid, with a copy
 * constructor and a debug string that toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class AddByLinkResultCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    // properties
    public InviteLinkTypeEnum linkType = null;
    public String buddyUid = null;
    public String tid = null;

    public AddByLinkResultCoreData() {
        super();
    }

    /**
     * Copies the three references field by field; a null argument throws NullPointerException.
     */
    public AddByLinkResultCoreData(AddByLinkResultCoreData value) throws java.lang.Exception {
        super();
        this.linkType = value.linkType;
        this.buddyUid = value.buddyUid;
        this.tid = value.tid;
    }

    /**
     * @exclude
     */
    public String dbgstr() {
        // Builds ClassName@hexIdentity[linkType=..,buddyUid=..,tid=..] with nulls printed as
        // "null". On failure it logs at debug level and returns what was built so far.
        StringBuilder dbgsb = new StringBuilder();
        try {
            dbgsb.append(this.getClass().getName());
            dbgsb.append('@');
            dbgsb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgsb.append("[");
            dbgsb.append("linkType=");
            dbgsb.append(linkType);
            dbgsb.append(",");
            dbgsb.append("buddyUid=");
            dbgsb.append(buddyUid);
            dbgsb.append(",");
            dbgsb.append("tid=");
            dbgsb.append(tid);
            dbgsb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return dbgsb.toString();
    }

    @Override
    public String toString() {
        return this.dbgstr();
    }
}
