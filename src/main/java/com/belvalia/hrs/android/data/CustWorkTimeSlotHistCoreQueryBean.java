/*
 * Carries search criteria for history entries of custom work time slots, in the same pattern as
 * the slot query bean: a value, a value list and a QueryOperEnum operator per column, with From
 * and To bounds only on createTime. The nested cWTSSqb can also carry a CustWorkTimeSlotQueryBean,
 * so slot criteria can travel inside a history query. All fields start null, and the constructor
 * only sets the ordering inherited from BaseQueryBean.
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
 * Covers the history key, the columns copied from the slot under the same names used in
 * CustWorkTimeSlotCoreQueryBean, and createTime; updateTime and the columns the history entity
 * lacks get no criteria.
 */
public abstract class CustWorkTimeSlotHistCoreQueryBean extends BaseQueryBean
{
    /**
     * The history key's triple comes first, then timeSlotOid and version, which refer to the
     * copied slot values rather than to this entry's own key.
     */
    public Integer timeSlotHistOid  = null;
    public List<Integer> timeSlotHistOidValues = null;
    public QueryOperEnum timeSlotHistOidOper = null;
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
    public Boolean isDefault  = null;
    public List<Boolean> isDefaultValues = null;
    public QueryOperEnum isDefaultOper = null;
    /**
     * (Editable)
     */
    public Bitmap<WeekEnum> custWorkDay  = null;
    /**
     * As in the slot query bean, each entry is a whole day bitmap rather than a single week day.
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
     * Only this column gets From and To bounds; there is no updateTime here because the history
     * entity has none.
     */
    public Date createTime  = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    /**
     * Starts null; its type is the slot query bean, so criteria on the slot can be attached to a
     * history query as a separate object with its own fields.
     */
    public CustWorkTimeSlotQueryBean cWTSSqb = null;


    /**
     * Protected; it sets the inherited orderBy to an empty string and ascendant to true and leaves
     * cWTSSqb null, so a nested slot query must be attached after construction.
     */
    protected CustWorkTimeSlotHistCoreQueryBean() {
        this.orderBy = "";
        this.ascendant = true;
    }
}
