/*
 * Carries a work-day setting record. It holds current values, a parallel set of values with a Cfg
 * suffix, the stage times split into hour and minute strings together with hourList and
 * minuteList, and creation and update data. The creator and the updater each appear as an Account,
 * a TenantMember, a uid string and an oid number, and nothing here keeps these four in step.
 * Fields are public and null by default except tblName and fileInfoMap, and toString prints most
 * of them for debugging.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkDaySettingCoreEbo extends AmaEbo  {
	
	private static final Logger logger = LoggerFactory.getLogger(WorkDaySettingCoreEbo.class);		
	
	/**
	 * These six fields have no initializer, but as object fields they still start null like the
	 * others.
	 */
	public Account createAccountEbo;
	
	public TenantMember createAccountMemberEbo;
	
	public String createAccountUid;
	
	public Account updateAccountEbo;
	
	public TenantMember updateAccountMemberEbo;
	
	public String updateAccountUid;
	
	public WorkDaySettingPk pk = null;
	
	/**
	 * Instance field with a literal default that callers can overwrite per object.
	 */
	public String tblName = "WorkDaySetting";
	
	public Integer settingOid = null;
	
	/**
	 * String companion to settingOid; this class does not derive one from the other.
	 */
	public String settingOidEnc = null;
	
	public Bitmap<WeekEnum> weeklyWorkDay = null;
	
	public Boolean ccnRequiredByDefault = null;
	
	public String stage1stStartTime = null;
	
	public String stage1stEndTime = null;
	
	public String stage2ndStartTime = null;
	
	public String stage2ndEndTime = null;
	
	public CalDate activeDate = null;
	
	/**
	 * The Cfg fields mirror weeklyWorkDay through activeDate one for one, except that the flag is
	 * named ccnRequiredByDefCfg; nothing here copies values between the two sets.
	 */
	public Bitmap<WeekEnum> weeklyWorkDayCfg = null;
	
	public Boolean ccnRequiredByDefCfg = null;
	
	public String stage1stStartTimeCfg = null;
	
	public String stage1stEndTimeCfg = null;
	
	public String stage2ndStartTimeCfg = null;
	
	public String stage2ndEndTimeCfg = null;
	
	public CalDate activeDateCfg = null;
	
	public Boolean confirm = null;
	
	/**
	 * These hour and minute strings are separate from the combined stage time strings, and keeping
	 * the two forms consistent is up to callers.
	 */
	public String stage1stStartHour = null;
	
	public String stage1stStartMinute = null;
	
	public String stage1stEndHour = null;
	
	public String stage1stEndMinute = null;
	
	public String stage2ndStartHour = null;
	
	public String stage2ndStartMinute = null;
	
	public String stage2ndEndHour = null;
	
	public String stage2ndEndMinute = null;
	
	/**
	 * Printed by toString through List.toString, e.g. a list holding "08" and "09" appears as [08,
	 * 09].
	 */
	public List<String> hourList = null;
	
	public List<String> minuteList = null;
	
	public String tid = null;
	
	public Date createTime = null;
	
	public Date updateTime = null;
	
	public Integer createAccountOid = null;
	
	public Integer updateAccountOid = null;
	
	public Boolean withCcn = null;
	
	/**
	 * The only collection that starts non-null, so entries can be put without a null check;
	 * callers get the live map, not a copy.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	/**
	 * Writes settingOid and the value fields in declaration order. It leaves out the account
	 * objects and uids, pk, tblName, settingOidEnc, weeklyWorkDay, weeklyWorkDayCfg and
	 * fileInfoMap. If a field's toString throws, a warning is logged and the text built so far is
	 * returned.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try
		{
			builder.append(getClass().getName());
			builder.append('@');
			builder.append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("settingOid=");
			builder.append(settingOid);
			builder.append(",");
			builder.append("ccnRequiredByDefault=");
			builder.append(ccnRequiredByDefault);
			builder.append(",");
			builder.append("stage1stStartTime=");
			builder.append(stage1stStartTime);
			builder.append(",");
			builder.append("stage1stEndTime=");
			builder.append(stage1stEndTime);
			builder.append(",");
			builder.append("stage2ndStartTime=");
			builder.append(stage2ndStartTime);
			builder.append(",");
			builder.append("stage2ndEndTime=");
			builder.append(stage2ndEndTime);
			builder.append(",");
			builder.append("activeDate=");
			builder.append(activeDate);
			builder.append(",");
			builder.append("ccnRequiredByDefCfg=");
			builder.append(ccnRequiredByDefCfg);
			builder.append(",");
			builder.append("stage1stStartTimeCfg=");
			builder.append(stage1stStartTimeCfg);
			builder.append(",");
			builder.append("stage1stEndTimeCfg=");
			builder.append(stage1stEndTimeCfg);
			builder.append(",");
			builder.append("stage2ndStartTimeCfg=");
			builder.append(stage2ndStartTimeCfg);
			builder.append(",");
			builder.append("stage2ndEndTimeCfg=");
			builder.append(stage2ndEndTimeCfg);
			builder.append(",");
			builder.append("activeDateCfg=");
			builder.append(activeDateCfg);
			builder.append(",");
			builder.append("confirm=");
			builder.append(confirm);
			builder.append(",");
			builder.append("stage1stStartHour=");
			builder.append(stage1stStartHour);
			builder.append(",");
			builder.append("stage1stStartMinute=");
			builder.append(stage1stStartMinute);
			builder.append(",");
			builder.append("stage1stEndHour=");
			builder.append(stage1stEndHour);
			builder.append(",");
			builder.append("stage1stEndMinute=");
			builder.append(stage1stEndMinute);
			builder.append(",");
			builder.append("stage2ndStartHour=");
			builder.append(stage2ndStartHour);
			builder.append(",");
			builder.append("stage2ndStartMinute=");
			builder.append(stage2ndStartMinute);
			builder.append(",");
			builder.append("stage2ndEndHour=");
			builder.append(stage2ndEndHour);
			builder.append(",");
			builder.append("stage2ndEndMinute=");
			builder.append(stage2ndEndMinute);
			builder.append(",");
			builder.append("hourList=");
			builder.append(hourList);
			builder.append(",");
			builder.append("minuteList=");
			builder.append(minuteList);
			builder.append(",");
			builder.append("tid=");
			builder.append(tid);
			builder.append(",");
			builder.append("createTime=");
			builder.append(createTime);
			builder.append(",");
			builder.append("updateTime=");
			builder.append(updateTime);
			builder.append(",");
			builder.append("createAccountOid=");
			builder.append(createAccountOid);
			builder.append(",");
			builder.append("updateAccountOid=");
			builder.append(updateAccountOid);
			builder.append(",");
			builder.append("withCcn=");
			builder.append(withCcn);
			builder.append("]");
		}catch(Exception ex) {
			logger.warn("dbgstr failed",ex);
		}
		
		return builder.toString();
	}	
}
