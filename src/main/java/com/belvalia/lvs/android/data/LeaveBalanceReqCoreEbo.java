/*
 * Carries one leave-balance request as public fields: its type and leave type, grant schedule and
 * amounts, carry-over settings, error and retry details, and the request state and its times. It
 * also holds lists of detail, rule and extra records and a linked leave-type bean. toString prints
 * the class name and identity hash, then twenty-nine columns from reqOid to maxGrantQuota in
 * declaration order. pk, tblName, the Enc fields, the lists, fileInfoMap, leaveTypeEbo and
 * leaveTypeAppId are left out. Any exception while building the text is logged and the partial
 * text returned.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LeaveBalanceReqCoreEbo extends AmaEbo
{
	/**
	 * Static logger used only by toString when building its text fails.
	 */
	private static final        Logger
	                            logger              = LoggerFactory.getLogger(LeaveBalanceReqCoreEbo.class);

	public LeaveBalanceReqPk    pk                  = null;

	/**
	 * An instance field, so each bean carries its own table name and it can be reassigned.
	 */
	public String               tblName             = "LeaveBalanceReq";

	public Integer              reqOid              = null;

	/**
	 * String companion of reqOid, as leaveTypeOidEnc is for leaveTypeOid; nothing here derives
	 * either from its oid, and toString prints neither.
	 */
	public String               reqOidEnc           = null;

	public LveBlnReqTypeEnum
	                            reqType             = null;

	public Integer              leaveTypeOid        = null;

	public String               leaveTypeOidEnc     = null;

	/**
	 * scheduleDate is a CalDate, while the grant and carry-over dates further down are held as
	 * plain strings that this class never parses or checks.
	 */
	public CalDate              scheduleDate        = null;

	/**
	 * Amounts use Float, so toString prints a value such as 7.5 as 7.5 and an unset one as null.
	 */
	public Float                eventGrantHours     = null;

	/**
	 * grantFrequency, monthlyGrantDay and yearlyGrantDateStr are independent fields, and nothing
	 * here requires the day or date to fit the chosen frequency.
	 */
	public GrantFrequencyEnum
	                            grantFrequency      = null;

	public Integer              monthlyGrantDay     = null;

	public String               yearlyGrantDateStr  = null;

	public FirstGrantTimeEnum
	                            firstGrantTime      = null;

	public CarryOverModelEnum
	                            carryOverModel      = null;

	public String               carryOverDateStr    = null;

	public String               carryOverExpDateStr = null;

	/**
	 * Error code, message and retry count are plain values with no checks or defaults; retryTimes
	 * starts null, not 0.
	 */
	public String               errCode             = null;

	public String               errMsg              = null;

	public Integer              retryTimes          = null;

	/**
	 * State of the request as an AsyncReqStateFsm value, kept beside the creation, start and
	 * state-change times that follow.
	 */
	public AsyncReqStateFsm     reqState            = null;

	public java.util.Date       createTime          = null;

	public java.util.Date       startTime           = null;

	public java.util.Date       stateChangeTime     = null;

	/**
	 * Flags use the Boolean wrapper, so each can be null as well as true or false, and toString
	 * prints null for an unset one.
	 */
	public Boolean              isGrantZero         = null;

	public WorkExperienceTypeEnum
	                            workExperienceType  = null;

	public Boolean              isDefaultGrant      = null;

	public LveBlnReqExecOrderEnum
	                            lveBlnReqExecOrder  = null;

	/**
	 * carryoverLimit is a DayHour, while maxCarryOverBalance and maxGrantQuota are Floats; this
	 * class neither relates nor converts them.
	 */
	public com.ralvovo.ama.data.DayHour
	                            carryoverLimit      = null;

	public String               tid                 = null;

	public Float                maxCarryOverBalance = null;

	public LeaveDataUnitEnum
	                            leaveDataUnit       = null;

	public Boolean              useNextGrantRule    = null;

	public Float                maxGrantQuota       = null;

	/**
	 * Related lists start null rather than empty, so readers must check for null before iterating.
	 */
	public java.util.List<LveBlnReqDetailEbo>
	                            lveBlnReqDetailList = null;

	public java.util.List<LveBlnReqRuleEbo>
	                            lveBlnReqRuleList   = null;

	public java.util.List<LveBlnReqExtraEbo>
	                            lveBlnReqExtraList  = null;

	/**
	 * Created eagerly as an empty HashMap, the only collection here that starts non-null.
	 */
	public Map<String, UploadFileInfo>
	                            fileInfoMap         = new java.util.HashMap<String, UploadFileInfo>();



	/**
	 * Linked leave-type bean with its app id; neither is printed by toString.
	 */
	public LeaveTypeCodeEbo leaveTypeEbo  = null;
	public String        leaveTypeAppId  = null;


	/**
	 * Debug text of the form ClassName@hexHash[reqOid=...,reqType=...,...,maxGrantQuota=...].
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		try
		{
			// identityHashCode gives the same suffix Object.toString would, regardless of any
			// hashCode override.
			builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

			builder.append("[");
			builder.append("reqOid");
			builder.append("=");
			builder.append(reqOid);
			builder.append(",");
			builder.append("reqType");
			builder.append("=");
			// Enum values print through their own toString, and an unset reqType prints as
			// reqType=null.
			builder.append(reqType);
			builder.append(",");
			builder.append("leaveTypeOid");
			builder.append("=");
			builder.append(leaveTypeOid);
			builder.append(",");
			builder.append("scheduleDate");
			builder.append("=");
			builder.append(scheduleDate);
			builder.append(",");
			builder.append("eventGrantHours");
			builder.append("=");
			builder.append(eventGrantHours);
			builder.append(",");
			builder.append("grantFrequency");
			builder.append("=");
			builder.append(grantFrequency);
			builder.append(",");
			builder.append("monthlyGrantDay");
			builder.append("=");
			builder.append(monthlyGrantDay);
			builder.append(",");
			builder.append("yearlyGrantDateStr");
			builder.append("=");
			builder.append(yearlyGrantDateStr);
			builder.append(",");
			builder.append("firstGrantTime");
			builder.append("=");
			builder.append(firstGrantTime);
			builder.append(",");
			builder.append("carryOverModel");
			builder.append("=");
			builder.append(carryOverModel);
			builder.append(",");
			builder.append("carryOverDateStr");
			builder.append("=");
			builder.append(carryOverDateStr);
			builder.append(",");
			builder.append("carryOverExpDateStr");
			builder.append("=");
			builder.append(carryOverExpDateStr);
			builder.append(",");
			builder.append("errCode");
			builder.append("=");
			builder.append(errCode);
			builder.append(",");
			builder.append("errMsg");
			builder.append("=");
			builder.append(errMsg);
			builder.append(",");
			builder.append("retryTimes");
			builder.append("=");
			builder.append(retryTimes);
			builder.append(",");
			builder.append("reqState");
			builder.append("=");
			builder.append(reqState);
			builder.append(",");
			builder.append("createTime");
			builder.append("=");
			builder.append(createTime);
			builder.append(",");
			builder.append("startTime");
			builder.append("=");
			builder.append(startTime);
			builder.append(",");
			builder.append("stateChangeTime");
			builder.append("=");
			builder.append(stateChangeTime);
			builder.append(",");
			builder.append("isGrantZero");
			builder.append("=");
			builder.append(isGrantZero);
			builder.append(",");
			builder.append("workExperienceType");
			builder.append("=");
			builder.append(workExperienceType);
			builder.append(",");
			builder.append("isDefaultGrant");
			builder.append("=");
			builder.append(isDefaultGrant);
			builder.append(",");
			builder.append("lveBlnReqExecOrder");
			builder.append("=");
			builder.append(lveBlnReqExecOrder);
			builder.append(",");
			builder.append("carryoverLimit");
			builder.append("=");
			builder.append(carryoverLimit);
			builder.append(",");
			builder.append("tid");
			builder.append("=");
			builder.append(tid);
			builder.append(",");
			builder.append("maxCarryOverBalance");
			builder.append("=");
			builder.append(maxCarryOverBalance);
			builder.append(",");
			builder.append("leaveDataUnit");
			builder.append("=");
			builder.append(leaveDataUnit);
			builder.append(",");
			builder.append("useNextGrantRule");
			builder.append("=");
			builder.append(useNextGrantRule);
			builder.append(",");
			builder.append("maxGrantQuota");
			builder.append("=");
			builder.append(maxGrantQuota);
			// The closing bracket is written only when every earlier append succeeded.
			builder.append("]");
		} catch (Exception e)
		{
			// Exceptions from any value's toString are caught and logged at warn level with the
			// stack trace, and the text built so far is returned.
			logger.warn("dbgstr failed", e);
		}

		return builder.toString();
	}
}
