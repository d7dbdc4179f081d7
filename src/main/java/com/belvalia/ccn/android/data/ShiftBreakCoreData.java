/*
 * Holds one break within a shift as public, nullable fields that callers read and write directly:
 * request ids, the owning day entry, a pair key, the shift name, punch type and result, actual and
 * requested start and end times, and two button flags. It extends AmaData and is Serializable with
 * a fixed serialVersionUID. dbgstr renders every field for logging, and toString delegates to it.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaData;

abstract public class ShiftBreakCoreData extends AmaData implements java.io.Serializable {
private static final long serialVersionUID = 1L;
public Integer reqOid = null;
public String reqOidEnc = null;
public Integer dayEntryOid = null;
public String pairKey = null;
public String shiftName = null;
public PunchTypeEnum type = null;
public PunchResultEnum result = null;
public java.util.Date startTime = null;
public java.util.Date endTime = null;
public java.util.Date reqStartTime = null;
public java.util.Date reqEndTime = null;
/**
 * Both button flags start as false rather than null, unlike every other field here.
 */
public Boolean showAppealButton = false;
public Boolean showCancelButton = false;
public ShiftBreakCoreData() {
}

public ShiftBreakCoreData(ShiftBreakCoreData that) throws Exception {
        this.shiftName = that.shiftName;
        this.type = that.type;
}


/**
 * Builds ClassName@identityHashHex[field=value,...], where null fields print as "null". If a
 * field's toString throws, the exception is logged at debug level and the text built so far is
 * returned.
 */
public String dbgstr() {
    StringBuilder sb = new StringBuilder();
    try {
        sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("reqOid=").append(this.reqOid).append(",");
        sb.append("reqOidEnc=").append(this.reqOidEnc).append(",");
        sb.append("dayEntryOid=").append(this.dayEntryOid).append(",");
        sb.append("pairKey=").append(this.pairKey).append(",");
        sb.append("shiftName=").append(this.shiftName).append(",");
        sb.append("type=").append(this.type).append(",");
        sb.append("result=").append(this.result).append(",");
        sb.append("startTime=").append(this.startTime).append(",");
        sb.append("endTime=").append(this.endTime).append(",");
        sb.append("reqStartTime=").append(this.reqStartTime).append(",");
        sb.append("reqEndTime=").append(this.reqEndTime).append(",");
        sb.append("showAppealButton=").append(this.showAppealButton).append(",");
        sb.append("showCancelButton=").append(this.showCancelButton);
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
