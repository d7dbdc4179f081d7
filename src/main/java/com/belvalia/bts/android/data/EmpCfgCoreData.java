/*
 * Holds an employee's work configuration: a WeekEnum bitmap of work days, work hours, and a chosen
 * time slot kept as an oid and a name. The getter and setter for the weekday bitmap always build a
 * new Bitmap from the int value. Changes to a bitmap passed in or handed out therefore do not
 * reach the stored one. The copy constructor, unlike the setter, shares all four references with
 * its source. dbgstr builds the text that toString returns.
 */
package com.belvalia.bts.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Bitmap;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class EmpCfgCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as a bitmap of value 0, so no weekday is set until one is assigned;
     * setWeeklyWorkDay(null) can make it null.
     */
    public Bitmap<WeekEnum> weeklyWorkDay = new Bitmap<>(WeekEnum.class, 0);

    public BigDecimal workHours = null;

    public Integer workTimeSlotOid = null;

    public String workTimeSlotName = null;

    public EmpCfgCoreData() {
    }

    /**
     * Reference copy: the same Bitmap object ends up in both instances, not a rebuilt one as in
     * setWeeklyWorkDay.
     */
    public EmpCfgCoreData(EmpCfgCoreData that) throws Exception {
        this.weeklyWorkDay = that.weeklyWorkDay;
        this.workHours = that.workHours;
        this.workTimeSlotOid = that.workTimeSlotOid;
        this.workTimeSlotName = that.workTimeSlotName;
    }

    /**
     * A null field gives null; otherwise the caller gets a fresh bitmap carrying the same int
     * value.
     */
    public Bitmap<WeekEnum> getWeeklyWorkDay() {
        if (this.weeklyWorkDay == null){ return null; } 
    	return new Bitmap<WeekEnum>(WeekEnum.class, this.weeklyWorkDay.getValue());
    }
    public void setWeeklyWorkDay(Bitmap<WeekEnum> newValue) {
    	if (newValue == null){
    		this.weeklyWorkDay = null;
    	} else {
    		this.weeklyWorkDay= new Bitmap<WeekEnum>(WeekEnum.class, newValue.getValue());
    	}
    }

    /**
     * Starts with the class name and the identity hash in hex. Any exception while appending is
     * logged at debug level, and the text built so far is still returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("weeklyWorkDay=").append(weeklyWorkDay).append(",");
            sb.append("workHours=").append(workHours).append(",");
            sb.append("workTimeSlotOid=").append(workTimeSlotOid).append(",");
            sb.append("workTimeSlotName=").append(workTimeSlotName);
            sb.append("]");
        } catch(Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
