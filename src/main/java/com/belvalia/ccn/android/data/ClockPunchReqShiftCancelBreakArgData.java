/*
 * Holds a serializable argument made of an Integer array and one nullable pairKey string, with a
 * toString that prints pairKey after the class name and identity hash.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqShiftCancelBreakArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqShiftCancelBreakArgData.class);
	
	/**
	 * This array is left out of toString.
	 */
	public Integer[] batchKeyItems;
	
	public String pairKey = null;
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
			result.append("pairKey=");
			result.append(pairKey);
			result.append("]");
		}
		catch(Exception e)
		{
			// The warning is logged, and then the partial text is returned.
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
