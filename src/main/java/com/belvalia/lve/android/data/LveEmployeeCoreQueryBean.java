/*
 * Carries search criteria for employee records: one value, one value list and one QueryOperEnum
 * per column, with From and To bounds on the two time columns. Nested HrsEmployeeQueryBean fields
 * hold criteria for the employee and for each deputy. All criteria start null, and the constructor
 * sets the inherited orderBy to empty and ascendant to true.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class LveEmployeeCoreQueryBean
extends BaseQueryBean {

	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public Integer deputy1stOid = null;
	public List<Integer> deputy1stOidValues = null;
	public QueryOperEnum deputy1stOidOper = null;
	public Integer deputy2ndOid = null;
	public List<Integer> deputy2ndOidValues = null;
	public QueryOperEnum deputy2ndOidOper = null;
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
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public String depName = null;
	public List<String> depNameValues = null;
	public QueryOperEnum depNameOper = null;
	/**
	 * Provides one nested query per employee reference, matching the empEbo, deputy1stEmpEbo and
	 * deputy2ndEmpEbo fields of the record; each defaults to null.
	 */
	public HrsEmployeeQueryBean empSqb = null;
	public HrsEmployeeQueryBean deputy1stEmpSqb = null;
	public HrsEmployeeQueryBean deputy2ndEmpSqb = null;
	public Account updateUserEbo; // Create Query support EBO (Account)
	public TenantMember updateUserMemberEbo; // Create Query support EBO (Account)
	public Account createUserEbo; // Create Query support EBO (Account)
	public TenantMember createUserMemberEbo; // Create Query support EBO (Account)
	public String updateUserUid;
	public String createUserUid;


	/**
	 * Protected because the class is abstract; LveEmployeeQueryBean is the concrete form that
	 * callers instantiate.
	 */
	protected LveEmployeeCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
