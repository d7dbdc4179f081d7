/*
 * Holds the single input for a work time change, the oid of a time slot, null until set. The copy
 * constructor copies that one value. toString delegates to dbgstr, which prints the class name,
 * the identity hash in hex and the oid.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ChangeWorkTimeParamCoreData extends AmaData implements Serializable   {
    private static final long serialVersionUID = 1L;

    public Integer timeSlotOid = null;

    public ChangeWorkTimeParamCoreData(){
        // Do nothing.
    }

    public ChangeWorkTimeParamCoreData(ChangeWorkTimeParamCoreData copy) throws Exception {
        this.timeSlotOid = copy.timeSlotOid;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                    .append("timeSlotOid").append("=").append(timeSlotOid)
                    .append("]");
        } catch (Exception e) {
            // A formatting failure is only logged at debug level and the partly built text is
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString(){
        return dbgstr();
    }
}
