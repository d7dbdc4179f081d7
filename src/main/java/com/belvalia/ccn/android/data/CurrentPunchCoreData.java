/*
 * Abstract serializable holder, extending AmaData, of one CalDate punchDay and a SkyListWrapper of
 * ClockPunchReqEbo items. The copy constructor shares both references, while getPunchDay hands out
 * a fresh CalDate on each call. toString goes through dbgstr.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;

public abstract class CurrentPunchCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;

    public CalDate punchDay = null;

    public SkyListWrapper<ClockPunchReqEbo> clockPunchReqList = null;

    
    /**
     * Constructor
     */
    public CurrentPunchCoreData()
    {
    }
    
    /**
     * Copy Constructor
     * @param src source
     * @throws Exception
     */
    public CurrentPunchCoreData(CurrentPunchCoreData src) throws Exception
    {
	// Both fields are shared with src, not copied. A null src throws NullPointerException.
	punchDay = src.punchDay;
	clockPunchReqList = src.clockPunchReqList;
    }
    
    /**
     * @return punchDay
     * @Note do not modify the return value because changes to its fields are not reflected 
     *       in the originating CurrentPunchCoreData object.
     */
    public CalDate getPunchDay() 
    {
        // A null day yields null; otherwise a new CalDate is built from the stored one on each
        // call, so two calls return distinct objects.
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
            result.append("clockPunchReqList=");
            result.append(clockPunchReqList);
            result.append("]");
        }
        catch(Exception e)
        {
            // The failure is logged at debug level under the simple class name, and the partial
            // text is returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return result.toString();
    }

    @Override
    public String toString()
    {
	return dbgstr();
    }
}
