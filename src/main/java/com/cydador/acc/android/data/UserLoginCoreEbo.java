/*
 * Abstract entity for one user-login row. Its columns are a login oid, the owning user's oid, a
 * login id and LoginTypeEnum, a UserLoginStateFsm state, an identity string, a failed-attempt
 * count, four timestamps, and client-detail and ordinal enums. Next to these sit a primary-key
 * object, a table name and attached file info. Password-log and session-log lists, plus the owning
 * user's entity and app id, can be attached as extra data. toString prints the thirteen column
 * values for logging.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserLoginCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(UserLoginCoreEbo.class);
	//primary key
	public UserLoginPk pk = null;
	/**
	 * A plain per-instance field that reads "UserLogin" unless overwritten.
	 */
	public String tblName = "UserLogin";

	public Integer loginOid = null;
	public Integer userOid = null;
	public String loginId = null;
    public LoginTypeEnum loginType = null;
    public UserLoginStateFsm userLoginState = null;
	public String identity = null;
	public Integer failedAttempts = null;
	public Date createTime = null;
	public Date lastLoginTime = null;
	public Date lastResetPwdTime = null;
	public Date stateChgTime = null;
    public ClientDetailTypeEnum clientDetailType = null;
    public OrdinalTypeEnum ordinalType = null;

	/**
	 * Initialized to an empty HashMap, so it is non-null on a fresh object.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	//extra field
	public List<PasswordLogEbo> passwordLogList;
	/**
	 * Unlike fileInfoMap, this list and passwordLogList have no initializer, so both stay null
	 * until assigned.
	 */
	public List<SessionLogEbo> sessionLogList;
	
	public UserEbo userEbo = null;
	public String userAppId = null;

	public UserLoginCoreEbo()
	{
	}

	/**
	 * Renders ClassName@hexIdentityHash[loginOid=...,...,ordinalType=...] over the thirteen column
	 * fields, printing nulls as "null". pk, tblName, fileInfoMap, the two lists and the user
	 * fields are omitted. A failure is logged as a warning, and the text built so far is returned.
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
			retval.append("loginOid=");
			retval.append(this.loginOid);
			retval.append(",");
			retval.append("userOid=");
			retval.append(this.userOid);
			retval.append(",");
			retval.append("loginId=");
			retval.append(this.loginId);
			retval.append(",");
			retval.append("loginType=");
			retval.append(this.loginType);
			retval.append(",");
			retval.append("userLoginState=");
			retval.append(this.userLoginState);
			retval.append(",");
			retval.append("identity=");
			retval.append(this.identity);
			retval.append(",");
			retval.append("failedAttempts=");
			retval.append(this.failedAttempts);
			retval.append(",");
			retval.append("createTime=");
			retval.append(this.createTime);
			retval.append(",");
			retval.append("lastLoginTime=");
			retval.append(this.lastLoginTime);
			retval.append(",");
			retval.append("lastResetPwdTime=");
			retval.append(this.lastResetPwdTime);
			retval.append(",");
			retval.append("stateChgTime=");
			retval.append(this.stateChgTime);
			retval.append(",");
			retval.append("clientDetailType=");
			retval.append(this.clientDetailType);
			retval.append(",");
			retval.append("ordinalType=");
			retval.append(this.ordinalType);
			retval.append("]");
		}
		catch (Exception e)
		{
			logger.warn("dbgstr failed", e);
		}
		
		return retval.toString();
	}
}
