/*
 * Holds filter criteria for querying suspension records as plain public fields: for most columns a
 * value, a Values list and a QueryOperEnum operator, plus From and To bounds for date and time
 * columns. All criteria start null, and employeeSqb can carry criteria for the related employee.
 * The class is abstract; EmpSuspendRecQueryBean is its empty concrete subclass.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpSuspendRecCoreQueryBean extends BaseQueryBean
{
	/**
	 * Fixes the inherited ordering defaults for every instance: orderBy is an empty string and
	 * ascendant is true.
	 */
	protected EmpSuspendRecCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}

    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;
    /**
     * suspendDate, resumeDate and schResumeDate are CalDate, while the exec dates and the create
     * and update times below are java.util.Date, so From and To values must use the matching type.
     */
    public CalDate suspendDate = null;
    public List<CalDate> suspendDateValues = null;
    public CalDate suspendDateFrom = null;
    public CalDate suspendDateTo = null;
    public QueryOperEnum suspendDateOper = null;
    public CalDate resumeDate = null;
    public List<CalDate> resumeDateValues = null;
    public CalDate resumeDateFrom = null;
    public CalDate resumeDateTo = null;
    public QueryOperEnum resumeDateOper = null;
    public CalDate schResumeDate = null;
    public List<CalDate> schResumeDateValues = null;
    public CalDate schResumeDateFrom = null;
    public CalDate schResumeDateTo = null;
    public QueryOperEnum schResumeDateOper = null;
    /**
     * reason and updatorName are Strings with a value list and operator but no From and To bounds.
     */
    public String reason = null;
    public List<String> reasonValues = null;
    public QueryOperEnum reasonOper = null;
    public Date suspendExecDate = null;
    public List<Date> suspendExecDateValues = null;
    public Date suspendExecDateFrom = null;
    public Date suspendExecDateTo = null;
    public QueryOperEnum suspendExecDateOper = null;
    public Date resumeExecDate = null;
    public List<Date> resumeExecDateValues = null;
    public Date resumeExecDateFrom = null;
    public Date resumeExecDateTo = null;
    public QueryOperEnum resumeExecDateOper = null;
    public Integer updateEmpOid = null;
    public List<Integer> updateEmpOidValues = null;
    public QueryOperEnum updateEmpOidOper = null;
    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;
    /**
     * The uid, Account and TenantMember fields have no Values list or operator, unlike the oid
     * above them; the last two have no initializer and so default to null.
     */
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
    public String updatorName = null;
    public List<String> updatorNameValues = null;
    public QueryOperEnum updatorNameOper = null;
    public EmployeeQueryBean employeeSqb = null;
}
