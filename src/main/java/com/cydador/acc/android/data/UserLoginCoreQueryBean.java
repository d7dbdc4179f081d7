/*
 * Abstract query-criteria bean for user-login rows. Every criterion starts null, and userSqb can
 * carry nested UserQueryBean criteria for the owning user. The protected constructor presets the
 * inherited sort fields, so a fresh bean already names loginOid as its ordering column.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class UserLoginCoreQueryBean extends BaseQueryBean
{
	/**
	 * Each column repeats one pattern: the bare field holds a single value, the Values list holds
	 * several, and the Oper field holds the QueryOperEnum to apply. The four Date columns further
	 * down also carry From and To bounds.
	 */
	public Integer loginOid = null;
	public List<Integer> loginOidValues = null;
	public QueryOperEnum loginOidOper = null;
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	public String loginId = null;
	public List<String> loginIdValues = null;
	public QueryOperEnum loginIdOper = null;
    public LoginTypeEnum loginType = null;
	public List<LoginTypeEnum> loginTypeValues = null;
	public QueryOperEnum loginTypeOper = null;
    public UserLoginStateFsm userLoginState = null;
	public List<UserLoginStateFsm> userLoginStateValues = null;
	public QueryOperEnum userLoginStateOper = null;
	public String identity = null;
	public List<String> identityValues = null;
	public QueryOperEnum identityOper = null;
	public Integer failedAttempts = null;
	public List<Integer> failedAttemptsValues = null;
	public QueryOperEnum failedAttemptsOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Date lastLoginTime = null;
	public List<Date> lastLoginTimeValues = null;
	public Date lastLoginTimeFrom = null;
	public Date lastLoginTimeTo = null;
	public QueryOperEnum lastLoginTimeOper = null;
	public Date lastResetPwdTime = null;
	public List<Date> lastResetPwdTimeValues = null;
	public Date lastResetPwdTimeFrom = null;
	public Date lastResetPwdTimeTo = null;
	public QueryOperEnum lastResetPwdTimeOper = null;
	public Date stateChgTime = null;
	public List<Date> stateChgTimeValues = null;
	public Date stateChgTimeFrom = null;
	public Date stateChgTimeTo = null;
	public QueryOperEnum stateChgTimeOper = null;
    public ClientDetailTypeEnum clientDetailType = null;
	public List<ClientDetailTypeEnum> clientDetailTypeValues = null;
	public QueryOperEnum clientDetailTypeOper = null;
    public OrdinalTypeEnum ordinalType = null;
	public List<OrdinalTypeEnum> ordinalTypeValues = null;
	public QueryOperEnum ordinalTypeOper = null;
	public UserQueryBean userSqb = null;
	
	/**
	 * Sets orderBy to "loginOid" with ascendant false. This differs from UserLogCoreQueryBean,
	 * which uses an empty orderBy with ascendant true. Only subclasses such as UserLoginQueryBean,
	 * or package code, can call it.
	 */
	protected UserLoginCoreQueryBean()
	{
		orderBy = "loginOid";
		ascendant = false;
	}

}
