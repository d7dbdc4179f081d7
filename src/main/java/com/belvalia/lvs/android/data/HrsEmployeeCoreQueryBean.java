/*
 * Holds search criteria for employee records, repeating one pattern per column: a value, a list of
 * values and a QueryOperEnum operator. The two CalDate columns also get From and To bounds.
 * Criteria on the department and employee type are nested query beans of types
 * HrsDepartmentQueryBean and HrsEmpTypeQueryBean. The account is described by uid, account bean
 * and tenant-member bean. The protected constructor fixes the inherited sort defaults, and
 * HrsEmployeeQueryBean is the concrete type to create.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class HrsEmployeeCoreQueryBean extends BaseQueryBean
{


	/**
	 * Each column's value, values and operator start null and are independent fields; this class
	 * neither fills nor checks them against each other.
	 */
	public Integer                   empOid                                = null;
	public java.util.List<Integer>   empOidValues                          = null;
	public QueryOperEnum             empOidOper                            = null;

	public String                    empId                                 = null;
	public java.util.List<String>    empIdValues                           = null;
	public QueryOperEnum             empIdOper                             = null;

	public String                    username                              = null;
	public java.util.List<String>    usernameValues                        = null;
	public QueryOperEnum             usernameOper                          = null;

	public Integer                   accountOid                            = null;
	public java.util.List<Integer>   accountOidValues                      = null;
	public QueryOperEnum             accountOidOper                        = null;

	public String                    name                                  = null;
	public java.util.List<String>    nameValues                            = null;
	public QueryOperEnum             nameOper                              = null;

	public Integer                   depOid                                = null;
	public java.util.List<Integer>   depOidValues                          = null;
	public QueryOperEnum             depOidOper                            = null;

	public Integer                   branchOid                             = null;
	public java.util.List<Integer>   branchOidValues                       = null;
	public QueryOperEnum             branchOidOper                         = null;

	public Integer                   empTypeOid                            = null;
	public java.util.List<Integer>   empTypeOidValues                      = null;
	public QueryOperEnum             empTypeOidOper                        = null;

	/**
	 * Enum columns such as gender, state and maritalStatus use the enum type itself for both the
	 * single value and the list.
	 */
	public com.belvalia.hrs.android.data.GenderEnum
	                                 gender                                = null;
	public java.util.List<com.belvalia.hrs.android.data.GenderEnum>
	                                 genderValues                          = null;
	public QueryOperEnum             genderOper                            = null;

	/**
	 * Only the CalDate columns have From and To fields, so other columns, monthOfService included,
	 * have no separate bound fields.
	 */
	public CalDate                   takeOffDate                           = null;
	public java.util.List<CalDate>
	                                 takeOffDateValues                     = null;
	public CalDate                   takeOffDateFrom                       = null;
	public CalDate                   takeOffDateTo                         = null;
	public QueryOperEnum             takeOffDateOper                       = null;

	public CalDate                   terminateDate                         = null;
	public java.util.List<CalDate>
	                                 terminateDateValues                   = null;
	public CalDate                   terminateDateFrom                     = null;
	public CalDate                   terminateDateTo                       = null;
	public QueryOperEnum             terminateDateOper                     = null;

	public String                    workEmail                             = null;
	public java.util.List<String>    workEmailValues                       = null;
	public QueryOperEnum             workEmailOper                         = null;

	public EmpStateFsm
	                                 state                                 = null;
	public java.util.List<EmpStateFsm>
	                                 stateValues                           = null;
	public QueryOperEnum             stateOper                             = null;

	public MaritalStatusEnum
	                                 maritalStatus                         = null;
	public java.util.List<MaritalStatusEnum>
	                                 maritalStatusValues                   = null;
	public QueryOperEnum             maritalStatusOper                     = null;

	public String                    nameForList                           = null;
	public java.util.List<String>    nameForListValues                     = null;
	public QueryOperEnum             nameForListOper                       = null;

	public String                    nickname                              = null;
	public java.util.List<String>    nicknameValues                        = null;
	public QueryOperEnum             nicknameOper                          = null;

	public String                    empInfo                               = null;
	public java.util.List<String>    empInfoValues                         = null;
	public QueryOperEnum             empInfoOper                           = null;

	/**
	 * Boolean criteria use the wrapper type, so null, true and false are three distinct settings.
	 */
	public Boolean                   subscribeLveReq                       = null;
	public java.util.List<Boolean>   subscribeLveReqValues                 = null;
	public QueryOperEnum             subscribeLveReqOper                   = null;

	public Integer                   monthOfService                        = null;
	public java.util.List<Integer>   monthOfServiceValues                  = null;
	public QueryOperEnum             monthOfServiceOper                    = null;

	/**
	 * Nested department criteria, which start null like every other field here.
	 */
	public HrsDepartmentQueryBean    depSqb                                = null;

	/**
	 * Nested employee-type criteria, using the concrete HrsEmpTypeQueryBean whose fields come from
	 * HrsEmpTypeCoreQueryBean.
	 */
	public HrsEmpTypeQueryBean       employeeTypeSqb                       = null;


	/**
	 * A single account is described here, unlike the employee-type bean, which keeps separate
	 * creating and updating accounts.
	 */
	public String             accountUid = null;

	public Account            accountEbo = null;

	public com.ralvovo.ama.data.TenantMember
	                          accountMemberEbo = null;

	/**
	 * Protected, so this abstract class is only instantiated through subclasses.
	 */
	protected HrsEmployeeCoreQueryBean()
	{
		// Sets BaseQueryBean's fields to an empty orderBy string and ascending order.
		orderBy = "";
		ascendant = true;
	}
}
