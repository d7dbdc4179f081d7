/*
 * Abstract query criteria for employees. Each of the six columns has a single value, a list of
 * values and a QueryOperEnum operator, all null until set. Three account-related fields carry no
 * operator.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class EmployeeCoreQueryBean extends BaseQueryBean {
	// Fields --------------------------------------------------------------------------------------------------------
	public Integer empOid = null;
	/**
	 * Lets a query hold several candidate empOid values; the same value, list and operator pattern
	 * repeats for each column below.
	 */
	public java.util.List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	
	public String empId = null;
	public java.util.List<String> empIdValues = null;
	public QueryOperEnum empIdOper = null;
	
	public String name = null;
	public java.util.List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	
	public EmpStateFsm state = null;
	public java.util.List<EmpStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;
	
	public Integer depOid = null;
	public java.util.List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;
	
	public Integer accountOid = null;
	public java.util.List<Integer> accountOidValues = null;
	public QueryOperEnum accountOidOper = null;
	
	public String accountUid;
	public com.ralvovo.ama.data.TenantMember accountMemberEbo;
	public com.ralvovo.ama.data.Account accountEbo;
	
	
	// Constructors --------------------------------------------------------------------------------------------------
	protected EmployeeCoreQueryBean() {
		super();
		// Gives the inherited sort settings an empty orderBy and ascending order before any
		// subclass constructor body runs.
		orderBy = "";
		ascendant = true;
	}
	
	// Methods -------------------------------------------------------------------------------------------------------
}
