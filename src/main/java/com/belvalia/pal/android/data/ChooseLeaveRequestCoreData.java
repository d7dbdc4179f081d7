/*
 * Serializable pairing of a leave request id with a ChooseStateEnum choice, with a copy
 * constructor and a debug string that also serves as toString.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ChooseLeaveRequestCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String leaveReqId = null;
    /**
     * Starts as Use, never null, unless a caller sets it.
     */
    public ChooseStateEnum chooseState = ChooseStateEnum.Use;

    public ChooseLeaveRequestCoreData() {
    }

    /**
     * Copies both fields; a null source throws NullPointerException.
     */
    public ChooseLeaveRequestCoreData(ChooseLeaveRequestCoreData that) throws Exception {
        this.leaveReqId = that.leaveReqId;
        this.chooseState = that.chooseState;
    }

    /**
     * Gives for example "...ChooseLeaveRequestData@1b6d3586[leaveReqId=null,chooseState=Use]". On
     * failure it logs at debug level and returns what was built.
     */
    public String dbgstr() {
        final StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(this.getClass().getName());
            dbgSb.append('@');
            dbgSb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgSb.append("[");
            dbgSb.append("leaveReqId=").append(this.leaveReqId).append(",");
            dbgSb.append("chooseState=").append(this.chooseState);
            dbgSb.append("]");
        } catch(Exception ex) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return dbgSb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
