/*
 * Serializable holder for a did string and a BuddyStatusEnum, both null until set. The copy
 * constructor and dbgstr read the same two fields, and toString delegates to dbgstr, so a new
 * field has to be added to both.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class CommonDomainCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String did = null;

    public BuddyStatusEnum buddyStatus = null;


    public CommonDomainCoreData() {
        super();
    }

    /**
     * Copies both field references from data; a null data throws NullPointerException before
     * anything is set.
     */
    public CommonDomainCoreData(final CommonDomainCoreData data) throws Exception {
        super();
        this.did = data.did;
        this.buddyStatus = data.buddyStatus;
    }

    /**
     * Produces text such as ...CommonDomainData@1b6d3586[did=null,buddyStatus=null], with the
     * identity hash in hexadecimal.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("did=");
            sb.append(this.did);
            sb.append(",");
            sb.append("buddyStatus=");
            sb.append(this.buddyStatus);

            sb.append("]");
        } catch (final Exception e) {
            // A failure is only logged at debug level, and the partly built text is still
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    };

    @Override
    public String toString() {
        return this.dbgstr();
    };
}
