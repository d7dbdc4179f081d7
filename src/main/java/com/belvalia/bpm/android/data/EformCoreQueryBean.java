/*
 * Holds search criteria for eform records and mirrors the columns of EformCoreEbo. Each filterable
 * column appears as up to three fields: a single value, a list of values and a QueryOperEnum, and
 * time-typed columns also get From and To bounds. Every field starts null, so a new bean has no
 * criteria set until the caller fills some in. How the value, list, operator and bounds are
 * combined is left to BaseQueryBean and its consumers. The class is abstract and its constructor
 * is protected, so a concrete subclass supplies the instance.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * query bean
 * 
 */
public abstract  class EformCoreQueryBean extends BaseQueryBean {

    /**
     * First use of the triple repeated for almost every column below: eformOid holds one value,
     * eformOidValues a list of values, and eformOidOper the QueryOperEnum paired with them.
     */
    public Integer eformOid = null;
    /**
     * The list companion keeps the column's element type, here Integer, so a multi-value criterion
     * is typed the same as the single one.
     */
    public List<Integer> eformOidValues = null;
    public QueryOperEnum eformOidOper = null;
    /** Data set/Database/Tenant/Schema ID (在該租戶的id) */
    /** 表單隸屬Data set/Database id(eformOid + did為unique) */
    public String did = null;
    /**
     * String-keyed columns such as did, tid and appCode follow the same value, list and operator
     * shape with List<String> companions.
     */
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;
    /** Table name */
    public String tblName = null;
    public List<String> tblNameValues = null;
    public QueryOperEnum tblNameOper = null;
    /** 主表單/表單記錄id */
    public String appRecordId = null;
    public List<String> appRecordIdValues = null;
    public QueryOperEnum appRecordIdOper = null;
    /** business key */
    public String businessKey = null;
    public List<String> businessKeyValues = null;
    public QueryOperEnum businessKeyOper = null;
    /** flow item id */
    public String itemId = null;
    public List<String> itemIdValues = null;
    public QueryOperEnum itemIdOper = null;
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    /** 表單填寫員工部門 */
    public Integer depOid = null;
    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;
    /** 表單主題 */
    public String subject = null;
    public List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;
    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;
    public String category = null;
    public List<String> categoryValues = null;
    public QueryOperEnum categoryOper = null;
    /** 假單期間的開始時間(非請假、加班、銷假、出差等時間資訊，則為申請日期) */
    public Timestamp fromTime = null;
    /**
     * Alongside the scalar and the list, fromTime has a From/To pair, giving a third way to state
     * a time criterion.
     */
    public List<Timestamp> fromTimeValues = null;
    /**
     * Every Timestamp, CalTime and Date column in this bean (fromTime, fromCalTime, toTime,
     * toCalTime, applyTime, createTime, updateTime, flowStateChgTime and flowApplyTime) carries
     * this From/To pair. Numeric or money columns such as duration or amount do not.
     */
    public Timestamp fromTimeFrom = null;
    public Timestamp fromTimeTo = null;
    public QueryOperEnum fromTimeOper = null;
    /** FROM 校正時間(天: 以yyyyMMdd計算, 校正最後結果) */
    public CalTime fromCalTime = null;
    /**
     * CalTime criteria are typed as CalTime rather than Timestamp, so range bounds on fromCalTime
     * are separate from those on fromTime and both may be set at once.
     */
    public List<CalTime> fromCalTimeValues = null;
    public CalTime fromCalTimeFrom = null;
    public CalTime fromCalTimeTo = null;
    public QueryOperEnum fromCalTimeOper = null;
    /** 假單期間的結束時間(非請假、加班、銷假、出差等時間資訊，則為申請日期) */
    public Timestamp toTime = null;
    public List<Timestamp> toTimeValues = null;
    public Timestamp toTimeFrom = null;
    public Timestamp toTimeTo = null;
    public QueryOperEnum toTimeOper = null;
    /** To 校正時間(天: 以yyyyMMdd計算, 校正最後結果) */
    public CalTime toCalTime = null;
    public List<CalTime> toCalTimeValues = null;
    public CalTime toCalTimeFrom = null;
    public CalTime toCalTimeTo = null;
    public QueryOperEnum toCalTimeOper = null;
    /** 假單期間的總數(例:三小時、二天、一天...等) */
    public Float duration = null;
    /**
     * duration is a Float column with only value, list and operator fields and no From/To range
     * fields.
     */
    public List<Float> durationValues = null;
    public QueryOperEnum durationOper = null;
    /** 格式化duration 資料 */
    public TemporalUnitEnum durationType = null;
    /**
     * The enum column durationType takes a list of TemporalUnitEnum constants for multi-value
     * matching.
     */
    public List<TemporalUnitEnum> durationTypeValues = null;
    public QueryOperEnum durationTypeOper = null;
    /** 請假/假單/加班/銷假時間單位：時/半天/天/次 */
    public String durationUnit = null;
    public List<String> durationUnitValues = null;
    public QueryOperEnum durationUnitOper = null;
    /** 假單期間 :上午/下午/多日/一日 */
    public String durationTerm = null;
    public List<String> durationTermValues = null;
    public QueryOperEnum durationTermOper = null;
    /** 申請金額 */
    public Money amount = null;
    /**
     * amount criteria are whole Money objects, both singly and in the list.
     */
    public List<Money> amountValues = null;
    public QueryOperEnum amountOper = null;
    /** 結案註解 */
    public String extraInfo = null;
    public List<String> extraInfoValues = null;
    public QueryOperEnum extraInfoOper = null;
    public EformStateFsm state = null;
    /**
     * state criteria use EformStateFsm from this package, both as the single value and in the
     * list.
     */
    public List<EformStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;
    /** DB層級禁用表單(預設啟用) */
    public Boolean enabled = null;
    /**
     * The Boolean enabled column also carries a list companion, so a list holding both true and
     * false is representable.
     */
    public List<Boolean> enabledValues = null;
    public QueryOperEnum enabledOper = null;
    public Integer applyUserOid = null;
    public List<Integer> applyUserOidValues = null;
    public QueryOperEnum applyUserOidOper = null;
    /** 申請時申請人所屬GMT+0時間of {@link BelvaLiaValueEnum#DateAndTime} */
    public Date applyTime = null;
    /**
     * applyTime shows the full five-field time criterion: value, list, From, To and operator.
     */
    public List<Date> applyTimeValues = null;
    public Date applyTimeFrom = null;
    public Date applyTimeTo = null;
    public QueryOperEnum applyTimeOper = null;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    /** 與{@link BelvaLiaValueEnum#DateAndTime} 相同 */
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
    /** Workflow Definition Key */
    public String procDefKey = null;
    public List<String> procDefKeyValues = null;
    public QueryOperEnum procDefKeyOper = null;
    /** Workflow Instace Id (Workflow ID) */
    public String procInstId = null;
    public List<String> procInstIdValues = null;
    public QueryOperEnum procInstIdOper = null;
    /** procState of workflow */
    public String procState = null;
    public List<String> procStateValues = null;
    public QueryOperEnum procStateOper = null;
    public String flowAction = null;
    public List<String> flowActionValues = null;
    public QueryOperEnum flowActionOper = null;
    public String shortCode = null;
    public List<String> shortCodeValues = null;
    public QueryOperEnum shortCodeOper = null;
    public String flowCode = null;
    public List<String> flowCodeValues = null;
    public QueryOperEnum flowCodeOper = null;
    public String flowId = null;
    public List<String> flowIdValues = null;
    public QueryOperEnum flowIdOper = null;
    public String flowState = null;
    public List<String> flowStateValues = null;
    public QueryOperEnum flowStateOper = null;
    public Date flowStateChgTime = null;
    public List<Date> flowStateChgTimeValues = null;
    public Date flowStateChgTimeFrom = null;
    public Date flowStateChgTimeTo = null;
    public QueryOperEnum flowStateChgTimeOper = null;
    public Integer flowSignUserOid = null;
    public List<Integer> flowSignUserOidValues = null;
    public QueryOperEnum flowSignUserOidOper = null;
    public Integer flowApplyUserOid = null;
    public List<Integer> flowApplyUserOidValues = null;
    public QueryOperEnum flowApplyUserOidOper = null;
    public Date flowApplyTime = null;
    public List<Date> flowApplyTimeValues = null;
    public Date flowApplyTimeFrom = null;
    public Date flowApplyTimeTo = null;
    public QueryOperEnum flowApplyTimeOper = null;
    /**
     * Display-oriented columns from durationStr down to useCalTime get the same criterion fields
     * as the stored ones, mirroring every field that EformCoreEbo prints in its toString.
     */
    public String durationStr = null;
    public List<String> durationStrValues = null;
    public QueryOperEnum durationStrOper = null;
    public String procNameL10n = null;
    public List<String> procNameL10nValues = null;
    public QueryOperEnum procNameL10nOper = null;
    public String procStateL10n = null;
    public List<String> procStateL10nValues = null;
    public QueryOperEnum procStateL10nOper = null;
    /**
     * dashboardItemId, dashboardSubject and categoryL10n are plain String criteria like the
     * others.
     */
    public String dashboardItemId = null;
    public List<String> dashboardItemIdValues = null;
    public QueryOperEnum dashboardItemIdOper = null;
    public String dashboardSubject = null;
    public List<String> dashboardSubjectValues = null;
    public QueryOperEnum dashboardSubjectOper = null;
    public String categoryL10n = null;
    public List<String> categoryL10nValues = null;
    public QueryOperEnum categoryL10nOper = null;
    public String summary = null;
    public List<String> summaryValues = null;
    public QueryOperEnum summaryOper = null;
    public String htmlSummary = null;
    public List<String> htmlSummaryValues = null;
    public QueryOperEnum htmlSummaryOper = null;
    public String funcPage = null;
    public List<String> funcPageValues = null;
    public QueryOperEnum funcPageOper = null;
    public String url = null;
    public List<String> urlValues = null;
    public QueryOperEnum urlOper = null;
    /**
     * useCalTime is the last criterion triple. The fields after it carry no list or operator
     * companions.
     */
    public Boolean useCalTime = null;
    public List<Boolean> useCalTimeValues = null;
    public QueryOperEnum useCalTimeOper = null;

    // Supplemental data structure 
    /** Line applyUser Member instance */
    public TenantMember applyUserMemberEbo = null;
    /** Line applyUser account instance */
    public Account applyUserEbo = null;
    /** Line createUser Member instance */
    public TenantMember createUserMemberEbo = null;
    /** Line createUser account instance */
    public Account createUserEbo = null;
    /** Line flowSignUser Member instance */
    public TenantMember flowSignUserMemberEbo = null;
    /** Line flowSignUser account instance */
    public Account flowSignUserEbo = null;
    /** Line flowApplyUser Member instance */
    public TenantMember flowApplyUserMemberEbo = null;
    /** Line flowApplyUser account instance */
    public Account flowApplyUserEbo = null;
	/**
	 * These uid strings, like the TenantMember and Account fields above, have no Values or Oper
	 * companions, so they are not set up as criteria in this bean.
	 */
	public String applyUserUid = null; //transient field
	public String createUserUid = null; //transient field
	public String flowSignUserUid = null; //transient field
	public String flowApplyUserUid = null; //transient field

    /**
     * Resets the sort settings inherited from BaseQueryBean: orderBy to an empty string and
     * ascendant to true. It is protected, so only subclasses can call it.
     */
    protected EformCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
