/*
 * Carries query criteria for EmpOffer rows: each column has a single value, a list of values and a
 * QueryOperEnum operator, and each date column also has From and To bounds. Nested query beans for
 * the employee, job title and employee type can be attached, and the constructor sets the
 * inherited ordering to an empty orderBy, ascending.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class EmpOfferCoreQueryBean extends BaseQueryBean { 

	/** 
	 * 录用人员主键
	 */
	public Integer offerOid = null;

	/**
	 * List form of the offerOid criterion, kept alongside the single value; every column below
	 * repeats this value, Values and Oper trio.
	 */
	public List<Integer> offerOidValues = null;

	/**
	 * Operator for the offerOid criterion; it stays null until a caller sets it, like every
	 * criterion field here.
	 */
	public QueryOperEnum offerOidOper = null;

	/** 
	 * 员工
	 */
	public Integer empOid = null;

	public List<Integer> empOidValues = null;

	public QueryOperEnum empOidOper = null;

	/** 
	 * 员工类型
	 */
	public Integer empTypeOid = null;

	public List<Integer> empTypeOidValues = null;

	public QueryOperEnum empTypeOidOper = null;

	/** 
	 * 职务
	 */
	public Integer jobTitleOid = null;

	public List<Integer> jobTitleOidValues = null;

	public QueryOperEnum jobTitleOidOper = null;

	/** 
	 * 工作地区
	 */
	public String workCity = null;

	/**
	 * String columns such as workCity take a List<String> for their values, matching the column's
	 * own type.
	 */
	public List<String> workCityValues = null;

	public QueryOperEnum workCityOper = null;

	/** 
	 * 发薪单元
	 */
	public String payrollUnit = null;

	public List<String> payrollUnitValues = null;

	public QueryOperEnum payrollUnitOper = null;

	/** 
	 * 合同起始日
	 */
	public CalDate contractStartDate = null;

	public List<CalDate> contractStartDateValues = null;

	/**
	 * From and To carry the two ends of a contractStartDate range; each may be set or left null on
	 * its own.
	 */
	public CalDate contractStartDateFrom = null;

	public CalDate contractStartDateTo = null;

	public QueryOperEnum contractStartDateOper = null;

	/** 
	 * 合同截止日
	 */
	public CalDate contractEndDate = null;

	public List<CalDate> contractEndDateValues = null;

	public CalDate contractEndDateFrom = null;

	public CalDate contractEndDateTo = null;

	public QueryOperEnum contractEndDateOper = null;

	/** 
	 * 合同类型
	 */
	public ContractTypeEnum contractType = null;

	/**
	 * The list is typed by the enum, so only ContractTypeEnum constants fit.
	 */
	public List<ContractTypeEnum> contractTypeValues = null;

	public QueryOperEnum contractTypeOper = null;

	/** 
	 * 试用期天数
	 */
	public Integer probationDays = null;

	public List<Integer> probationDaysValues = null;

	public QueryOperEnum probationDaysOper = null;

	/** 
	 * 试用期到期日
	 */
	public CalDate probationExpDate = null;

	public List<CalDate> probationExpDateValues = null;

	public CalDate probationExpDateFrom = null;

	public CalDate probationExpDateTo = null;

	public QueryOperEnum probationExpDateOper = null;

	/** 
	 * 签署日期
	 */
	public CalDate signedDate = null;

	public List<CalDate> signedDateValues = null;

	public CalDate signedDateFrom = null;

	public CalDate signedDateTo = null;

	public QueryOperEnum signedDateOper = null;

	/** 
	 * 备注说明
	 */
	public String remark = null;

	public List<String> remarkValues = null;

	public QueryOperEnum remarkOper = null;

	/** 
	 * 续签日期
	 */
	public CalDate renewDate = null;

	public List<CalDate> renewDateValues = null;

	public CalDate renewDateFrom = null;

	public CalDate renewDateTo = null;

	public QueryOperEnum renewDateOper = null;

	/** 
	 * 2008年后建立劳动关系(是/否)逻辑字段
	 */
	public String timeAfter2008 = null;

	/**
	 * timeAfter2008 is a String column, so its list holds strings, not booleans.
	 */
	public List<String> timeAfter2008Values = null;

	public QueryOperEnum timeAfter2008Oper = null;

	/** 
	 * 转正日期
	 */
	public CalDate promotDate = null;

	public List<CalDate> promotDateValues = null;

	public CalDate promotDateFrom = null;

	public CalDate promotDateTo = null;

	public QueryOperEnum promotDateOper = null;

	/** 
	 * 转正日备注
	 */
	public String promotDateRemark = null;

	public List<String> promotDateRemarkValues = null;

	public QueryOperEnum promotDateRemarkOper = null;

	/** 
	 * Whether to show the extra employee columns; logic field
	 */
	public Boolean showCienetCol = null;

	/**
	 * Boolean columns keep the same trio, so the list can hold both true and false.
	 */
	public List<Boolean> showCienetColValues = null;

	public QueryOperEnum showCienetColOper = null;

	/** 
	 * 是否包含下属
	 */
	public Boolean isContainSub = null;

	public List<Boolean> isContainSubValues = null;

	public QueryOperEnum isContainSubOper = null;

	/** 
	 * 员工
	 */
	public EmployeeQueryBean employeeSqb = null;

	/** 
	 * 职务
	 */
	public JobTitleQueryBean jobTitleSqb = null;

	/** 
	 * 员工类型
	 */
	public EmpTypeQueryBean employeeTypeSqb = null;

	/**
	 * Protected, so only subclasses and classes in this package can create one.
	 */
	protected EmpOfferCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
