/*
 * Describes search criteria for the contact records, as the base of EmerContactQueryBean. Each
 * column gets a single value, a list of values and a QueryOperEnum field, the two time columns
 * also get From and To bounds, and employeeSqb nests criteria on the owning employee. Every
 * criterion starts null.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmerContactCoreQueryBean extends BaseQueryBean {

	/**
	 * Sets the inherited orderBy to an empty string and ascendant to true, so a new bean names no
	 * sort column and asks for ascending order.
	 */
	protected EmerContactCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant = true;
	}

	public Integer dataOid = null;
	public List<Integer> dataOidValues = null;
	public QueryOperEnum dataOidOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public RelationshipEnum relationship = null;
	public List<RelationshipEnum> relationshipValues = null;
	public QueryOperEnum relationshipOper = null;
	public String name = null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	public String idNo = null;
	public List<String> idNoValues = null;
	public QueryOperEnum idNoOper = null;
	public String phone = null;
	public List<String> phoneValues = null;
	public QueryOperEnum phoneOper = null;
	public String address = null;
	public List<String> addressValues = null;
	public QueryOperEnum addressOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	/**
	 * The Account, TenantMember and uid fields have no values list or operator field, unlike the
	 * oid columns beside them.
	 */
	public Account createAccountEbo;
	public Account updateAccountEbo;
	public Integer createAccountOid = null;
	public List<Integer> createAccountOidValues = null;
	public QueryOperEnum createAccountOidOper = null;
	public Integer updateAccountOid = null;
	public List<Integer> updateAccountOidValues = null;
	public QueryOperEnum updateAccountOidOper = null;
	public TenantMember createAccountMemberEbo;
	public TenantMember updateAccountMemberEbo;
	public String createAccountUid;
	public String updateAccountUid;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	/**
	 * createTimeFrom and createTimeTo form a range pair; updateTime below has the same pair.
	 */
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	//SubQuery: Begin

	/* 員工 */
	public EmployeeQueryBean employeeSqb = null;

	//SubQuery: End

}
