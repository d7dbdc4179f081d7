/*
 * Serializable argument holder for a tid and two string lists, emails and names. Callers set the
 * public fields after the no-argument constructor, and toString renders them for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGetEmailUserMapStatusSortedArgData implements Serializable
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserGetEmailUserMapStatusSortedArgData.class);

	/**
	 * Left unset here and not included in toString output.
	 */
	public Integer[] batchKeyItems;
	
	public String tid = null;
	public List<String> emails = null;
	public List<String> names = null;
	
	public UserGetEmailUserMapStatusSortedArgData()
	{
	}
	
	/**
	 * Builds ClassName@hexIdentityHash[tid=...,emails=...,names=...], and null fields print as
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
			sb.append("emails=");
			sb.append(this.emails);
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
