/*
 * Carries query criteria: blockOid, userOid, tenantOid, remark, createUserOid and createTime each
 * get a value, a list of values and a QueryOperEnum, all null until set, and createTime also gets
 * From and To bounds.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class UserBlockListCoreQueryBean extends BaseQueryBean {
	/**
	 * Unlike the criteria below, these three have no list or operator fields beside them and have
	 * no explicit initializer, so they start null.
	 */
	public Account createUserEbo;

	public TenantMember createUserMemberEbo;

	public String createUserUid;

	public Integer blockOid = null;

	public List<Integer> blockOidValues = null;

	public QueryOperEnum blockOidOper = null;

	public Integer userOid = null;

	public List<Integer> userOidValues = null;

	public QueryOperEnum userOidOper = null;

	public Integer tenantOid = null;

	public List<Integer> tenantOidValues = null;

	public QueryOperEnum tenantOidOper = null;

	public String remark = null;

	public List<String> remarkValues = null;

	public QueryOperEnum remarkOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public Date createTime = null;

	public List<Date> createTimeValues = null;

	public Date createTimeFrom = null;

	public Date createTimeTo = null;

	public QueryOperEnum createTimeOper = null;

	//Relationship Map
	public TenantQueryBean tenantSqb = null;

	public UserQueryBean userSqb = null;

	/**
	 * Protected, so only subclasses such as UserBlockListQueryBean construct it; it sets the
	 * inherited orderBy to an empty string and ascendant to true.
	 */
	protected UserBlockListCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
