/*
 * Serializable argument holder for a user oid, login id, LoginTypeEnum, identity string and
 * ClientDetailTypeEnum, all null until set. Callers assign the public fields directly after the
 * no-argument constructor, and toString formats them for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserLoginCreateAccountBindingUserLoginArgData implements Serializable
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserLoginCreateAccountBindingUserLoginArgData.class);

	/**
	 * Left unset here and not included in toString output.
	 */
	public Integer[] batchKeyItems;
	
	public Integer userOid = null;
	public String loginId = null;
    public LoginTypeEnum loginType = null;
	public String identity = null;
    public ClientDetailTypeEnum clientDetailType = null;
	
	public UserLoginCreateAccountBindingUserLoginArgData()
	{
	}
	
	/**
	 * Produces text such as
	 * ClassName@hexIdentityHash[userOid=7,loginId=null,loginType=null,identity=null,clientDetailType=null].
	 * An exception while building is logged as a warning, and the partial string is returned.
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
			sb.append("userOid=");
			sb.append(this.userOid);
			sb.append(",");
			sb.append("loginId=");
			sb.append(this.loginId);
			sb.append(",");
			sb.append("loginType=");
			sb.append(this.loginType);
			sb.append(",");
			sb.append("identity=");
			sb.append(this.identity);
			sb.append(",");
			sb.append("clientDetailType=");
			sb.append(this.clientDetailType);
			sb.append("]");
		}
		catch (Exception e)
		{
			logger.warn("toString() failed", e);
		}
		
		return sb.toString();
	}
}
