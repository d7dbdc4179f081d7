/*
 * Holds the overtime start and end dates and time strings, a display duration and a reset flag
 * that are passed as arguments, and can be serialized. The copy constructor shares the source's
 * CalDate objects, while the getters hand out fresh CalDate copies, so callers editing a returned
 * date leave the stored one unchanged. dbgstr builds the debug text that toString returns.
 */
package com.belvalia.ots.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class OtInfoArgCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public CalDate otStartDate = null;

    public String otStartHhmmStr = null;

    public CalDate otEndDate = null;

    public String otEndHhmmStr = null;

    public String otDurationUi = null;

    public Boolean isResetEndTime = null;

    public OtInfoArgCoreData() {

    }

    /** Copy constructor */
    public OtInfoArgCoreData(OtInfoArgCoreData srcData) throws Exception {
        // Dates are assigned by reference, so source and copy point at the same CalDate; a null
        // srcData fails with NullPointerException here.
        this.otStartDate = srcData.otStartDate;
        this.otStartHhmmStr = srcData.otStartHhmmStr;
        this.otEndDate = srcData.otEndDate;
        this.otEndHhmmStr = srcData.otEndHhmmStr;
        this.otDurationUi = srcData.otDurationUi;
        this.isResetEndTime = srcData.isResetEndTime;
    }

    /** Returns a copy of the start date. */
    public CalDate getOtStartDate() {
        // A null date stays null instead of being copied.
        if (otStartDate == null)
            return null;
        return new CalDate(otStartDate);
    }

    /** Returns a copy of the end date. */
    public CalDate getOtEndDate() {
        if (otEndDate == null)
            return null;
        return new CalDate(otEndDate);
    }

    /**
     * Field pairs are appended in declaration order, e.g.
     * ...[otStartDate=...,isResetEndTime=true]; if appending throws, the failure is logged at
     * debug level under the simple class name and the partial text is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName())
                    .append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            sb.append("otStartDate").append("=").append(otStartDate)
                    .append(",");
            sb.append("otStartHhmmStr").append("=").append(otStartHhmmStr)
                    .append(",");
            sb.append("otEndDate").append("=").append(otEndDate).append(",");
            sb.append("otEndHhmmStr").append("=").append(otEndHhmmStr)
                    .append(",");
            sb.append("otDurationUi").append("=").append(otDurationUi)
                    .append(",");
            sb.append("isResetEndTime").append("=").append(isResetEndTime);
            sb.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
