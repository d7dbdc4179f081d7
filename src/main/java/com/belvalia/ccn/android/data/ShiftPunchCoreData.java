/*
 * Describes one shift's clock activity for a day entry: a duration range, how many successive
 * entries it spans, start and end shift names, the clock-in and clock-out punches, the list of
 * breaks, and a make-up-break button flag. Instances are public-field carriers that are
 * Serializable with a fixed serialVersionUID, and dbgstr prints every field for logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.DateRg;

abstract public class ShiftPunchCoreData extends AmaData implements java.io.Serializable {
private static final long serialVersionUID = 1L;
public Integer dayEntryOid = null;
public DateRg duration = null;
/**
 * Defaults to 1 rather than null, so a fresh instance counts as a single entry.
 */
public Integer successiveEntryCnt = 1;
public String startShiftName = null;
public String endShiftName = null;
public ClockPunchData clockInData = null;
public ClockPunchData clockOutData = null;
public java.util.List<ShiftBreakData> breakList = null;
public Boolean showMakeUpBreakButton = false;
public ShiftPunchCoreData() {
}

/**
 * Assigns references, so the copy shares duration, both punch objects and the same breakList
 * instance with that. A change made to the list through one object is seen through the other.
 */
public ShiftPunchCoreData(ShiftPunchCoreData that) throws Exception {
        this.dayEntryOid = that.dayEntryOid;
        this.duration = that.duration;
        this.successiveEntryCnt = that.successiveEntryCnt;
        this.clockInData = that.clockInData;
        this.clockOutData = that.clockOutData;
        this.breakList = that.breakList;
        this.showMakeUpBreakButton = that.showMakeUpBreakButton;
}


public String dbgstr() {
    StringBuilder sb = new StringBuilder();
    try {
        sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("dayEntryOid=").append(this.dayEntryOid).append(",");
        sb.append("duration=").append(this.duration).append(",");
        sb.append("successiveEntryCnt=").append(this.successiveEntryCnt).append(",");
        sb.append("startShiftName=").append(this.startShiftName).append(",");
        sb.append("endShiftName=").append(this.endShiftName).append(",");
        sb.append("clockInData=").append(this.clockInData).append(",");
        sb.append("clockOutData=").append(this.clockOutData).append(",");
        sb.append("breakList=").append(this.breakList).append(",");
        sb.append("showMakeUpBreakButton=").append(this.showMakeUpBreakButton);
        sb.append("]");
    } catch (Exception e) {
        android.util.Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
    }
    return sb.toString();
}

@Override
public String toString() {
    return dbgstr();
}
}
