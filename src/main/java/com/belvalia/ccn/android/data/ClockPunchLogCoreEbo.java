/*
 * Entity for one clock punch log record. It holds the log and request identifiers, department and
 * employee ids, and the punch day, time, type, source, place, rule, state and warning. It also
 * holds wifi, GPS and face device details and the time slot history id. Alongside these it carries
 * preformatted display and work/rest time strings, the comeLateMin and goBackEarlyMin integers,
 * and an upload file map that starts empty rather than null. Related entities are each paired with
 * a String ...AppId field, and toString gives a one-line dump of the scalar fields for logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClockPunchLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchLogCoreEbo.class);

	public ClockPunchLogPk pk = null;

	/**
	 * Public and non-final, so the default table name can be reassigned per instance.
	 */
	public String tblName = "ClockPunchLog";

	public Integer logOid = null;

	/**
	 * logTime is a Date, while the punch is held as a CalDate day plus a separate Date time.
	 */
	public Date logTime = null;

	public Integer reqOid = null;
	public String reqOidEnc = null;

	/**
	 * depOid and empOid are bare ids; the department and employee objects live in departmentEbo
	 * and employeeEbo, which are filled separately.
	 */
	public Integer depOid = null;
	public Integer empOid = null;
	public CalDate punchDay = null;
	public Date punchTime = null;
	public PunchTypeEnum type = null;
	public PunchSourceEnum source = null;
	public PunchPlaceEnum place = null;
	public PunchRuleEnum rule = null;
	/**
	 * The state uses PunchStateFsm, the same type the punch log query bean filters on.
	 */
	public PunchStateFsm state = null;
	public PunchWarningEnum warning = null;
	public String wifiPoint = null;
	public MacAddress wifiMac = null;
	public String gpsPlace = null;
	public GeoPoint gpsLocation = null;
	public String faceDeviceName = null;
	public Integer faceDeviceOid = null;
	public Integer timeSlotHistOid = null;

	/**
	 * createUserOid, createUid and createUserUid are three separate fields with no code here
	 * linking them; toString prints only the first two.
	 */
	public Integer createUserOid = null;

	public String createUid = null;

    /**
     * UI display
     */
    public String createUserName = null;

    public String depName = null;

    public String punchPoint = null;

    public String punchTimeStr = null;

    public String punchDateTimeStr = null;

    public String displayState = null;

	/**
	 * displayState4Rpt and reportTarget are plain fields set by callers; nothing here derives them
	 * from displayState.
	 */
	public String displayState4Rpt = null;

	public ReportTargetEnum reportTarget = null;

	public String groupSummaryKey = null;

    public String timeSlotHistName = null;

    public String workStartTimeStr = null;

    public String workEndTimeStr = null;

    public String flexWorkStartTimeStr = null;

    public String flexWorkEndTimeStr = null;

    public String restStartTimeStr = null;

    public String restEndTimeStr = null;

    public Integer comeLateMin = null;

    public Integer goBackEarlyMin = null;

    /**
     * The upload file information
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Each related entity field has a companion String AppId, and nothing here keeps a pair in
     * step. toString prints none of these objects, the file map or the creator objects, so logging
     * never descends into related data.
     */
    public ClockPunchReqEbo punchReqEbo = null;
	public String punchReqAppId = null;

    public HrsEmployeeEbo employeeEbo = null;
	public String employeeAppId = null;

    public GroupSummaryEbo groupSumKeyEbo = null;
	public String groupSumKeyAppId = null;

	public HrsDepartmentEbo departmentEbo = null;
	public String departmentAppId = null;

	public Account createUserEbo;

	public TenantMember createUserMemberEbo;

	public String createUserUid;

	/**
	 * Starts with the runtime class name and hex identity hash, then name=value pairs from logOid
	 * to goBackEarlyMin, for example ClockPunchLogEbo@<hash>[logOid=null,...,goBackEarlyMin=null];
	 * reqOidEnc and tblName are not printed. On an exception the warning is logged through slf4j
	 * and the text built so far is returned.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			buf.append("[");
			buf.append("logOid").append('=').append(logOid).append(",");
			buf.append("logTime").append('=').append(logTime).append(",");
			buf.append("reqOid").append('=').append(reqOid).append(",");
			buf.append("depOid").append('=').append(depOid).append(",");
			buf.append("empOid").append('=').append(empOid).append(",");
			buf.append("punchDay").append('=').append(punchDay).append(",");
			buf.append("punchTime").append('=').append(punchTime).append(",");
			buf.append("type").append('=').append(type).append(",");
			buf.append("source").append('=').append(source).append(",");
			buf.append("place").append('=').append(place).append(",");
			buf.append("rule").append('=').append(rule).append(",");
			buf.append("state").append('=').append(state).append(",");
			buf.append("warning").append('=').append(warning).append(",");
			buf.append("wifiPoint").append('=').append(wifiPoint).append(",");
			buf.append("wifiMac").append('=').append(wifiMac).append(",");
			buf.append("gpsPlace").append('=').append(gpsPlace).append(",");
			buf.append("gpsLocation").append('=').append(gpsLocation).append(",");
			buf.append("faceDeviceName").append('=').append(faceDeviceName).append(",");
			buf.append("faceDeviceOid").append('=').append(faceDeviceOid).append(",");
			buf.append("timeSlotHistOid").append('=').append(timeSlotHistOid).append(",");
			buf.append("createUserOid").append('=').append(createUserOid).append(",");
			buf.append("createUid").append('=').append(createUid).append(",");
            buf.append("createUserName").append('=').append(createUserName).append(",");
            buf.append("depName").append('=').append(depName).append(",");
            buf.append("punchPoint").append('=').append(punchPoint).append(",");
            buf.append("punchTimeStr").append('=').append(punchTimeStr).append(",");
            buf.append("punchDateTimeStr").append('=').append(punchDateTimeStr).append(",");
            buf.append("displayState").append('=').append(displayState).append(",");
			buf.append("displayState4Rpt").append('=').append(displayState4Rpt).append(",");
			buf.append("reportTarget").append('=').append(reportTarget).append(",");
			buf.append("groupSummaryKey").append('=').append(groupSummaryKey).append(",");
            buf.append("timeSlotHistName").append('=').append(timeSlotHistName).append(",");
            buf.append("workStartTimeStr").append('=').append(workStartTimeStr).append(",");
            buf.append("workEndTimeStr").append('=').append(workEndTimeStr).append(",");
            buf.append("flexWorkStartTimeStr").append('=').append(flexWorkStartTimeStr).append(",");
            buf.append("flexWorkEndTimeStr").append('=').append(flexWorkEndTimeStr).append(",");
            buf.append("restStartTimeStr").append('=').append(restStartTimeStr).append(",");
            buf.append("restEndTimeStr").append('=').append(restEndTimeStr).append(",");
            buf.append("comeLateMin").append('=').append(comeLateMin).append(",");
            buf.append("goBackEarlyMin").append('=').append(goBackEarlyMin).append("");
            buf.append("]");
		} catch(Exception e){
			logger.warn("dbgstr failed", e);
		}
		return buf.toString();
	}
}
