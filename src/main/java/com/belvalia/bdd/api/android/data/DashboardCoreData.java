/*
 * Holds a dashboard summary made of count fields, clock-in and clock-out flags for a punch date, a
 * calendar item count, and a check-in place and id. Counters start at 0, flags at false and the
 * rest at null; both the field initializers and the no-argument constructor set these values. The
 * copy constructor duplicates every field, and toString routes through dbgstr for a one-line dump
 * of all fourteen values.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

/**
 * DashboardBean
 * 
 */
public abstract class DashboardCoreData extends AmaData implements Serializable {

    /**
     * Fixed stream version for Java serialization, so the runtime does not derive one from the
     * class shape; keep it unless old serialized instances must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Undone activity count
     */
    public Integer undoneCount = 0;

    /**
     * Overdue activity count
     */
    public Integer overdueCount = 0;

    /**
     * Maybe interested activity count
     */
    public Integer maybeCount = 0;

    /**
     * Participated (Yes) activity count
     */
    public Integer goingCount = 0;

    /**
     * Unvoted poll count
     */
    public Integer unvotedCount = 0;

    /**
     * daily report assignment count of the specific day
     */
    public Integer eformAsnCount = 0;

    /**
     * leave request of the specific day
     */
    public Integer lveReqCount = 0;

    /**
     * shift scheduling request of the specific day
     */
    public Integer lvsReqCount = 0;

    /**
     * punch date
     */
    public Date punchDate = null;

    /**
     * Has clock in
     */
    public Boolean hasClockIn = false;

    /**
     * Has clock out
     */
    public Boolean hasClockOut = false;

    /**
     * Calendar item count
     */
    public Integer calItemCount = 0;

    /**
     * Check-in place
     */
    public String cknCheckInPlace = null;

    /**
     * Check-in OID
     */
    public Integer cknCheckInOid = null;

    public DashboardCoreData() {
        this.undoneCount = 0;
        this.overdueCount = 0;
        this.maybeCount = 0;
        this.goingCount = 0;
        this.unvotedCount = 0;
        this.eformAsnCount = 0;
        this.lveReqCount = 0;
        this.lvsReqCount = 0;
        this.punchDate = null;
        this.hasClockIn = false;
        this.hasClockOut = false;
        this.calItemCount = 0;
        this.cknCheckInPlace = null;
        this.cknCheckInOid = null;
    }

    /**
     * Field-by-field copy, and a null src throws NullPointerException at the first read. Boxed
     * numbers and Strings are immutable, but punchDate is a mutable Date whose reference is
     * copied, so both objects share it.
     */
    public DashboardCoreData(final DashboardCoreData src) throws Exception {
        this.undoneCount = src.undoneCount;
        this.overdueCount = src.overdueCount;
        this.maybeCount = src.maybeCount;
        this.goingCount = src.goingCount;
        this.unvotedCount = src.unvotedCount;
        this.eformAsnCount = src.eformAsnCount;
        this.lveReqCount = src.lveReqCount;
        this.lvsReqCount = src.lvsReqCount;
        this.punchDate = src.punchDate;
        this.hasClockIn = src.hasClockIn;
        this.hasClockOut = src.hasClockOut;
        this.calItemCount = src.calItemCount;
        this.cknCheckInPlace = src.cknCheckInPlace;
        this.cknCheckInOid = src.cknCheckInOid;
    }

    /**
     * Output looks like com.belvalia.bdd.api.android.data.DashboardData@<hex identity
     * hash>[undoneCount=0,overdueCount=0,...,cknCheckInOid=null]. getClass() reports the runtime
     * subclass, and null fields print as the text null.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("undoneCount=").append(this.undoneCount).append(",");
            sb.append("overdueCount=").append(this.overdueCount).append(",");
            sb.append("maybeCount=").append(this.maybeCount).append(",");
            sb.append("goingCount=").append(this.goingCount).append(",");
            sb.append("unvotedCount=").append(this.unvotedCount).append(",");
            sb.append("eformAsnCount=").append(this.eformAsnCount).append(",");
            sb.append("lveReqCount=").append(this.lveReqCount).append(",");
            sb.append("lvsReqCount=").append(this.lvsReqCount).append(",");
            sb.append("punchDate=").append(this.punchDate).append(",");
            sb.append("hasClockIn=").append(this.hasClockIn).append(",");
            sb.append("hasClockOut=").append(this.hasClockOut).append(",");
            sb.append("calItemCount=").append(this.calItemCount).append(",");
            sb.append("cknCheckInPlace=").append(this.cknCheckInPlace).append(",");
            sb.append("cknCheckInOid=").append(this.cknCheckInOid);
            sb.append("]");
        } catch (Exception e) {
            // On failure the builder keeps whatever was appended so far, and that partial text is
            // returned after a debug log entry.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    /**
     * Routing through dbgstr means logging or string concatenation of any subclass instance shows
     * the full field dump.
     */
    @Override
    public String toString() {
        return dbgstr();
    }
}
