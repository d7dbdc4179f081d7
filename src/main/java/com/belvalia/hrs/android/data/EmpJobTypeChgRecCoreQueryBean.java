/*
 * Carries search criteria for job-type change records. Each column gets a single value, a Values
 * list and a QueryOperEnum. Date and time columns also get From and To bounds. All criteria start
 * null. Nested query beans cover the employee and the from and to job types. The constructor sets
 * the sort fields inherited from BaseQueryBean.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpJobTypeChgRecCoreQueryBean extends BaseQueryBean {

	public Integer recOid = null;

	public List<Integer> recOidValues = null;

	public QueryOperEnum recOidOper = null;

	public Integer empOid = null;

	public List<Integer> empOidValues = null;

	public QueryOperEnum empOidOper = null;

	public CalDate effectiveDate = null;

	public List<CalDate> effectiveDateValues = null;
	
	/**
	 * effectiveDateFrom and effectiveDateTo bound the date; the same pattern appears for
	 * jobTpEffectDate, createTime and updateTime.
	 */
	public CalDate effectiveDateFrom = null;
	
	public CalDate effectiveDateTo = null;

	public QueryOperEnum effectiveDateOper = null;

	public Integer fromJobTypeOid = null;

	public List<Integer> fromJobTypeOidValues = null;

	public QueryOperEnum fromJobTypeOidOper = null;

	public Integer toJobTypeOid = null;

	public List<Integer> toJobTypeOidValues = null;

	public QueryOperEnum toJobTypeOidOper = null;

	public String remark = null;

	public List<String> remarkValues = null;

	public QueryOperEnum remarkOper = null;

	public CalDate jobTpEffectDate = null;

	public List<CalDate> jobTpEffectDateValues = null;
	
	public CalDate jobTpEffectDateFrom = null;
	
	public CalDate jobTpEffectDateTo = null;

	public QueryOperEnum jobTpEffectDateOper = null;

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

	public Integer createAccountOid = null;

	public List<Integer> createAccountOidValues = null;

	public QueryOperEnum createAccountOidOper = null;

	public Integer updateAccountOid = null;

	public List<Integer> updateAccountOidValues = null;

	public QueryOperEnum updateAccountOidOper = null;

    public TenantMember createAccountMemberEbo;

    public String createAccountUid;

    public Account createAccountEbo;

    public TenantMember updateAccountMemberEbo;

    public String updateAccountUid;

    public Account updateAccountEbo;

    /**
     * Nested query beans: employeeSqb is an EmployeeQueryBean, while fromSqb and toSqb both use
     * JobTypeQueryBean.
     */
    public EmployeeQueryBean employeeSqb = null;

    public JobTypeQueryBean fromSqb = null;

    public JobTypeQueryBean toSqb = null;

	/**
	 * Protected, so instances come only through subclasses such as EmpJobTypeChgRecQueryBean. It
	 * starts the inherited orderBy as an empty string and ascendant as true.
	 */
	protected EmpJobTypeChgRecCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
