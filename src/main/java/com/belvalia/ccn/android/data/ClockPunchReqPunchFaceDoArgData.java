/*
 * Holds a serializable argument made of an Integer array, a nullable Integer deviceOid and a
 * PunchTypeEnum. toString prints the last two as comma-separated name=value pairs after the class
 * name and identity hash.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqPunchFaceDoArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqPunchFaceDoArgData.class);
	
	public Integer[] batchKeyItems;
	
	public Integer deviceOid = null;
	public PunchTypeEnum type = null;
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
			result.append("deviceOid=");
			result.append(deviceOid);
			result.append(",");
			result.append("type=");
			result.append(type);
			result.append("]");
		}
		catch(Exception e)
		{
			// The warning is logged and the text built up to the failing append is returned, so
			// the result is a string rather than an exception.
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
