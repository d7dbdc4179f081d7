/*
 * Holds one workflow user task and the form data attached to it, as public nullable fields that
 * callers read and write directly. The class is abstract, so instances come from a concrete
 * subclass such as UserTaskEbo. Its only behaviour is toString, which renders every field in
 * declaration order except pk and fileInfoMap. No field is checked or derived here, so keeping
 * related fields consistent, such as a Timestamp and its CalTime twin, rests with the code that
 * fills them.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.UploadFileInfo;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class UserTaskCoreEbo extends AmaEbo  {
	/**
	 * Used only by toString, to log an exception raised while the debug string is being built.
	 */
	private static final Logger logger = LoggerFactory.getLogger(UserTaskCoreEbo.class);

	/**
	 * Key object for the task; it is public, starts null, and is left out of toString.
	 */
	public UserTaskPk pk = null;

	/**
    * 表單ID
    */
	public String taskId = null;

	/**
    * 任務定義KEY
    */
	public String taskDefKey = null;

	/**
    * 流程實例ID
    */
	public String procInstId = null;

	/**
    * 流程定義ID
    */
	public String procDefId = null;

	/**
    * 任務名稱
    */
	public String name = null;

	/**
    * 任務說明
    */
	public String description = null;

	/**
    * 任務受派者ID
    */
	public String assigneeId = null;

	/**
    * 任務開始時間
    */
	public Date startTime = null;

	/**
    * 任務結束時間
    */
	public Date endTime = null;

	/**
    * 任務被認領時間
    */
	public Date claimTime = null;

	/**
    * 任務所需完成時間
    */
	public Date dueTime = null;

	/**
    * 表單OID
    */
	public Integer eformOid = null;

	/**
    * Domain ID
    */
	public String did = null;

	/**
    * Tenant ID
    */
	public String tid = null;

	/**
    * App ID/ Workspace ID
    */
	public String appCode = null;

	/**
    * Table ID
    */
	public String tblName = null;

	/**
    * 业务主记录ID
    */
	public String appRecordId = null;

	/**
    * 业务主记录的业务主键
    */
	public String businessKey = null;

	/**
    * 业务ITEM记录的业务主键
    */
	public String itemId = null;

	/**
    * 表單申請人OID
    */
	public Integer eformEmpOid = null;

	/**
    * 表單申請人所屬部門OID
    */
	public Integer eformDepOid = null;

	/**
    * 主旨
    */
	public String eformSubject = null;

	/**
    * 內容
    */
	public String eformContent = null;

	/**
    * 假別
    */
	public String eformCategory = null;

	/**
    * 休假/外出開始時間
    */
	public Timestamp eformFromTime = null;

	/**
    * 休假/外出開始時間
    */
	public CalTime eformFromCalTime = null;

	/**
    * 休假/外出結束時間
    */
	public Timestamp eformToTime = null;

	/**
    * 休假/外出結束時間
    */
	public CalTime eformToCalTime = null;

	/**
    * 時數
    */
	public Float eformDuration = null;

	/**
    * 休假/外出時長単位
    */
	public TemporalUnitEnum eformDurationType = null;

	/**
    * 休假時長単位
    */
	public String eformDurationUnit = null;

	/**
    * 休假/外出時間單位
    */
	public String eformDurationTerm = null;

	/**
    * 金額
    */
	public Money eformAmount = null;

	/**
	 * Starts null like the other Date fields; toString prints it through Date.toString, which uses
	 * the JVM default time zone.
	 */
	public Date eformUpdateTime = null;

	/**
	 * A Boolean object, not a primitive, so it has three states: null when never set, true and
	 * false; code that unboxes it must handle null first.
	 */
	public Boolean eformEnabled = null;

	/**
    * 附加訊息
    */
	public String eformExtraInfo = null;

	/**
    * 申請人OID
    */
	public Integer applicantOid = null;

	/**
    * 申請時間
    */
	public Date applyTime = null;

	/**
    * 流程狀態
    */
	public String procState = null;

	/**
    * 流程動作
    */
	public String flowAction = null;

	/**
    * 處理意見
    */
	public String actionComment = null;

	/**
    * 任務名稱(Localize)
    */
	public String taskNameL10n = null;

	/**
    * 流程實例名稱(Localize)
    */
	public String procNameL10n = null;

	/**
    * 流程狀態(Localize)
    */
	public String procStateL10n = null;

	/**
    * 流程定義Key
    */
	public String procDefKey = null;

	/**
    * 申請人帳號
    */
	public String applicantUid = null;

	/**
    * 申請人名稱
    */
	public String applicantName = null;

	/**
    * 受派者帳號
    */
	public String assigneeUid = null;

	/**
    * 受派者名稱
    */
	public String assigneeName = null;

	/**
    * 假別(String)
    */
	public String eformCategoryL10n = null;

	/**
    * 表單申請人
    */
	public String eformEmpName = null;

	/**
    * 表單申請人部門
    */
	public String eformDepName = null;

	/**
    * 請假時間
    */
	public String eformDurationStr = null;

	/**
    * 功能名稱
    */
	public String eformFuncPage = null;

	/**
    * 功能頁面
    */
	public String eformUrl = null;

	/**
    * 使用CalTime類型的時間
    */
	public Boolean useCalTime = null;

	/**
	 * Printed last by toString, the one field with no trailing comma before the closing bracket.
	 */
	public LocaleEnum locale = null;

  /**
   * The only field that starts non-null: an empty HashMap keyed by String, so callers can put
   * entries without creating the map first; toString does not include it.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();
	
  /**
   * Builds a debug string of the form
   * RuntimeClassName@hexIdentityHash[taskId=…,taskDefKey=…,…,locale=…]. getClass gives the
   * concrete subclass, for example UserTaskEbo, and System.identityHashCode ignores any hashCode
   * override, so the hex part identifies the object instance rather than its content.
   */
  public String toString()
  {
  	StringBuilder sb = new StringBuilder();

  	// Any exception from a field's toString is caught; the warning is logged and whatever was
  	// appended up to that point is returned, so a failing field truncates the output instead of
  	// propagating.
  	try {
  		sb.append(getClass().getName());
	  	sb.append('@');
	  	sb.append(Integer.toHexString(System.identityHashCode(this)));
	  	sb.append("[");

	  	sb.append("taskId=");
	  	// StringBuilder.append(Object) writes a null reference as the text null, so an unset field
	  	// shows as taskId=null rather than failing.
	  	sb.append(taskId);
	  	sb.append(",");

	  	sb.append("taskDefKey=");
	  	sb.append(taskDefKey);
	  	sb.append(",");

	  	sb.append("procInstId=");
	  	sb.append(procInstId);
	  	sb.append(",");

	  	sb.append("procDefId=");
	  	sb.append(procDefId);
	  	sb.append(",");

	  	sb.append("name=");
	  	sb.append(name);
	  	sb.append(",");

	  	sb.append("description=");
	  	sb.append(description);
	  	sb.append(",");

	  	sb.append("assigneeId=");
	  	sb.append(assigneeId);
	  	sb.append(",");

	  	sb.append("startTime=");
	  	// Date values appear as Date.toString renders them in the JVM default time zone, not in
	  	// any format the form itself uses.
	  	sb.append(startTime);
	  	sb.append(",");

	  	sb.append("endTime=");
	  	sb.append(endTime);
	  	sb.append(",");

	  	sb.append("claimTime=");
	  	sb.append(claimTime);
	  	sb.append(",");

	  	sb.append("dueTime=");
	  	sb.append(dueTime);
	  	sb.append(",");

	  	sb.append("eformOid=");
	  	sb.append(eformOid);
	  	sb.append(",");

	  	sb.append("did=");
	  	sb.append(did);
	  	sb.append(",");

	  	sb.append("tid=");
	  	sb.append(tid);
	  	sb.append(",");

	  	sb.append("appCode=");
	  	sb.append(appCode);
	  	sb.append(",");

	  	sb.append("tblName=");
	  	sb.append(tblName);
	  	sb.append(",");

	  	sb.append("appRecordId=");
	  	sb.append(appRecordId);
	  	sb.append(",");

	  	sb.append("businessKey=");
	  	sb.append(businessKey);
	  	sb.append(",");

	  	sb.append("itemId=");
	  	sb.append(itemId);
	  	sb.append(",");

	  	sb.append("eformEmpOid=");
	  	sb.append(eformEmpOid);
	  	sb.append(",");

	  	sb.append("eformDepOid=");
	  	sb.append(eformDepOid);
	  	sb.append(",");

	  	sb.append("eformSubject=");
	  	sb.append(eformSubject);
	  	sb.append(",");

	  	sb.append("eformContent=");
	  	sb.append(eformContent);
	  	sb.append(",");

	  	sb.append("eformCategory=");
	  	sb.append(eformCategory);
	  	sb.append(",");

	  	sb.append("eformFromTime=");
	  	// Timestamp.toString uses the JDBC escape format with fractional seconds, so these fields
	  	// read differently from the Date fields printed above.
	  	sb.append(eformFromTime);
	  	sb.append(",");

	  	sb.append("eformFromCalTime=");
	  	// Both the Timestamp and the CalTime form of the start are printed whatever useCalTime
	  	// holds.
	  	sb.append(eformFromCalTime);
	  	sb.append(",");

	  	sb.append("eformToTime=");
	  	sb.append(eformToTime);
	  	sb.append(",");

	  	sb.append("eformToCalTime=");
	  	sb.append(eformToCalTime);
	  	sb.append(",");

	  	sb.append("eformDuration=");
	  	// Float.toString is used, so a whole value of 8 appears as eformDuration=8.0 and 7.5 as
	  	// 7.5.
	  	sb.append(eformDuration);
	  	sb.append(",");

	  	sb.append("eformDurationType=");
	  	sb.append(eformDurationType);
	  	sb.append(",");

	  	sb.append("eformDurationUnit=");
	  	sb.append(eformDurationUnit);
	  	sb.append(",");

	  	sb.append("eformDurationTerm=");
	  	sb.append(eformDurationTerm);
	  	sb.append(",");

	  	sb.append("eformAmount=");
	  	sb.append(eformAmount);
	  	sb.append(",");

	  	sb.append("eformUpdateTime=");
	  	sb.append(eformUpdateTime);
	  	sb.append(",");

	  	sb.append("eformEnabled=");
	  	sb.append(eformEnabled);
	  	sb.append(",");

	  	sb.append("eformExtraInfo=");
	  	sb.append(eformExtraInfo);
	  	sb.append(",");

	  	sb.append("applicantOid=");
	  	sb.append(applicantOid);
	  	sb.append(",");

	  	sb.append("applyTime=");
	  	sb.append(applyTime);
	  	sb.append(",");

	  	sb.append("procState=");
	  	sb.append(procState);
	  	sb.append(",");

	  	sb.append("flowAction=");
	  	sb.append(flowAction);
	  	sb.append(",");

	  	sb.append("actionComment=");
	  	sb.append(actionComment);
	  	sb.append(",");

	  	sb.append("taskNameL10n=");
	  	sb.append(taskNameL10n);
	  	sb.append(",");

	  	sb.append("procNameL10n=");
	  	sb.append(procNameL10n);
	  	sb.append(",");

	  	sb.append("procStateL10n=");
	  	sb.append(procStateL10n);
	  	sb.append(",");

	  	sb.append("procDefKey=");
	  	sb.append(procDefKey);
	  	sb.append(",");

	  	sb.append("applicantUid=");
	  	sb.append(applicantUid);
	  	sb.append(",");

	  	sb.append("applicantName=");
	  	sb.append(applicantName);
	  	sb.append(",");

	  	sb.append("assigneeUid=");
	  	sb.append(assigneeUid);
	  	sb.append(",");

	  	sb.append("assigneeName=");
	  	sb.append(assigneeName);
	  	sb.append(",");

	  	sb.append("eformCategoryL10n=");
	  	sb.append(eformCategoryL10n);
	  	sb.append(",");

	  	sb.append("eformEmpName=");
	  	sb.append(eformEmpName);
	  	sb.append(",");

	  	sb.append("eformDepName=");
	  	sb.append(eformDepName);
	  	sb.append(",");

	  	sb.append("eformDurationStr=");
	  	sb.append(eformDurationStr);
	  	sb.append(",");

	  	sb.append("eformFuncPage=");
	  	sb.append(eformFuncPage);
	  	sb.append(",");

	  	sb.append("eformUrl=");
	  	sb.append(eformUrl);
	  	sb.append(",");

	  	sb.append("useCalTime=");
	  	sb.append(useCalTime);
	  	sb.append(",");

	  	sb.append("locale=");
	  	sb.append(locale);
	    // The closing bracket is appended only when every field before it rendered without an
	    // exception.
	    sb.append("]");
  	} catch(Exception ex) {
  		// The message text is fixed; the exception supplies the stack trace, and the partial
  		// builder content is still returned below.
  		logger.warn("dbgstr failed", ex);
  	}

    return sb.toString();

  }

}
