/*
 * Holds one AdminLog record as public fields: an AdminLogPk, a table name, ids, the punch day and
 * type, and two parallel groups of punch details prefixed orig and req. It also holds applicant
 * and creator identities, an AdminOperationEnum, remark text, attached file info, and links to
 * related request, employee and department objects. There is no logic beyond toString(), so
 * callers read and write every field directly.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AdminLog
 */
public abstract class AdminLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(AdminLogCoreEbo.class);

    public AdminLogPk pk = null;

    /**
     * Starts as "AdminLog" but is not final, so a caller can overwrite it.
     */
    public String tblName = "AdminLog";

    public Integer logOid = null;

    public Date logTime = null;

    public Integer reqOid = null;

    /**
     * A String companion to reqOid; nothing in this class derives one from the other, and
     * toString() leaves it out.
     */
    public String reqOidEnc = null;

    public Integer depOid = null;

    public Integer empOid = null;

    public CalDate punchDay = null;

    public PunchTypeEnum type = null;

    /**
     * The orig group runs from origState to origNote; the req group below has the same fields plus
     * the face device name and oid.
     */
    public PunchStateFsm origState = null;

    public Date origPunchTime = null;

    public PunchPlaceEnum origPlace = null;

    public PunchRuleEnum origRule = null;

    public String origWifiPoint = null;

    public MacAddress origWifiMac = null;

    public String origGpsPlace = null;

    public GeoPoint origGpsLocation = null;

    public String origNote = null;

    public PunchStateFsm reqState = null;

    public Date reqPunchTime = null;

    public PunchPlaceEnum reqPlace = null;

    public PunchRuleEnum reqRule = null;

    public String reqWifiPoint = null;

    public MacAddress reqWifiMac = null;

    public String reqGpsPlace = null;

    public GeoPoint reqGpsLocation = null;

    public String reqFaceDeviceName = null;

    public Integer reqFaceDeviceOid = null;

    public String reqNote = null;

    public Integer applyUserOid = null;

    public Integer createUserOid = null;

    /**
     * The applicant and the creator are each held three ways: an Integer oid above, a String uid,
     * and an Account with its TenantMember. These are independent fields.
     */
    public String applyUserUid = null;

    public Account applyUserEbo = null;

    public TenantMember applyUserMemberEbo = null;

    public String createUserUid = null;

    public Account createUserEbo = null;

    public TenantMember createUserMemberEbo = null;

    public AdminOperationEnum operation = null;

    public String remark = null;

    public Hhmm origPunchHhmm = null;

    public Hhmm reqPunchHhmm = null;

    public String reqPunchPoint = null;

    public String applyUid = null;

    /**
     * Starts as an empty map rather than null, so callers can put entries without a check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

    /**
     * Each linked object below is paired with a String app id; the two are set separately, and
     * toString() prints neither.
     */
    public ClockPunchReqEbo clockPunchReqEbo = null;
    public String clockPunchReqAppId = null;

    public com.belvalia.ccn.android.data.HrsEmployeeEbo employeeEbo = null;
    public String employeeAppId = null;

    public com.belvalia.ccn.android.data.HrsDepartmentEbo departmentEbo = null;
    public String departmentAppId = null;


    /**
     * Prints the class name, identity hash and scalar fields in a fixed order, for example
     * ...AdminLogEbo@1b6d3586[logOid=12,logTime=null,...]. pk, tblName, reqOidEnc, the uid,
     * Account and TenantMember fields, fileInfoMap and the linked objects are omitted. Unset
     * fields print as null, and a failing append is logged as a warning while the partial text is
     * returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid=").append(logOid).append(",");
            sb.append("logTime=").append(logTime).append(",");
            sb.append("reqOid=").append(reqOid).append(",");
            sb.append("depOid=").append(depOid).append(",");
            sb.append("empOid=").append(empOid).append(",");
            sb.append("punchDay=").append(punchDay).append(",");
            sb.append("type=").append(type).append(",");
            sb.append("origState=").append(origState).append(",");
            sb.append("origPunchTime=").append(origPunchTime).append(",");
            sb.append("origPlace=").append(origPlace).append(",");
            sb.append("origRule=").append(origRule).append(",");
            sb.append("origWifiPoint=").append(origWifiPoint).append(",");
            sb.append("origWifiMac=").append(origWifiMac).append(",");
            sb.append("origGpsPlace=").append(origGpsPlace).append(",");
            sb.append("origGpsLocation=").append(origGpsLocation).append(",");
            sb.append("origNote=").append(origNote).append(",");
            sb.append("reqState=").append(reqState).append(",");
            sb.append("reqPunchTime=").append(reqPunchTime).append(",");
            sb.append("reqPlace=").append(reqPlace).append(",");
            sb.append("reqRule=").append(reqRule).append(",");
            sb.append("reqWifiPoint=").append(reqWifiPoint).append(",");
            sb.append("reqWifiMac=").append(reqWifiMac).append(",");
            sb.append("reqGpsPlace=").append(reqGpsPlace).append(",");
            sb.append("reqGpsLocation=").append(reqGpsLocation).append(",");
            sb.append("reqFaceDeviceName=").append(reqFaceDeviceName).append(",");
            sb.append("reqFaceDeviceOid=").append(reqFaceDeviceOid).append(",");
            sb.append("reqNote=").append(reqNote).append(",");
            sb.append("applyUserOid=").append(applyUserOid).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("operation=").append(operation).append(",");
            sb.append("remark=").append(remark).append(",");
            sb.append("applyUid=").append(applyUid).append(",");
            // applyUid is printed before the two Hhmm fields, unlike the declaration order.
            sb.append("origPunchHhmm=").append(origPunchHhmm).append(",");
            sb.append("reqPunchHhmm=").append(reqPunchHhmm).append(",");
            sb.append("reqPunchPoint=").append(reqPunchPoint);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
