/*
 * Holds a serializable argument made of an Integer array and two nullable strings, flowCode and
 * signRemark, whose toString prints the strings but not the array.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqRejectFlowArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqRejectFlowArgData.class);
	
	/**
	 * toString does not show this array.
	 */
	public Integer[] batchKeyItems;
	
	public String flowCode = null;
	public String signRemark = null;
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
			result.append("flowCode=");
			// StringBuilder.append writes a null String as the literal text null instead of
			// throwing.
			result.append(flowCode);
			result.append(",");
			result.append("signRemark=");
			result.append(signRemark);
			result.append("]");
		}
		catch(Exception e)
		{
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
