/*
 * Holds one upcoming leave request in public fields: a pk, the dataId and empOid with their ...Enc
 * string companions, day and hour amounts, state, unit, leave type id and display strings. It also
 * carries an attachment map, the employee record empEbo and empAppId. Every field defaults to null
 * except tblName and the empty fileInfoMap. toString() reports the ten data columns for logging
 * and never throws.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UpcomingLeaveReqCoreEbo extends AmaEbo
{
	/**
	 * Used only in toString() to record a failure while the debug string is being built.
	 */
	private static final Logger logger = LoggerFactory.getLogger(UpcomingLeaveReqCoreEbo.class);
	//@pk
	//!pk.1
	public UpcomingLeaveReqPk pk = null;
	//@type:java.lang.String
	//.mergedFieldPath: upcomingLeaveReq.tblName
	//----------------------------------------

	public String tblName = "UpcomingLeaveReq";

	//@type:java.lang.String
	//@comment: 唯一識別值
	//.mergedFieldPath: upcomingLeaveReq.dataId
	//----------------------------------------
	
	
	public String dataId = null;

	//@type:java.lang.String
	//@comment: 唯一識別值
	public String dataIdEnc = null;

	//@type:java.lang.Integer
	//@comment: HR2 HrsEmployee
	//.mergedFieldPath: upcomingLeaveReq.empOid
	//----------------------------------------
	
	
	public Integer empOid = null;

	//@type:java.lang.String
	//@comment: HR2 HrsEmployee
	public String empOidEnc = null;

	//@type:java.lang.Float
	//@comment: 申請天數（浮點數）
	//.mergedFieldPath: upcomingLeaveReq.applyDays
	//----------------------------------------
	
	
	public Float applyDays = null;

	//@type:com.belvalia.lve.data.LeaveStateFsm
	//@comment: 目前狀態
	//.mergedFieldPath: upcomingLeaveReq.state
	//----------------------------------------
	
	
	public LeaveStateFsm state = null;

	//@type:com.belvalia.lve.data.LeaveUnitTypeEnum
	//@comment: 休假申請以天或時數為單位
	//.mergedFieldPath: upcomingLeaveReq.leaveReqUnit
	//----------------------------------------
	
	
	public LeaveUnitTypeEnum leaveReqUnit = null;

	//@type:java.lang.Integer
	//@comment: 請假類型
	//.mergedFieldPath: upcomingLeaveReq.leaveTypeOidForUi
	//----------------------------------------
	
	
	public Integer leaveTypeOidForUi = null;

	//@type:java.lang.String
	//@comment: 申請者的框名稱
	//@attr:translate:max_len=50
	//.mergedFieldPath: upcomingLeaveReq.empName
	//----------------------------------------
	
	
	public String empName = null;

	//@type:java.lang.String
	//@comment: 假別名稱
	//@attr:translate:max_len=64
	//.mergedFieldPath: upcomingLeaveReq.leaveTypeName
	//----------------------------------------
	
	
	public String leaveTypeName = null;

	//@type:java.lang.String
	//@comment: 假別申請期間（句子）
	//@attr:translate:max_len=255
	//.mergedFieldPath: upcomingLeaveReq.mergedDuration
	//----------------------------------------
	
	
	public String mergedDuration = null;

	//@type:java.lang.Float
	//@comment: 申請小時數
	//.mergedFieldPath: upcomingLeaveReq.applyHours
	//----------------------------------------
	
	
	public Float applyHours = null;

	//@type:java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	//@type:com.belvalia.lve.data.HrsEmployeeEbo
	//@comment: HrsEmployee
	public HrsEmployeeEbo empEbo = null;

	//@type:java.lang.String
	//@comment: 複寫員編
	public String empAppId = null;

	/**
	 * Prints dataId, empOid, applyDays, state, leaveReqUnit, leaveTypeOidForUi, empName,
	 * leaveTypeName, mergedDuration and applyHours, in that order. It leaves out pk, tblName, the
	 * ...Enc fields, fileInfoMap, empEbo and empAppId.
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		try
		{
			// getName() gives the fully qualified class name, unlike the simple name used by
			// SvcCfgPk.toString().
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("dataId=");
			result.append(this.dataId);
			result.append(",");
			result.append("empOid=");
			result.append(this.empOid);
			result.append(",");
			result.append("applyDays=");
			// A Float prints through String.valueOf, so 1.5 days shows as "1.5" and a null value
			// shows as "null".
			result.append(this.applyDays);
			result.append(",");
			result.append("state=");
			// state and leaveReqUnit print through their no-argument toString(), so this string
			// needs no Context and loads no resources.
			result.append(this.state);
			result.append(",");
			result.append("leaveReqUnit=");
			result.append(this.leaveReqUnit);
			result.append(",");
			result.append("leaveTypeOidForUi=");
			result.append(this.leaveTypeOidForUi);
			result.append(",");
			result.append("empName=");
			result.append(this.empName);
			result.append(",");
			result.append("leaveTypeName=");
			result.append(this.leaveTypeName);
			result.append(",");
			result.append("mergedDuration=");
			result.append(this.mergedDuration);
			result.append(",");
			result.append("applyHours=");
			result.append(this.applyHours);
			// The last field has no trailing comma, so the string ends like "...applyHours=8.0]".
			result.append("]");
		}
		catch (Exception e)
		{
			// The exception is logged at warn level and the text appended before the failure is
			// still returned.
			logger.warn("dbgstr failed", e);
		}
		return result.toString();
	}

}
