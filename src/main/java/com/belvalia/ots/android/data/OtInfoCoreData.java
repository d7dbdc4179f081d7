/*
 * Carries the overtime figures shown for a request: start and end dates and times as strings,
 * lists of selectable start and end times as strings and as Hhmm objects, and preformatted
 * remaining, applied, approved, rejected and detail texts. It is serializable, and all values are
 * public fields. The copy constructor builds a new object from another through the date getters
 * and fresh list copies, and dbgstr formats every field for debugging, with toString delegating to
 * it.
 */
package com.belvalia.ots.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class OtInfoCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public CalDate otStartDate = null;

    public String otStartHhmmStr = null;

    public CalDate otEndDate = null;

    public String otEndHhmmStr = null;

    public List<String> otStartHhmmList = null;

    public List<String> otEndHhmmList = null;

    public List<Hhmm> otStartHhmmObjList = null;

    public List<Hhmm> otEndHhmmObjList = null;

    public String otDurationUi = null;

    public String dailyRemainingOt = null;

    public String monthlyRemainingOt = null;

    public String totalApplied = null;

    public String totalApproved = null;

    public String totalApprovedLeave = null;

    public String totalApprovedPay = null;

    public String totalRejected = null;

    public String detail = null;

    public OtInfoCoreData() {

    }

    /** Copy constructor; all fields are copied. */
    public OtInfoCoreData(OtInfoCoreData srcData) throws Exception {
        // Dates go through the getters, which return new CalDate objects, so the copy does not
        // share dates with the source; a null srcData throws NullPointerException.
        this.otStartDate = srcData.getOtStartDate();
        this.otStartHhmmStr = srcData.otStartHhmmStr;
        this.otEndDate = srcData.getOtEndDate();
        this.otEndHhmmStr = srcData.otEndHhmmStr;
        // Each list is copied into a new ArrayList, keeping null as null; the copy is shallow, so
        // the Hhmm objects in the obj lists stay shared with the source.
        this.otStartHhmmList = srcData.otStartHhmmList == null ? null : new ArrayList<String>(srcData.otStartHhmmList);
        this.otEndHhmmList = srcData.otEndHhmmList == null ? null : new ArrayList<String>(srcData.otEndHhmmList);
        this.otStartHhmmObjList = srcData.otStartHhmmObjList == null ? null : new ArrayList<Hhmm>(srcData.otStartHhmmObjList);
        this.otEndHhmmObjList = srcData.otEndHhmmObjList == null ? null : new ArrayList<Hhmm>(srcData.otEndHhmmObjList);
        // Strings are immutable, so sharing them between source and copy is enough.
        this.otDurationUi = srcData.otDurationUi;
        this.dailyRemainingOt = srcData.dailyRemainingOt;
        this.monthlyRemainingOt = srcData.monthlyRemainingOt;
        this.totalApplied = srcData.totalApplied;
        this.totalApproved = srcData.totalApproved;
        this.totalApprovedLeave = srcData.totalApprovedLeave;
        this.totalApprovedPay = srcData.totalApprovedPay;
        this.totalRejected = srcData.totalRejected;
        this.detail = srcData.detail;
    }

    /** Returns a copy of the start date. */
    public CalDate getOtStartDate() {
        // A null date returns null; otherwise each call builds a separate CalDate, so changing the
        // result does not touch the stored field.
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
     * Lists print through List.toString as bracketed, comma-separated items; if any append throws,
     * the failure goes to the debug log and the text built so far is returned.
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
            sb.append("otStartHhmmList").append("=").append(otStartHhmmList)
                    .append(",");
            sb.append("otEndHhmmList").append("=").append(otEndHhmmList)
                    .append(",");
            sb.append("otStartHhmmObjList").append("=")
                    .append(otStartHhmmObjList).append(",");
            sb.append("otEndHhmmObjList").append("=").append(otEndHhmmObjList)
                    .append(",");
            sb.append("otDurationUi").append("=").append(otDurationUi)
                    .append(",");
            sb.append("dailyRemainingOt").append("=").append(dailyRemainingOt)
                    .append(",");
            sb.append("monthlyRemainingOt").append("=")
                    .append(monthlyRemainingOt).append(",");
            sb.append("totalApplied").append("=").append(totalApplied)
                    .append(",");
            sb.append("totalApproved").append("=").append(totalApproved)
                    .append(",");
            sb.append("totalApprovedLeave").append("=")
                    .append(totalApprovedLeave).append(",");
            sb.append("totalApprovedPay").append("=").append(totalApprovedPay)
                    .append(",");
            sb.append("totalRejected").append("=").append(totalRejected)
                    .append(",");
            // The final pair has no trailing comma before the closing bracket.
            sb.append("detail").append("=").append(detail);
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
