/*
 * Serializable record for one row of leave statistics: department, employee, leave type, date,
 * duration, state, flag and units, all public and null by default. The copy constructor carries
 * every field over from another instance, and getLeaveDate builds a new CalDate on each call.
 * toString delegates to dbgstr, which writes each field as name=value into one bracketed line.
 */
package com.belvalia.lvs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class LveStatisticCoreData extends AmaData implements Serializable {

    /**
     * Kept at 1, so Java serialization treats instances written before and after a field change as
     * the same version.
     */
    private static final long serialVersionUID = 1L;

    public String depName = null;
    public String empName = null;
    public String empId = null;
    public String leaveTypeName = null;
    public CalDate leaveDate = null;
    public String leaveDateStr = null;
    public Float duration = null;
    public LeaveStateEnum leaveState = null;
    public String flag = null;
    public LeaveDataUnitEnum leaveDataUnit = null;
    public UiLeaveDataUnitEnum uiLeaveDataUnit = null;

    /**
     * Shallow copy: references, the CalDate and enums included, are shared with data, and a null
     * data throws NullPointerException on the first read.
     */
    public LveStatisticCoreData(LveStatisticCoreData data) throws Exception {
        this.depName = data.depName;
        this.empName = data.empName;
        this.empId = data.empId;
        this.leaveTypeName = data.leaveTypeName;
        // Assigned directly, so both objects hold the same CalDate; getLeaveDate() is the path
        // that builds a separate one.
        this.leaveDate = data.leaveDate;
        this.leaveDateStr = data.leaveDateStr;
        this.duration = data.duration;
        this.leaveState = data.leaveState;
        this.flag = data.flag;
        this.leaveDataUnit = data.leaveDataUnit;
        this.uiLeaveDataUnit = data.uiLeaveDataUnit;
    }

    public LveStatisticCoreData() {
    }

    public CalDate getLeaveDate() {
        // A null leaveDate returns null instead of passing null to the CalDate constructor.
        if(leaveDate == null){
            return null;
        }
        // Builds a new CalDate object from the stored one on every call.
        return new CalDate(leaveDate);
    }

    /**
     * get debug string
     *
     * @return String
     */
    public String dbgstr(){
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(this.getClass().getName());
            dbgstr.append('@');
            dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
            dbgstr.append("[");

            dbgstr.append("depName=");
            dbgstr.append(depName);
            dbgstr.append(",");
            dbgstr.append("empName=");
            dbgstr.append(empName);
            dbgstr.append(",");
            dbgstr.append("empId=");
            dbgstr.append(empId);
            dbgstr.append(",");
            dbgstr.append("leaveTypeName=");
            dbgstr.append(leaveTypeName);
            dbgstr.append(",");
            dbgstr.append("leaveDate=");
            dbgstr.append(leaveDate);
            dbgstr.append(",");
            dbgstr.append("leaveDateStr=");
            dbgstr.append(leaveDateStr);
            dbgstr.append(",");
            dbgstr.append("duration=");
            dbgstr.append(duration);
            dbgstr.append(",");
            dbgstr.append("leaveState=");
            dbgstr.append(leaveState);
            dbgstr.append(",");
            dbgstr.append("flag=");
            dbgstr.append(flag);
            dbgstr.append(",");
            dbgstr.append("leaveDataUnit=");
            dbgstr.append(leaveDataUnit);
            dbgstr.append(",");
            dbgstr.append("uiLeaveDataUnit=");
            dbgstr.append(uiLeaveDataUnit);
            dbgstr.append("]");

        }catch(Exception ex){
            // The failure goes only to the debug log under the simple class name; the partial text
            // is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return dbgstr.toString();
    }

    /**
     * get display string
     *
     * @return String
     */
    @Override
    public String toString() {
        // Same text as dbgstr(), so string concatenation and logging show all eleven fields.
        return this.dbgstr();
    }
}
