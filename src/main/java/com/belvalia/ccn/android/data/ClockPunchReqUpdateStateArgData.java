/*
 * Holds a serializable argument made of an Integer array and one nullable UpdatablePunchStateEnum,
 * with a toString that prints the enum after the class name and identity hash.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqUpdateStateArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqUpdateStateArgData.class);
	
	public Integer[] batchKeyItems;
	
	public UpdatablePunchStateEnum state = null;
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
			result.append("state=");
			// Prints the enum's toString, which is its constant name unless that enum overrides
			// toString.
			result.append(state);
			result.append("]");
		}
		catch(Exception e)
		{
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
