/*
 * Collects search criteria for EmpTypeChgRec records without running anything. Each column offers
 * a single value, a list of values and a QueryOperEnum operator, and the four date columns add
 * From and To bounds. Nested query beans carry criteria for the employee and the from and to
 * employee types.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class EmpTypeChgRecCoreQueryBean extends BaseQueryBean {
	public Integer recOid = null;
	public List<Integer> recOidValues = null;
	public QueryOperEnum recOidOper = null;

	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;

	public CalDate effectiveDate = null;
	public List<CalDate> effectiveDateValues = null;
	public CalDate effectiveDateFrom = null;
	public CalDate effectiveDateTo = null;
	public QueryOperEnum effectiveDateOper = null;

	public Integer fromEmpTypeOid = null;
	public List<Integer> fromEmpTypeOidValues = null;
	public QueryOperEnum fromEmpTypeOidOper = null;

	public Integer toEmpTypeOid = null;
	public List<Integer> toEmpTypeOidValues = null;
	public QueryOperEnum toEmpTypeOidOper = null;

	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;

	public CalDate empTpEffectDate = null;
	public List<CalDate> empTpEffectDateValues = null;
	public CalDate empTpEffectDateFrom = null;
	public CalDate empTpEffectDateTo = null;
	public QueryOperEnum empTpEffectDateOper = null;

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

	/**
	 * Account, member and uid fields have no Values or Oper companions, unlike the column criteria
	 * above.
	 */
	public Account createAccountEbo;

	public TenantMember createAccountMemberEbo;

	public String createAccountUid;

	public Account updateAccountEbo;

	public TenantMember updateAccountMemberEbo;

	public String updateAccountUid;

	public EmployeeQueryBean employeeSqb = null;

	/**
	 * Both type links use EmpTypeQueryBean, so from and to criteria are built the same way but
	 * kept apart.
	 */
	public EmpTypeQueryBean fromSqb = null;

	public EmpTypeQueryBean toSqb = null;

	/**
	 * Protected, so only subclasses such as EmpTypeChgRecQueryBean create instances. orderBy
	 * becomes empty and ascendant true after super(), replacing any values the base constructor
	 * set.
	 */
	protected EmpTypeChgRecCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}
}
