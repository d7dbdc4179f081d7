/*
 * Describes a filter over work-day configuration records. For each record field it holds a single
 * value, a list of values and a QueryOperEnum operator, and the two date fields activeDate and
 * ccnCfgLastUpdTime also have From and To bounds. All criteria start null. The bean only carries
 * these criteria; no logic here combines them.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Mirrors the fields of WorkDayCfgCoreEbo except pk, tblName and fileInfoMap, which have no
 * criteria here.
 */
public abstract class WorkDayCfgCoreQueryBean extends BaseQueryBean  {
	
	/**
	 * Each criterion is a triple of a value, a list of values and an operator, and all three stay
	 * null until a caller sets them.
	 */
	public String svcName = null;
	
	public List<String> svcNameValues = null;
	
	public QueryOperEnum svcNameOper = null;
	
	public Bitmap<WeekEnum> weeklyWorkDay = null;
	
	/**
	 * Each list element is a whole Bitmap of work days, not a single WeekEnum.
	 */
	public List<Bitmap<WeekEnum> > weeklyWorkDayValues = null;
	
	public QueryOperEnum weeklyWorkDayOper = null;
	
	public Boolean ccnRequiredByDefault = null;
	
	public List<Boolean> ccnRequiredByDefaultValues = null;
	
	public QueryOperEnum ccnRequiredByDefaultOper = null;
	
	public String stage1stStartTime = null;
	
	public List<String> stage1stStartTimeValues = null;
	
	public QueryOperEnum stage1stStartTimeOper = null;
	
	public String stage1stEndTime = null;
	
	public List<String> stage1stEndTimeValues = null;
	
	public QueryOperEnum stage1stEndTimeOper = null;
	
	public String stage2ndStartTime = null;
	
	public List<String> stage2ndStartTimeValues = null;
	
	public QueryOperEnum stage2ndStartTimeOper = null;
	
	public String stage2ndEndTime = null;
	
	public List<String> stage2ndEndTimeValues = null;
	
	public QueryOperEnum stage2ndEndTimeOper = null;
	
	public Float workHours = null;
	
	public List<Float> workHoursValues = null;
	
	public QueryOperEnum workHoursOper = null;
	
	public CalDate activeDate = null;
	
	public List<CalDate> activeDateValues = null;
	
	/**
	 * Only activeDate and ccnCfgLastUpdTime have From and To fields, which give range bounds
	 * alongside the exact value and the value list.
	 */
	public CalDate activeDateFrom = null;
	
	public CalDate activeDateTo = null;
	
	public QueryOperEnum activeDateOper = null;
	
	public String tid = null;
	
	public List<String> tidValues = null;
	
	public QueryOperEnum tidOper = null;
	
	public Date ccnCfgLastUpdTime = null;
	
	public List<Date> ccnCfgLastUpdTimeValues = null;
	
	public Date ccnCfgLastUpdTimeFrom = null;
	
	public Date ccnCfgLastUpdTimeTo = null;
	
	public QueryOperEnum ccnCfgLastUpdTimeOper = null;
	
	public Integer workTimeSlotOid = null;
	
	public List<Integer> workTimeSlotOidValues = null;
	
	public QueryOperEnum workTimeSlotOidOper = null;
	
	public String workTimeSlotName = null;
	
	public List<String> workTimeSlotNameValues = null;
	
	public QueryOperEnum workTimeSlotNameOper = null;
	
	public TimeSlotLabelEnum stage1stLabel = null;
	
	public List<TimeSlotLabelEnum> stage1stLabelValues = null;
	
	public QueryOperEnum stage1stLabelOper = null;
	
	public TimeSlotLabelEnum stage2ndLabel = null;
	
	public List<TimeSlotLabelEnum> stage2ndLabelValues = null;
	
	public QueryOperEnum stage2ndLabelOper = null;
	
	public HhmmRg stage1stTime = null;
	
	public List<HhmmRg> stage1stTimeValues = null;
	
	public QueryOperEnum stage1stTimeOper = null;
	
	public HhmmRg stage2ndTime = null;
	
	public List<HhmmRg> stage2ndTimeValues = null;
	
	public QueryOperEnum stage2ndTimeOper = null;
	
	public Hhmm clockInAlarmTime = null;
	
	public List<Hhmm> clockInAlarmTimeValues = null;
	
	public QueryOperEnum clockInAlarmTimeOper = null;
	
	public HhmmRg clockInTime = null;
	
	public List<HhmmRg> clockInTimeValues = null;
	
	public QueryOperEnum clockInTimeOper = null;
	
	public Hhmm clockInMissTime = null;
	
	public List<Hhmm> clockInMissTimeValues = null;
	
	public QueryOperEnum clockInMissTimeOper = null;
	
	public HhmmRg clockOutTime = null;
	
	public List<HhmmRg> clockOutTimeValues = null;
	
	public QueryOperEnum clockOutTimeOper = null;
	
	public Hhmm clockOutAlarmTime = null;
	
	public List<Hhmm> clockOutAlarmTimeValues = null;
	
	public QueryOperEnum clockOutAlarmTimeOper = null;
	
	public ClockInFreqEnum frequency = null;
	
	public List<ClockInFreqEnum> frequencyValues = null;
	
	public QueryOperEnum frequencyOper = null;
	
	public String slot1TimeStr = null;
	
	public List<String> slot1TimeStrValues = null;
	
	public QueryOperEnum slot1TimeStrOper = null;
	
	public String slot2TimeStr = null;
	
	public List<String> slot2TimeStrValues = null;
	
	public QueryOperEnum slot2TimeStrOper = null;
	
	/**
	 * Protected, so instances come from subclasses such as WorkDayCfgQueryBean; every new bean
	 * starts with an empty orderBy and ascendant set to true.
	 */
	protected WorkDayCfgCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}	
}
