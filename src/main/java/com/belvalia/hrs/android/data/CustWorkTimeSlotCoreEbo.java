/*
 * Holds one custom work time slot as public fields: two labelled time ranges, clock-in and
 * clock-out windows, alarm, flex and sign-in times, a week-day bitmap with a work type for each of
 * the seven days, and bookkeeping such as the key, version and timestamps. History, department,
 * employee and request lists hang off the same object, so a caller can carry a slot together with
 * its related records. The class has no logic beyond toString, which builds a one-line dump for
 * logs. CustWorkTimeSlotEbo extends it with an empty body, so this class defines the whole shape.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so instances come from subclasses such as CustWorkTimeSlotEbo; every field is public
 * and only fileInfoMap starts with a live object, so readers must expect null everywhere else.
 */
public abstract class CustWorkTimeSlotCoreEbo extends AmaEbo
{
    /**
     * Used only by toString, to report a failure while the dump is being built.
     */
    private final static Logger logger = LoggerFactory.getLogger(CustWorkTimeSlotCoreEbo.class);
    /**
     * None of the four relation lists is initialised or filled in this class, so each starts null
     * and must be checked before it is iterated.
     */
    public List<CustWorkTimeSlotHistEbo> custWorkTimeSlotHistList;
    public List<DepartmentEbo> departmentList;
    public List<EmployeeEbo> employeeList;
    public List<DepImpReqDataEbo> depImpReqDataList;
    /**
     * Starts null; timeSlotOid holds the same identity as a plain column, and nothing in this
     * class keeps the two in step.
     */
    public CustWorkTimeSlotPk pk = null;
    /**
     * Public and not final, so an assignment on one instance changes the table name for that
     * instance only.
     */
    public String tblName = "CustWorkTimeSlot";
    /**
     * (Primary Key) (Read-Only)
     */
    public Integer timeSlotOid  = null;
    /**
     * Boxed like every column here, so null is distinct from zero and unboxing a null value throws
     * NullPointerException.
     */
    public Integer version  = null;
    /**
     * (Editable)
     */
    public String name  = null;
    /**
     * (Editable)
     */
    public TimeSlotLabelEnum slot1Label  = null;
    /**
     * (Editable)
     */
    public HhmmRg slot1Time  = null;
    /**
     * (Editable)
     */
    public TimeSlotLabelEnum slot2Label  = null;
    /**
     * (Editable)
     */
    public HhmmRg slot2Time  = null;
    /**
     * (Editable)
     */
    public Float workHours  = null;
    /**
     * (Editable)
     */
    public HhmmRg clockInTime  = null;
    /**
     * (Editable)
     */
    public Hhmm clockInMissTime  = null;
    /**
     * (Editable)
     */
    public HhmmRg clockOutTime  = null;
    /**
     * (Editable)
     */
    public ClockInFreqEnum frequency  = null;
    /**
     * These two timestamps carry no Editable marker, unlike most neighbours; java.util.Date is
     * mutable, so handing the same instance to two objects lets a change through one show in the
     * other.
     */
    public Date createTime  = null;
    public Date updateTime  = null;
    /**
     * A null Boolean is neither true nor false, so a bare if (isDefault) throws
     * NullPointerException when it is unset.
     */
    public Boolean isDefault  = null;
    /**
     * (Editable)
     */
    public Bitmap<WeekEnum> custWorkDay  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum mondayWorkType  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum tuesdayWorkType  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum wednesdayWorkType  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum thursdayWorkType  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum fridayWorkType  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum saturdayWorkType  = null;
    /**
     * (Editable)
     */
    public WorkDayTypeEnum sundayWorkType  = null;
    /**
     * The display strings sit beside slot1Time and slot2Time but are not derived from them in this
     * class, so they can disagree after either side is edited.
     */
    public String slot1TimeDispStr  = null;
    public String slot2TimeDispStr  = null;
    /**
     * (Editable)
     */
    public Hhmm clockInAlarmTime  = null;
    /**
     * (Editable)
     */
    public Hhmm clockOutAlarmTime  = null;
    /**
     * (Editable)
     */
    public Integer clockOutEndTimeValue  = null;
    /**
     * (Editable) Attendance card No required
     */
    public Boolean withCcn  = null;
    /**
     * (Editable)
     */
    public Hhmm earliestSignInTime  = null;
    /**
     * (Editable)
     */
    public Hhmm flexWorkStartTime  = null;
    /**
     * (Editable)
     */
    public Hhmm flexWorkEndTime  = null;
    /**
     * (Editable)
     */
    public Hhmm latestSignOutTime  = null;
    /**
     * Like the timestamps, origName and ccnRequiredByDefault carry no Editable marker.
     */
    public String origName  = null;
    public Boolean ccnRequiredByDefault  = null;
    /**
     * (Editable)
     */
    public String tid  = null;
    /**
     * (Editable)
     */
    public String timeZone  = null;

    /**
     * The only field that starts non-null, so a fresh instance can be given entries at once;
     * HashMap is not synchronised, so sharing one instance across threads needs outside locking.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    /**
     * Produces ClassName@hexIdentityHash[ followed by each scalar column as name=value in
     * declaration order, mirroring the prefix of Object.toString; StringBuilder prints a null
     * value as the text null. Relation lists, pk, tblName, custWorkDay and fileInfoMap are not
     * printed. Example: a fresh instance with only timeSlotOid set to 7 gives
     * ...[timeSlotOid=7,version=null,name=null,...,timeZone=null].
     */
    public String toString()
    {
        StringBuilder dbgSb = new StringBuilder();
        // Guarded so that a value whose own toString throws cannot stop the caller from logging
        // this object.
        try {
            dbgSb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            dbgSb.append("timeSlotOid").append("=").append(this.timeSlotOid).append(",");
            dbgSb.append("version").append("=").append(this.version).append(",");
            dbgSb.append("name").append("=").append(this.name).append(",");
            dbgSb.append("slot1Label").append("=").append(this.slot1Label).append(",");
            dbgSb.append("slot1Time").append("=").append(this.slot1Time).append(",");
            dbgSb.append("slot2Label").append("=").append(this.slot2Label).append(",");
            dbgSb.append("slot2Time").append("=").append(this.slot2Time).append(",");
            dbgSb.append("workHours").append("=").append(this.workHours).append(",");
            dbgSb.append("clockInTime").append("=").append(this.clockInTime).append(",");
            dbgSb.append("clockInMissTime").append("=").append(this.clockInMissTime).append(",");
            dbgSb.append("clockOutTime").append("=").append(this.clockOutTime).append(",");
            dbgSb.append("frequency").append("=").append(this.frequency).append(",");
            dbgSb.append("createTime").append("=").append(this.createTime).append(",");
            dbgSb.append("updateTime").append("=").append(this.updateTime).append(",");
            dbgSb.append("isDefault").append("=").append(this.isDefault).append(",");
            dbgSb.append("mondayWorkType").append("=").append(this.mondayWorkType).append(",");
            dbgSb.append("tuesdayWorkType").append("=").append(this.tuesdayWorkType).append(",");
            dbgSb.append("wednesdayWorkType").append("=").append(this.wednesdayWorkType).append(",");
            dbgSb.append("thursdayWorkType").append("=").append(this.thursdayWorkType).append(",");
            dbgSb.append("fridayWorkType").append("=").append(this.fridayWorkType).append(",");
            dbgSb.append("saturdayWorkType").append("=").append(this.saturdayWorkType).append(",");
            dbgSb.append("sundayWorkType").append("=").append(this.sundayWorkType).append(",");
            dbgSb.append("slot1TimeDispStr").append("=").append(this.slot1TimeDispStr).append(",");
            dbgSb.append("slot2TimeDispStr").append("=").append(this.slot2TimeDispStr).append(",");
            dbgSb.append("clockInAlarmTime").append("=").append(this.clockInAlarmTime).append(",");
            dbgSb.append("clockOutAlarmTime").append("=").append(this.clockOutAlarmTime).append(",");
            dbgSb.append("clockOutEndTimeValue").append("=").append(this.clockOutEndTimeValue).append(",");
            dbgSb.append("withCcn").append("=").append(this.withCcn).append(",");
            dbgSb.append("earliestSignInTime").append("=").append(this.earliestSignInTime).append(",");
            dbgSb.append("flexWorkStartTime").append("=").append(this.flexWorkStartTime).append(",");
            dbgSb.append("flexWorkEndTime").append("=").append(this.flexWorkEndTime).append(",");
            dbgSb.append("latestSignOutTime").append("=").append(this.latestSignOutTime).append(",");
            dbgSb.append("origName").append("=").append(this.origName).append(",");
            dbgSb.append("ccnRequiredByDefault").append("=").append(this.ccnRequiredByDefault).append(",");
            dbgSb.append("tid").append("=").append(this.tid).append(",");
            // The last entry has no trailing comma, so the list closes directly with the bracket.
            dbgSb.append("timeZone").append("=").append(this.timeZone);
            dbgSb.append("]");
        }
        catch (Exception t) {
            // After the warning the method still returns whatever text was built before the
            // failure, so the output can end mid-list without a closing bracket.
            logger.warn("dbgstr failed", t);
        }
        return dbgSb.toString();
    }
}
