/*
 * Collects search criteria for EmpType records. Each column offers a single value, a list of
 * values and a QueryOperEnum operator, while only the createTime and updateTime columns add From
 * and To bounds. Account fields hold plain references without operators.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpTypeCoreQueryBean extends BaseQueryBean {
	public Integer empTypeOid = null;
	public List<Integer> empTypeOidValues = null;
	public QueryOperEnum empTypeOidOper = null;

	public String typeName = null;
	public List<String> typeNameValues = null;
	public QueryOperEnum typeNameOper = null;

	public String description = null;
	public List<String> descriptionValues = null;
	public QueryOperEnum descriptionOper = null;

	public StateEnum state = null;
	public List<StateEnum> stateValues = null;
	public QueryOperEnum stateOper = null;

	/**
	 * empNum is numeric yet has no From or To fields, so only its single value, list and operator
	 * are available.
	 */
	public Integer empNum = null;
	public List<Integer> empNumValues = null;
	public QueryOperEnum empNumOper = null;

	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null;

	public Integer updateAccountOid = null;
	public List<Integer> updateAccountOidValues = null;
	public QueryOperEnum updateAccountOidOper = null;

	/**
	 * The Boolean isEmpty is matched by value, list and operator like any other column.
	 */
	public Boolean isEmpty = null;
	public List<Boolean> isEmptyValues = null;
	public QueryOperEnum isEmptyOper = null;

	public Account createAccountEbo;

	public TenantMember createAccountMemberEbo;

	public String createAccountUid;

	public Account updateAccountEbo;

	public TenantMember updateAccountMemberEbo;

	public String updateAccountUid;

	/**
	 * Protected, so only subclasses such as EmpTypeQueryBean create instances. It sets an empty
	 * orderBy and ascending order after super(), overriding any base defaults.
	 */
	protected EmpTypeCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}
}
