package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

/**
 * Query criteria for Calendar. Most fields come as a triple of a value, a list of values and an
 * operator; dates and times also take From and To bounds. Null means the criterion is unset.
 */
public abstract class CalendarCoreQueryBean extends BaseQueryBean {
	/** Calendar primary key. */
	public Integer calOid = null;
	/** Calendar primary key. */
	public java.util.List<Integer> calOidValues = null;
	/** Calendar primary key. */
	public QueryOperEnum calOidOper = null;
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
	/** Note. */
	public String note = null;
	/** Note. */
	public java.util.List<String> noteValues = null;
	/** Note. */
	public QueryOperEnum noteOper = null;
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
	/** Creation time. */
	public java.util.Date createTime = null;
	/** Creation time. */
	public java.util.List<java.util.Date> createTimeValues = null;
	/** Creation time. */
	public java.util.Date createTimeFrom = null;
	/** Creation time. */
	public java.util.Date createTimeTo = null;
	/** Creation time. */
	public QueryOperEnum createTimeOper = null;
	/** Last update time. */
	public java.util.Date updateTime = null;
	/** Last update time. */
	public java.util.List<java.util.Date> updateTimeValues = null;
	/** Last update time. */
	public java.util.Date updateTimeFrom = null;
	/** Last update time. */
	public java.util.Date updateTimeTo = null;
	/** Last update time. */
	public QueryOperEnum updateTimeOper = null;
	/** The [CREATE account] whom created this record. */
	public Integer createAccountOid = null;
	/** The [CREATE account] whom created this record. */
	public java.util.List<Integer> createAccountOidValues = null;
	/** The [CREATE account] whom created this record. */
	public QueryOperEnum createAccountOidOper = null;
/** Reference to [CREATE account]. */
public com.ralvovo.ama.data.Account createAccountEbo;
	/**
	 * Uid of the create account, next to its Account and TenantMember references.
	 */
	public String createAccountUid;
	/** Reference to [CREATE account]. */
	public TenantMember createAccountMemberEbo;
	/** The [UPDATE account] whom last updated this record. */
	public Integer updateAccountOid = null;
	/** The [UPDATE account] whom last updated this record. */
	public java.util.List<Integer> updateAccountOidValues = null;
	/** The [UPDATE account] whom last updated this record. */
	public QueryOperEnum updateAccountOidOper = null;
/** Reference to [UPDATE account]. */
public com.ralvovo.ama.data.Account updateAccountEbo;
	public String updateAccountUid;
	/** Reference to [UPDATE account]. */
	public TenantMember updateAccountMemberEbo;
	/** Date event type. */
	public EventDateTypeEnum eventDateType = null;
	/** Date event type. */
	public java.util.List<EventDateTypeEnum> eventDateTypeValues = null;
	/** Date event type. */
	public QueryOperEnum eventDateTypeOper = null;
	/** Calendar list key. */
	public Integer calListOid = null;
	/** Calendar list key. */
	public java.util.List<Integer> calListOidValues = null;
	/** Calendar list key. */
	public QueryOperEnum calListOidOper = null;
	/**
	 * The defCalOid criteria: a value, a value list and an operator.
	 */
	public Integer defCalOid = null;
	public java.util.List<Integer> defCalOidValues = null;
	public QueryOperEnum defCalOidOper = null;
	/** Reference calendar key. */
	public Integer refCalOid = null;
	/** Reference calendar key. */
	public java.util.List<Integer> refCalOidValues = null;
	/** Reference calendar key. */
	public QueryOperEnum refCalOidOper = null;
	/** Deleted flag. */
	public Boolean deleted = null;
	/** Deleted flag. */
	public java.util.List<Boolean> deletedValues = null;
	/** Deleted flag. */
	public QueryOperEnum deletedOper = null;
	/**
	 * deleteTime criteria, including a From/To range.
	 */
	public java.util.Date deleteTime = null;
	public java.util.List<java.util.Date> deleteTimeValues = null;
	public java.util.Date deleteTimeFrom = null;
	public java.util.Date deleteTimeTo = null;
	public QueryOperEnum deleteTimeOper = null;
	/** Employee Oid for grid rows */
	public Integer gridEmpOid = null;
	/** Employee Oid for grid rows */
	public java.util.List<Integer> gridEmpOidValues = null;
	/** Employee Oid for grid rows */
	public QueryOperEnum gridEmpOidOper = null;
	/**
	 * Start date criteria with a range; the hour and minute are matched as separate strings.
	 */
	public com.ralvovo.ama.data.CalDate eventStart = null;
	public java.util.List<com.ralvovo.ama.data.CalDate> eventStartValues = null;
	public com.ralvovo.ama.data.CalDate eventStartFrom = null;
	public com.ralvovo.ama.data.CalDate eventStartTo = null;
	public QueryOperEnum eventStartOper = null;
	/** Hour of Start Time for event */
	public String eventStartHour = null;
	/** Hour of Start Time for event */
	public java.util.List<String> eventStartHourValues = null;
	/** Hour of Start Time for event */
	public QueryOperEnum eventStartHourOper = null;
	/** Minute of Start Time for event */
	public String eventStartMinute = null;
	/** Minute of Start Time for event */
	public java.util.List<String> eventStartMinuteValues = null;
	/** Minute of Start Time for event */
	public QueryOperEnum eventStartMinuteOper = null;
	/**
	 * End date criteria with a range.
	 */
	public com.ralvovo.ama.data.CalDate eventEnd = null;
	public java.util.List<com.ralvovo.ama.data.CalDate> eventEndValues = null;
	public com.ralvovo.ama.data.CalDate eventEndFrom = null;
	public com.ralvovo.ama.data.CalDate eventEndTo = null;
	public QueryOperEnum eventEndOper = null;
	/** Hour of End Time for event */
	public String eventEndHour = null;
	/** Hour of End Time for event */
	public java.util.List<String> eventEndHourValues = null;
	/** Hour of End Time for event */
	public QueryOperEnum eventEndHourOper = null;
	/** Minute of End Time for event */
	public String eventEndMinute = null;
	/** Minute of End Time for event */
	public java.util.List<String> eventEndMinuteValues = null;
	/** Minute of End Time for event */
	public QueryOperEnum eventEndMinuteOper = null;
	/**
	 * Here hourList and minuteList are single strings with value lists, unlike the List fields in
	 * the Ebo.
	 */
	public String hourList = null;
	public java.util.List<String> hourListValues = null;
	public QueryOperEnum hourListOper = null;
	public String minuteList = null;
	public java.util.List<String> minuteListValues = null;
	public QueryOperEnum minuteListOper = null;
	/**
	 * Criteria on the type name and the configured time strings; all are compared as strings.
	 */
	public String calTypeName = null;
	public java.util.List<String> calTypeNameValues = null;
	public QueryOperEnum calTypeNameOper = null;
	public String cfgStartTime1 = null;
	public java.util.List<String> cfgStartTime1Values = null;
	public QueryOperEnum cfgStartTime1Oper = null;
	public String cfgEndTime1 = null;
	public java.util.List<String> cfgEndTime1Values = null;
	public QueryOperEnum cfgEndTime1Oper = null;
	public String cfgStartTime2 = null;
	public java.util.List<String> cfgStartTime2Values = null;
	public QueryOperEnum cfgStartTime2Oper = null;
	public String cfgEndTime2 = null;
	public java.util.List<String> cfgEndTime2Values = null;
	public QueryOperEnum cfgEndTime2Oper = null;
/** Employee profile for grid rows */
public com.belvalia.hrs.android.data.EmployeeQueryBean gridEmpSqb;
	/** Reference for the calendarlist this calendar belong to. */
	public com.belvalia.hrs.android.data.CalendarListQueryBean calListSqb;
	/** Calendar for reference value. */
	public com.belvalia.hrs.android.data.CalendarQueryBean referenceCalSqb;

	/**
	 * Defaults to an empty orderBy with ascending order. Subclasses must call this so the base
	 * query fields are set.
	 */
	protected CalendarCoreQueryBean() {
		orderBy = "";

		ascendant = true;
	}
}
