/*
 * Abstract serializable holder, extending AmaData, of a day's shift punch state. It holds the day,
 * an entry Integer, a DateRg duration, start and end shift names, clock-in and clock-out
 * ClockPunchData, a break list and three Boolean flags for break buttons. The copy constructor
 * shares every reference with its source, and getPunchDay returns a new CalDate. toString
 * delegates to dbgstr, which prints all twelve fields.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;

import java.io.Serializable;
import java.util.List;

public abstract class CurrentShiftPunchCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;

    public CalDate punchDay = null;

    public Integer dayEntryOid = null;

    public DateRg duration = null;

    /**
     * Starts at 1 rather than null, so an instance that never sets it prints successiveEntryCnt=1.
     */
    public Integer successiveEntryCnt = 1;

    public String startShiftName = null;

    public String endShiftName = null;

    public ClockPunchData clockInData = null;

    public ClockPunchData clockOutData = null;

    public List<ShiftBreakData> breakList = null;

    /**
     * All three flags default to Boolean.FALSE, not null, so unboxing them on a fresh instance
     * does not throw.
     */
    public Boolean showStartBreakButton = Boolean.FALSE;

    public Boolean showEndBreakButton = Boolean.FALSE;

    public Boolean showMakeUpBreakButton = Boolean.FALSE;

    
    /**
     * Constructor
     */
    public CurrentShiftPunchCoreData()
    {
    }
    
    /**
     * Copy Constructor
     * @param src source
     * @throws Exception
     */
    public CurrentShiftPunchCoreData(CurrentShiftPunchCoreData src) throws Exception
    {
	// Shallow copy.
	startShiftName = src.startShiftName;
	// The assignment order differs from the declaration order, but this has no effect because each
	// field is copied on its own. The ClockPunchData, DateRg and CalDate objects end up shared
	// between the two instances.
	endShiftName = src.endShiftName;
	punchDay = src.punchDay;
	dayEntryOid = src.dayEntryOid;
	duration = src.duration;
	successiveEntryCnt = src.successiveEntryCnt;
	clockInData = src.clockInData;
	clockOutData = src.clockOutData;
	// The same List instance ends up in both objects, so any change to it is seen through both.
	breakList = src.breakList;
	showStartBreakButton = src.showStartBreakButton;
	showEndBreakButton = src.showEndBreakButton;
	showMakeUpBreakButton = src.showMakeUpBreakButton;
    }
    
    /**
     * @return punchDay
     * @Note do not modify the return value because changes to its fields are not reflected 
     *       in the originating CurrentShiftPunchCoreData object.
     */
    public CalDate getPunchDay() 
    {
        // A null day yields null; otherwise a new CalDate is made on every call.
        return (punchDay == null) ? null : new CalDate(punchDay);
    }
    
    public String dbgstr()
    {
        StringBuilder result = new StringBuilder();
        try
        {
            result.append(getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("punchDay=");
            result.append(punchDay);
            result.append(",");
            result.append("dayEntryOid=");
            result.append(dayEntryOid);
            result.append(",");
            result.append("duration=");
            result.append(duration);
            result.append(",");
            result.append("successiveEntryCnt=");
            result.append(successiveEntryCnt);
            result.append(",");
            result.append("startShiftName=");
            result.append(startShiftName);
            result.append(",");
            result.append("endShiftName=");
            result.append(endShiftName);
            result.append(",");
            result.append("clockInData=");
            result.append(clockInData);
            result.append(",");
            result.append("clockOutData=");
            result.append(clockOutData);
            result.append(",");
            result.append("breakList=");
            // A standard java.util List prints as brackets around each ShiftBreakData's toString,
            // separated by commas.
            result.append(breakList);
            result.append(",");
            result.append("showStartBreakButton=");
            result.append(showStartBreakButton);
            result.append(",");
            result.append("showEndBreakButton=");
            result.append(showEndBreakButton);
            result.append(",");
            result.append("showMakeUpBreakButton=");
            result.append(showMakeUpBreakButton);
            result.append("]");
        }
        catch(Exception e)
        {
            // The failure is logged at debug level, and then the partial text is returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return result.toString();
    }

    @Override
    public String toString()
    {
	// toString and dbgstr therefore produce identical text.
	return dbgstr();
    }
}
