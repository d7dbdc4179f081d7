/*
 * Holds filter criteria for querying termination records as plain public fields. Most columns have
 * a single value, a Values list and a QueryOperEnum operator, and date or time columns add From
 * and To bounds; all start null. employeeSqb can carry criteria on the related employee, and the
 * class is abstract with EmpTerminateRecQueryBean as its concrete subclass.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpTerminateRecCoreQueryBean extends BaseQueryBean
{
	/**
	 * Gives every instance an empty orderBy and ascending order on the fields inherited from
	 * BaseQueryBean.
	 */
	protected EmpTerminateRecCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}

    public Integer recOid = null;
    public List<Integer> recOidValues = null;
    public QueryOperEnum recOidOper = null;
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    /**
     * takeOffDate and terminateDate are CalDate, while terminateExecDate and the create and update
     * times are java.util.Date, so their bounds and lists need the matching type.
     */
    public CalDate takeOffDate = null;
    public List<CalDate> takeOffDateValues = null;
    public CalDate takeOffDateFrom = null;
    public CalDate takeOffDateTo = null;
    public QueryOperEnum takeOffDateOper = null;
    public Integer enrollerEmpOid = null;
    public List<Integer> enrollerEmpOidValues = null;
    public QueryOperEnum enrollerEmpOidOper = null;
    public CalDate terminateDate = null;
    public List<CalDate> terminateDateValues = null;
    public CalDate terminateDateFrom = null;
    public CalDate terminateDateTo = null;
    public QueryOperEnum terminateDateOper = null;
    public Date terminateExecDate = null;
    public List<Date> terminateExecDateValues = null;
    public Date terminateExecDateFrom = null;
    public Date terminateExecDateTo = null;
    public QueryOperEnum terminateExecDateOper = null;
    /**
     * terminateType filters take TerminateTypeEnum constants, both as a single value and in the
     * list.
     */
    public TerminateTypeEnum terminateType = null;
    public List<TerminateTypeEnum> terminateTypeValues = null;
    public QueryOperEnum terminateTypeOper = null;
    public String reason = null;
    public List<String> reasonValues = null;
    public QueryOperEnum reasonOper = null;
    public Integer terminateAccountOid = null;
    public List<Integer> terminateAccountOidValues = null;
    public QueryOperEnum terminateAccountOidOper = null;
    /**
     * The account uid, Account and TenantMember fields here, and the matching create and update
     * ones below, are single values with no list or operator.
     */
    public String terminateAccountUid = null;
	public Account terminateAccountEbo;
	public TenantMember terminateAccountMemberEbo;
    public String terminateLoginId = null;
    public List<String> terminateLoginIdValues = null;
    public QueryOperEnum terminateLoginIdOper = null;
    public Integer terminateEmpOid = null;
    public List<Integer> terminateEmpOidValues = null;
    public QueryOperEnum terminateEmpOidOper = null;
    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;
    public String createAccountUid = null;
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
    public Integer updateAccountOid = null;
    public List<Integer> updateAccountOidValues = null;
    public QueryOperEnum updateAccountOidOper = null;
    public String updateAccountUid = null;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;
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
    /**
     * enrollerName and terminatorName are String criteria with value, list and operator only, no
     * bounds.
     */
    public String enrollerName = null;
    public List<String> enrollerNameValues = null;
    public QueryOperEnum enrollerNameOper = null;
    public String terminatorName = null;
    public List<String> terminatorNameValues = null;
    public QueryOperEnum terminatorNameOper = null;
    /**
     * employeeSqb stays null unless a caller attaches an EmployeeQueryBean.
     */
    public EmployeeQueryBean employeeSqb = null;
}
