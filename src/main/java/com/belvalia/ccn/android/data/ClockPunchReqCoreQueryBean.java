/*
 * Gathers, in one abstract BaseQueryBean subclass, the criteria a caller can set when querying
 * clock punch requests and their in, out and break punches; apart from the constructor it has no
 * logic. Most properties come as a triplet of public fields: a single value, a List of values of
 * the same type, and a QueryOperEnum. Each property typed Date, CalDate or DateRg also gets a From
 * and a To bound. A caller or a concrete subclass fills only the fields it needs; the
 * constructor's only job is to fix the inherited ordering defaults.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Being abstract, it is only ever instantiated through a subclass. Every field is public and
 * mutable, with no getters or setters, so any holder of a reference can change any criterion at
 * any time. Nothing in this class checks that a value, its ...Values list and its ...Oper field
 * agree with one another.
 */
public abstract class ClockPunchReqCoreQueryBean extends BaseQueryBean {

    /**
     * Each explicit null initializer runs after the BaseQueryBean constructor and before this
     * class's constructor body, so any value given to these fields during the superclass
     * constructor is reset to null here. reqOid, reqOidValues and reqOidOper show the common
     * shape: an Integer, a List of Integer and a QueryOperEnum.
     */
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    /**
     * The ...Oper field stands apart from both value fields, and nothing here ties it to either
     * one. Which of reqOid or reqOidValues it applies to is decided by whatever code reads the
     * bean.
     */
    public QueryOperEnum reqOidOper = null;
    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    /**
     * Enum-typed properties use the same triplet. The list is typed to the same enum as the single
     * value, so typeValues can hold only PunchTypeEnum constants, and the compiler checks this for
     * typed code.
     */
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
    public PunchWarningEnum warning = null;
    public List<PunchWarningEnum> warningValues = null;
    public QueryOperEnum warningOper = null;
    /**
     * wifiPoint is a String and wifiMac below is a MacAddress. They are two separate criteria,
     * each with its own list and its own ...Oper, so setting one constrains nothing about the
     * other within this class.
     */
    public String wifiPoint = null;
    public List<String> wifiPointValues = null;
    public QueryOperEnum wifiPointOper = null;
    public MacAddress wifiMac = null;
    public List<MacAddress> wifiMacValues = null;
    public QueryOperEnum wifiMacOper = null;
    public String gpsPlace = null;
    public List<String> gpsPlaceValues = null;
    public QueryOperEnum gpsPlaceOper = null;
    /**
     * GeoPoint properties, including the orig, req, in and out variants, get only the value, list
     * and ...Oper trio, with no From or To bound.
     */
    public GeoPoint gpsLocation = null;
    public List<GeoPoint> gpsLocationValues = null;
    public QueryOperEnum gpsLocationOper = null;
    public String faceDeviceName = null;
    public List<String> faceDeviceNameValues = null;
    public QueryOperEnum faceDeviceNameOper = null;
    public Integer faceDeviceOid = null;
    public List<Integer> faceDeviceOidValues = null;
    public QueryOperEnum faceDeviceOidOper = null;
    /**
     * punchTime is the first property with five fields: punchTime, punchTimeValues, punchTimeFrom,
     * punchTimeTo and punchTimeOper. From and To are independent Date fields, so either can be set
     * alone, and nothing here checks that From comes before To.
     */
    public Date punchTime = null;
    public List<Date> punchTimeValues = null;
    public Date punchTimeFrom = null;
    public Date punchTimeTo = null;
    public QueryOperEnum punchTimeOper = null;
    /**
     * PunchStateFsm types six state criteria in this class: state, origState, inState, outState,
     * breakStartState and breakEndState. A change to that type therefore touches every one of
     * them.
     */
    public PunchStateFsm state = null;
    public List<PunchStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;
    public String note = null;
    public List<String> noteValues = null;
    public QueryOperEnum noteOper = null;
    /**
     * applyUserOid, createUserOid and updateUserOid are Integer triplets. The Account,
     * TenantMember and uid fields for the same users further down are separate fields and are not
     * kept in step with these.
     */
    public Integer applyUserOid = null;
    public List<Integer> applyUserOidValues = null;
    public QueryOperEnum applyUserOidOper = null;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    /**
     * createTime and updateTime each follow the five-field Date pattern, with From and To bounds
     * next to the exact value and the list.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    /**
     * Five users (applyUser, createUser, updateUser, flowApplyUser and flowSignUser) each get
     * three single fields: an Account, a TenantMember and a String uid, fifteen fields in all.
     * None of them has a ...Values list or a ...Oper field. Setting applyUserEbo leaves
     * applyUserMemberEbo, applyUserUid and applyUserOid untouched.
     */
    public Account applyUserEbo = null;
    public TenantMember applyUserMemberEbo = null;
    public String applyUserUid = null;
    public Account createUserEbo = null;
    public TenantMember createUserMemberEbo = null;
    public String createUserUid = null;
    public Account updateUserEbo = null;
    public TenantMember updateUserMemberEbo = null;
    public String updateUserUid = null;
    /**
     * flowApplyUser and flowSignUser also have Integer triplets further down, flowApplyUserOid and
     * flowSignUserOid. Those are not linked to these Account, TenantMember and uid fields either.
     */
    public Account flowApplyUserEbo = null;
    public TenantMember flowApplyUserMemberEbo = null;
    public String flowApplyUserUid = null;
    public Account flowSignUserEbo = null;
    public TenantMember flowSignUserMemberEbo = null;
    public String flowSignUserUid = null;
    public TenantTypeEnum tenantType = null;
    public List<TenantTypeEnum> tenantTypeValues = null;
    public QueryOperEnum tenantTypeOper = null;
    public Integer workTimeSlotOid = null;
    public List<Integer> workTimeSlotOidValues = null;
    public QueryOperEnum workTimeSlotOidOper = null;
    public Integer timeSlotHistOid = null;
    public List<Integer> timeSlotHistOidValues = null;
    public QueryOperEnum timeSlotHistOidOper = null;
    /**
     * punchDay is typed CalDate, and its From and To bounds are CalDate as well. punchDate further
     * down is a java.util.Date with Date bounds, so the two day-like criteria take different value
     * types.
     */
    public CalDate punchDay = null;
    public List<CalDate> punchDayValues = null;
    public CalDate punchDayFrom = null;
    public CalDate punchDayTo = null;
    public QueryOperEnum punchDayOper = null;
    public MissReasonEnum missReason = null;
    public List<MissReasonEnum> missReasonValues = null;
    public QueryOperEnum missReasonOper = null;
    public Integer signDepOid = null;
    public List<Integer> signDepOidValues = null;
    public QueryOperEnum signDepOidOper = null;
    public Integer dayEntryOid = null;
    public List<Integer> dayEntryOidValues = null;
    public QueryOperEnum dayEntryOidOper = null;
    /**
     * dayEntryDuration holds a DateRg, yet its From and To bounds are java.util.Date rather than
     * DateRg; reqBreakDuration and breakDuration follow the same rule. Each bound is therefore a
     * single instant. For example, dayEntryDurationFrom takes one Date, not a range.
     */
    public DateRg dayEntryDuration = null;
    public List<DateRg> dayEntryDurationValues = null;
    public Date dayEntryDurationFrom = null;
    public Date dayEntryDurationTo = null;
    public QueryOperEnum dayEntryDurationOper = null;
    public String pairKey = null;
    public List<String> pairKeyValues = null;
    public QueryOperEnum pairKeyOper = null;
    public String itemId = null;
    public List<String> itemIdValues = null;
    public QueryOperEnum itemIdOper = null;
    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;
    public String businessKey = null;
    public List<String> businessKeyValues = null;
    public QueryOperEnum businessKeyOper = null;
    /**
     * images and attFiles take T3FileSet values, and their lists are typed to T3FileSet, just as
     * every other triplet's list matches its single value.
     */
    public T3FileSet images = null;
    public List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;
    public T3FileSet attFiles = null;
    public List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;
    /**
     * eformApproverOid is an Integer triplet. eformApproverUid and eformApproverName further down
     * are separate String triplets with their own ...Oper fields.
     */
    public Integer eformApproverOid = null;
    public List<Integer> eformApproverOidValues = null;
    public QueryOperEnum eformApproverOidOper = null;
    /**
     * PunchFlowStateFsm types flowState here and inFlowState and outFlowState later, so these
     * three criteria share one value type.
     */
    public PunchFlowStateFsm flowState = null;
    public List<PunchFlowStateFsm> flowStateValues = null;
    public QueryOperEnum flowStateOper = null;
    public String flowId = null;
    public List<String> flowIdValues = null;
    public QueryOperEnum flowIdOper = null;
    public Date flowApplyTime = null;
    public List<Date> flowApplyTimeValues = null;
    public Date flowApplyTimeFrom = null;
    public Date flowApplyTimeTo = null;
    public QueryOperEnum flowApplyTimeOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    /**
     * The eform criteria keep ids and names in separate triplets, such as eformEmpOid beside
     * eformEmpName and eformDepOid beside eformDepName. A value set on one does not constrain its
     * partner within this class.
     */
    public EformStateFsm eformState = null;
    public List<EformStateFsm> eformStateValues = null;
    public QueryOperEnum eformStateOper = null;
    public EformSaveTypeEnum eformSaveType = null;
    public List<EformSaveTypeEnum> eformSaveTypeValues = null;
    public QueryOperEnum eformSaveTypeOper = null;
    public EformAssignTypeEnum eformAssignType = null;
    public List<EformAssignTypeEnum> eformAssignTypeValues = null;
    public QueryOperEnum eformAssignTypeOper = null;
    public Integer eformEmpOid = null;
    public List<Integer> eformEmpOidValues = null;
    public QueryOperEnum eformEmpOidOper = null;
    public String eformEmpName = null;
    public List<String> eformEmpNameValues = null;
    public QueryOperEnum eformEmpNameOper = null;
    public Integer eformDepOid = null;
    public List<Integer> eformDepOidValues = null;
    public QueryOperEnum eformDepOidOper = null;
    public String eformDepName = null;
    public List<String> eformDepNameValues = null;
    public QueryOperEnum eformDepNameOper = null;
    public String eformApproverUid = null;
    public List<String> eformApproverUidValues = null;
    public QueryOperEnum eformApproverUidOper = null;
    public String eformApproverName = null;
    public List<String> eformApproverNameValues = null;
    public QueryOperEnum eformApproverNameOper = null;
    public String flowCode = null;
    public List<String> flowCodeValues = null;
    public QueryOperEnum flowCodeOper = null;
    public Integer flowApplyUserOid = null;
    public List<Integer> flowApplyUserOidValues = null;
    public QueryOperEnum flowApplyUserOidOper = null;
    /**
     * flowStateType is a plain String, unlike the enum-like flowState above. Any text can be
     * assigned to it, and the compiler does not restrict its values.
     */
    public String flowStateType = null;
    public List<String> flowStateTypeValues = null;
    public QueryOperEnum flowStateTypeOper = null;
    /**
     * flowStateChgTime carries the full five fields: exact Date, list, From, To and ...Oper.
     */
    public Date flowStateChgTime = null;
    public List<Date> flowStateChgTimeValues = null;
    public Date flowStateChgTimeFrom = null;
    public Date flowStateChgTimeTo = null;
    public QueryOperEnum flowStateChgTimeOper = null;
    public Integer flowSignUserOid = null;
    public List<Integer> flowSignUserOidValues = null;
    public QueryOperEnum flowSignUserOidOper = null;
    public Integer signEmpOid = null;
    public List<Integer> signEmpOidValues = null;
    public QueryOperEnum signEmpOidOper = null;
    /**
     * PunchResultEnum types result here and inResult and outResult later, three criteria in all.
     */
    public PunchResultEnum result = null;
    public List<PunchResultEnum> resultValues = null;
    public QueryOperEnum resultOper = null;
    /**
     * punchDate and punchTime are both Date properties with their own bounds. Nothing in this
     * class derives one from the other, so each must be set on its own.
     */
    public Date punchDate = null;
    public List<Date> punchDateValues = null;
    public Date punchDateFrom = null;
    public Date punchDateTo = null;
    public QueryOperEnum punchDateOper = null;
    /**
     * punchHhmm uses the Hhmm type, which gets no From or To bound; only Date, CalDate and DateRg
     * properties get bounds in this class.
     */
    public Hhmm punchHhmm = null;
    public List<Hhmm> punchHhmmValues = null;
    public QueryOperEnum punchHhmmOper = null;
    /**
     * Several properties have a String twin of a typed one, such as punchHhmmStrForCD beside
     * punchHhmm and punchTimeStr beside punchTime. Each twin has its own value, list and ...Oper,
     * and no code here fills one from the other.
     */
    public String punchHhmmStrForCD = null;
    public List<String> punchHhmmStrForCDValues = null;
    public QueryOperEnum punchHhmmStrForCDOper = null;
    public String punchTimeStr = null;
    public List<String> punchTimeStrValues = null;
    public QueryOperEnum punchTimeStrOper = null;
    public String punchDayAndTypeStr = null;
    public List<String> punchDayAndTypeStrValues = null;
    public QueryOperEnum punchDayAndTypeStrOper = null;
    /**
     * reqDay, like punchDay, is a CalDate with CalDate From and To bounds.
     */
    public CalDate reqDay = null;
    public List<CalDate> reqDayValues = null;
    public CalDate reqDayFrom = null;
    public CalDate reqDayTo = null;
    public QueryOperEnum reqDayOper = null;
    /**
     * The orig fields from origState to origNote repeat ten of the top-level properties with the
     * same value types. For example, origPlace is a PunchPlaceEnum just like place. Among them,
     * only origPunchTime carries From and To.
     */
    public PunchStateFsm origState = null;
    public List<PunchStateFsm> origStateValues = null;
    public QueryOperEnum origStateOper = null;
    public Date origPunchTime = null;
    public List<Date> origPunchTimeValues = null;
    public Date origPunchTimeFrom = null;
    public Date origPunchTimeTo = null;
    public QueryOperEnum origPunchTimeOper = null;
    public String origPunchTimeStr = null;
    public List<String> origPunchTimeStrValues = null;
    public QueryOperEnum origPunchTimeStrOper = null;
    public PunchPlaceEnum origPlace = null;
    public List<PunchPlaceEnum> origPlaceValues = null;
    public QueryOperEnum origPlaceOper = null;
    public PunchRuleEnum origRule = null;
    public List<PunchRuleEnum> origRuleValues = null;
    public QueryOperEnum origRuleOper = null;
    public String origWifiPoint = null;
    public List<String> origWifiPointValues = null;
    public QueryOperEnum origWifiPointOper = null;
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
    /**
     * The req group from reqPunchTime to reqBreakDuration holds fifteen properties. The four
     * date-like ones, reqPunchTime, reqBreakStartTime, reqBreakEndTime and reqBreakDuration, add
     * From and To bounds; the rest have only value, list and ...Oper.
     */
    public Date reqPunchTime = null;
    public List<Date> reqPunchTimeValues = null;
    public Date reqPunchTimeFrom = null;
    public Date reqPunchTimeTo = null;
    public QueryOperEnum reqPunchTimeOper = null;
    /**
     * reqPunchHhmm and reqPunchHhmmStr below are separate criteria of types Hhmm and String.
     * Filling one does not fill the other.
     */
    public Hhmm reqPunchHhmm = null;
    public List<Hhmm> reqPunchHhmmValues = null;
    public QueryOperEnum reqPunchHhmmOper = null;
    public String reqPunchHhmmStr = null;
    public List<String> reqPunchHhmmStrValues = null;
    public QueryOperEnum reqPunchHhmmStrOper = null;
    public String reqPunchPoint = null;
    public List<String> reqPunchPointValues = null;
    public QueryOperEnum reqPunchPointOper = null;
    public PunchPlaceEnum reqPlace = null;
    public List<PunchPlaceEnum> reqPlaceValues = null;
    public QueryOperEnum reqPlaceOper = null;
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
    public String reqFaceDeviceName = null;
    public List<String> reqFaceDeviceNameValues = null;
    public QueryOperEnum reqFaceDeviceNameOper = null;
    public Integer reqFaceDeviceOid = null;
    public List<Integer> reqFaceDeviceOidValues = null;
    public QueryOperEnum reqFaceDeviceOidOper = null;
    public String reqNote = null;
    public List<String> reqNoteValues = null;
    public QueryOperEnum reqNoteOper = null;
    /**
     * reqBreakStartTime, reqBreakEndTime and reqBreakDuration are independent fields. No code here
     * computes the duration from the start and end times, so the three can hold unrelated values.
     */
    public Date reqBreakStartTime = null;
    public List<Date> reqBreakStartTimeValues = null;
    public Date reqBreakStartTimeFrom = null;
    public Date reqBreakStartTimeTo = null;
    public QueryOperEnum reqBreakStartTimeOper = null;
    public Date reqBreakEndTime = null;
    public List<Date> reqBreakEndTimeValues = null;
    public Date reqBreakEndTimeFrom = null;
    public Date reqBreakEndTimeTo = null;
    public QueryOperEnum reqBreakEndTimeOper = null;
    public DateRg reqBreakDuration = null;
    public List<DateRg> reqBreakDurationValues = null;
    public Date reqBreakDurationFrom = null;
    public Date reqBreakDurationTo = null;
    public QueryOperEnum reqBreakDurationOper = null;
    /**
     * applyUid is a String triplet kept apart from the single applyUserUid field above. The two
     * can carry different values at once.
     */
    public String applyUid = null;
    public List<String> applyUidValues = null;
    public QueryOperEnum applyUidOper = null;
    public String applicantName = null;
    public List<String> applicantNameValues = null;
    public QueryOperEnum applicantNameOper = null;
    public String depName = null;
    public List<String> depNameValues = null;
    public QueryOperEnum depNameOper = null;
    public String empName = null;
    public List<String> empNameValues = null;
    public QueryOperEnum empNameOper = null;
    /**
     * commentCnt is an Integer count, yet like every Integer property here it has no From or To
     * bound. It offers only the exact value, the list and commentCntOper.
     */
    public Integer commentCnt = null;
    public List<Integer> commentCntValues = null;
    public QueryOperEnum commentCntOper = null;
    /**
     * personalSummaryKey and groupSummaryKey are String triplets. The nested beans perSumTypeSqb
     * and groupSumKeySqb at the end of the field list are separate references that these fields do
     * not set.
     */
    public String personalSummaryKey = null;
    public List<String> personalSummaryKeyValues = null;
    public QueryOperEnum personalSummaryKeyOper = null;
    public String groupSummaryKey = null;
    public List<String> groupSummaryKeyValues = null;
    public QueryOperEnum groupSummaryKeyOper = null;
    public String procNameL10n = null;
    public List<String> procNameL10nValues = null;
    public QueryOperEnum procNameL10nOper = null;
    public String punchPoint = null;
    public List<String> punchPointValues = null;
    public QueryOperEnum punchPointOper = null;
    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;
    public String leaveRemark = null;
    public List<String> leaveRemarkValues = null;
    public QueryOperEnum leaveRemarkOper = null;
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
     * punchAtReqPunchTime is a boxed Boolean, so it has three states: null, TRUE and FALSE. Its
     * ...Values list may hold both TRUE and FALSE at once.
     */
    public Boolean punchAtReqPunchTime = null;
    public List<Boolean> punchAtReqPunchTimeValues = null;
    public QueryOperEnum punchAtReqPunchTimeOper = null;
    public CreateRecordTypeEnum createRecordType = null;
    public List<CreateRecordTypeEnum> createRecordTypeValues = null;
    public QueryOperEnum createRecordTypeOper = null;
    public String shiftTypeName = null;
    public List<String> shiftTypeNameValues = null;
    public QueryOperEnum shiftTypeNameOper = null;
    public String shiftName = null;
    public List<String> shiftNameValues = null;
    public QueryOperEnum shiftNameOper = null;
    /**
     * dayEntryDurationStr is a String twin of the DateRg dayEntryDuration. Being a String, it has
     * no From or To bound of its own.
     */
    public String dayEntryDurationStr = null;
    public List<String> dayEntryDurationStrValues = null;
    public QueryOperEnum dayEntryDurationStrOper = null;
    /**
     * The break fields pair each Date with a String twin (breakStartTime with breakStartTimeStr,
     * breakEndTime with breakEndTimeStr, breakDuration with breakDurationStr). Only the Date and
     * DateRg members get From and To.
     */
    public Date breakStartTime = null;
    public List<Date> breakStartTimeValues = null;
    public Date breakStartTimeFrom = null;
    public Date breakStartTimeTo = null;
    public QueryOperEnum breakStartTimeOper = null;
    public String breakStartTimeStr = null;
    public List<String> breakStartTimeStrValues = null;
    public QueryOperEnum breakStartTimeStrOper = null;
    public Date breakEndTime = null;
    public List<Date> breakEndTimeValues = null;
    public Date breakEndTimeFrom = null;
    public Date breakEndTimeTo = null;
    public QueryOperEnum breakEndTimeOper = null;
    public String breakEndTimeStr = null;
    public List<String> breakEndTimeStrValues = null;
    public QueryOperEnum breakEndTimeStrOper = null;
    public DateRg breakDuration = null;
    public List<DateRg> breakDurationValues = null;
    public Date breakDurationFrom = null;
    public Date breakDurationTo = null;
    public QueryOperEnum breakDurationOper = null;
    public String breakDurationStr = null;
    public List<String> breakDurationStrValues = null;
    public QueryOperEnum breakDurationStrOper = null;
    /**
     * Six Boolean triplets, from showClockInButton to showCancelButton, follow the same
     * three-state rule as punchAtReqPunchTime.
     */
    public Boolean showClockInButton = null;
    public List<Boolean> showClockInButtonValues = null;
    public QueryOperEnum showClockInButtonOper = null;
    public Boolean showClockOutButton = null;
    public List<Boolean> showClockOutButtonValues = null;
    public QueryOperEnum showClockOutButtonOper = null;
    public Boolean showUpdateButton = null;
    public List<Boolean> showUpdateButtonValues = null;
    public QueryOperEnum showUpdateButtonOper = null;
    public Boolean showMakeUpButton = null;
    public List<Boolean> showMakeUpButtonValues = null;
    public QueryOperEnum showMakeUpButtonOper = null;
    public Boolean showAppealButton = null;
    public List<Boolean> showAppealButtonValues = null;
    public QueryOperEnum showAppealButtonOper = null;
    public Boolean showCancelButton = null;
    public List<Boolean> showCancelButtonValues = null;
    public QueryOperEnum showCancelButtonOper = null;
    /**
     * timeSlotHistName is a String triplet separate from the Integer timeSlotHistOid declared
     * earlier.
     */
    public String timeSlotHistName = null;
    public List<String> timeSlotHistNameValues = null;
    public QueryOperEnum timeSlotHistNameOper = null;
    /**
     * workStartTimeStr through restEndTimeStr are six String triplets. Though they carry times,
     * being Strings they get no From or To bound.
     */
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
     * comeLateMin and goBackEarlyMin are Integer triplets, matched by exact value, by list or
     * through their ...Oper field only.
     */
    public Integer comeLateMin = null;
    public List<Integer> comeLateMinValues = null;
    public QueryOperEnum comeLateMinOper = null;
    public Integer goBackEarlyMin = null;
    public List<Integer> goBackEarlyMinValues = null;
    public QueryOperEnum goBackEarlyMinOper = null;
    /**
     * mergeReq (Boolean) and mergeReqId (String) are separate triplets. Nothing here requires one
     * to be set when the other is.
     */
    public Boolean mergeReq = null;
    public List<Boolean> mergeReqValues = null;
    public QueryOperEnum mergeReqOper = null;
    public String mergeReqId = null;
    public List<String> mergeReqIdValues = null;
    public QueryOperEnum mergeReqIdOper = null;
    /**
     * reqOidStr is a String twin of the Integer reqOid. The two are independent, so a caller may
     * set either or both.
     */
    public String reqOidStr = null;
    public List<String> reqOidStrValues = null;
    public QueryOperEnum reqOidStrOper = null;
    public String workHourStr = null;
    public List<String> workHourStrValues = null;
    public QueryOperEnum workHourStrOper = null;
    /**
     * The in group runs from inResult to inMissReason, twenty-five properties. It is mirrored one
     * for one by the out group below, with the same names after the prefix, the same types and the
     * same order.
     */
    public PunchResultEnum inResult = null;
    public List<PunchResultEnum> inResultValues = null;
    public QueryOperEnum inResultOper = null;
    public PunchSourceEnum inSource = null;
    public List<PunchSourceEnum> inSourceValues = null;
    public QueryOperEnum inSourceOper = null;
    public PunchPlaceEnum inPlace = null;
    public List<PunchPlaceEnum> inPlaceValues = null;
    public QueryOperEnum inPlaceOper = null;
    public PunchRuleEnum inRule = null;
    public List<PunchRuleEnum> inRuleValues = null;
    public QueryOperEnum inRuleOper = null;
    public PunchWarningEnum inWarning = null;
    public List<PunchWarningEnum> inWarningValues = null;
    public QueryOperEnum inWarningOper = null;
    public String inWifiPoint = null;
    public List<String> inWifiPointValues = null;
    public QueryOperEnum inWifiPointOper = null;
    public MacAddress inWifiMac = null;
    public List<MacAddress> inWifiMacValues = null;
    public QueryOperEnum inWifiMacOper = null;
    public GeoPoint inGpsLocation = null;
    public List<GeoPoint> inGpsLocationValues = null;
    public QueryOperEnum inGpsLocationOper = null;
    public String inGpsPlace = null;
    public List<String> inGpsPlaceValues = null;
    public QueryOperEnum inGpsPlaceOper = null;
    public String inNote = null;
    public List<String> inNoteValues = null;
    public QueryOperEnum inNoteOper = null;
    public String inContent = null;
    public List<String> inContentValues = null;
    public QueryOperEnum inContentOper = null;
    public PunchStateFsm inState = null;
    public List<PunchStateFsm> inStateValues = null;
    public QueryOperEnum inStateOper = null;
    public String inFlowId = null;
    public List<String> inFlowIdValues = null;
    public QueryOperEnum inFlowIdOper = null;
    public PunchFlowStateFsm inFlowState = null;
    public List<PunchFlowStateFsm> inFlowStateValues = null;
    public QueryOperEnum inFlowStateOper = null;
    /**
     * Within the in group, inFlowApplyTime, inReqPunchTime and inPunchTime are the only properties
     * with From and To bounds, matching their Date type.
     */
    public Date inFlowApplyTime = null;
    public List<Date> inFlowApplyTimeValues = null;
    public Date inFlowApplyTimeFrom = null;
    public Date inFlowApplyTimeTo = null;
    public QueryOperEnum inFlowApplyTimeOper = null;
    public String inBusinessKey = null;
    public List<String> inBusinessKeyValues = null;
    public QueryOperEnum inBusinessKeyOper = null;
    public Date inReqPunchTime = null;
    public List<Date> inReqPunchTimeValues = null;
    public Date inReqPunchTimeFrom = null;
    public Date inReqPunchTimeTo = null;
    public QueryOperEnum inReqPunchTimeOper = null;
    public Date inPunchTime = null;
    public List<Date> inPunchTimeValues = null;
    public Date inPunchTimeFrom = null;
    public Date inPunchTimeTo = null;
    public QueryOperEnum inPunchTimeOper = null;
    public String inPunchTimeStr = null;
    public List<String> inPunchTimeStrValues = null;
    public QueryOperEnum inPunchTimeStrOper = null;
    public String inPunchDateTimeStr = null;
    public List<String> inPunchDateTimeStrValues = null;
    public QueryOperEnum inPunchDateTimeStrOper = null;
    public String inPunchPoint = null;
    public List<String> inPunchPointValues = null;
    public QueryOperEnum inPunchPointOper = null;
    public String inDisplayState = null;
    public List<String> inDisplayStateValues = null;
    public QueryOperEnum inDisplayStateOper = null;
    public String inDisplayState4Rpt = null;
    public List<String> inDisplayState4RptValues = null;
    public QueryOperEnum inDisplayState4RptOper = null;
    public Integer inTimeSlotHistOid = null;
    public List<Integer> inTimeSlotHistOidValues = null;
    public QueryOperEnum inTimeSlotHistOidOper = null;
    public MissReasonEnum inMissReason = null;
    public List<MissReasonEnum> inMissReasonValues = null;
    public QueryOperEnum inMissReasonOper = null;
    /**
     * outResult through outMissReason mirror the in group exactly. Keeping the two in step means
     * editing both whenever a property is added or retyped.
     */
    public PunchResultEnum outResult = null;
    public List<PunchResultEnum> outResultValues = null;
    public QueryOperEnum outResultOper = null;
    public PunchSourceEnum outSource = null;
    public List<PunchSourceEnum> outSourceValues = null;
    public QueryOperEnum outSourceOper = null;
    public PunchPlaceEnum outPlace = null;
    public List<PunchPlaceEnum> outPlaceValues = null;
    public QueryOperEnum outPlaceOper = null;
    public PunchRuleEnum outRule = null;
    public List<PunchRuleEnum> outRuleValues = null;
    public QueryOperEnum outRuleOper = null;
    public PunchWarningEnum outWarning = null;
    public List<PunchWarningEnum> outWarningValues = null;
    public QueryOperEnum outWarningOper = null;
    public String outWifiPoint = null;
    public List<String> outWifiPointValues = null;
    public QueryOperEnum outWifiPointOper = null;
    public MacAddress outWifiMac = null;
    public List<MacAddress> outWifiMacValues = null;
    public QueryOperEnum outWifiMacOper = null;
    public GeoPoint outGpsLocation = null;
    public List<GeoPoint> outGpsLocationValues = null;
    public QueryOperEnum outGpsLocationOper = null;
    public String outGpsPlace = null;
    public List<String> outGpsPlaceValues = null;
    public QueryOperEnum outGpsPlaceOper = null;
    public String outNote = null;
    public List<String> outNoteValues = null;
    public QueryOperEnum outNoteOper = null;
    public String outContent = null;
    public List<String> outContentValues = null;
    public QueryOperEnum outContentOper = null;
    public PunchStateFsm outState = null;
    public List<PunchStateFsm> outStateValues = null;
    public QueryOperEnum outStateOper = null;
    public String outFlowId = null;
    public List<String> outFlowIdValues = null;
    public QueryOperEnum outFlowIdOper = null;
    public PunchFlowStateFsm outFlowState = null;
    public List<PunchFlowStateFsm> outFlowStateValues = null;
    public QueryOperEnum outFlowStateOper = null;
    public Date outFlowApplyTime = null;
    public List<Date> outFlowApplyTimeValues = null;
    public Date outFlowApplyTimeFrom = null;
    public Date outFlowApplyTimeTo = null;
    public QueryOperEnum outFlowApplyTimeOper = null;
    public String outBusinessKey = null;
    public List<String> outBusinessKeyValues = null;
    public QueryOperEnum outBusinessKeyOper = null;
    public Date outReqPunchTime = null;
    public List<Date> outReqPunchTimeValues = null;
    public Date outReqPunchTimeFrom = null;
    public Date outReqPunchTimeTo = null;
    public QueryOperEnum outReqPunchTimeOper = null;
    /**
     * outPunchTime, like inPunchTime, has five fields. Its From and To are independent of the in
     * group's bounds.
     */
    public Date outPunchTime = null;
    public List<Date> outPunchTimeValues = null;
    public Date outPunchTimeFrom = null;
    public Date outPunchTimeTo = null;
    public QueryOperEnum outPunchTimeOper = null;
    public String outPunchTimeStr = null;
    public List<String> outPunchTimeStrValues = null;
    public QueryOperEnum outPunchTimeStrOper = null;
    public String outPunchDateTimeStr = null;
    public List<String> outPunchDateTimeStrValues = null;
    public QueryOperEnum outPunchDateTimeStrOper = null;
    public String outPunchPoint = null;
    public List<String> outPunchPointValues = null;
    public QueryOperEnum outPunchPointOper = null;
    public String outDisplayState = null;
    public List<String> outDisplayStateValues = null;
    public QueryOperEnum outDisplayStateOper = null;
    public String outDisplayState4Rpt = null;
    public List<String> outDisplayState4RptValues = null;
    public QueryOperEnum outDisplayState4RptOper = null;
    public Integer outTimeSlotHistOid = null;
    public List<Integer> outTimeSlotHistOidValues = null;
    public QueryOperEnum outTimeSlotHistOidOper = null;
    public MissReasonEnum outMissReason = null;
    public List<MissReasonEnum> outMissReasonValues = null;
    public QueryOperEnum outMissReasonOper = null;
    /**
     * The breakStart group, from breakStartRule to breakStartDS4Rpt, has seven properties. It is
     * mirrored one for one by the breakEnd group, from breakEndRule to breakEndDS4Rpt.
     */
    public PunchRuleEnum breakStartRule = null;
    public List<PunchRuleEnum> breakStartRuleValues = null;
    public QueryOperEnum breakStartRuleOper = null;
    public String breakStartWifiPoint = null;
    public List<String> breakStartWifiPointValues = null;
    public QueryOperEnum breakStartWifiPointOper = null;
    public String breakStartGpsPlace = null;
    public List<String> breakStartGpsPlaceValues = null;
    public QueryOperEnum breakStartGpsPlaceOper = null;
    public String breakStartPunchPoint = null;
    public List<String> breakStartPunchPointValues = null;
    public QueryOperEnum breakStartPunchPointOper = null;
    public PunchStateFsm breakStartState = null;
    public List<PunchStateFsm> breakStartStateValues = null;
    public QueryOperEnum breakStartStateOper = null;
    /**
     * breakStartDS and breakStartDS4Rpt are plain String triplets with no enum type behind them.
     */
    public String breakStartDS = null;
    public List<String> breakStartDSValues = null;
    public QueryOperEnum breakStartDSOper = null;
    public String breakStartDS4Rpt = null;
    public List<String> breakStartDS4RptValues = null;
    public QueryOperEnum breakStartDS4RptOper = null;
    public PunchRuleEnum breakEndRule = null;
    public List<PunchRuleEnum> breakEndRuleValues = null;
    public QueryOperEnum breakEndRuleOper = null;
    public String breakEndWifiPoint = null;
    public List<String> breakEndWifiPointValues = null;
    public QueryOperEnum breakEndWifiPointOper = null;
    public String breakEndGpsPlace = null;
    public List<String> breakEndGpsPlaceValues = null;
    public QueryOperEnum breakEndGpsPlaceOper = null;
    public String breakEndPunchPoint = null;
    public List<String> breakEndPunchPointValues = null;
    public QueryOperEnum breakEndPunchPointOper = null;
    public PunchStateFsm breakEndState = null;
    public List<PunchStateFsm> breakEndStateValues = null;
    public QueryOperEnum breakEndStateOper = null;
    /**
     * breakEndDS and breakEndDS4Rpt match their breakStart counterparts in type and shape.
     */
    public String breakEndDS = null;
    public List<String> breakEndDSValues = null;
    public QueryOperEnum breakEndDSOper = null;
    public String breakEndDS4Rpt = null;
    public List<String> breakEndDS4RptValues = null;
    public QueryOperEnum breakEndDS4RptOper = null;
    /**
     * Five nested query beans close the field list. Each is a single reference with no list or
     * ...Oper. They start null and this class never creates them, so a caller must assign an
     * instance before setting criteria on one.
     */
    public HrsEmployeeQueryBean employeeSqb = null;
    public HrsDepartmentQueryBean departmentSqb = null;
    public FaceDeviceQueryBean faceDeviceSqb = null;
    public PersonalSummaryQueryBean perSumTypeSqb = null;
    public GroupSummaryQueryBean groupSumKeySqb = null;

    /**
     * The constructor is protected and the class is abstract, so it runs only from a subclass
     * constructor. The subclass's own body runs afterwards and can replace the ordering defaults
     * set here.
     */
    protected ClockPunchReqCoreQueryBean() {
        // orderBy and ascendant are inherited from BaseQueryBean. These assignments run after the
        // BaseQueryBean constructor, so they replace whatever that constructor set. orderBy is
        // left as an empty string.
        super.orderBy = "";
        // ascendant is set to true independently of orderBy. A caller that changes orderBy keeps
        // true here until it sets ascendant itself.
        super.ascendant = true;
    }
}
