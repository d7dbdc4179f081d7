/*
 * Serializable data object for one clock punch. It holds request identifiers, the punch type,
 * place and wifi or GPS details, the face device, the punch day and time, the result, and a set of
 * nullable Boolean show...Button flags. A copy constructor carries over the punch-description
 * fields, and getPunchDay returns a fresh CalDate. toString delegates to dbgstr for a one-line
 * dump of every field.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.MacAddress;

import java.io.Serializable;
import java.util.Date;

public abstract class ClockPunchCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

    public ClockPunchCoreData() {}

    /**
     * Copies only the thirteen fields assigned below. reqOid, reqOidEnc, source, rule, warning,
     * punchDay, punchTime, result, resultStr and the six show flags keep their null initializers,
     * which run before this body. References are assigned, so objects such as wifiMac and
     * gpsLocation are shared with the source. A null source throws NullPointerException on the
     * first read.
     */
    public ClockPunchCoreData(ClockPunchCoreData s) throws Exception {
        dayEntryOid = s.dayEntryOid;
        pairKey = s.pairKey;
        shiftName = s.shiftName;
        type = s.type;
        typeStr = s.typeStr;
        place = s.place;
        wifiPoint = s.wifiPoint;
        wifiMac = s.wifiMac;
        gpsPlace = s.gpsPlace;
        gpsLocation = s.gpsLocation;
        faceDeviceName = s.faceDeviceName;
        faceDeviceOid = s.faceDeviceOid;
        note = s.note;
    }

	public Integer reqOid = null;

	public String reqOidEnc = null;

	public Integer dayEntryOid = null;
	public String pairKey = null;
	public String shiftName = null;
	public PunchTypeEnum type = null;
	public String typeStr = null;
	public PunchSourceEnum source = null;
	public PunchPlaceEnum place = null;
	public PunchRuleEnum rule = null;
	public PunchWarningEnum warning = null;
	public String wifiPoint = null;
	public MacAddress wifiMac = null;
	public String gpsPlace = null;
	public GeoPoint gpsLocation = null;

	public String faceDeviceName = null;
	public Integer faceDeviceOid = null;

	public String note = null;

	public CalDate punchDay = null;

    /**
     * Returns a new CalDate built from punchDay, so the caller gets an object distinct from the
     * field; null stays null. The field itself is public, so direct reads bypass this copy.
     */
    public CalDate getPunchDay() {
        if (punchDay == null) {
            return null;
        }
        return new CalDate(punchDay);
    }

	public Date punchTime = null;
	public PunchResultEnum result = null;
	public String resultStr = null;
	/**
	 * These are boxed Booleans, so null (not set) stays distinct from false, and dbgstr prints it
	 * as null.
	 */
	public Boolean showClockInButton = null;
	public Boolean showClockOutButton = null;
	public Boolean showUpdateButton = null;
	public Boolean showMakeUpButton = null;
	public Boolean showAppealButton = null;
	public Boolean showCancelButton = null;

	/**
	 * Appends every field in declaration order as name=value pairs after the runtime class name
	 * and hex identity hash, for example
	 * ClockPunchData@<hash>[reqOid=null,...,showCancelButton=null]. If an append throws, the
	 * failure is logged at debug level through android.util.Log and the partial text is returned.
	 */
	public String dbgstr() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			buf.append("[");
			buf.append("reqOid").append('=').append(reqOid).append(",");
			buf.append("reqOidEnc").append('=').append(reqOidEnc).append(",");
			buf.append("dayEntryOid").append('=').append(dayEntryOid).append(",");
			buf.append("pairKey").append('=').append(pairKey).append(",");
			buf.append("shiftName").append('=').append(shiftName).append(",");
			buf.append("type").append('=').append(type).append(",");
			buf.append("typeStr").append('=').append(typeStr).append(",");
			buf.append("source").append('=').append(source).append(",");
			buf.append("place").append('=').append(place).append(",");
			buf.append("rule").append('=').append(rule).append(",");
			buf.append("warning").append('=').append(warning).append(",");
			buf.append("wifiPoint").append('=').append(wifiPoint).append(",");
			buf.append("wifiMac").append('=').append(wifiMac).append(",");
			buf.append("gpsPlace").append('=').append(gpsPlace).append(",");
			buf.append("gpsLocation").append('=').append(gpsLocation).append(",");
			buf.append("faceDeviceName").append('=').append(faceDeviceName).append(",");
			buf.append("faceDeviceOid").append('=').append(faceDeviceOid).append(",");
			buf.append("note").append('=').append(note).append(",");
			buf.append("punchDay").append('=').append(punchDay).append(",");
			buf.append("punchTime").append('=').append(punchTime).append(",");
			buf.append("result").append('=').append(result).append(",");
			buf.append("resultStr").append('=').append(resultStr).append(",");
			buf.append("showClockInButton").append('=').append(showClockInButton).append(",");
			buf.append("showClockOutButton").append('=').append(showClockOutButton).append(",");
			buf.append("showUpdateButton").append('=').append(showUpdateButton).append(",");
			buf.append("showMakeUpButton").append('=').append(showMakeUpButton).append(",");
			buf.append("showAppealButton").append('=').append(showAppealButton).append(",");
			buf.append("showCancelButton").append('=').append(showCancelButton).append("");
			buf.append("]");
		} catch(Exception e){
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return buf.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
