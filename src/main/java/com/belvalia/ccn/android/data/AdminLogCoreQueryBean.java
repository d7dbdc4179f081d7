/*
 * Describes a search over AdminLog records as public criterion fields. Most columns get three
 * fields: a single value, a list of values and a QueryOperEnum operator. The logTime, punchDay,
 * origPunchTime and reqPunchTime columns also get From and To fields. The applicant and creator
 * uid, Account and TenantMember fields get only a single value, and the related request, employee
 * and department are given as nested query beans instead of linked objects. The class has no logic
 * and does not check that a column's fields agree with each other.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * AdminLogQueryBean
 */
public abstract class AdminLogCoreQueryBean extends BaseQueryBean {

    /**
     * This pattern holds for every column that has an Oper field: all three fields start null, so
     * a criterion stays unset until a caller fills it.
     */
    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    /**
     * Range columns add From and To fields beside the single value and the Values list.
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
     * punchDay uses CalDate rather than Date for its value, list and bounds.
     */
    public CalDate punchDay = null;
    public List<CalDate> punchDayValues = null;
    public CalDate punchDayFrom = null;
    public CalDate punchDayTo = null;
    public QueryOperEnum punchDayOper = null;

    public PunchTypeEnum type = null;
    public List<PunchTypeEnum> typeValues = null;
    public QueryOperEnum typeOper = null;

    public PunchStateFsm origState = null;
    public List<PunchStateFsm> origStateValues = null;
    public QueryOperEnum origStateOper = null;

    public Date origPunchTime = null;
    public List<Date> origPunchTimeValues = null;
    public Date origPunchTimeFrom = null;
    public Date origPunchTimeTo = null;
    public QueryOperEnum origPunchTimeOper = null;

    public PunchPlaceEnum origPlace = null;
    public List<PunchPlaceEnum> origPlaceValues = null;
    public QueryOperEnum origPlaceOper = null;

    public PunchRuleEnum origRule = null;
    public List<PunchRuleEnum> origRuleValues = null;
    public QueryOperEnum origRuleOper = null;

    public String origWifiPoint = null;
    public List<String> origWifiPointValues = null;
    public QueryOperEnum origWifiPointOper = null;

    /**
     * MAC and location columns use the same value, list and operator triple, typed MacAddress or
     * GeoPoint.
     */
    public MacAddress origWifiMac = null;
    public List<MacAddress> origWifiMacValues = null;
    public QueryOperEnum origWifiMacOper = null;

    public String origGpsPlace = null;
    public List<String> origGpsPlaceValues = null;
    public QueryOperEnum origGpsPlaceOper = null;

    public GeoPoint origGpsLocation = null;
    public List<GeoPoint> origGpsLocationValues = null;
    public QueryOperEnum origGpsLocationOper = null;

    public String origNote = null;
    public List<String> origNoteValues = null;
    public QueryOperEnum origNoteOper = null;

    public PunchStateFsm reqState = null;
    public List<PunchStateFsm> reqStateValues = null;
    public QueryOperEnum reqStateOper = null;

    public Date reqPunchTime = null;
    public List<Date> reqPunchTimeValues = null;
    public Date reqPunchTimeFrom = null;
    public Date reqPunchTimeTo = null;
    public QueryOperEnum reqPunchTimeOper = null;

    public PunchPlaceEnum reqPlace = null;
    public List<PunchPlaceEnum> reqPlaceValues = null;
    public QueryOperEnum reqPlaceOper = null;

    public PunchRuleEnum reqRule = null;
    public List<PunchRuleEnum> reqRuleValues = null;
    public QueryOperEnum reqRuleOper = null;

    public String reqWifiPoint = null;
    public List<String> reqWifiPointValues = null;
    public QueryOperEnum reqWifiPointOper = null;

    public MacAddress reqWifiMac = null;
    public List<MacAddress> reqWifiMacValues = null;
    public QueryOperEnum reqWifiMacOper = null;

    public String reqGpsPlace = null;
    public List<String> reqGpsPlaceValues = null;
    public QueryOperEnum reqGpsPlaceOper = null;

    public GeoPoint reqGpsLocation = null;
    public List<GeoPoint> reqGpsLocationValues = null;
    public QueryOperEnum reqGpsLocationOper = null;

    /**
     * The face device name and oid exist only on the req side, matching the record class.
     */
    public String reqFaceDeviceName = null;
    public List<String> reqFaceDeviceNameValues = null;
    public QueryOperEnum reqFaceDeviceNameOper = null;

    public Integer reqFaceDeviceOid = null;
    public List<Integer> reqFaceDeviceOidValues = null;
    public QueryOperEnum reqFaceDeviceOidOper = null;

    public String reqNote = null;
    public List<String> reqNoteValues = null;
    public QueryOperEnum reqNoteOper = null;

    public Integer applyUserOid = null;
    public List<Integer> applyUserOidValues = null;
    public QueryOperEnum applyUserOidOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    /**
     * From here to createUserMemberEbo there are no Values or Oper fields, so these criteria can
     * be given only as single values.
     */
    public String applyUserUid = null;

    public Account applyUserEbo = null;

    public TenantMember applyUserMemberEbo = null;

    public String createUserUid = null;

    public Account createUserEbo = null;

    public TenantMember createUserMemberEbo = null;

    public AdminOperationEnum operation = null;
    public List<AdminOperationEnum> operationValues = null;
    public QueryOperEnum operationOper = null;

    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    /**
     * applyUid is a separate column from applyUserUid above, and unlike it takes a list and an
     * operator.
     */
    public String applyUid = null;
    public List<String> applyUidValues = null;
    public QueryOperEnum applyUidOper = null;

    public Hhmm origPunchHhmm = null;
    public List<Hhmm> origPunchHhmmValues = null;
    public QueryOperEnum origPunchHhmmOper = null;

    public Hhmm reqPunchHhmm = null;
    public List<Hhmm> reqPunchHhmmValues = null;
    public QueryOperEnum reqPunchHhmmOper = null;

    public String reqPunchPoint = null;
    public List<String> reqPunchPointValues = null;
    public QueryOperEnum reqPunchPointOper = null;

    /**
     * Nested criteria for the related request, employee and department; they stay null unless a
     * caller sets them, since Java defaults uninitialised fields to null.
     */
    public ClockPunchReqQueryBean clockPunchReqSqb;

    public HrsEmployeeQueryBean employeeSqb;

    public HrsDepartmentQueryBean departmentSqb;

    /**
     * Protected, so only subclasses such as AdminLogQueryBean or code in this package create
     * instances; it sets the inherited ordering fields.
     */
    protected AdminLogCoreQueryBean() {
        /** Ordering parameters */
        this.orderBy = "";
        // An empty orderBy and ascendant true are the starting ordering values, which a caller can
        // overwrite.
        this.ascendant = true;
    }

}
