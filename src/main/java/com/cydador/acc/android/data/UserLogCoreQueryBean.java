/*
 * Abstract query-criteria bean for user-log rows. Each column has a single-value field, a
 * list-of-values field and a QueryOperEnum operator, and logTime also has From and To bounds.
 * userFKSqb and createUserSqb hold nested UserQueryBean criteria. Every criterion starts null.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class UserLogCoreQueryBean extends BaseQueryBean
{
	public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;
    public Date logTime = null;
	public List<Date> logTimeValues = null;
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
    public UserOperationEnum operation = null;
	public List<UserOperationEnum> operationValues = null;
	public QueryOperEnum operationOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	public UserQueryBean userFKSqb = null;
	public UserQueryBean createUserSqb = null;

	/**
	 * Protected, so only subclasses such as UserLogQueryBean, or code in this package, create it.
	 * It presets the inherited sort fields.
	 */
	protected UserLogCoreQueryBean()
	{
		orderBy = "";	//not specify
		ascendant = true;
	}
}
