/*
 * Holds one history entry of a custom work time slot: its own key timeSlotHistOid, a copy of the
 * slot's columns between the begin and end markers, and its own createTime. It can also hold a
 * full slot object and a string beside it. The copy is narrower than the slot entity: updateTime,
 * the display strings, the alarm, flex and sign-in times, clockOutEndTimeValue, the card settings,
 * origName, tid and timeZone have no counterpart here. toString turns the scalar columns into a
 * one-line dump for logs, and CustWorkTimeSlotHistEbo extends the class with an empty body.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CustWorkTimeSlotHistCoreEbo extends AmaEbo
{
    private final static Logger logger = LoggerFactory.getLogger(CustWorkTimeSlotHistCoreEbo.class);

    /**
     * Holds a whole slot object next to the copied columns; toString skips it, and nothing here
     * ties its values to the copy, so the two can disagree.
     */
    public CustWorkTimeSlotEbo cWTSEbo;
    /**
     * A public string kept next to cWTSEbo; this class neither sets nor reads it.
     */
    public String cWTSAppId;

    /**
     * Starts null; timeSlotHistOid holds the same identity as a plain column, and nothing in this
     * class keeps the two in step.
     */
    public CustWorkTimeSlotHistPk pk = null;
    /**
     * Public and not final, so an assignment on one instance changes the table name for that
     * instance only.
     */
    public String tblName = "CustWorkTimeSlotHist";
    /**
     * (Primary Key) (Read-Only)
     */
    public Integer timeSlotHistOid  = null;
    /**
     * ---- CustWorkTimeSlot's copy begin ----
     */
    public Integer timeSlotOid  = null;
    /**
     * Part of the copied block together with timeSlotOid; it is boxed, so check for null before
     * unboxing.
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
     * Inside the copied block, but like its slot counterpart it has no Editable marker.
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
     * ---- CustWorkTimeSlot's copy end ----
     */
    public Date createTime  = null;

    /**
     * The only field that starts non-null; being a HashMap, it needs outside locking if threads
     * share it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Same shape as the slot entity's dump, starting with timeSlotHistOid; custWorkDay, cWTSEbo,
     * cWTSAppId, pk, tblName and fileInfoMap are not printed. If a value's own toString throws, a
     * warning is logged and the partial text, possibly without its closing bracket, is returned.
     */
    public String toString()
    {
        StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            dbgSb.append("timeSlotHistOid").append("=").append(this.timeSlotHistOid).append(",");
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
            dbgSb.append("isDefault").append("=").append(this.isDefault).append(",");
            dbgSb.append("mondayWorkType").append("=").append(this.mondayWorkType).append(",");
            dbgSb.append("tuesdayWorkType").append("=").append(this.tuesdayWorkType).append(",");
            dbgSb.append("wednesdayWorkType").append("=").append(this.wednesdayWorkType).append(",");
            dbgSb.append("thursdayWorkType").append("=").append(this.thursdayWorkType).append(",");
            dbgSb.append("fridayWorkType").append("=").append(this.fridayWorkType).append(",");
            dbgSb.append("saturdayWorkType").append("=").append(this.saturdayWorkType).append(",");
            dbgSb.append("sundayWorkType").append("=").append(this.sundayWorkType).append(",");
            // createTime is last and has no trailing comma, so the bracket follows it directly.
            dbgSb.append("createTime").append("=").append(this.createTime);
            dbgSb.append("]");
        }
        catch (Exception t) {
            logger.warn("dbgstr failed", t);
        }
        return dbgSb.toString();
    }
}
