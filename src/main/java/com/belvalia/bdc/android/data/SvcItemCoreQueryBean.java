/*
 * Query criteria for service items. Each column has a single value, a Values list and an Oper. The
 * Date columns createTime, updateTime, startTime, finishTime and actionTime also get From and To
 * bounds, and so does the CalDate column dueDate. The constructor clears only the single values
 * and sets ascending default ordering.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

/**
 * Abstract; SvcItemQueryBean-style concrete subclasses add no fields.
 */
public abstract class SvcItemCoreQueryBean extends BaseQueryBean {

	public String creatorUid;
	public java.util.List<String> creatorUidValues;
	public QueryOperEnum creatorUidOper;

	public String tid;
	public java.util.List<String> tidValues;
	public QueryOperEnum tidOper;

	public String svc;
	public java.util.List<String> svcValues;
	public QueryOperEnum svcOper;

	public String tbl;
	public java.util.List<String> tblValues;
	public QueryOperEnum tblOper;

	public Long itemOid;
	public java.util.List<Long> itemOidValues;
	public QueryOperEnum itemOidOper;

	/**
	 * From and To give an inclusive or exclusive range only as the consuming code decides; here
	 * they are plain nullable Dates.
	 */
	public java.util.Date createTime;
	public java.util.List<java.util.Date> createTimeValues;
	public java.util.Date createTimeFrom;
	public java.util.Date createTimeTo;
	public QueryOperEnum createTimeOper;

	public java.util.Date updateTime;
	public java.util.List<java.util.Date> updateTimeValues;
	public java.util.Date updateTimeFrom;
	public java.util.Date updateTimeTo;
	public QueryOperEnum updateTimeOper;

	public PrivacyEnum privacy;
	public java.util.List<PrivacyEnum> privacyValues;
	public QueryOperEnum privacyOper;

	public MemberTypeEnum memberType;
	public java.util.List<MemberTypeEnum> memberTypeValues;
	public QueryOperEnum memberTypeOper;

	public SvcItemStatusEnum status;
	public java.util.List<SvcItemStatusEnum> statusValues;
	public QueryOperEnum statusOper;

	public String content;
	public java.util.List<String> contentValues;
	public QueryOperEnum contentOper;

	public Integer itemSeq;
	public java.util.List<Integer> itemSeqValues;
	public QueryOperEnum itemSeqOper;

	public java.util.Date startTime;
	public java.util.List<java.util.Date> startTimeValues;
	public java.util.Date startTimeFrom;
	public java.util.Date startTimeTo;
	public QueryOperEnum startTimeOper;

	public java.util.Date finishTime;
	public java.util.List<java.util.Date> finishTimeValues;
	public java.util.Date finishTimeFrom;
	public java.util.Date finishTimeTo;
	public QueryOperEnum finishTimeOper;

	/**
	 * The due date range uses CalDate bounds, matching the entity's dueDate type rather than
	 * java.util.Date.
	 */
	public CalDate dueDate;
	public java.util.List<CalDate> dueDateValues;
	public CalDate dueDateFrom;
	public CalDate dueDateTo;
	public QueryOperEnum dueDateOper;

	public String participantUid;
	public java.util.List<String> participantUidValues;
	public QueryOperEnum participantUidOper;

	public Integer action;
	public java.util.List<Integer> actionValues;
	public QueryOperEnum actionOper;

	public java.util.Date actionTime;
	public java.util.List<java.util.Date> actionTimeValues;
	public java.util.Date actionTimeFrom;
	public java.util.Date actionTimeTo;
	public QueryOperEnum actionTimeOper;

	public String activityUuid;
	public java.util.List<String> activityUuidValues;
	public QueryOperEnum activityUuidOper;

	public String highlight;
	public java.util.List<String> highlightValues;
	public QueryOperEnum highlightOper;

	public String appKey;
	public java.util.List<String> appKeyValues;
	public QueryOperEnum appKeyOper;

    /**
     * The Values lists, From and To bounds, and Oper fields are not assigned here, so they stay at
     * Java's default null.
     */
    protected SvcItemCoreQueryBean() {
        super();
        creatorUid = null;
        tid = null;
        svc = null;
        tbl = null;
        itemOid = null;
        createTime = null;
        updateTime = null;
        privacy = null;
        memberType = null;
        status = null;
        content = null;
        itemSeq = null;
        startTime = null;
        finishTime = null;
        dueDate = null;
        participantUid = null;
        action = null;
        actionTime = null;
        activityUuid = null;
        highlight = null;
        appKey = null;
        // Set after super(), so an empty order and ascending direction replace any base-class
        // defaults.
        orderBy = "";
        ascendant = true;
    }
}
