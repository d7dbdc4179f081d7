/*
 * Collects search criteria for TenantUserRole rows as public fields, all null by default. Each
 * column has a group of three fields: a single value, a list of values and a QueryOperEnum. The
 * two date columns also get From and To bounds. The Sqb fields hold criteria beans for the linked
 * tables. The constructor sets the inherited ordering defaults.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class TenantUserRoleCoreQueryBean extends BaseQueryBean
{
	/**
	 * First column group; every later group follows the same value, Values list and Oper layout,
	 * typed to match its column.
	 */
	public Integer userRoleOid = null;
	public List<Integer> userRoleOidValues = null;
	public QueryOperEnum userRoleOidOper = null;

	public Integer userMapOid = null;
	public List<Integer> userMapOidValues = null;
	public QueryOperEnum userMapOidOper = null;

	public Integer appMapOid = null;
	public List<Integer> appMapOidValues = null;
	public QueryOperEnum appMapOidOper = null;

	public Integer tenantOid = null;
	public List<Integer> tenantOidValues = null;
	public QueryOperEnum tenantOidOper = null;

	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;

	public String appCode = null;
	public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

	public String roleCode = null;
	public List<String> roleCodeValues = null;
	public QueryOperEnum roleCodeOper = null;

	public String name = null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;

	public String mwebRoleCode = null;
	public List<String> mwebRoleCodeValues = null;
	public QueryOperEnum mwebRoleCodeOper = null;

	public Boolean managedApp = null;
	public List<Boolean> managedAppValues = null;
	public QueryOperEnum managedAppOper = null;

	public Boolean inUse = null;
	public List<Boolean> inUseValues = null;
	public QueryOperEnum inUseOper = null;

	/**
	 * Date columns alone add From and To fields next to the value, list and operator.
	 */
	public java.util.Date createTime = null;
	public List<java.util.Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public java.util.Date updateTime = null;
	public List<java.util.Date> updateTimeValues = null;
	public java.util.Date updateTimeFrom = null;
	public java.util.Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

    public Boolean noRole = null;
    public List<Boolean> noRoleValues = null;
    public QueryOperEnum noRoleOper = null;

	/**
	 * Criteria beans for linked tables, one per relation; mgmtRoleSqb and appRoleSqb are both
	 * AppRoleQueryBean, for the two separate role links.
	 */
	public TenantQueryBean tenantSqb = null;
	public AppQueryBean appSqb = null;
	public UserQueryBean userSqb = null;
	public AppRoleQueryBean appRoleSqb = null;
	public AppRoleQueryBean mgmtRoleSqb = null;
	public TenantUserMapQueryBean userMapSqb = null;
	public TenantAppMapQueryBean appMapSqb = null;

	/**
	 * Protected, so only subclasses such as TenantUserRoleQueryBean create instances. orderBy and
	 * ascendant are inherited from BaseQueryBean and start as an empty string and true.
	 */
	protected TenantUserRoleCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}
}
