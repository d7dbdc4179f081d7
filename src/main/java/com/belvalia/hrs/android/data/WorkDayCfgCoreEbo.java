/*
 * Carries one work-day configuration record: the work days of the week as a Bitmap over WeekEnum,
 * two work stages, clock-in and clock-out windows and alarm times, a frequency and update
 * metadata. Every field is public and starts null except tblName and fileInfoMap, so callers read
 * and write fields directly and must expect nulls. toString lists most fields for debugging.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkDayCfgCoreEbo extends AmaEbo  {
	
	private static final Logger logger = LoggerFactory.getLogger(WorkDayCfgCoreEbo.class);		
	
	public WorkDayCfgPk pk = null;
	
	/**
	 * Instance field with a literal default, so each object carries its own copy that callers can
	 * overwrite.
	 */
	public String tblName = "WorkDayCfg";
	
	public String svcName = null;
	
	public Bitmap<WeekEnum> weeklyWorkDay = null;
	
	public Boolean ccnRequiredByDefault = null;
	
	/**
	 * The stage times appear twice: as four separate strings here and as HhmmRg ranges in
	 * stage1stTime and stage2ndTime; nothing in this class keeps the two forms consistent.
	 */
	public String stage1stStartTime = null;
	
	public String stage1stEndTime = null;
	
	public String stage2ndStartTime = null;
	
	public String stage2ndEndTime = null;
	
	/**
	 * Boxed, so null means no value rather than zero hours.
	 */
	public Float workHours = null;
	
	public CalDate activeDate = null;
	
	public String tid = null;
	
	public Date ccnCfgLastUpdTime = null;
	
	public Integer workTimeSlotOid = null;
	
	public String workTimeSlotName = null;
	
	public TimeSlotLabelEnum stage1stLabel = null;
	
	public TimeSlotLabelEnum stage2ndLabel = null;
	
	public HhmmRg stage1stTime = null;
	
	public HhmmRg stage2ndTime = null;
	
	/**
	 * Clock-in and clock-out use single Hhmm times for the alarm and miss points and HhmmRg ranges
	 * for the windows themselves.
	 */
	public Hhmm clockInAlarmTime = null;
	
	public HhmmRg clockInTime = null;
	
	public Hhmm clockInMissTime = null;
	
	public HhmmRg clockOutTime = null;
	
	public Hhmm clockOutAlarmTime = null;
	
	public ClockInFreqEnum frequency = null;
	
	public String slot1TimeStr = null;
	
	public String slot2TimeStr = null;	
	
	/**
	 * The only collection that starts non-null, so entries can be put without a null check;
	 * callers get the live map, not a copy.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	/**
	 * Writes the class name, hex identity hash and the fields in declaration order, leaving out
	 * pk, tblName, weeklyWorkDay and fileInfoMap. Nulls print as "null", and if a field's toString
	 * throws, a warning is logged and the partial text is returned.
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
			builder.append("svcName=");
			builder.append(svcName);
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
			builder.append("workHours=");
			builder.append(workHours);
			builder.append(",");
			builder.append("activeDate=");
			builder.append(activeDate);
			builder.append(",");
			builder.append("tid=");
			builder.append(tid);
			builder.append(",");
			builder.append("ccnCfgLastUpdTime=");
			builder.append(ccnCfgLastUpdTime);
			builder.append(",");
			builder.append("workTimeSlotOid=");
			builder.append(workTimeSlotOid);
			builder.append(",");
			builder.append("workTimeSlotName=");
			builder.append(workTimeSlotName);
			builder.append(",");
			builder.append("stage1stLabel=");
			builder.append(stage1stLabel);
			builder.append(",");
			builder.append("stage2ndLabel=");
			builder.append(stage2ndLabel);
			builder.append(",");
			builder.append("stage1stTime=");
			builder.append(stage1stTime);
			builder.append(",");
			builder.append("stage2ndTime=");
			builder.append(stage2ndTime);
			builder.append(",");
			builder.append("clockInAlarmTime=");
			builder.append(clockInAlarmTime);
			builder.append(",");
			builder.append("clockInTime=");
			builder.append(clockInTime);
			builder.append(",");
			builder.append("clockInMissTime=");
			builder.append(clockInMissTime);
			builder.append(",");
			builder.append("clockOutTime=");
			builder.append(clockOutTime);
			builder.append(",");
			builder.append("clockOutAlarmTime=");
			builder.append(clockOutAlarmTime);
			builder.append(",");
			builder.append("frequency=");
			builder.append(frequency);
			builder.append(",");
			builder.append("slot1TimeStr=");
			builder.append(slot1TimeStr);
			builder.append(",");
			builder.append("slot2TimeStr=");
			builder.append(slot2TimeStr);
			builder.append("]");
		}catch(Exception ex) {
			logger.warn("dbgstr failed",ex);
		}
		
		return builder.toString();
	}	
}
