/*
 * Carries how many day shifts were involved, null until set. It has a copy constructor, and
 * toString returns the dbgstr text.
 */
package com.belvalia.sft.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
  * The POJO class of ScheduleResult that encapsulate its all fields
  * @schema-type Data
  */
@SuppressWarnings({ "serial" })
public abstract class ScheduleResultCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1;

    /** The total number of DayShifts involved */
    public  Integer involvedDayShiftCnt = null;


    public ScheduleResultCoreData() {
    }

    /**
     * Copy constructor
     */
    public ScheduleResultCoreData(ScheduleResultCoreData src) throws Exception {
        // A null src throws NullPointerException here.
        involvedDayShiftCnt = src.involvedDayShiftCnt;

    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            // Output looks like ScheduleResultData@<identity hash in hex>[involvedDayShiftCnt=5].
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        sb.append("involvedDayShiftCnt=").append(involvedDayShiftCnt).append("]");
        }
        catch (Exception ex) {
            // If an append fails, the exception is logged at debug level and the partial text is
            // kept.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
