/*
 * Carries search criteria for job-title change records. For each column there is a single value, a
 * Values list and a QueryOperEnum. Date and time columns also have From and To bounds. Every
 * criterion starts null. Nested query beans for the employee and the from and to job titles allow
 * criteria on related records. Sort settings come from BaseQueryBean and are initialized by the
 * constructor.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpJobTitleChgRecCoreQueryBean extends BaseQueryBean {

	public Integer recOid = null;

	public List<Integer> recOidValues = null;

	public QueryOperEnum recOidOper = null;

	public Integer empOid = null;

	public List<Integer> empOidValues = null;

	public QueryOperEnum empOidOper = null;

	public CalDate effectiveDate = null;

	public List<CalDate> effectiveDateValues = null;
	
	/**
	 * effectiveDateFrom and effectiveDateTo form a bound pair; the same From/To pattern repeats
	 * for jobTitleEffectDate, createTime and updateTime.
	 */
	public CalDate effectiveDateFrom = null;
	
	public CalDate effectiveDateTo = null;

	public QueryOperEnum effectiveDateOper = null;

	public Integer fromJobTitleOid = null;

	public List<Integer> fromJobTitleOidValues = null;

	public QueryOperEnum fromJobTitleOidOper = null;

	public Integer toJobTitleOid = null;

	public List<Integer> toJobTitleOidValues = null;

	public QueryOperEnum toJobTitleOidOper = null;

	public String remark = null;

	public List<String> remarkValues = null;

	public QueryOperEnum remarkOper = null;

	public CalDate jobTitleEffectDate = null;

	public List<CalDate> jobTitleEffectDateValues = null;
	
	public CalDate jobTitleEffectDateFrom = null;
	
	public CalDate jobTitleEffectDateTo = null;

	public QueryOperEnum jobTitleEffectDateOper = null;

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
     * employeeSqb, fromSqb and toSqb each hold a nested query bean; fromSqb and toSqb share the
     * JobTitleQueryBean type.
     */
    public EmployeeQueryBean employeeSqb = null;

    public JobTitleQueryBean fromSqb = null;

    public JobTitleQueryBean toSqb = null;

	/**
	 * Protected, so only subclasses such as EmpJobTitleChgRecQueryBean create instances. It sets
	 * the inherited orderBy to an empty string and ascendant to true before any caller changes
	 * them.
	 */
	protected EmpJobTitleChgRecCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
