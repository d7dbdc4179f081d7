package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base for a Calendar record; the concrete type is CalendarEbo. Fields start null, so
 * null means the value was never set, not false, zero or empty.
 */
public abstract class CalendarCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(CalendarCoreEbo.class);

	/**
	 * Primary key object; it is a separate field and is not kept in step with calOid by this
	 * class.
	 */
	public CalendarPk pk = null;

	/**
	 * Table name this record maps to; it is an instance field, so each object carries its own
	 * copy.
	 */
	public String tblName = "Calendar"; 

	/** Calendar primary key. */
	public Integer calOid = null;
	/** encrypted oid**/
	public String calOidEnc = null;
	/** Calendar type. */
	public CalendarTypeEnum calType = null;
	/** Event name. */
	public String eventName = null;
	/** Event start time. */
	public com.ralvovo.ama.data.CalTime eventStartTime = null;
	/** Event end time. */
	public com.ralvovo.ama.data.CalTime eventEndTime = null;
	/** Note. */
	public String note = null;
	/** Calendar date. */
	public com.ralvovo.ama.data.CalDate eventDate = null;
	/** Creation time. */
	public java.util.Date createTime = null;
	/** Last update time. */
	public java.util.Date updateTime = null;
	/** The [CREATE account] whom created this record. */
	public Integer createAccountOid = null;
	/**
	 * The account fields for create and update come as a group: the oid, a uid and the resolved
	 * Account and TenantMember. Nothing here keeps them consistent with each other.
	 */
	public String createAccountUid;
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	/** The [UPDATE account] whom last updated this record. */
	public Integer updateAccountOid = null;
	public String updateAccountUid;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
	/** Date event type. */
	public EventDateTypeEnum eventDateType = null;
	/** Calendar list key. */
	public Integer calListOid = null;
	/**
	 * No description given; it is carried as a plain key alongside calListOid and refCalOid.
	 */
	public Integer defCalOid = null;
	/** Reference calendar key. */
	public Integer refCalOid = null;
	/** encrypted oid**/
	public String refCalOidEnc = null;
	/** Deleted flag. */
	public Boolean deleted = null;
	/**
	 * Time of deletion, read together with the deleted flag.
	 */
	public java.util.Date deleteTime = null;
	/** Employee Oid for grid rows */
	public Integer gridEmpOid = null;
	/** encrypted oid**/
	public String gridEmpOidEnc = null;
	/**
	 * Event start date, with the hour and minute held separately as strings.
	 */
	public CalDate eventStart = null;
	/** Hour of Start Time for event */
	public String eventStartHour = null;
	/** Minute of Start Time for event **/
	public String eventStartMinute = null;
	public CalDate eventEnd = null;
	/** Hour of End Time for event */
	public String eventEndHour = null;
	/** Minute of End Time for event **/
	public String eventEndMinute = null;
	/**
	 * Hour and minute choices as strings; these are lists here but single strings in the query
	 * bean.
	 */
	public java.util.List<String> hourList = null;
	public java.util.List<String> minuteList = null;
	public String calTypeName = null;
	/**
	 * Configured time pairs 1 and 2, held as strings with no format check in this class.
	 */
	public String cfgStartTime1 = null;
	public String cfgEndTime1 = null;
	public String cfgStartTime2 = null;
	public String cfgEndTime2 = null;
	/**
	 * Upload info keyed by name; unlike the other fields it starts as an empty map, so callers can
	 * add to it without a null check.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<>();
	/** Employee profile for grid rows */
	public EmployeeEbo gridEmpEbo = null;
		/** use to store appId of gridEmpEbo **/
	public String gridEmpAppId = null;
	/** Calendar for reference value. */
	public CalendarEbo referenceCalEbo = null;
		/** use to store appId of referenceCalEbo **/
	public String referenceCalAppId = null;
	/** Reference for the calendarlist this calendar belong to. */
	public CalendarListEbo calListEbo = null;
		/** use to store appId of calListEbo **/
	public String calListAppId = null;

	/**
	 * No initial value, so it is null until something assigns it.
	 */
	public java.util.List<CalendarEbo> calendarList;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			buf.append("calOid=");
			buf.append(calOid).append(",");

			buf.append("calType=");
			buf.append(calType).append(",");

			buf.append("eventName=");
			buf.append(eventName).append(",");

			buf.append("eventStartTime=");
			buf.append(eventStartTime).append(",");

			buf.append("eventEndTime=");
			buf.append(eventEndTime).append(",");

			buf.append("note=");
			buf.append(note).append(",");

			buf.append("eventDate=");
			buf.append(eventDate).append(",");

			buf.append("createTime=");
			buf.append(createTime).append(",");

			buf.append("updateTime=");
			buf.append(updateTime).append(",");

			buf.append("createAccountOid=");
			buf.append(createAccountOid).append(",");

			buf.append("updateAccountOid=");
			buf.append(updateAccountOid).append(",");

			buf.append("eventDateType=");
			buf.append(eventDateType).append(",");

			buf.append("calListOid=");
			buf.append(calListOid).append(",");

			buf.append("defCalOid=");
			buf.append(defCalOid).append(",");

			buf.append("refCalOid=");
			buf.append(refCalOid).append(",");

			buf.append("deleted=");
			buf.append(deleted).append(",");

			buf.append("deleteTime=");
			buf.append(deleteTime).append(",");

			buf.append("gridEmpOid=");
			buf.append(gridEmpOid).append(",");

			buf.append("eventStart=");
			buf.append(eventStart).append(",");

			buf.append("eventStartHour=");
			buf.append(eventStartHour).append(",");

			buf.append("eventStartMinute=");
			buf.append(eventStartMinute).append(",");

			buf.append("eventEnd=");
			buf.append(eventEnd).append(",");

			buf.append("eventEndHour=");
			buf.append(eventEndHour).append(",");

			buf.append("eventEndMinute=");
			buf.append(eventEndMinute).append(",");

			buf.append("hourList=");
			buf.append(hourList).append(",");

			buf.append("minuteList=");
			buf.append(minuteList).append(",");

			buf.append("calTypeName=");
			buf.append(calTypeName).append(",");

			buf.append("cfgStartTime1=");
			buf.append(cfgStartTime1).append(",");

			buf.append("cfgEndTime1=");
			buf.append(cfgEndTime1).append(",");

			buf.append("cfgStartTime2=");
			buf.append(cfgStartTime2).append(",");

			buf.append("cfgEndTime2=");
			// Last field, so no trailing comma is added.
			buf.append(cfgEndTime2);

			buf.append("]");

		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return buf.toString();
	}
}
