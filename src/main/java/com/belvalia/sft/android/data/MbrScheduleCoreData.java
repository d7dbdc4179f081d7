/*
 * Describes one schedule change: a shift, a date range, the member UIDs it concerns, and an action
 * that defaults to Replace. It has a shallow copy constructor, and toString returns the dbgstr
 * text.
 */
package com.belvalia.sft.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Y6dRg;

import java.io.Serializable;
import java.util.List;

/**
  * The POJO class of MbrSchedule that encapsulate its all fields
  * @schema-type Data
  */
@SuppressWarnings({ "serial" })
public abstract class MbrScheduleCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1;

    /** Shift OID */
    public  Integer shiftOid = null;

    /** Scehdule range */
    public  Y6dRg   dateRange = null;

    /** The Tenant User ID */
    public  List<String>    memberUidList = null;

    /** add, remove, replace */
    public  MbrScheduleActionEnum   action = MbrScheduleActionEnum.Replace;


    public MbrScheduleCoreData() {
    }

    /**
     * Copy constructor
     */
    public MbrScheduleCoreData(MbrScheduleCoreData src) throws Exception {
        // Copies references, so the new object and src share one member UID list and one Y6dRg.
        // The action keeps whatever src holds, including null.
        shiftOid = src.shiftOid;
        dateRange = src.dateRange;
        memberUidList = src.memberUidList;
        action = src.action;

    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        sb.append("shiftOid=").append(shiftOid).append(",");
                        sb.append("dateRange=").append(dateRange).append(",");
                        sb.append("memberUidList=").append(memberUidList).append(",");
                        sb.append("action=").append(action).append("]");
        }
        catch (Exception ex) {
            // If an append fails, the exception goes to the debug log and the partial text is
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
