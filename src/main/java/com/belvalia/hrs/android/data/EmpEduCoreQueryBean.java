/*
 * Describes search criteria for employee education entries and runs no query itself. Each column
 * has a single value, a list of values and an operator. The two date columns add From and To range
 * bounds, and enum columns take lists of enum constants. A nested employee query bean carries
 * criteria on the linked employee. Every field starts null, so nothing is filtered until assigned.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class EmpEduCoreQueryBean extends BaseQueryBean {

	// -------------------- Field ------------------------
	public Integer eduOid = null;
	/**
	 * Value list and operator for eduOid. This trio repeats for each column.
	 */
	public List<Integer> eduOidValues = null;
	public QueryOperEnum eduOidOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public String schoolName = null;
	public List<String> schoolNameValues = null;
	public QueryOperEnum schoolNameOper = null;
	public String schoolNameAlias = null;
	public List<String> schoolNameAliasValues = null;
	public QueryOperEnum schoolNameAliasOper = null;
	public String major = null;
	public List<String> majorValues = null;
	public QueryOperEnum majorOper = null;
	public String majorAlias = null;
	public List<String> majorAliasValues = null;
	public QueryOperEnum majorAliasOper = null;
	public CalDate startDate = null;
	public List<CalDate> startDateValues = null;
	/**
	 * Range bounds on startDate, and endDate below gets the same pair.
	 */
	public CalDate startDateFrom = null;
	public CalDate startDateTo = null;
	public QueryOperEnum startDateOper = null;
	public CalDate endDate = null;
	public List<CalDate> endDateValues = null;
	public CalDate endDateFrom = null;
	public CalDate endDateTo = null;
	public QueryOperEnum endDateOper = null;
	public EduDegreeEnum degree = null;
	/**
	 * List of EduDegreeEnum constants beside the single degree and its operator.
	 */
	public List<EduDegreeEnum> degreeValues = null;
	public QueryOperEnum degreeOper = null;
	public String description = null;
	public List<String> descriptionValues = null;
	public QueryOperEnum descriptionOper = null;
	public CountryEnum country = null;
	public List<CountryEnum> countryValues = null;
	public QueryOperEnum countryOper = null;
	public String location = null;
	public List<String> locationValues = null;
	public QueryOperEnum locationOper = null;
	public EducationStatusEnum status = null;
	public List<EducationStatusEnum> statusValues = null;
	public QueryOperEnum statusOper = null;
	public String remark = null;
	public List<String> remarkValues = null;
	public QueryOperEnum remarkOper = null;
	public String schoolNameForList = null;
	public List<String> schoolNameForListValues = null;
	public QueryOperEnum schoolNameForListOper = null;
	public String majorForList = null;
	public List<String> majorForListValues = null;
	public QueryOperEnum majorForListOper = null;
	/**
	 * The only nested query bean here, holding criteria on the linked employee.
	 */
	public EmployeeQueryBean employeeSqb = null;

	/**
	 * Protected constructor for the empty concrete subclass. It sets an empty orderBy and
	 * ascending direction.
	 */
	protected EmpEduCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant = true;
	}
};
