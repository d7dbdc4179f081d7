package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

/**
 * Query criteria for CalendarHist records, with the same value, list and operator pattern as the
 * Calendar query bean.
 */
public abstract class CalendarHistCoreQueryBean extends BaseQueryBean {
	/** CalendarHistory primary key. */
	public Integer logOid = null;
	/** CalendarHistory primary key. */
	public java.util.List<Integer> logOidValues = null;
	/** CalendarHistory primary key. */
	public QueryOperEnum logOidOper = null;
	/** Calendar key. */
	public Integer calOid = null;
	/** Calendar key. */
	public java.util.List<Integer> calOidValues = null;
	/** Calendar key. */
	public QueryOperEnum calOidOper = null;
	/** Calendarlist key */
	public Integer calListOid = null;
	/** Calendarlist key */
	public java.util.List<Integer> calListOidValues = null;
	/** Calendarlist key */
	public QueryOperEnum calListOidOper = null;
	/** Creation Account key */
	public Integer createAccountOid = null;
	/** Creation Account key */
	public java.util.List<Integer> createAccountOidValues = null;
	/** Creation Account key */
	public QueryOperEnum createAccountOidOper = null;
	/** Calendar type. */
	public CalendarTypeEnum calType = null;
	/** Calendar type. */
	public java.util.List<CalendarTypeEnum> calTypeValues = null;
	/** Calendar type. */
	public QueryOperEnum calTypeOper = null;
	/** Event name. */
	public String eventName = null;
	/** Event name. */
	public java.util.List<String> eventNameValues = null;
	/** Event name. */
	public QueryOperEnum eventNameOper = null;
	/** Event start time. */
	public com.ralvovo.ama.data.CalTime eventStartTime = null;
	/** Event start time. */
	public java.util.List<com.ralvovo.ama.data.CalTime> eventStartTimeValues = null;
	/** Event start time. */
	public com.ralvovo.ama.data.CalTime eventStartTimeFrom = null;
	/** Event start time. */
	public com.ralvovo.ama.data.CalTime eventStartTimeTo = null;
	/** Event start time. */
	public QueryOperEnum eventStartTimeOper = null;
	/** Event end time. */
	public com.ralvovo.ama.data.CalTime eventEndTime = null;
	/** Event end time. */
	public java.util.List<com.ralvovo.ama.data.CalTime> eventEndTimeValues = null;
	/** Event end time. */
	public com.ralvovo.ama.data.CalTime eventEndTimeFrom = null;
	/** Event end time. */
	public com.ralvovo.ama.data.CalTime eventEndTimeTo = null;
	/** Event end time. */
	public QueryOperEnum eventEndTimeOper = null;
	/** Calendar date. */
	public com.ralvovo.ama.data.CalDate eventDate = null;
	/** Calendar date. */
	public java.util.List<com.ralvovo.ama.data.CalDate> eventDateValues = null;
	/** Calendar date. */
	public com.ralvovo.ama.data.CalDate eventDateFrom = null;
	/** Calendar date. */
	public com.ralvovo.ama.data.CalDate eventDateTo = null;
	/** Calendar date. */
	public QueryOperEnum eventDateOper = null;
	/** Date event type. */
	public EventDateTypeEnum eventDateType = null;
	/** Date event type. */
	public java.util.List<EventDateTypeEnum> eventDateTypeValues = null;
	/** Date event type. */
	public QueryOperEnum eventDateTypeOper = null;
	/** Calendar key */
	public Integer refCalOid = null;
	/** Calendar key */
	public java.util.List<Integer> refCalOidValues = null;
	/** Calendar key */
	public QueryOperEnum refCalOidOper = null;
	/** Log create time */
	public java.util.Date logTime = null;
	/** Log create time */
	public java.util.List<java.util.Date> logTimeValues = null;
	/** Log create time */
	public java.util.Date logTimeFrom = null;
	/** Log create time */
	public java.util.Date logTimeTo = null;
	/** Log create time */
	public QueryOperEnum logTimeOper = null;
/** The [CREATE account] whom created this record. */
public com.ralvovo.ama.data.Account createAccountEbo;
	public String createAccountUid;
	/** Reference to [CREATE account]. */
	public TenantMember createAccountMemberEbo;

	/**
	 * Defaults to an empty orderBy with ascending order.
	 */
	protected CalendarHistCoreQueryBean() {
		orderBy = "";

		ascendant = true;
	}
}
