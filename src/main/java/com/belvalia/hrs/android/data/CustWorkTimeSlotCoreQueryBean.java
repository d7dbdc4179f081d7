/*
 * Carries search criteria for custom work time slot records: each entity column gets a single
 * value, a list of values and a QueryOperEnum operator, and the two timestamp columns add From and
 * To bounds. All criteria start null; the constructor gives values only to the ordering settings
 * inherited from BaseQueryBean, an empty sort column and ascending order. The bean holds no logic,
 * so it only records which values and operators are asked for, and the reader of the bean decides
 * how each triple combines.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Columns mirror CustWorkTimeSlotCoreEbo, but its relation lists, pk, tblName and fileInfoMap have
 * no criteria here.
 */
public abstract class CustWorkTimeSlotCoreQueryBean extends BaseQueryBean
{
    /**
     * The pattern repeated for every column below: the plain field takes one value, the Values
     * list takes several, and the Oper field holds the comparison; leaving all three null records
     * nothing for that column.
     */
    public Integer timeSlotOid  = null;
    public List<Integer> timeSlotOidValues = null;
    public QueryOperEnum timeSlotOidOper = null;
    public Integer version  = null;
    public List<Integer> versionValues = null;
    public QueryOperEnum versionOper = null;
    /**
     * (Editable)
     */
    public String name  = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    /**
     * (Editable)
     */
    public TimeSlotLabelEnum slot1Label  = null;
    public List<TimeSlotLabelEnum> slot1LabelValues = null;
    public QueryOperEnum slot1LabelOper = null;
    /**
     * (Editable)
     */
    public HhmmRg slot1Time  = null;
    /**
     * The list holds whole HhmmRg objects, so a criterion names complete ranges rather than
     * separate start or end times.
     */
    public List<HhmmRg> slot1TimeValues = null;
    public QueryOperEnum slot1TimeOper = null;
    /**
     * (Editable)
     */
    public TimeSlotLabelEnum slot2Label  = null;
    public List<TimeSlotLabelEnum> slot2LabelValues = null;
    public QueryOperEnum slot2LabelOper = null;
    /**
     * (Editable)
     */
    public HhmmRg slot2Time  = null;
    public List<HhmmRg> slot2TimeValues = null;
    public QueryOperEnum slot2TimeOper = null;
    /**
     * (Editable)
     */
    public Float workHours  = null;
    /**
     * Float values built by arithmetic may not equal a stored value bit for bit, so a list of
     * exact hours can miss a near match.
     */
    public List<Float> workHoursValues = null;
    public QueryOperEnum workHoursOper = null;
    /**
     * (Editable)
     */
    public HhmmRg clockInTime  = null;
    public List<HhmmRg> clockInTimeValues = null;
    public QueryOperEnum clockInTimeOper = null;
    /**
     * (Editable)
     */
    public Hhmm clockInMissTime  = null;
    public List<Hhmm> clockInMissTimeValues = null;
    public QueryOperEnum clockInMissTimeOper = null;
    /**
     * (Editable)
     */
    public HhmmRg clockOutTime  = null;
    public List<HhmmRg> clockOutTimeValues = null;
    public QueryOperEnum clockOutTimeOper = null;
    /**
     * (Editable)
     */
    public ClockInFreqEnum frequency  = null;
    public List<ClockInFreqEnum> frequencyValues = null;
    public QueryOperEnum frequencyOper = null;
    /**
     * Only createTime and updateTime get From and To fields as well as a value and a list, which
     * gives a place for a time window; every other column has just the triple.
     */
    public Date createTime  = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime  = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    public Boolean isDefault  = null;
    public List<Boolean> isDefaultValues = null;
    public QueryOperEnum isDefaultOper = null;
    /**
     * (Editable)
     */
    public Bitmap<WeekEnum> custWorkDay  = null;
    /**
     * Each list entry is a whole Bitmap of week days, so a criterion names a complete set of days
     * rather than one day.
     */
    public List<Bitmap<WeekEnum>> custWorkDayValues = null;
    public QueryOperEnum custWorkDayOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum mondayWorkType  = null;
    public List<WorkDayTypeEnum> mondayWorkTypeValues = null;
    public QueryOperEnum mondayWorkTypeOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum tuesdayWorkType  = null;
    public List<WorkDayTypeEnum> tuesdayWorkTypeValues = null;
    public QueryOperEnum tuesdayWorkTypeOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum wednesdayWorkType  = null;
    public List<WorkDayTypeEnum> wednesdayWorkTypeValues = null;
    public QueryOperEnum wednesdayWorkTypeOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum thursdayWorkType  = null;
    public List<WorkDayTypeEnum> thursdayWorkTypeValues = null;
    public QueryOperEnum thursdayWorkTypeOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum fridayWorkType  = null;
    public List<WorkDayTypeEnum> fridayWorkTypeValues = null;
    public QueryOperEnum fridayWorkTypeOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum saturdayWorkType  = null;
    public List<WorkDayTypeEnum> saturdayWorkTypeValues = null;
    public QueryOperEnum saturdayWorkTypeOper = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum sundayWorkType  = null;
    public List<WorkDayTypeEnum> sundayWorkTypeValues = null;
    public QueryOperEnum sundayWorkTypeOper = null;
    /**
     * The display strings get criteria of their own, separate from the slot1Time and slot2Time
     * criteria above.
     */
    public String slot1TimeDispStr  = null;
    public List<String> slot1TimeDispStrValues = null;
    public QueryOperEnum slot1TimeDispStrOper = null;
    public String slot2TimeDispStr  = null;
    public List<String> slot2TimeDispStrValues = null;
    public QueryOperEnum slot2TimeDispStrOper = null;
    /**
     * (Editable)
     */
    public Hhmm clockInAlarmTime  = null;
    public List<Hhmm> clockInAlarmTimeValues = null;
    public QueryOperEnum clockInAlarmTimeOper = null;
    /**
     * (Editable)
     */
    public Hhmm clockOutAlarmTime  = null;
    public List<Hhmm> clockOutAlarmTimeValues = null;
    public QueryOperEnum clockOutAlarmTimeOper = null;
    /**
     * (Editable)
     */
    public Integer clockOutEndTimeValue  = null;
    public List<Integer> clockOutEndTimeValueValues = null;
    public QueryOperEnum clockOutEndTimeValueOper = null;
    /**
     * (Editable) Attendance card No required
     */
    public Boolean withCcn  = null;
    public List<Boolean> withCcnValues = null;
    public QueryOperEnum withCcnOper = null;
    /**
     * (Editable)
     */
    public Hhmm earliestSignInTime  = null;
    public List<Hhmm> earliestSignInTimeValues = null;
    public QueryOperEnum earliestSignInTimeOper = null;
    /**
     * (Editable)
     */
    public Hhmm flexWorkStartTime  = null;
    public List<Hhmm> flexWorkStartTimeValues = null;
    public QueryOperEnum flexWorkStartTimeOper = null;
    /**
     * (Editable)
     */
    public Hhmm flexWorkEndTime  = null;
    public List<Hhmm> flexWorkEndTimeValues = null;
    public QueryOperEnum flexWorkEndTimeOper = null;
    /**
     * (Editable)
     */
    public Hhmm latestSignOutTime  = null;
    public List<Hhmm> latestSignOutTimeValues = null;
    public QueryOperEnum latestSignOutTimeOper = null;
    public String origName  = null;
    public List<String> origNameValues = null;
    public QueryOperEnum origNameOper = null;
    public Boolean ccnRequiredByDefault  = null;
    public List<Boolean> ccnRequiredByDefaultValues = null;
    public QueryOperEnum ccnRequiredByDefaultOper = null;
    /**
     * (Editable)
     */
    public String tid  = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    /**
     * (Editable)
     */
    public String timeZone  = null;
    public List<String> timeZoneValues = null;
    public QueryOperEnum timeZoneOper = null;


    /**
     * Protected, so only subclasses can build it; it sets the inherited orderBy to an empty string
     * and ascendant to true, and a subclass calling super() has these defaults in place before its
     * own constructor code runs.
     */
    protected CustWorkTimeSlotCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
