/*
 * Carries tid, appCode and roleCode strings plus an Integer userOid as one serializable argument
 * object, with a toString for logging.
 */
package com.cydador.acc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapRemoveTenantAppMemberRoleArgData implements java.io.Serializable { 

	/**
	 * An explicit id keeps the serialized form's identity fixed, rather than having it computed
	 * from the class members.
	 */
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapRemoveTenantAppMemberRoleArgData.class);

	// arg: tid <class:java.lang.String>
	public java.lang.String tid = null;

	// arg: appCode <class:java.lang.String>
	public java.lang.String appCode = null;

	// arg: roleCode <class:java.lang.String>
	public java.lang.String roleCode = null;

	// arg: userOid <class:java.lang.Integer>
	public java.lang.Integer userOid = null;

	// batchKeys <class:java.lang.Integer>
    public java.lang.Integer[] batchKeyItems;
    
	/**
	 * Prints the four arguments in declaration order and skips batchKeyItems; with userOid 42 the
	 * text ends userOid=42]. An unset userOid prints as null.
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
			sb.append("appCode=");
			sb.append(appCode);
			sb.append(",");
			sb.append("roleCode=");
			sb.append(roleCode);
			sb.append(",");
			sb.append("userOid=");
			sb.append(userOid);
			sb.append("]");
		}
		catch(Exception e)
		{
			// An exception from any append is logged, and the partial text is still returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
