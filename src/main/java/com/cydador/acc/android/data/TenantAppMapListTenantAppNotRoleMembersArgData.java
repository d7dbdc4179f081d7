/*
 * Carries six nullable request arguments as one serializable object: tid, appCode, roleCode and
 * nickname as strings, plus pageNum and pageSize as integers. toString prints them all for
 * logging.
 */
package com.cydador.acc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapListTenantAppNotRoleMembersArgData implements java.io.Serializable { 

	/**
	 * An explicit id stops the JVM from computing one from the fields, so the id does not shift
	 * when members change.
	 */
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapListTenantAppNotRoleMembersArgData.class);

	// arg: tid <class:java.lang.String>
	public java.lang.String tid = null;

	// arg: appCode <class:java.lang.String>
	public java.lang.String appCode = null;

	// arg: roleCode <class:java.lang.String>
	public java.lang.String roleCode = null;

	// arg: nickname <class:java.lang.String>
	public java.lang.String nickname = null;

	// arg: pageNum <class:java.lang.Integer>
	public java.lang.Integer pageNum = null;

	// arg: pageSize <class:java.lang.Integer>
	public java.lang.Integer pageSize = null;

	// batchKeys <class:java.lang.Integer>
    public java.lang.Integer[] batchKeyItems;
    
	/**
	 * Prints the six arguments in declaration order and omits batchKeyItems. The boxed pageNum and
	 * pageSize print as null when unset, not as 0; with pageNum 2 and pageSize 20 the text ends
	 * pageNum=2,pageSize=20].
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
			sb.append("nickname=");
			sb.append(nickname);
			sb.append(",");
			sb.append("pageNum=");
			sb.append(pageNum);
			sb.append(",");
			sb.append("pageSize=");
			sb.append(pageSize);
			sb.append("]");
		}
		catch(Exception e)
		{
			// A failed append is logged, and the text gathered so far is still returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
