/*
 * Serializable pairing of an overtime request id with a ChooseStateEnum choice, with a copy
 * constructor and a debug string that also serves as toString.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ChooseOvertimeRequestCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String otReqId = null;
    /**
     * Starts as Use, never null, unless a caller sets it.
     */
    public ChooseStateEnum chooseState = ChooseStateEnum.Use;

    public ChooseOvertimeRequestCoreData() {
    }

    /**
     * Copies both fields; a null source throws NullPointerException.
     */
    public ChooseOvertimeRequestCoreData(ChooseOvertimeRequestCoreData that) throws Exception {
        this.otReqId = that.otReqId;
        this.chooseState = that.chooseState;
    }

    /**
     * Gives for example "...ChooseOvertimeRequestData@1b6d3586[otReqId=null,chooseState=Use]". On
     * failure it logs at debug level and returns the partial text.
     */
    public String dbgstr() {
        final StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(this.getClass().getName());
            dbgSb.append('@');
            dbgSb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgSb.append("[");
            dbgSb.append("otReqId=").append(this.otReqId).append(",");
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
