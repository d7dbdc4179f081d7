/*
 * Holds a serializable argument made of an Integer array, a nullable Integer empOid and a CalDate
 * punchDay. toString prints empOid and punchDay after the class name and identity hash.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqResetPunchRecordArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqResetPunchRecordArgData.class);
	
	public Integer[] batchKeyItems;
	
	public Integer empOid = null;
	/**
	 * The CalDate reference is stored exactly as assigned; this class makes no copy of it.
	 */
	public CalDate punchDay = null;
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
			result.append("empOid=");
			result.append(empOid);
			result.append(",");
			result.append("punchDay=");
			result.append(punchDay);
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
