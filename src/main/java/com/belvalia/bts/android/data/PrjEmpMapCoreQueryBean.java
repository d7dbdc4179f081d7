/*
 * Describes a search over participation records. Each column has a single value, a list of values
 * and an operator, and the two time columns add From and To bounds. Nested query beans hold
 * criteria for the linked project and employee. Every criterion starts null, and the constructor
 * sets the inherited ordering to an empty sort key, ascending.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query bean of the EO: participation (participation)
 */
public abstract class PrjEmpMapCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

	/**
	 * Same triple for every column: the value, a list of allowed values and the operator applied
	 * to them.
	 */
	public java.lang.Integer mapOid = null;
	public List<java.lang.Integer> mapOidValues = null;
	public QueryOperEnum mapOidOper = null;
	public java.lang.Integer prjOid = null;
	public List<java.lang.Integer> prjOidValues = null;
	public QueryOperEnum prjOidOper = null;
	public java.lang.Integer empOid = null;
	public List<java.lang.Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public java.lang.Integer updateEmpOid = null;
	public List<java.lang.Integer> updateEmpOidValues = null;
	public QueryOperEnum updateEmpOidOper = null;
	public java.lang.Integer createUserOid = null;
	public List<java.lang.Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public java.lang.Integer updateUserOid = null;
	public List<java.lang.Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public java.util.Date createTime = null;
	public List<java.util.Date> createTimeValues = null;
	/**
	 * Both time columns carry From and To bounds in addition to the value and list.
	 */
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public java.util.Date updateTime = null;
	public List<java.util.Date> updateTimeValues = null;
	public java.util.Date updateTimeFrom = null;
	public java.util.Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	/**
	 * User uids and account objects, outside the per-column criteria pattern.
	 */
	public java.lang.String createUserUid;
	public com.ralvovo.ama.data.Account createUserEbo;
	public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
	public java.lang.String updateUserUid;
	public com.ralvovo.ama.data.Account updateUserEbo;
	public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

	/**
	 * Nested criteria for the linked project and employee, null until set.
	 */
	public ProjectQueryBean projectSqb = null;
	public HrsEmployeeQueryBean employeeSqb = null;

    /**
     * Protected, so only subclasses such as PrjEmpMapQueryBean build instances; orderBy and
     * ascendant are inherited, set to an empty string and true.
     */
    protected PrjEmpMapCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
