/*
 * Holds a serializable argument made of an Integer array and one nullable punchTime Date, with a
 * toString that prints the date after the class name and identity hash.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqUpdateStateByTimeSlotHistArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqUpdateStateByTimeSlotHistArgData.class);
	
	public Integer[] batchKeyItems;
	
	public Date punchTime = null;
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
			result.append("punchTime=");
			// Date.toString formats in the JVM's default time zone, so the same instant can print
			// differently on different devices.
			result.append(punchTime);
			result.append("]");
		}
		catch(Exception e)
		{
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
