/*
 * Holds a serializable argument made of an Integer array and one nullable Integer. Its toString
 * prints the class name, then the identity hash in hex, then dayShiftOid in brackets.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqNotifyClockInDayEntryArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqNotifyClockInDayEntryArgData.class);
	
	/**
	 * toString never prints this array, so log lines show only dayShiftOid.
	 */
	public Integer[] batchKeyItems;
	
	public Integer dayShiftOid = null;
	
	@Override
    public String toString()
    {
		StringBuilder result = new StringBuilder();
		try
		{
			result.append(getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("dayShiftOid=");
			result.append(dayShiftOid);
			result.append("]");
		}
		catch(Exception e)
		{
			// The warning is logged and the text built up to the failing append is still returned.
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
