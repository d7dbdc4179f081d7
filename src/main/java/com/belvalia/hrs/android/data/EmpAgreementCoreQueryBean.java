/*
 * Describes search criteria for employee agreements, as the base of EmpAgreementQueryBean. Each
 * column has a single value, a values list and a QueryOperEnum field, the three date columns add
 * From and To bounds, and employeeSqb nests criteria on the owning employee.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class EmpAgreementCoreQueryBean extends BaseQueryBean {

	/**
	 * Starts with an empty orderBy and ascendant set to true, both inherited from BaseQueryBean.
	 */
	protected EmpAgreementCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant = true;
	}

	public Integer agreementOid = null;
	public List<Integer> agreementOidValues = null;
	public QueryOperEnum agreementOidOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public EmpAgreementTypeEnum agreementType = null;
	public List<EmpAgreementTypeEnum> agreementTypeValues = null;
	public QueryOperEnum agreementTypeOper = null;
	public String info = null;
	public List<String> infoValues = null;
	public QueryOperEnum infoOper = null;
	public CalDate startDate = null;
	public List<CalDate> startDateValues = null;
	/**
	 * startDate, endDate and signedDate each have a From and To pair; fee, penalty and the other
	 * columns do not.
	 */
	public CalDate startDateFrom = null;
	public CalDate startDateTo = null;
	public QueryOperEnum startDateOper = null;
	public CalDate endDate = null;
	public List<CalDate> endDateValues = null;
	public CalDate endDateFrom = null;
	public CalDate endDateTo = null;
	public QueryOperEnum endDateOper = null;
	public CalDate signedDate = null;
	public List<CalDate> signedDateValues = null;
	public CalDate signedDateFrom = null;
	public CalDate signedDateTo = null;
	public QueryOperEnum signedDateOper = null;
	public Money fee = null;
	public List<Money> feeValues = null;
	public QueryOperEnum feeOper = null;
	public Money penalty = null;
	public List<Money> penaltyValues = null;
	public QueryOperEnum penaltyOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	/**
	 * isContainSub is a boxed Boolean, so it can hold null as well as true and false, and null is
	 * its starting value.
	 */
	public Boolean isContainSub = null;
	public List<Boolean> isContainSubValues = null;
	public QueryOperEnum isContainSubOper = null;

	//SubQuery: Begin

	/* 員工 */
	public EmployeeQueryBean employeeSqb = null;

	//SubQuery: End

}
