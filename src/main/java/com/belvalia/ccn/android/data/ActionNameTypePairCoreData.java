/*
 * A serializable pair of an action name and a PunchTypeEnum, with a copy constructor and a debug
 * string that also serves as toString().
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ActionNameTypePairCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;
    public String actionName = null;
    public PunchTypeEnum actionType = null;

    public ActionNameTypePairCoreData() {
    }

    /**
     * Copies both references from source; a null source throws NullPointerException.
     */
    public ActionNameTypePairCoreData(ActionNameTypePairCoreData source) throws Exception {
        this.actionName = source.actionName;
        this.actionType = source.actionType;
    }

    /**
     * Gives, for example,
     * com.belvalia.ccn.android.data.ActionNameTypePairData@1b6d3586[actionName=null,actionType=null].
     * If an append throws, the failure is logged and the text built so far is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("actionName=").append(actionName).append(",");
            sb.append("actionType=").append(actionType);
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }
}
