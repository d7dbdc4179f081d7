/*
 * Serializable argument holder for a tid and two string lists, phoneNums and names. Callers set
 * the public fields after the no-argument constructor, and toString renders them for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGetMobileUserMapStatusSortedArgData implements Serializable
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserGetMobileUserMapStatusSortedArgData.class);

	/**
	 * Left unset here and not included in toString output.
	 */
	public Integer[] batchKeyItems;
	
	public String tid = null;
	public List<String> phoneNums = null;
	public List<String> names = null;
	
	public UserGetMobileUserMapStatusSortedArgData()
	{
	}
	
	/**
	 * Builds ClassName@hexIdentityHash[tid=...,phoneNums=...,names=...], and null fields print as
	 * "null". If an append throws, a warning is logged and the partial text is returned.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		try
		{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");
			sb.append("phoneNums=");
			sb.append(this.phoneNums);
			sb.append(",");
			sb.append("names=");
			sb.append(this.names);
			sb.append("]");
		}
		catch (Exception e)
		{
			logger.warn("toString() failed", e);
		}
		
		return sb.toString();
	}
}
