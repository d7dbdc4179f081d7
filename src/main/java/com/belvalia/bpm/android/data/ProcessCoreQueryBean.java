package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * Query filter for processes; each field comes as a trio of a single value, a Values list and an
 * Oper, with From/To bounds added for time fields, and every member starts null.
 */
public abstract class ProcessCoreQueryBean extends BaseQueryBean{
	public String procInstId	= null;	//Process ID
	public List<String>procInstIdValues	= null;	//Process ID
	public QueryOperEnum procInstIdOper	= null;	//Process ID

	public String procDefId	= null;	//Process Definition ID
	public List<String>procDefIdValues	= null;	//Process Definition ID
	public QueryOperEnum procDefIdOper	= null;	//Process Definition ID

	/**
	 * Start time carries From and To bounds next to the single value and list, so a range can be
	 * given.
	 */
	public Date startTime	= null;
	public List<Date>startTimeValues	= null;
	public Date startTimeFrom	= null;
	public Date startTimeTo	= null;
	public QueryOperEnum startTimeOper	= null;

	public Date endTime	= null;
	public List<Date>endTimeValues	= null;
	public Date endTimeFrom	= null;
	public Date endTimeTo	= null;
	public QueryOperEnum endTimeOper	= null;

	public String endActId	= null;	//End Activity ID
	public List<String>endActIdValues	= null;	//End Activity ID
	public QueryOperEnum endActIdOper	= null;	//End Activity ID

	/**
	 * Eform OID and the other OID fields are Integer, so a value over Integer.MAX_VALUE cannot be
	 * held here.
	 */
	public Integer eformOid	= null;	//Eform OID
	public List<Integer>eformOidValues	= null;	//Eform OID
	public QueryOperEnum eformOidOper	= null;	//Eform OID

	public String did	= null;	//Domain ID
	public List<String>didValues	= null;	//Domain ID
	public QueryOperEnum didOper	= null;	//Domain ID

	public String tid	= null;	//Tenant ID
	public List<String>tidValues	= null;	//Tenant ID
	public QueryOperEnum tidOper	= null;	//Tenant ID

	public String appCode	= null;	//Application Code
	public List<String>appCodeValues	= null;	//Application Code
	public QueryOperEnum appCodeOper	= null;	//Application Code

	public String tblName	= null;	//Table Name
	public List<String>tblNameValues	= null;	//Table Name
	public QueryOperEnum tblNameOper	= null;	//Table Name

	public String appRecordId	= null;	//Application Record ID
	public List<String>appRecordIdValues	= null;	//Application Record ID
	public QueryOperEnum appRecordIdOper	= null;	//Application Record ID

	public String businessKey	= null;	//Business Key
	public List<String>businessKeyValues	= null;	//Business Key
	public QueryOperEnum businessKeyOper	= null;	//Business Key

	public String itemId	= null;	//User Task Item ID
	public List<String>itemIdValues	= null;	//User Task Item ID
	public QueryOperEnum itemIdOper	= null;	//User Task Item ID

	public Integer eformEmpOid	= null;	//Requestor OID
	public List<Integer>eformEmpOidValues	= null;	//Requestor OID
	public QueryOperEnum eformEmpOidOper	= null;	//Requestor OID

	public Integer eformDepOid	= null;	//Requestor Domain OID
	public List<Integer>eformDepOidValues	= null;	//Requestor Domain OID
	public QueryOperEnum eformDepOidOper	= null;	//Requestor Domain OID

	public String eformSubject	= null;	//Subject
	public List<String>eformSubjectValues	= null;	//Subject
	public QueryOperEnum eformSubjectOper	= null;	//Subject

	public String eformContent	= null;	//Content
	public List<String>eformContentValues	= null;	//Content
	public QueryOperEnum eformContentOper	= null;	//Content

	public String eformCategory	= null;	//Category
	public List<String>eformCategoryValues	= null;	//Category
	public QueryOperEnum eformCategoryOper	= null;	//Category

	/**
	 * Timestamp and CalTime versions of From Time sit side by side; useCalTime is a separate
	 * Boolean field of this bean.
	 */
	public Timestamp eformFromTime	= null;	//From Time
	public List<Timestamp>eformFromTimeValues	= null;	//From Time
	public Timestamp eformFromTimeFrom	= null;	//From Time
	public Timestamp eformFromTimeTo	= null;	//From Time
	public QueryOperEnum eformFromTimeOper	= null;	//From Time

	public CalTime eformFromCalTime	= null;	//From Calendar Time
	public List<CalTime>eformFromCalTimeValues	= null;	//From Calendar Time
	public CalTime eformFromCalTimeFrom	= null;	//From Calendar Time
	public CalTime eformFromCalTimeTo	= null;	//From Calendar Time
	public QueryOperEnum eformFromCalTimeOper	= null;	//From Calendar Time

	public Timestamp eformToTime	= null;	//To Time
	public List<Timestamp>eformToTimeValues	= null;	//To Time
	public Timestamp eformToTimeFrom	= null;	//To Time
	public Timestamp eformToTimeTo	= null;	//To Time
	public QueryOperEnum eformToTimeOper	= null;	//To Time

	public CalTime eformToCalTime	= null;	//To Calendar Time
	public List<CalTime>eformToCalTimeValues	= null;	//To Calendar Time
	public CalTime eformToCalTimeFrom	= null;	//To Calendar Time
	public CalTime eformToCalTimeTo	= null;	//To Calendar Time
	public QueryOperEnum eformToCalTimeOper	= null;	//To Calendar Time

	/**
	 * Duration is a Float, so fractional amounts such as 1.5 fit, while eformDurationStr holds a
	 * text form of the duration.
	 */
	public Float eformDuration	= null;	//Duration
	public List<Float>eformDurationValues	= null;	//Duration
	public QueryOperEnum eformDurationOper	= null;	//Duration

	/**
	 * Duration Type takes TemporalUnitEnum constants, whose value() is the ordinal from 0 for
	 * Unused_0 to 17 for Second.
	 */
	public TemporalUnitEnum eformDurationType	= null;	//Duration Type
	public List<TemporalUnitEnum>eformDurationTypeValues	= null;	//Duration Type
	public QueryOperEnum eformDurationTypeOper	= null;	//Duration Type

	public String eformDurationUnit	= null;	//Duration Unit
	public List<String>eformDurationUnitValues	= null;	//Duration Unit
	public QueryOperEnum eformDurationUnitOper	= null;	//Duration Unit

	public String eformDurationTerm	= null;	//Duration Term
	public List<String>eformDurationTermValues	= null;	//Duration Term
	public QueryOperEnum eformDurationTermOper	= null;	//Duration Term

	/**
	 * Amount uses the Money type rather than a number.
	 */
	public Money eformAmount	= null;	//Amount
	public List<Money>eformAmountValues	= null;	//Amount
	public QueryOperEnum eformAmountOper	= null;	//Amount

	public Date eformUpdateTime	= null;	//Update Time
	public List<Date>eformUpdateTimeValues	= null;	//Update Time
	public Date eformUpdateTimeFrom	= null;	//Update Time
	public Date eformUpdateTimeTo	= null;	//Update Time
	public QueryOperEnum eformUpdateTimeOper	= null;	//Update Time

	public Boolean eformEnabled	= null;	//Enable
	public List<Boolean>eformEnabledValues	= null;	//Enable
	public QueryOperEnum eformEnabledOper	= null;	//Enable

	public String eformExtraInfo	= null;	//Extra Info
	public List<String>eformExtraInfoValues	= null;	//Extra Info
	public QueryOperEnum eformExtraInfoOper	= null;	//Extra Info

	public Integer applicantOid	= null;	//Applicant OID
	public List<Integer>applicantOidValues	= null;	//Applicant OID
	public QueryOperEnum applicantOidOper	= null;	//Applicant OID

	public Date applyTime	= null;	//Apply Time
	public List<Date>applyTimeValues	= null;	//Apply Time
	public Date applyTimeFrom	= null;	//Apply Time
	public Date applyTimeTo	= null;	//Apply Time
	public QueryOperEnum applyTimeOper	= null;	//Apply Time

	public String procState	= null;	//Process State
	public List<String>procStateValues	= null;	//Process State
	public QueryOperEnum procStateOper	= null;	//Process State

	public String flowAction	= null;	//Flow Action
	public List<String>flowActionValues	= null;	//Flow Action
	public QueryOperEnum flowActionOper	= null;	//Flow Action

	public String procNameL10n	= null;	//Process Name
	public List<String>procNameL10nValues	= null;	//Process Name
	public QueryOperEnum procNameL10nOper	= null;	//Process Name

	public String procStateL10n	= null;	//Process State
	public List<String>procStateL10nValues	= null;	//Process State
	public QueryOperEnum procStateL10nOper	= null;	//Process State

	public String procDefKey	= null;	//Process Definition Key
	public List<String>procDefKeyValues	= null;	//Process Definition Key
	public QueryOperEnum procDefKeyOper	= null;	//Process Definition Key

	public String applicantUid	= null;	//Applicant User ID
	public List<String>applicantUidValues	= null;	//Applicant User ID
	public QueryOperEnum applicantUidOper	= null;	//Applicant User ID

	public String applicantName	= null;	//Applicant Name
	public List<String>applicantNameValues	= null;	//Applicant Name
	public QueryOperEnum applicantNameOper	= null;	//Applicant Name

	public String dashboardItemId	= null;	//Dashboard Item ID
	public List<String>dashboardItemIdValues	= null;	//Dashboard Item ID
	public QueryOperEnum dashboardItemIdOper	= null;	//Dashboard Item ID

	public String dashboardSubject	= null;	//Dashboard Subject
	public List<String>dashboardSubjectValues	= null;	//Dashboard Subject
	public QueryOperEnum dashboardSubjectOper	= null;	//Dashboard Subject

	public String eformCategoryL10n	= null;	//Category
	public List<String>eformCategoryL10nValues	= null;	//Category
	public QueryOperEnum eformCategoryL10nOper	= null;	//Category

	public String eformSummary	= null;	//Summary
	public List<String>eformSummaryValues	= null;	//Summary
	public QueryOperEnum eformSummaryOper	= null;	//Summary

	public String eformHtmlSummary	= null;	//HTML Summary
	public List<String>eformHtmlSummaryValues	= null;	//HTML Summary
	public QueryOperEnum eformHtmlSummaryOper	= null;	//HTML Summary

	public String eformEmpName	= null;	//Requestor Name
	public List<String>eformEmpNameValues	= null;	//Requestor Name
	public QueryOperEnum eformEmpNameOper	= null;	//Requestor Name

	public String eformDepName	= null;	//Requestor Domain Name
	public List<String>eformDepNameValues	= null;	//Requestor Domain Name
	public QueryOperEnum eformDepNameOper	= null;	//Requestor Domain Name

	public String eformDurationStr	= null;	//Duration
	public List<String>eformDurationStrValues	= null;	//Duration
	public QueryOperEnum eformDurationStrOper	= null;	//Duration

	public String eformFuncPage	= null;	//Functional Page
	public List<String>eformFuncPageValues	= null;	//Functional Page
	public QueryOperEnum eformFuncPageOper	= null;	//Functional Page

	public String eformUrl	= null;	//Url
	public List<String>eformUrlValues	= null;	//Url
	public QueryOperEnum eformUrlOper	= null;	//Url

	public String pageId	= null;	//Page ID
	public List<String>pageIdValues	= null;	//Page ID
	public QueryOperEnum pageIdOper	= null;	//Page ID

	public String runningAssigneeId	= null;	//Running Assignee ID
	public List<String>runningAssigneeIdValues	= null;	//Running Assignee ID
	public QueryOperEnum runningAssigneeIdOper	= null;	//Running Assignee ID

	public String runningAssigneeUid	= null;	//Running Assignee User ID
	public List<String>runningAssigneeUidValues	= null;	//Running Assignee User ID
	public QueryOperEnum runningAssigneeUidOper	= null;	//Running Assignee User ID

	public String runningAssigneeName	= null;	//Running Assignee Name
	public List<String>runningAssigneeNameValues	= null;	//Running Assignee Name
	public QueryOperEnum runningAssigneeNameOper	= null;	//Running Assignee Name

	public Boolean useCalTime	= null;	//UseCalTime
	public List<Boolean>useCalTimeValues	= null;	//UseCalTime
	public QueryOperEnum useCalTimeOper	= null;	//UseCalTime

	public LocaleEnum locale	= null;	//Locale
	public List<LocaleEnum>localeValues	= null;	//Locale
	public QueryOperEnum localeOper	= null;	//Locale

	public String timeDuration	= null;	//Time Duration
	public List<String>timeDurationValues	= null;	//Time Duration
	public QueryOperEnum timeDurationOper	= null;	//Time Duration

	public Integer signerOid	= null;	//Signer OID
	public List<Integer>signerOidValues	= null;	//Signer OID
	public QueryOperEnum signerOidOper	= null;	//Signer OID

	/**
	 * An empty orderBy with ascendant false is the starting sort for process queries; the SvcCfg
	 * bean starts ascending instead.
	 */
	protected ProcessCoreQueryBean() {
		orderBy = "";
		ascendant = false;
	}
}
