/*
 * Describes a search over employee records. Each column gets a single value, a list of values and
 * an operator, and the take-off date adds From and To bounds. Nested query beans carry criteria
 * for the linked department and employee type. Every criterion starts null, and the constructor
 * sets the inherited ordering to an empty sort key, ascending.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query bean of the EO: employee (employee)
 */
public abstract class HrsEmployeeCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

	/**
	 * Same triple for every column: the value, a list of allowed values and the operator; nothing
	 * in this class ties them together, so callers set whichever the reading code expects.
	 */
	public java.lang.Integer empOid = null;
	public List<java.lang.Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public java.lang.String empId = null;
	public List<java.lang.String> empIdValues = null;
	public QueryOperEnum empIdOper = null;
	public java.lang.String username = null;
	public List<java.lang.String> usernameValues = null;
	public QueryOperEnum usernameOper = null;
	public java.lang.Integer accountOid = null;
	public List<java.lang.Integer> accountOidValues = null;
	public QueryOperEnum accountOidOper = null;
	public java.lang.String name = null;
	public List<java.lang.String> nameValues = null;
	public QueryOperEnum nameOper = null;
	public java.lang.Integer depOid = null;
	public List<java.lang.Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;
	public java.lang.Integer branchOid = null;
	public List<java.lang.Integer> branchOidValues = null;
	public QueryOperEnum branchOidOper = null;
	public java.lang.Integer empTypeOid = null;
	public List<java.lang.Integer> empTypeOidValues = null;
	public QueryOperEnum empTypeOidOper = null;
	public com.ralvovo.ama.data.CalDate takeOffDate = null;
	public List<com.ralvovo.ama.data.CalDate> takeOffDateValues = null;
	/**
	 * Range bounds exist only for this date column.
	 */
	public com.ralvovo.ama.data.CalDate takeOffDateFrom = null;
	public com.ralvovo.ama.data.CalDate takeOffDateTo = null;
	public QueryOperEnum takeOffDateOper = null;
	public java.lang.String workEmail = null;
	public List<java.lang.String> workEmailValues = null;
	public QueryOperEnum workEmailOper = null;
	public com.belvalia.bts.android.data.EmpStateFsm state = null;
	public List<com.belvalia.bts.android.data.EmpStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;
	public com.belvalia.bts.android.data.MaritalStatusEnum maritalStatus = null;
	public List<com.belvalia.bts.android.data.MaritalStatusEnum> maritalStatusValues = null;
	public QueryOperEnum maritalStatusOper = null;

	/**
	 * Account uid and linked account objects, outside the per-column criteria pattern.
	 */
	public java.lang.String accountUid;
	public com.ralvovo.ama.data.Account accountEbo;
	public com.ralvovo.ama.data.TenantMember accountMemberEbo;

	/**
	 * Nested criteria for the linked department and employee type, null until set.
	 */
	public HrsDepartmentQueryBean depSqb = null;
	public HrsEmpTypeQueryBean employeeTypeSqb = null;

    /**
     * Protected, so only subclasses such as HrsEmployeeQueryBean create instances; orderBy and
     * ascendant are inherited fields, set to an empty string and true.
     */
    protected HrsEmployeeCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
