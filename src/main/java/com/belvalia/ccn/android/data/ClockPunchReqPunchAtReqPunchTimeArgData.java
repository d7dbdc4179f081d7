/*
 * Carries a serializable argument made of an Integer array and one ClockPunchReqEbo reference,
 * with a toString that prints only the reference after the class name and identity hash.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqPunchAtReqPunchTimeArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqPunchAtReqPunchTimeArgData.class);
	
	/**
	 * toString leaves this array out.
	 */
	public Integer[] batchKeyItems;
	
	public ClockPunchReqEbo reqEbo = null;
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
			result.append("reqEbo=");
			// Appending calls the referenced object's own toString; a null reference prints as the
			// text null.
			result.append(reqEbo);
			result.append("]");
		}
		catch(Exception e)
		{
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
