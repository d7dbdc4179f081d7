/*
 * Holds search criteria for employee-type records, one group of public fields per column: a single
 * value, a list of values and a QueryOperEnum operator. The createTime and updateTime columns also
 * carry From and To bounds. The creating and updating account each get a uid and two account beans
 * beside their oid criteria. The protected constructor sets the inherited orderBy to an empty
 * string and ascendant to true, so only subclasses such as HrsEmpTypeQueryBean can be built.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class HrsEmpTypeCoreQueryBean extends BaseQueryBean
{


	/**
	 * Every field starts null, and the value, values and operator of a column are separate fields
	 * that this class neither fills nor checks against each other.
	 */
	public Integer                   empTypeOid                            = null;
	public java.util.List<Integer>   empTypeOidValues                      = null;
	public QueryOperEnum             empTypeOidOper                        = null;

	public String                    typeName                              = null;
	public java.util.List<String>    typeNameValues                        = null;
	public QueryOperEnum             typeNameOper                          = null;

	/**
	 * Date columns are the only ones here that have From and To fields besides the value, list and
	 * operator.
	 */
	public java.util.Date            createTime                            = null;
	public java.util.List<java.util.Date>
	                                 createTimeValues                      = null;
	public java.util.Date            createTimeFrom                        = null;
	public java.util.Date            createTimeTo                          = null;
	public QueryOperEnum             createTimeOper                        = null;

	public java.util.Date            updateTime                            = null;
	public java.util.List<java.util.Date>
	                                 updateTimeValues                      = null;
	public java.util.Date            updateTimeFrom                        = null;
	public java.util.Date            updateTimeTo                          = null;
	public QueryOperEnum             updateTimeOper                        = null;

	public Integer                   createAccountOid                      = null;
	public java.util.List<Integer>   createAccountOidValues                = null;
	public QueryOperEnum             createAccountOidOper                  = null;

	public Integer                   updateAccountOid                      = null;
	public java.util.List<Integer>   updateAccountOidValues                = null;
	public QueryOperEnum             updateAccountOidOper                  = null;


	/**
	 * The creating account is described three ways, by uid, account bean and tenant-member bean,
	 * and nothing here keeps them in step with createAccountOid.
	 */
	public String             createAccountUid       = null;

	public Account            createAccountEbo       = null;

	public com.ralvovo.ama.data.TenantMember
	                          createAccountMemberEbo = null;


	public String             updateAccountUid       = null;

	public Account
	                          updateAccountEbo       = null;

	public com.ralvovo.ama.data.TenantMember
	                          updateAccountMemberEbo = null;

	protected HrsEmpTypeCoreQueryBean()
	{
		// orderBy and ascendant belong to BaseQueryBean, and these defaults are set before any
		// subclass constructor body runs.
		orderBy = "";
		ascendant = true;
	}
}
