/*
 * Holds filter criteria for punch log records as public fields that follow the columns of
 * ClockPunchLogCoreEbo. Each column has a single value, a list of values and a QueryOperEnum
 * operator; From/To bounds exist only for logTime, punchDay and punchTime. The display and time
 * strings are filterable in the same way, and four nested query beans stand beside the entity's
 * related objects. Every field starts null, and the protected constructor sets the inherited
 * ordering to an empty orderBy, ascending.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ClockPunchLogCoreQueryBean extends BaseQueryBean {

	/**
	 * The constructor is protected because the class is abstract; a concrete subclass receives
	 * these defaults through its implicit super() call.
	 */
	protected ClockPunchLogCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

	/**
	 * These three creator fields have no Values list or operator, unlike the column groups below.
	 */
	public Account createUserEbo;

	public TenantMember createUserMemberEbo;

	public String createUserUid;

	/**
	 * Each column follows one pattern: the plain field for a single value, the ...Values list for
	 * several values, and the ...Oper field for the operator.
	 */
	public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	/**
	 * logTime, punchDay and punchTime are the only columns with From and To bounds, holding a Date
	 * or CalDate range.
	 */
	public Date logTime = null;
	public List<Date> logTimeValues = null;
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

	public Integer reqOid = null;
	public List<Integer> reqOidValues = null;
	public QueryOperEnum reqOidOper = null;

	public Integer depOid = null;
	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;

	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;

	/**
	 * The CalDate range on the punch day is set separately from the Date range on punchTime below.
	 */
	public CalDate punchDay = null;
	public List<CalDate> punchDayValues = null;
	public CalDate punchDayFrom = null;
	public CalDate punchDayTo = null;
	public QueryOperEnum punchDayOper = null;

	public Date punchTime = null;
	public List<Date> punchTimeValues = null;
	public Date punchTimeFrom = null;
	public Date punchTimeTo = null;
	public QueryOperEnum punchTimeOper = null;

	public PunchTypeEnum type = null;
	public List<PunchTypeEnum> typeValues = null;
	public QueryOperEnum typeOper = null;

	public PunchSourceEnum source = null;
	public List<PunchSourceEnum> sourceValues = null;
	public QueryOperEnum sourceOper = null;

	public PunchPlaceEnum place = null;
	public List<PunchPlaceEnum> placeValues = null;
	public QueryOperEnum placeOper = null;

	public PunchRuleEnum rule = null;
	public List<PunchRuleEnum> ruleValues = null;
	public QueryOperEnum ruleOper = null;

	public PunchStateFsm state = null;
	public List<PunchStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;

	public PunchWarningEnum warning = null;
	public List<PunchWarningEnum> warningValues = null;
	public QueryOperEnum warningOper = null;

	public String wifiPoint = null;
	public List<String> wifiPointValues = null;
	public QueryOperEnum wifiPointOper = null;

	public MacAddress wifiMac = null;
	public List<MacAddress> wifiMacValues = null;
	public QueryOperEnum wifiMacOper = null;

	public String gpsPlace = null;
	public List<String> gpsPlaceValues = null;
	public QueryOperEnum gpsPlaceOper = null;

	public GeoPoint gpsLocation = null;
	public List<GeoPoint> gpsLocationValues = null;
	public QueryOperEnum gpsLocationOper = null;

	public String faceDeviceName = null;
	public List<String> faceDeviceNameValues = null;
	public QueryOperEnum faceDeviceNameOper = null;

	public Integer faceDeviceOid = null;
	public List<Integer> faceDeviceOidValues = null;
	public QueryOperEnum faceDeviceOidOper = null;

	public Integer timeSlotHistOid = null;
	public List<Integer> timeSlotHistOidValues = null;
	public QueryOperEnum timeSlotHistOidOper = null;

	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;

	/**
	 * createUid is a separate column from createUserUid above, which has no list or operator.
	 */
	public String createUid = null;
	public List<String> createUidValues = null;
	public QueryOperEnum createUidOper = null;

    /**
     * UI display
     */
    public String createUserName = null;
    public List<String> createUserNameValues = null;
    public QueryOperEnum createUserNameOper = null;

    public String depName = null;
    public List<String> depNameValues = null;
    public QueryOperEnum depNameOper = null;

    public String punchPoint = null;
    public List<String> punchPointValues = null;
    public QueryOperEnum punchPointOper = null;

    public String punchTimeStr = null;
    public List<String> punchTimeStrValues = null;
    public QueryOperEnum punchTimeStrOper = null;

    public String punchDateTimeStr = null;
    public List<String> punchDateTimeStrValues = null;
    public QueryOperEnum punchDateTimeStrOper = null;

    public String displayState = null;
    public List<String> displayStateValues = null;
    public QueryOperEnum displayStateOper = null;

	public String displayState4Rpt = null;
	public List<String> displayState4RptValues = null;
	public QueryOperEnum displayState4RptOper = null;

	public ReportTargetEnum reportTarget = null;
	public List<ReportTargetEnum> reportTargetValues = null;
	public QueryOperEnum reportTargetOper = null;

	/**
	 * groupSummaryKey is a plain String column, separate from the groupSumKeySqb bean at the end.
	 */
	public String groupSummaryKey = null;
	public List<String> groupSummaryKeyValues = null;
	public QueryOperEnum groupSummaryKeyOper = null;

	public String timeSlotHistName = null;
	public List<String> timeSlotHistNameValues = null;
	public QueryOperEnum timeSlotHistNameOper = null;

	public String workStartTimeStr = null;
	public List<String> workStartTimeStrValues = null;
	public QueryOperEnum workStartTimeStrOper = null;

	public String workEndTimeStr = null;
	public List<String> workEndTimeStrValues = null;
	public QueryOperEnum workEndTimeStrOper = null;

	public String flexWorkStartTimeStr = null;
	public List<String> flexWorkStartTimeStrValues = null;
	public QueryOperEnum flexWorkStartTimeStrOper = null;

	public String flexWorkEndTimeStr = null;
	public List<String> flexWorkEndTimeStrValues = null;
	public QueryOperEnum flexWorkEndTimeStrOper = null;

	public String restStartTimeStr = null;
	public List<String> restStartTimeStrValues = null;
	public QueryOperEnum restStartTimeStrOper = null;

	public String restEndTimeStr = null;
	public List<String> restEndTimeStrValues = null;
	public QueryOperEnum restEndTimeStrOper = null;

	/**
	 * Integer columns such as comeLateMin have no From/To, so they can be filtered only by a
	 * value, a list and the operator.
	 */
	public Integer comeLateMin = null;
	public List<Integer> comeLateMinValues = null;
	public QueryOperEnum comeLateMinOper = null;

	public Integer goBackEarlyMin = null;
	public List<Integer> goBackEarlyMinValues = null;
	public QueryOperEnum goBackEarlyMinOper = null;

	/**
	 * Nested query beans, one for each related object of the entity (punch request, employee,
	 * department, group summary); all start null.
	 */
	public ClockPunchReqQueryBean punchReqSqb = null;

    public HrsEmployeeQueryBean employeeSqb = null;

    public HrsDepartmentQueryBean departmentSqb = null;

    public GroupSummaryQueryBean groupSumKeySqb = null;

}
