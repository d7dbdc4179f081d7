/*
 * Holds one day's punch record as a serializable AmaData: the day, a work-time type and two lists
 * of clock and shift punches. The copy constructor and dbgstr both read the same four fields, and
 * toString delegates to dbgstr.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.List;

public abstract class DailyPunchCoreData extends AmaData implements Serializable 
{

    private static final long serialVersionUID = 1L;
    
    public CalDate punchDay = null;
    
    /**
     * Starts as CustWorkTime rather than null, so a record made with the no-argument constructor
     * already has a type.
     */
    public EmpWorkTimeTypeEnum workTimeType = EmpWorkTimeTypeEnum.CustWorkTime;
    
    public List<ClockPunchReqEbo> clockPunchReqList = null;
    
    public List<ShiftPunchData> shiftPunchList = null;

    public DailyPunchCoreData()
    {
        
    }
    
    /**
     * Copies field by field, and the two lists are assigned by reference, so both objects share
     * the same list instances and a change to one list shows in the other.
     */
    public DailyPunchCoreData(DailyPunchCoreData other) throws Exception
    {
        punchDay = other.punchDay;

        workTimeType = other.workTimeType;
        
        clockPunchReqList = other.clockPunchReqList;
        
        shiftPunchList = other.shiftPunchList;
    }


    public CalDate getPunchDay() 
    {
        if(punchDay == null)
        {
            return null;
        }
        else
        {
            // Returns a new CalDate built from punchDay rather than the field itself, so the
            // caller gets a distinct object; a null day stays null.
            return new CalDate(punchDay);
        }
    }
    

    public String dbgstr()
    {
        StringBuilder sb = new StringBuilder();
        
        try
        {
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
            sb.append("["); 
            sb.append("punchDay=");
            sb.append(punchDay);
            sb.append(",");
            sb.append("workTimeType=");
            sb.append(workTimeType);
            sb.append(",");
            sb.append("clockPunchReqList=");
            sb.append(clockPunchReqList);
            sb.append(",");
            sb.append("shiftPunchList=");
            sb.append(shiftPunchList);
            sb.append("]");
        }
        catch(Exception e)
        {
            // Any exception while building is logged at debug level, and the partial text built so
            // far is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
                
        return sb.toString();
    }
    
    @Override
    public String toString()
    {
        return dbgstr();
    }
}
