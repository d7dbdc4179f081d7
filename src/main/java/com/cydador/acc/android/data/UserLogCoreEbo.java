/*
 * Abstract entity for one user-log row: a log id, a timestamp, the user it concerns, a
 * UserOperationEnum operation, the creating user's oid and a remark. Beside these columns it holds
 * a primary-key object, a table name and a map of attached file info. Related user entities and
 * app ids can also be attached. toString prints only the six column values.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserLogCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(UserLogCoreEbo.class);
    
	//primary key
	public UserLogPk pk = null;
	/**
	 * A plain per-instance field, so it reads "UserLog" unless a caller or subclass overwrites it.
	 */
	public String tblName = "UserLog";

	public Integer logOid = null;
	
    public Date logTime = null;
	public Integer userOid = null;
    public UserOperationEnum operation = null;
	public Integer createUserOid = null;
	public String remark = null;

	/**
	 * Starts as an empty HashMap, so a new object never has a null map here.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	//extra field
	
	public UserEbo createUserEbo = null;
	/**
	 * Paired with createUserEbo; neither is printed by toString.
	 */
	public String createUserAppId = null;
	public UserEbo userFKEbo = null;
	public String userFKAppId = null;

	public UserLogCoreEbo()
	{
	}

	/**
	 * Renders
	 * ClassName@hexIdentityHash[logOid=...,logTime=...,userOid=...,operation=...,createUserOid=...,remark=...].
	 * pk, tblName, fileInfoMap and the related-user fields are left out. If anything throws, the
	 * warning is logged and the partial text is returned.
	 */
	public String toString()
	{
		StringBuilder retval = new StringBuilder();
		
		try
		{
			retval.append(getClass().getName());
			retval.append('@');
			retval.append(Integer.toHexString(System.identityHashCode(this)));
			retval.append("[");
			retval.append("logOid=");
			retval.append(this.logOid);
			retval.append(",");
			retval.append("logTime=");
			retval.append(this.logTime);
			retval.append(",");
			retval.append("userOid=");
			retval.append(this.userOid);
			retval.append(",");
			retval.append("operation=");
			retval.append(this.operation);
			retval.append(",");
			retval.append("createUserOid=");
			retval.append(this.createUserOid);
			retval.append(",");
			retval.append("remark=");
			retval.append(this.remark);
			retval.append("]");
		}
		catch (Exception e)
		{
			logger.warn("dbgstr failed", e);
		}
		
		return retval.toString();
	}
}
