/*
 * Today's punch state: whether clocking is required and, if not, why; the list of clock punch
 * requests; when the clock configuration was last updated; and the work time range. It is a
 * Serializable public-field carrier whose dbgstr, used by toString, prints every field.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.SkyListWrapper;

abstract public class TodayPunchCoreData extends AmaData implements java.io.Serializable {
private static final long serialVersionUID = 1L;
public Boolean clockRequired = null;
public ClockNotRequiredReasonEnum clockNotRequiredReason = null;
public SkyListWrapper<ClockPunchReqEbo> clockPunchReqList = null;
public java.util.Date clockCfgLastUpdTime = null;
public HhmmRg workTime = null;
public TodayPunchCoreData() {
}

/**
 * Copies every field by reference, so the copy shares the same clockPunchReqList wrapper and
 * workTime object with that.
 */
public TodayPunchCoreData(TodayPunchCoreData that) throws Exception {
        this.clockRequired = that.clockRequired;
        this.clockNotRequiredReason = that.clockNotRequiredReason;
        this.clockPunchReqList = that.clockPunchReqList;
        this.clockCfgLastUpdTime = that.clockCfgLastUpdTime;
        this.workTime = that.workTime;
}


/**
 * Output looks like ClassName@hex[clockRequired=...,workTime=...]. A failure while appending is
 * logged at debug level and the partial text is returned.
 */
public String dbgstr() {
    StringBuilder sb = new StringBuilder();
    try {
        sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("clockRequired=").append(this.clockRequired).append(",");
        sb.append("clockNotRequiredReason=").append(this.clockNotRequiredReason).append(",");
        sb.append("clockPunchReqList=").append(this.clockPunchReqList).append(",");
        sb.append("clockCfgLastUpdTime=").append(this.clockCfgLastUpdTime).append(",");
        sb.append("workTime=").append(this.workTime);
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
