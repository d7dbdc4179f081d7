/*
 * Holds four sets of Integer values as public fields, all null by default, with a copy constructor
 * and a dbgstr debug string that toString returns.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Set;

public abstract class InviteUserStateCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public Set<Integer> joinedUsers = null;

    public Set<Integer> reqSentUsers = null;

    public Set<Integer> reqReceivedUsers = null;

    public Set<Integer> blockedUsers = null;

    public InviteUserStateCoreData() {
    }
    
    /**
     * Each set is shared with the source rather than copied, so adding to one instance's set
     * changes the other's; a null source throws NullPointerException.
     */
    public InviteUserStateCoreData(InviteUserStateCoreData data) throws Exception {
        this.joinedUsers = data.joinedUsers;
        this.reqSentUsers = data.reqSentUsers;
        this.reqReceivedUsers = data.reqReceivedUsers;
        this.blockedUsers = data.blockedUsers;
    }
    
    public String dbgstr() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(this.getClass().getName());
            result.append('@').append(Integer.toHexString(System
                    .identityHashCode(this)));
            result.append("[");
                    // A set prints through its own toString, so element order follows the set
                    // implementation; null sets print as null.
                    result.append("joinedUsers").append("=").append(this.joinedUsers).append(",");
                    result.append("reqSentUsers").append("=").append(this.reqSentUsers).append(",");
                    result.append("reqReceivedUsers").append("=").append(this.reqReceivedUsers).append(",");
                    result.append("blockedUsers").append("=").append(this.blockedUsers);
            result.append("]");
        } catch (Exception e) {
            // The text built so far is returned even if an append fails.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }

}
