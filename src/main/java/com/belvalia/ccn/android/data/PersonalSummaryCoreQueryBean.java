/*
 * Query criteria for personal summary records. Each searchable field appears as a single value, a
 * list of values and a QueryOperEnum operator, all null by default, and employeeSqb nests criteria
 * for the related employee.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class PersonalSummaryCoreQueryBean extends BaseQueryBean {
	
	public String key = null;
	public List<String> keyValues = null;
	public QueryOperEnum keyOper = null;
	public PersonalSummaryTypeEnum type = null;
	public List<PersonalSummaryTypeEnum> typeValues = null;
	public QueryOperEnum typeOper = null;
	public Float value = null;
	public List<Float> valueValues = null;
	public QueryOperEnum valueOper = null;
	public String dispValue = null;
	public List<String> dispValueValues = null;
	public QueryOperEnum dispValueOper = null;
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;
	public String empName = null;
	public List<String> empNameValues = null;
	public QueryOperEnum empNameOper = null;
	public String depName = null;
	public List<String> depNameValues = null;
	public QueryOperEnum depNameOper = null;
	/**
	 * Unlike punchDateList on the entity, which is a list, this criterion is a single String.
	 */
	public String punchDateList = null;
	public List<String> punchDateListValues = null;
	public QueryOperEnum punchDateListOper = null;
	public String yyyymm = null;
	public List<String> yyyymmValues = null;
	public QueryOperEnum yyyymmOper = null;
	public HrsEmployeeQueryBean employeeSqb = null;

	/**
	 * Protected, so only subclasses such as PersonalSummaryQueryBean create instances; it fills
	 * the inherited orderBy and ascendant fields.
	 */
	protected PersonalSummaryCoreQueryBean() {
		super();
		this.orderBy = "";
		this.ascendant = true;
	}

}
