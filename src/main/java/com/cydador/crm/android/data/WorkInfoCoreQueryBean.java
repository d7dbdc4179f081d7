package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Each column has a single value, a values list and an operator; time columns also have From and
 * To bounds for ranges.
 */
public abstract class WorkInfoCoreQueryBean extends BaseQueryBean {

	/**
	 * work info oid
	 */
	public Integer workInfoOid = null;

	/**
	 * work info oid values
	 */
	public List<Integer> workInfoOidValues = null;

	/**
	 * work info oid operator
	 */
	public QueryOperEnum workInfoOidOper = null;

	/**
	 * contact oid
	 */
	public Integer ctcOid = null;

	/**
	 * contact oid values
	 */
	public List<Integer> ctcOidValues = null;

	/**
	 * contact oid operator
	 */
	public QueryOperEnum ctcOidOper = null;

	/**
	 * company oid
	 */
	public Integer companyOid = null;

	/**
	 * company oid values
	 */
	public List<Integer> companyOidValues = null;

	/**
	 * company oid operator
	 */
	public QueryOperEnum companyOidOper = null;

	/**
	 * company name
	 */
	public String companyName = null;

	/**
	 * company name values
	 */
	public List<String> companyNameValues = null;

	/**
	 * company name operator
	 */
	public QueryOperEnum companyNameOper = null;

	/**
	 * department
	 */
	public String department = null;

	/**
	 * department values
	 */
	public List<String> departmentValues = null;

	/**
	 * department operator
	 */
	public QueryOperEnum departmentOper = null;

	/**
	 * title
	 */
	public String title = null;

	/**
	 * title values
	 */
	public List<String> titleValues = null;

	/**
	 * title operator
	 */
	public QueryOperEnum titleOper = null;

	/**
	 * description
	 */
	public String description = null;

	/**
	 * description values
	 */
	public List<String> descriptionValues = null;

	/**
	 * description operator
	 */
	public QueryOperEnum descriptionOper = null;

	/**
	 * is current
	 */
	public Boolean current = null;

	/**
	 * is current values
	 */
	public List<Boolean> currentValues = null;

	/**
	 * is current operator
	 */
	public QueryOperEnum currentOper = null;

	/**
	 * create time
	 */
	public Date createTime = null;

	/**
	 * create time values
	 */
	public List<Date> createTimeValues = null;

	/**
	 * create time from
	 */
	public Date createTimeFrom = null;

	/**
	 * create time to
	 */
	public Date createTimeTo = null;

	/**
	 * create time operator
	 */
	public QueryOperEnum createTimeOper = null;

	/**
	 * update time
	 */
	public Date updateTime = null;

	/**
	 * update time values
	 */
	public List<Date> updateTimeValues = null;

	/**
	 * update time from
	 */
	public Date updateTimeFrom = null;

	/**
	 * update time to
	 */
	public Date updateTimeTo = null;

	/**
	 * update time operator
	 */
	public QueryOperEnum updateTimeOper = null;

    /**
     * contact query bean
     */
    public ContactQueryBean contactSqb = null;

    /**
     * company query bean
     */
    public CompanyQueryBean companySqb = null;

	/**
	 * Default sort key is empty and order ascending until a caller sets them.
	 */
	protected WorkInfoCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
