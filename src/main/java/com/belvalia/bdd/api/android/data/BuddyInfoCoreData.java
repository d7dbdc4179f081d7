/*
 * Groups three Buddy lists into one Serializable result: received requests, sent requests and
 * current buddies. The copy constructor copies the list references, so the copy and the source
 * share the same lists. dbgstr renders the lists and logs any failure through the Android Log at
 * debug level. toString simply returns dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class BuddyInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    /* 收到的好友要求 */
    public List<BuddyReqEbo> receivedReqList = null;

    /* 發送出去的好友要求 */
    public List<BuddyReqEbo> sentReqList     = null;

    /* 好友列表 */
    public List<BuddyEbo>    buddyList       = null;

    public BuddyInfoCoreData() {
        super();
    }

    /**
     * A shallow copy: changes to a list through either object show in both. A null argument throws
     * NullPointerException at the first field read.
     */
    public BuddyInfoCoreData(BuddyInfoCoreData data) throws Exception {
        super();

        receivedReqList = data.receivedReqList;
        sentReqList     = data.sentReqList;
        buddyList       = data.buddyList;
    }

    public String dbgstr() {
        StringBuilder  sb = new StringBuilder();

        try {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("receivedReqList=").append(receivedReqList).append(",");
        sb.append("sentReqList=").append(sentReqList).append(",");
        sb.append("buddyList=").append(buddyList).append("]");
        }
        catch(Exception ex) {
            // Logs at debug level under the runtime class's simple name. The text built before the
            // failure is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }

    /**
     * Delegates to dbgstr, so a subclass that overrides dbgstr also changes toString.
     */
    public String toString() {
        return dbgstr();
    }
}
