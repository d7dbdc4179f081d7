/*
 * Holds one clock punch request as a flat set of public, nullable fields and turns a fixed subset
 * of them into a single log line. The class has no behaviour beyond that. Callers and subclasses
 * read and write the fields directly, and nothing here links one field to another. So a Date, its
 * calendar day, its hour-minute form and its preformatted string can disagree unless whoever sets
 * one also sets the others. toString walks the printed fields in declaration order into one
 * bracketed line. If any value fails to print, it logs a warning and returns the text built so
 * far.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so only subclasses are instantiated. Every field starts at its initializer, which is
 * null for all but tblName and fileInfoMap. Nothing in this class writes a field after
 * construction, so any consistency between fields is kept, or not, by the code that assigns them.
 */
public abstract class ClockPunchReqCoreEbo extends AmaEbo {

    /**
     * One logger shared by every instance. It is used only in toString's catch block, where a
     * formatting failure is reported at warn level with the exception attached.
     */
    private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqCoreEbo.class);

    /**
     * Has no initializer, so it is null until assigned, unlike fileInfoMap. Check it before
     * iterating. toString does not print it.
     */
    public List<AdminLogEbo> adminLogList;

    /**
     * Also null until assigned, and also left out of toString. A request with no punch log entries
     * may therefore hold null rather than an empty list.
     */
    public List<ClockPunchLogEbo> clockPunchLogList;

    /**
     * Starts null and is kept apart from reqOid. Nothing here fills one from the other, so code
     * that keys on pk must not assume reqOid has been set to match. It is not printed.
     */
    public ClockPunchReqPk pk = null;

    /**
     * Every new instance starts with the string "ClockPunchReq". The field is public and not
     * final, so any caller can overwrite it per instance. toString omits it.
     */
    public String tblName = "ClockPunchReq";

    /**
     * The first value toString prints. As a boxed Integer it is null until assigned, and it prints
     * as "null" in that case.
     */
    public Integer reqOid = null;

    /**
     * A string form stored independently of reqOid, which is not printed. reqOidStr is a separate
     * field that is printed. Setting reqOid leaves both string forms unchanged.
     */
    public String reqOidEnc = null;

    public Integer depOid = null;

    public Integer empOid = null;

    /**
     * The five enum-typed punch attributes that start here may each be null. toString prints null
     * as "null" and otherwise prints whatever the value's own toString returns.
     */
    public PunchTypeEnum type = null;

    public PunchSourceEnum source = null;

    public PunchPlaceEnum place = null;

    public PunchRuleEnum rule = null;

    public PunchWarningEnum warning = null;

    /**
     * The Wi-Fi label is a String and the address is a separate MacAddress field. Each is assigned
     * on its own, so a label can sit beside a null address or the reverse.
     */
    public String wifiPoint = null;

    public MacAddress wifiMac = null;

    public String gpsPlace = null;

    /**
     * Stored as a GeoPoint next to the free-text gpsPlace. toString depends on GeoPoint's own
     * toString. If that throws, the log line stops here, with every later field missing.
     */
    public GeoPoint gpsLocation = null;

    /**
     * The face device name and oid are plain copies kept apart from faceDeviceEbo and
     * faceDeviceAppId further down. Neither pair is derived from the other here.
     */
    public String faceDeviceName = null;

    public Integer faceDeviceOid = null;

    /**
     * Holds whatever java.util.Date reference is assigned, with no defensive copy in this class.
     * Because Date is mutable, changing that object later also changes what this field reports and
     * what toString prints.
     */
    public Date punchTime = null;

    /**
     * One of six PunchStateFsm fields. The others are origState, inState, outState,
     * breakStartState and breakEndState. Each is independent, so updating state does not touch the
     * in, out or break copies.
     */
    public PunchStateFsm state = null;

    public String note = null;

    /**
     * First of a four-field group: an oid, an Account, a TenantMember and a uid for the same role.
     * They are assigned separately and nothing ties them together. Only the oid appears in
     * toString.
     */
    public Integer applyUserOid = null;

    public Account applyUserEbo = null;

    public TenantMember applyUserMemberEbo = null;

    public String applyUserUid = null;

    /**
     * Same four-field pattern as applyUser. Only createUserOid is printed.
     */
    public Integer createUserOid = null;

    public Account createUserEbo = null;

    public TenantMember createUserMemberEbo = null;

    public String createUserUid = null;

    /**
     * Same four-field pattern again. Only updateUserOid is printed, so the Account, member and uid
     * values must be inspected directly when debugging.
     */
    public Integer updateUserOid = null;

    public Account updateUserEbo = null;

    public TenantMember updateUserMemberEbo = null;

    public String updateUserUid = null;

    /**
     * Neither createTime nor updateTime is stamped automatically here. Both stay null until a
     * caller assigns them.
     */
    public Date createTime = null;

    public Date updateTime = null;

    public TenantTypeEnum tenantType = null;

    /**
     * workTimeSlotOid and timeSlotHistOid are separate ids. inTimeSlotHistOid and
     * outTimeSlotHistOid below are further independent copies.
     */
    public Integer workTimeSlotOid = null;

    public Integer timeSlotHistOid = null;

    /**
     * A CalDate day, distinct from the Date-typed punchDate and the CalDate reqDay declared later.
     * Nothing here derives one from another, so all three can name different days.
     */
    public CalDate punchDay = null;

    public MissReasonEnum missReason = null;

    public Integer signDepOid = null;

    public Integer dayEntryOid = null;

    /**
     * A DateRg range, with its text form held separately in dayEntryDurationStr. Assigning one
     * does not update the other.
     */
    public DateRg dayEntryDuration = null;

    public String pairKey = null;

    public String itemId = null;

    public String content = null;

    public String businessKey = null;

    /**
     * images and attFiles are both T3FileSet values and both appear in toString through their own
     * toString. fileInfoMap is a third, separate store of upload information.
     */
    public T3FileSet images = null;

    public T3FileSet attFiles = null;

    public Integer eformApproverOid = null;

    /**
     * flowState is an enum-like FSM value. flowStateType and flowStateChgTime further down are
     * separate String and Date fields, and none of them is updated when another changes.
     */
    public PunchFlowStateFsm flowState = null;

    public String flowId = null;

    public Date flowApplyTime = null;

    public String tid = null;

    /**
     * The three eform fields use types from com.solrotor.abs.android.data, written with their
     * fully qualified names rather than imported.
     */
    public com.solrotor.abs.android.data.EformStateFsm eformState = null;

    public com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType = null;

    public com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType = null;

    public Integer eformEmpOid = null;

    public String eformEmpName = null;

    public Integer eformDepOid = null;

    public String eformDepName = null;

    public String eformApproverUid = null;

    public String eformApproverName = null;

    public String flowCode = null;

    /**
     * flowApplyUser follows the same oid, Account, TenantMember and uid grouping as applyUser.
     * Only the oid is printed.
     */
    public Integer flowApplyUserOid = null;

    public Account flowApplyUserEbo = null;

    public TenantMember flowApplyUserMemberEbo = null;

    public String flowApplyUserUid = null;

    public String flowStateType = null;

    public Date flowStateChgTime = null;

    /**
     * flowSignUser follows the same grouping. Only flowSignUserOid reaches toString.
     */
    public Integer flowSignUserOid = null;

    public Account flowSignUserEbo = null;

    public TenantMember flowSignUserMemberEbo = null;

    public String flowSignUserUid = null;

    public Integer signEmpOid = null;

    /**
     * One of three PunchResultEnum fields. inResult and outResult below are separate values, so
     * this field is not computed from them here.
     */
    public PunchResultEnum result = null;

    /**
     * punchDate (Date), punchHhmm (Hhmm), punchHhmmStrForCD and punchTimeStr are all independent
     * representations. If punchTime is changed, each must be reassigned by the caller or it keeps
     * its old value.
     */
    public Date punchDate = null;

    public Hhmm punchHhmm = null;

    public String punchHhmmStrForCD = null;

    public String punchTimeStr = null;

    public String punchDayAndTypeStr = null;

    public CalDate reqDay = null;

    /**
     * The orig fields sit beside their current counterparts and are never copied from them in this
     * class. A caller that wants a before-and-after pair must fill them explicitly. toString
     * prints both sets.
     */
    public PunchStateFsm origState = null;

    public Date origPunchTime = null;

    public String origPunchTimeStr = null;

    public PunchPlaceEnum origPlace = null;

    public PunchRuleEnum origRule = null;

    public String origWifiPoint = null;

    public MacAddress origWifiMac = null;

    public String origGpsPlace = null;

    public GeoPoint origGpsLocation = null;

    public String origNote = null;

    /**
     * The req fields mirror punch time, place, Wi-Fi, GPS, face device and note as separate
     * values. Setting reqPunchTime leaves reqPunchHhmm and reqPunchHhmmStr untouched.
     */
    public Date reqPunchTime = null;

    public Hhmm reqPunchHhmm = null;

    public String reqPunchHhmmStr = null;

    public String reqPunchPoint = null;

    public PunchPlaceEnum reqPlace = null;

    public String reqWifiPoint = null;

    public MacAddress reqWifiMac = null;

    public String reqGpsPlace = null;

    public GeoPoint reqGpsLocation = null;

    public String reqFaceDeviceName = null;

    public Integer reqFaceDeviceOid = null;

    public String reqNote = null;

    /**
     * The requested break has start, end and duration stored separately. For example, setting
     * start to 12:00 and end to 13:00 leaves reqBreakDuration null until someone assigns it,
     * because nothing here computes the range.
     */
    public Date reqBreakStartTime = null;

    public Date reqBreakEndTime = null;

    public DateRg reqBreakDuration = null;

    public String applyUid = null;

    public String applicantName = null;

    public String depName = null;

    public String empName = null;

    /**
     * Boxed, so null means "not set", which differs from zero. Arithmetic or comparison that
     * unboxes it throws NullPointerException while it is still null.
     */
    public Integer commentCnt = null;

    public String personalSummaryKey = null;

    public String groupSummaryKey = null;

    public String procNameL10n = null;

    public String punchPoint = null;

    public String remark = null;

    public String leaveRemark = null;

    public String displayState = null;

    public String displayState4Rpt = null;

    /**
     * Null until assigned. toString prints the value's own string form after "reportTarget=".
     */
    public ReportTargetEnum reportTarget = null;

    /**
     * A three-state Boolean: null, TRUE or FALSE. Writing "if (punchAtReqPunchTime)" unboxes it
     * and throws NullPointerException when it is null. Boolean.TRUE.equals(punchAtReqPunchTime)
     * treats null as false.
     */
    public Boolean punchAtReqPunchTime = null;

    public CreateRecordTypeEnum createRecordType = null;

    public String shiftTypeName = null;

    public String shiftName = null;

    /**
     * Text form of dayEntryDuration, stored on its own. It is not regenerated when the range
     * changes.
     */
    public String dayEntryDurationStr = null;

    /**
     * Break start, end and duration each have a typed field and a string field. The six are
     * assigned independently and none is derived from another here.
     */
    public Date breakStartTime = null;

    public String breakStartTimeStr = null;

    public Date breakEndTime = null;

    public String breakEndTimeStr = null;

    public DateRg breakDuration = null;

    public String breakDurationStr = null;

    /**
     * The six show-button flags are boxed Booleans with the same three states as
     * punchAtReqPunchTime. An unset flag is null, not false, and unboxing it throws.
     */
    public Boolean showClockInButton = null;

    public Boolean showClockOutButton = null;

    public Boolean showUpdateButton = null;

    public Boolean showMakeUpButton = null;

    public Boolean showAppealButton = null;

    public Boolean showCancelButton = null;

    public String timeSlotHistName = null;

    public String workStartTimeStr = null;

    public String workEndTimeStr = null;

    public String flexWorkStartTimeStr = null;

    public String flexWorkEndTimeStr = null;

    public String restStartTimeStr = null;

    public String restEndTimeStr = null;

    /**
     * comeLateMin and goBackEarlyMin are boxed Integers. An expression such as comeLateMin +
     * goBackEarlyMin throws NullPointerException if either one is still null.
     */
    public Integer comeLateMin = null;

    public Integer goBackEarlyMin = null;

    /**
     * mergeReq is another three-state Boolean, and mergeReqId is a separate String. Nothing here
     * requires one to be set when the other is.
     */
    public Boolean mergeReq = null;

    public String mergeReqId = null;

    /**
     * Printed by toString, unlike reqOidEnc. It is not filled from reqOid automatically.
     */
    public String reqOidStr = null;

    public String workHourStr = null;

    /**
     * The in fields are a parallel copy of the punch attributes for one side of a pair. They are
     * declared and printed in the same order as the out fields that follow, and are never filled
     * from the single-punch fields in this class.
     */
    public PunchResultEnum inResult = null;

    public PunchSourceEnum inSource = null;

    public PunchPlaceEnum inPlace = null;

    public PunchRuleEnum inRule = null;

    public PunchWarningEnum inWarning = null;

    public String inWifiPoint = null;

    public MacAddress inWifiMac = null;

    public GeoPoint inGpsLocation = null;

    public String inGpsPlace = null;

    public String inNote = null;

    public String inContent = null;

    public PunchStateFsm inState = null;

    public String inFlowId = null;

    public PunchFlowStateFsm inFlowState = null;

    public Date inFlowApplyTime = null;

    public String inBusinessKey = null;

    public Date inReqPunchTime = null;

    public Date inPunchTime = null;

    public String inPunchTimeStr = null;

    public String inPunchDateTimeStr = null;

    public String inPunchPoint = null;

    public String inDisplayState = null;

    public String inDisplayState4Rpt = null;

    public Integer inTimeSlotHistOid = null;

    public MissReasonEnum inMissReason = null;

    /**
     * The out fields mirror the in group field for field. Any new in field needs its out twin
     * added here, and both need a matching block in toString.
     */
    public PunchResultEnum outResult = null;

    public PunchSourceEnum outSource = null;

    public PunchPlaceEnum outPlace = null;

    public PunchRuleEnum outRule = null;

    public PunchWarningEnum outWarning = null;

    public String outWifiPoint = null;

    public MacAddress outWifiMac = null;

    public GeoPoint outGpsLocation = null;

    public String outGpsPlace = null;

    public String outNote = null;

    public String outContent = null;

    public PunchStateFsm outState = null;

    public String outFlowId = null;

    public PunchFlowStateFsm outFlowState = null;

    public Date outFlowApplyTime = null;

    public String outBusinessKey = null;

    public Date outReqPunchTime = null;

    public Date outPunchTime = null;

    public String outPunchTimeStr = null;

    public String outPunchDateTimeStr = null;

    public String outPunchPoint = null;

    public String outDisplayState = null;

    public String outDisplayState4Rpt = null;

    public Integer outTimeSlotHistOid = null;

    public MissReasonEnum outMissReason = null;

    /**
     * The breakStart group holds rule, Wi-Fi, GPS, point, state and two display strings. It has no
     * MAC or location fields, unlike the in and out groups.
     */
    public PunchRuleEnum breakStartRule = null;

    public String breakStartWifiPoint = null;

    public String breakStartGpsPlace = null;

    public String breakStartPunchPoint = null;

    public PunchStateFsm breakStartState = null;

    public String breakStartDS = null;

    public String breakStartDS4Rpt = null;

    /**
     * The breakEnd group mirrors breakStart. breakEndDS4Rpt is the last field toString prints, and
     * that block closes the bracket.
     */
    public PunchRuleEnum breakEndRule = null;

    public String breakEndWifiPoint = null;

    public String breakEndGpsPlace = null;

    public String breakEndPunchPoint = null;

    public PunchStateFsm breakEndState = null;

    public String breakEndDS = null;

    public String breakEndDS4Rpt = null;

    /**
     * The only collection with a non-null initializer, so callers can put entries without a null
     * check. HashMap accepts null keys and values and has no synchronization. toString does not
     * print it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Each Ebo field here is paired with a String AppId. Both members of a pair are assigned
     * independently, and none of these ten fields appears in toString.
     */
    public FaceDeviceEbo faceDeviceEbo = null;

    public String faceDeviceAppId = null;

    public PersonalSummaryEbo perSumTypeEbo = null;

    public String perSumTypeAppId = null;

    public HrsEmployeeEbo employeeEbo = null;

    public String employeeAppId = null;

    public GroupSummaryEbo groupSumKeyEbo = null;

    public String groupSumKeyAppId = null;

    public HrsDepartmentEbo departmentEbo = null;

    public String departmentAppId = null;

    
    /**
     * Builds a line such as "SomeSub@1f[reqOid=12,depOid=null,...,breakEndDS4Rpt=null]". It prints
     * scalar, enum and value fields only. The lists, pk, tblName, reqOidEnc, the Account,
     * TenantMember and uid companions, fileInfoMap and the Ebo/AppId pairs are left out.
     */
    @Override
    public String toString() {
        // Created before the try block so that, after a failure, the catch can fall through to the
        // return and hand back what was already appended.
        StringBuilder builder = new StringBuilder();
        try {
            // getClass() reports the runtime subclass, since this class is abstract and is never
            // the concrete type.
            builder.append(getClass().getName());
            builder.append('@');
            // Uses the identity hash rather than hashCode(), so any subclass override of hashCode
            // that reads fields does not affect this prefix. For example, an identity hash of 255
            // prints as "ff".
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            // Every field block after this appends "name=", the value and a comma, except the
            // last, which ends with "]".
            builder.append("[");

            // reqOid
            builder.append("reqOid=");
            // StringBuilder.append(Object) writes "null" for a null reference and otherwise calls
            // the value's toString. That call is the only place in this method where an exception
            // can arise.
            builder.append(reqOid);
            builder.append(",");

            // depOid
            builder.append("depOid=");
            builder.append(depOid);
            builder.append(",");

            // empOid
            builder.append("empOid=");
            builder.append(empOid);
            builder.append(",");

            // type
            builder.append("type=");
            builder.append(type);
            builder.append(",");

            // source
            builder.append("source=");
            builder.append(source);
            builder.append(",");

            // place
            builder.append("place=");
            builder.append(place);
            builder.append(",");

            // rule
            builder.append("rule=");
            builder.append(rule);
            builder.append(",");

            // warning
            builder.append("warning=");
            builder.append(warning);
            builder.append(",");

            // wifiPoint
            builder.append("wifiPoint=");
            builder.append(wifiPoint);
            builder.append(",");

            // wifiMac
            builder.append("wifiMac=");
            builder.append(wifiMac);
            builder.append(",");

            // gpsPlace
            builder.append("gpsPlace=");
            builder.append(gpsPlace);
            builder.append(",");

            // gpsLocation
            builder.append("gpsLocation=");
            builder.append(gpsLocation);
            builder.append(",");

            // faceDeviceName
            builder.append("faceDeviceName=");
            builder.append(faceDeviceName);
            builder.append(",");

            // faceDeviceOid
            builder.append("faceDeviceOid=");
            builder.append(faceDeviceOid);
            builder.append(",");

            // punchTime
            builder.append("punchTime=");
            // A java.util.Date prints through Date.toString, which uses the JVM's default time
            // zone. The same instant can therefore look different on machines with different
            // settings.
            builder.append(punchTime);
            builder.append(",");

            // state
            builder.append("state=");
            builder.append(state);
            builder.append(",");

            // note
            builder.append("note=");
            builder.append(note);
            builder.append(",");

            // applyUserOid
            builder.append("applyUserOid=");
            // Only the oid of each user role is printed here and for the create, update,
            // flow-apply and flow-sign roles. The Account, member and uid fields beside them are
            // skipped.
            builder.append(applyUserOid);
            builder.append(",");

            // createUserOid
            builder.append("createUserOid=");
            builder.append(createUserOid);
            builder.append(",");

            // updateUserOid
            builder.append("updateUserOid=");
            builder.append(updateUserOid);
            builder.append(",");

            // createTime
            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");

            // updateTime
            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append(",");

            // tenantType
            builder.append("tenantType=");
            builder.append(tenantType);
            builder.append(",");

            // workTimeSlotOid
            builder.append("workTimeSlotOid=");
            builder.append(workTimeSlotOid);
            builder.append(",");

            // timeSlotHistOid
            builder.append("timeSlotHistOid=");
            builder.append(timeSlotHistOid);
            builder.append(",");

            // punchDay
            builder.append("punchDay=");
            builder.append(punchDay);
            builder.append(",");

            // missReason
            builder.append("missReason=");
            builder.append(missReason);
            builder.append(",");

            // signDepOid
            builder.append("signDepOid=");
            builder.append(signDepOid);
            builder.append(",");

            // dayEntryOid
            builder.append("dayEntryOid=");
            builder.append(dayEntryOid);
            builder.append(",");

            // dayEntryDuration
            builder.append("dayEntryDuration=");
            builder.append(dayEntryDuration);
            builder.append(",");

            // pairKey
            builder.append("pairKey=");
            builder.append(pairKey);
            builder.append(",");

            // itemId
            builder.append("itemId=");
            builder.append(itemId);
            builder.append(",");

            // content
            builder.append("content=");
            builder.append(content);
            builder.append(",");

            // businessKey
            builder.append("businessKey=");
            builder.append(businessKey);
            builder.append(",");

            // images
            builder.append("images=");
            builder.append(images);
            builder.append(",");

            // attFiles
            builder.append("attFiles=");
            builder.append(attFiles);
            builder.append(",");

            // eformApproverOid
            builder.append("eformApproverOid=");
            builder.append(eformApproverOid);
            builder.append(",");

            // flowState
            builder.append("flowState=");
            builder.append(flowState);
            builder.append(",");

            // flowId
            builder.append("flowId=");
            builder.append(flowId);
            builder.append(",");

            // flowApplyTime
            builder.append("flowApplyTime=");
            builder.append(flowApplyTime);
            builder.append(",");

            // tid
            builder.append("tid=");
            builder.append(tid);
            builder.append(",");

            // eformState
            builder.append("eformState=");
            // The three eform fields print through the toString of their external types, whatever
            // that produces.
            builder.append(eformState);
            builder.append(",");

            // eformSaveType
            builder.append("eformSaveType=");
            builder.append(eformSaveType);
            builder.append(",");

            // eformAssignType
            builder.append("eformAssignType=");
            builder.append(eformAssignType);
            builder.append(",");

            // eformEmpOid
            builder.append("eformEmpOid=");
            builder.append(eformEmpOid);
            builder.append(",");

            // eformEmpName
            builder.append("eformEmpName=");
            builder.append(eformEmpName);
            builder.append(",");

            // eformDepOid
            builder.append("eformDepOid=");
            builder.append(eformDepOid);
            builder.append(",");

            // eformDepName
            builder.append("eformDepName=");
            builder.append(eformDepName);
            builder.append(",");

            // eformApproverUid
            builder.append("eformApproverUid=");
            builder.append(eformApproverUid);
            builder.append(",");

            // eformApproverName
            builder.append("eformApproverName=");
            builder.append(eformApproverName);
            builder.append(",");

            // flowCode
            builder.append("flowCode=");
            builder.append(flowCode);
            builder.append(",");

            // flowApplyUserOid
            builder.append("flowApplyUserOid=");
            builder.append(flowApplyUserOid);
            builder.append(",");

            // flowStateType
            builder.append("flowStateType=");
            builder.append(flowStateType);
            builder.append(",");

            // flowStateChgTime
            builder.append("flowStateChgTime=");
            builder.append(flowStateChgTime);
            builder.append(",");

            // flowSignUserOid
            builder.append("flowSignUserOid=");
            builder.append(flowSignUserOid);
            builder.append(",");

            // signEmpOid
            builder.append("signEmpOid=");
            builder.append(signEmpOid);
            builder.append(",");

            // result
            builder.append("result=");
            builder.append(result);
            builder.append(",");

            // punchDate
            builder.append("punchDate=");
            builder.append(punchDate);
            builder.append(",");

            // punchHhmm
            builder.append("punchHhmm=");
            builder.append(punchHhmm);
            builder.append(",");

            // punchHhmmStrForCD
            builder.append("punchHhmmStrForCD=");
            builder.append(punchHhmmStrForCD);
            builder.append(",");

            // punchTimeStr
            builder.append("punchTimeStr=");
            builder.append(punchTimeStr);
            builder.append(",");

            // punchDayAndTypeStr
            builder.append("punchDayAndTypeStr=");
            builder.append(punchDayAndTypeStr);
            builder.append(",");

            // reqDay
            builder.append("reqDay=");
            builder.append(reqDay);
            builder.append(",");

            // origState
            builder.append("origState=");
            // The orig values print directly after the current ones, so a single log line shows
            // both sides of an edit.
            builder.append(origState);
            builder.append(",");

            // origPunchTime
            builder.append("origPunchTime=");
            builder.append(origPunchTime);
            builder.append(",");

            // origPunchTimeStr
            builder.append("origPunchTimeStr=");
            builder.append(origPunchTimeStr);
            builder.append(",");

            // origPlace
            builder.append("origPlace=");
            builder.append(origPlace);
            builder.append(",");

            // origRule
            builder.append("origRule=");
            builder.append(origRule);
            builder.append(",");

            // origWifiPoint
            builder.append("origWifiPoint=");
            builder.append(origWifiPoint);
            builder.append(",");

            // origWifiMac
            builder.append("origWifiMac=");
            builder.append(origWifiMac);
            builder.append(",");

            // origGpsPlace
            builder.append("origGpsPlace=");
            builder.append(origGpsPlace);
            builder.append(",");

            // origGpsLocation
            builder.append("origGpsLocation=");
            builder.append(origGpsLocation);
            builder.append(",");

            // origNote
            builder.append("origNote=");
            builder.append(origNote);
            builder.append(",");

            // reqPunchTime
            builder.append("reqPunchTime=");
            builder.append(reqPunchTime);
            builder.append(",");

            // reqPunchHhmm
            builder.append("reqPunchHhmm=");
            builder.append(reqPunchHhmm);
            builder.append(",");

            // reqPunchHhmmStr
            builder.append("reqPunchHhmmStr=");
            builder.append(reqPunchHhmmStr);
            builder.append(",");

            // reqPunchPoint
            builder.append("reqPunchPoint=");
            builder.append(reqPunchPoint);
            builder.append(",");

            // reqPlace
            builder.append("reqPlace=");
            builder.append(reqPlace);
            builder.append(",");

            // reqWifiPoint
            builder.append("reqWifiPoint=");
            builder.append(reqWifiPoint);
            builder.append(",");

            // reqWifiMac
            builder.append("reqWifiMac=");
            builder.append(reqWifiMac);
            builder.append(",");

            // reqGpsPlace
            builder.append("reqGpsPlace=");
            builder.append(reqGpsPlace);
            builder.append(",");

            // reqGpsLocation
            builder.append("reqGpsLocation=");
            builder.append(reqGpsLocation);
            builder.append(",");

            // reqFaceDeviceName
            builder.append("reqFaceDeviceName=");
            builder.append(reqFaceDeviceName);
            builder.append(",");

            // reqFaceDeviceOid
            builder.append("reqFaceDeviceOid=");
            builder.append(reqFaceDeviceOid);
            builder.append(",");

            // reqNote
            builder.append("reqNote=");
            builder.append(reqNote);
            builder.append(",");

            // reqBreakStartTime
            builder.append("reqBreakStartTime=");
            // Break start and end print as raw Dates, followed by the separate reqBreakDuration. A
            // mismatch between them shows up in the log, but nothing here checks for it.
            builder.append(reqBreakStartTime);
            builder.append(",");

            // reqBreakEndTime
            builder.append("reqBreakEndTime=");
            builder.append(reqBreakEndTime);
            builder.append(",");

            // reqBreakDuration
            builder.append("reqBreakDuration=");
            builder.append(reqBreakDuration);
            builder.append(",");

            // applyUid
            builder.append("applyUid=");
            builder.append(applyUid);
            builder.append(",");

            // applicantName
            builder.append("applicantName=");
            builder.append(applicantName);
            builder.append(",");

            // depName
            builder.append("depName=");
            builder.append(depName);
            builder.append(",");

            // empName
            builder.append("empName=");
            builder.append(empName);
            builder.append(",");

            // commentCnt
            builder.append("commentCnt=");
            builder.append(commentCnt);
            builder.append(",");

            // personalSummaryKey
            builder.append("personalSummaryKey=");
            builder.append(personalSummaryKey);
            builder.append(",");

            // groupSummaryKey
            builder.append("groupSummaryKey=");
            builder.append(groupSummaryKey);
            builder.append(",");

            // procNameL10n
            builder.append("procNameL10n=");
            builder.append(procNameL10n);
            builder.append(",");

            // punchPoint
            builder.append("punchPoint=");
            builder.append(punchPoint);
            builder.append(",");

            // remark
            builder.append("remark=");
            builder.append(remark);
            builder.append(",");

            // leaveRemark
            builder.append("leaveRemark=");
            builder.append(leaveRemark);
            builder.append(",");

            // displayState
            builder.append("displayState=");
            builder.append(displayState);
            builder.append(",");

            // displayState4Rpt
            builder.append("displayState4Rpt=");
            builder.append(displayState4Rpt);
            builder.append(",");

            // reportTarget
            builder.append("reportTarget=");
            builder.append(reportTarget);
            builder.append(",");

            // punchAtReqPunchTime
            builder.append("punchAtReqPunchTime=");
            builder.append(punchAtReqPunchTime);
            builder.append(",");

            // createRecordType
            builder.append("createRecordType=");
            builder.append(createRecordType);
            builder.append(",");

            // shiftTypeName
            builder.append("shiftTypeName=");
            builder.append(shiftTypeName);
            builder.append(",");

            // shiftName
            builder.append("shiftName=");
            builder.append(shiftName);
            builder.append(",");

            // dayEntryDurationStr
            builder.append("dayEntryDurationStr=");
            builder.append(dayEntryDurationStr);
            builder.append(",");

            // breakStartTime
            builder.append("breakStartTime=");
            builder.append(breakStartTime);
            builder.append(",");

            // breakStartTimeStr
            builder.append("breakStartTimeStr=");
            builder.append(breakStartTimeStr);
            builder.append(",");

            // breakEndTime
            builder.append("breakEndTime=");
            builder.append(breakEndTime);
            builder.append(",");

            // breakEndTimeStr
            builder.append("breakEndTimeStr=");
            builder.append(breakEndTimeStr);
            builder.append(",");

            // breakDuration
            builder.append("breakDuration=");
            builder.append(breakDuration);
            builder.append(",");

            // breakDurationStr
            builder.append("breakDurationStr=");
            builder.append(breakDurationStr);
            builder.append(",");

            // showClockInButton
            builder.append("showClockInButton=");
            builder.append(showClockInButton);
            builder.append(",");

            // showClockOutButton
            builder.append("showClockOutButton=");
            builder.append(showClockOutButton);
            builder.append(",");

            // showUpdateButton
            builder.append("showUpdateButton=");
            builder.append(showUpdateButton);
            builder.append(",");

            // showMakeUpButton
            builder.append("showMakeUpButton=");
            builder.append(showMakeUpButton);
            builder.append(",");

            // showAppealButton
            builder.append("showAppealButton=");
            builder.append(showAppealButton);
            builder.append(",");

            // showCancelButton
            builder.append("showCancelButton=");
            builder.append(showCancelButton);
            builder.append(",");

            // timeSlotHistName
            builder.append("timeSlotHistName=");
            builder.append(timeSlotHistName);
            builder.append(",");

            // workStartTimeStr
            builder.append("workStartTimeStr=");
            builder.append(workStartTimeStr);
            builder.append(",");

            // workEndTimeStr
            builder.append("workEndTimeStr=");
            builder.append(workEndTimeStr);
            builder.append(",");

            // flexWorkStartTimeStr
            builder.append("flexWorkStartTimeStr=");
            builder.append(flexWorkStartTimeStr);
            builder.append(",");

            // flexWorkEndTimeStr
            builder.append("flexWorkEndTimeStr=");
            builder.append(flexWorkEndTimeStr);
            builder.append(",");

            // restStartTimeStr
            builder.append("restStartTimeStr=");
            builder.append(restStartTimeStr);
            builder.append(",");

            // restEndTimeStr
            builder.append("restEndTimeStr=");
            builder.append(restEndTimeStr);
            builder.append(",");

            // comeLateMin
            builder.append("comeLateMin=");
            builder.append(comeLateMin);
            builder.append(",");

            // goBackEarlyMin
            builder.append("goBackEarlyMin=");
            builder.append(goBackEarlyMin);
            builder.append(",");

            // mergeReq
            builder.append("mergeReq=");
            builder.append(mergeReq);
            builder.append(",");

            // mergeReqId
            builder.append("mergeReqId=");
            builder.append(mergeReqId);
            builder.append(",");

            // reqOidStr
            builder.append("reqOidStr=");
            builder.append(reqOidStr);
            builder.append(",");

            // workHourStr
            builder.append("workHourStr=");
            builder.append(workHourStr);
            builder.append(",");

            // inResult
            builder.append("inResult=");
            // The in group starts here and prints in the same order as its field declarations.
            // Keep the two orders aligned when adding fields so the log stays readable.
            builder.append(inResult);
            builder.append(",");

            // inSource
            builder.append("inSource=");
            builder.append(inSource);
            builder.append(",");

            // inPlace
            builder.append("inPlace=");
            builder.append(inPlace);
            builder.append(",");

            // inRule
            builder.append("inRule=");
            builder.append(inRule);
            builder.append(",");

            // inWarning
            builder.append("inWarning=");
            builder.append(inWarning);
            builder.append(",");

            // inWifiPoint
            builder.append("inWifiPoint=");
            builder.append(inWifiPoint);
            builder.append(",");

            // inWifiMac
            builder.append("inWifiMac=");
            builder.append(inWifiMac);
            builder.append(",");

            // inGpsLocation
            builder.append("inGpsLocation=");
            builder.append(inGpsLocation);
            builder.append(",");

            // inGpsPlace
            builder.append("inGpsPlace=");
            builder.append(inGpsPlace);
            builder.append(",");

            // inNote
            builder.append("inNote=");
            builder.append(inNote);
            builder.append(",");

            // inContent
            builder.append("inContent=");
            builder.append(inContent);
            builder.append(",");

            // inState
            builder.append("inState=");
            builder.append(inState);
            builder.append(",");

            // inFlowId
            builder.append("inFlowId=");
            builder.append(inFlowId);
            builder.append(",");

            // inFlowState
            builder.append("inFlowState=");
            builder.append(inFlowState);
            builder.append(",");

            // inFlowApplyTime
            builder.append("inFlowApplyTime=");
            builder.append(inFlowApplyTime);
            builder.append(",");

            // inBusinessKey
            builder.append("inBusinessKey=");
            builder.append(inBusinessKey);
            builder.append(",");

            // inReqPunchTime
            builder.append("inReqPunchTime=");
            builder.append(inReqPunchTime);
            builder.append(",");

            // inPunchTime
            builder.append("inPunchTime=");
            builder.append(inPunchTime);
            builder.append(",");

            // inPunchTimeStr
            builder.append("inPunchTimeStr=");
            builder.append(inPunchTimeStr);
            builder.append(",");

            // inPunchDateTimeStr
            builder.append("inPunchDateTimeStr=");
            builder.append(inPunchDateTimeStr);
            builder.append(",");

            // inPunchPoint
            builder.append("inPunchPoint=");
            builder.append(inPunchPoint);
            builder.append(",");

            // inDisplayState
            builder.append("inDisplayState=");
            builder.append(inDisplayState);
            builder.append(",");

            // inDisplayState4Rpt
            builder.append("inDisplayState4Rpt=");
            builder.append(inDisplayState4Rpt);
            builder.append(",");

            // inTimeSlotHistOid
            builder.append("inTimeSlotHistOid=");
            builder.append(inTimeSlotHistOid);
            builder.append(",");

            // inMissReason
            builder.append("inMissReason=");
            builder.append(inMissReason);
            builder.append(",");

            // outResult
            builder.append("outResult=");
            // The out group prints in the same order as the in group above.
            builder.append(outResult);
            builder.append(",");

            // outSource
            builder.append("outSource=");
            builder.append(outSource);
            builder.append(",");

            // outPlace
            builder.append("outPlace=");
            builder.append(outPlace);
            builder.append(",");

            // outRule
            builder.append("outRule=");
            builder.append(outRule);
            builder.append(",");

            // outWarning
            builder.append("outWarning=");
            builder.append(outWarning);
            builder.append(",");

            // outWifiPoint
            builder.append("outWifiPoint=");
            builder.append(outWifiPoint);
            builder.append(",");

            // outWifiMac
            builder.append("outWifiMac=");
            builder.append(outWifiMac);
            builder.append(",");

            // outGpsLocation
            builder.append("outGpsLocation=");
            builder.append(outGpsLocation);
            builder.append(",");

            // outGpsPlace
            builder.append("outGpsPlace=");
            builder.append(outGpsPlace);
            builder.append(",");

            // outNote
            builder.append("outNote=");
            builder.append(outNote);
            builder.append(",");

            // outContent
            builder.append("outContent=");
            builder.append(outContent);
            builder.append(",");

            // outState
            builder.append("outState=");
            builder.append(outState);
            builder.append(",");

            // outFlowId
            builder.append("outFlowId=");
            builder.append(outFlowId);
            builder.append(",");

            // outFlowState
            builder.append("outFlowState=");
            builder.append(outFlowState);
            builder.append(",");

            // outFlowApplyTime
            builder.append("outFlowApplyTime=");
            builder.append(outFlowApplyTime);
            builder.append(",");

            // outBusinessKey
            builder.append("outBusinessKey=");
            builder.append(outBusinessKey);
            builder.append(",");

            // outReqPunchTime
            builder.append("outReqPunchTime=");
            builder.append(outReqPunchTime);
            builder.append(",");

            // outPunchTime
            builder.append("outPunchTime=");
            builder.append(outPunchTime);
            builder.append(",");

            // outPunchTimeStr
            builder.append("outPunchTimeStr=");
            builder.append(outPunchTimeStr);
            builder.append(",");

            // outPunchDateTimeStr
            builder.append("outPunchDateTimeStr=");
            builder.append(outPunchDateTimeStr);
            builder.append(",");

            // outPunchPoint
            builder.append("outPunchPoint=");
            builder.append(outPunchPoint);
            builder.append(",");

            // outDisplayState
            builder.append("outDisplayState=");
            builder.append(outDisplayState);
            builder.append(",");

            // outDisplayState4Rpt
            builder.append("outDisplayState4Rpt=");
            builder.append(outDisplayState4Rpt);
            builder.append(",");

            // outTimeSlotHistOid
            builder.append("outTimeSlotHistOid=");
            builder.append(outTimeSlotHistOid);
            builder.append(",");

            // outMissReason
            builder.append("outMissReason=");
            builder.append(outMissReason);
            builder.append(",");

            // breakStartRule
            builder.append("breakStartRule=");
            // Break start and end blocks follow. They print fewer attributes than the in and out
            // groups because those groups have no MAC or location fields.
            builder.append(breakStartRule);
            builder.append(",");

            // breakStartWifiPoint
            builder.append("breakStartWifiPoint=");
            builder.append(breakStartWifiPoint);
            builder.append(",");

            // breakStartGpsPlace
            builder.append("breakStartGpsPlace=");
            builder.append(breakStartGpsPlace);
            builder.append(",");

            // breakStartPunchPoint
            builder.append("breakStartPunchPoint=");
            builder.append(breakStartPunchPoint);
            builder.append(",");

            // breakStartState
            builder.append("breakStartState=");
            builder.append(breakStartState);
            builder.append(",");

            // breakStartDS
            builder.append("breakStartDS=");
            builder.append(breakStartDS);
            builder.append(",");

            // breakStartDS4Rpt
            builder.append("breakStartDS4Rpt=");
            builder.append(breakStartDS4Rpt);
            builder.append(",");

            // breakEndRule
            builder.append("breakEndRule=");
            builder.append(breakEndRule);
            builder.append(",");

            // breakEndWifiPoint
            builder.append("breakEndWifiPoint=");
            builder.append(breakEndWifiPoint);
            builder.append(",");

            // breakEndGpsPlace
            builder.append("breakEndGpsPlace=");
            builder.append(breakEndGpsPlace);
            builder.append(",");

            // breakEndPunchPoint
            builder.append("breakEndPunchPoint=");
            builder.append(breakEndPunchPoint);
            builder.append(",");

            // breakEndState
            builder.append("breakEndState=");
            builder.append(breakEndState);
            builder.append(",");

            // breakEndDS
            builder.append("breakEndDS=");
            builder.append(breakEndDS);
            builder.append(",");

            // breakEndDS4Rpt
            builder.append("breakEndDS4Rpt=");
            builder.append(breakEndDS4Rpt);
            // Because the closing bracket sits in this last block, adding a field after
            // breakEndDS4Rpt means appending a comma here and moving "]" to the new last block.
            builder.append("]");

        } catch (Exception e) {
            // Any Exception thrown by a value's toString ends the walk. The warning carries the
            // stack trace, and the returned text stops at the failing field without the closing
            // bracket. Errors are not caught and propagate to the caller.
            logger.warn("dbgstr failed", e);
        }
        // Returns the complete line or, after a caught failure, the partial one. Either way,
        // callers get a String instead of an exception.
        return builder.toString();
    }

}
