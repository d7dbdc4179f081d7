/*
 * Groups pending requests: two MobDispGroupData lists, for invite and join group requests, and two
 * BuddyReqEbo lists. The copy constructor shares the four lists with its source, and toString
 * returns dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.MobDispGroupData;
import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**
 * Module: belvalia
 */
public abstract class MyProcReqInfoCoreData extends AmaData implements
        Serializable {

    private static final long serialVersionUID = 1;


    /********************************** fields ***************************************/

    public List<MobDispGroupData> inviteGrpReqs = null;
    public List<MobDispGroupData> joinGrpReqs = null;
    public List<BuddyReqEbo> addedByBuddyReqs = null;
    public List<BuddyReqEbo> addBuddyReqs = null;
    /*********************************************************************************/

    public MyProcReqInfoCoreData() {
    }

    /**
     * Reference copy: all four lists are shared, so a later edit to a list through either object
     * affects both. A null inXferData throws NullPointerException.
     */
    public MyProcReqInfoCoreData(final MyProcReqInfoCoreData inXferData) throws Exception {
        inviteGrpReqs = inXferData.inviteGrpReqs;
        joinGrpReqs = inXferData.joinGrpReqs;
        addedByBuddyReqs = inXferData.addedByBuddyReqs;
        addBuddyReqs = inXferData.addBuddyReqs;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            // Lists print through List.toString, so each element shows via its own toString. An
            // exception there is logged at debug level and the partial text is returned.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("inviteGrpReqs=").append(inviteGrpReqs).append(",");
            sb.append("joinGrpReqs=").append(joinGrpReqs).append(",");
            sb.append("addedByBuddyReqs=").append(addedByBuddyReqs).append(",");
            sb.append("addBuddyReqs=").append(addBuddyReqs).append("]");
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
