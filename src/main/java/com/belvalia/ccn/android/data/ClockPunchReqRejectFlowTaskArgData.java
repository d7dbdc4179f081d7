/*
 * Holds a serializable argument made of an Integer array and three nullable strings, flowCode,
 * taskId and signRemark. toString prints the three strings in that order, separated by commas.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqRejectFlowTaskArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqRejectFlowTaskArgData.class);
	
	public Integer[] batchKeyItems;
	
	public String flowCode = null;
	public String taskId = null;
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
			// With all three strings null, the output is the package-qualified class name, @, a
			// per-instance hex hash, then [flowCode=null,taskId=null,signRemark=null].
			result.append("[");
			result.append("flowCode=");
			result.append(flowCode);
			result.append(",");
			result.append("taskId=");
			result.append(taskId);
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
