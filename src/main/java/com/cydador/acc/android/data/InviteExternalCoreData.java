/*
 * Carries fbInviteFriend (default false), clientId, requestId and a string list idList as public
 * fields, with a copy constructor and a dbgstr debug string that toString returns.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class InviteExternalCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Boolean fbInviteFriend = false;

    public String clientId = null;

    public String requestId = null;

    public List<String> idList = null;

    public InviteExternalCoreData() {
    }
    
    /**
     * Copies by reference, so idList is the same list in both instances; a null source throws
     * NullPointerException.
     */
    public InviteExternalCoreData(InviteExternalCoreData data) throws Exception {
        this.fbInviteFriend = data.fbInviteFriend;
        this.clientId = data.clientId;
        this.requestId = data.requestId;
        this.idList = data.idList;
    }
    
    public String dbgstr() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            result.append('@').append(Integer.toHexString(System
                    .identityHashCode(this)));
            result.append("[");
                    // Every field prints as-is, e.g. a fresh instance gives
                    // [fbInviteFriend=false,clientId=null,requestId=null,idList=null].
                    result.append("fbInviteFriend").append("=").append(this.fbInviteFriend).append(",");
                    result.append("clientId").append("=").append(this.clientId).append(",");
                    result.append("requestId").append("=").append(this.requestId).append(",");
                    result.append("idList").append("=").append(this.idList);
            result.append("]");
        } catch (Exception e) {
            // On failure the partial text is returned after a debug log.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}
