/*
 * Carries a tid, a uid and a list of app codes as serializable request arguments, with a toString
 * for logging.
 */
package com.cydador.acc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapListTenantUserAppRolesArgData implements java.io.Serializable { 

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so it is left out of serialization and shared by all instances.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapListTenantUserAppRolesArgData.class);

	// arg: tid <class:java.lang.String>
	public java.lang.String tid = null;

	// arg: uid <class:java.lang.String>
	public java.lang.String uid = null;

	// arg: appCodeList
	public java.util.List<java.lang.String> appCodeList = null;

	// batchKeys <class:java.lang.Integer>
    public java.lang.Integer[] batchKeyItems;
    
	/**
	 * Prints tid, uid and appCodeList, with the list printed by its own toString; batchKeyItems is
	 * omitted and null values print as null.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			sb.append("uid=");
			sb.append(uid);
			sb.append(",");
			sb.append("appCodeList=");
			sb.append(appCodeList);
			sb.append("]");
		}
		catch(Exception e)
		{
			// A failure is logged, and whatever text was built so far is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
