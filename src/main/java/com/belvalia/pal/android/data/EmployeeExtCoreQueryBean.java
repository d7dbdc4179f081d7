/*
 * Holds the criteria for an extended-employee query, using the same value, list and operator
 * triple per attribute as the employee query bean. It adds From and To bounds for the three date
 * attributes. employeeSqb holds a nested EmployeeQueryBean with criteria for the associated
 * employee. The constructor sets the inherited ordering fields.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * 擴充員工
 */
public abstract class EmployeeExtCoreQueryBean extends BaseQueryBean {
  	
  	/**
	 * 員工系統內鍵
	 */
	public Integer empOid = null;
	
	public List<Integer> empOidValues = null;

	public QueryOperEnum empOidOper = null;
  	
  	/**
	 * 生效日期
	 */
	public CalDate effectDate = null;
	
	public List<CalDate> effectDateValues = null;
	
	/**
	 * From and To bound a range on effectDate; createTime and updateTime below use the same layout
	 * with java.util.Date.
	 */
	public CalDate effectDateFrom = null;

  	public CalDate effectDateTo = null;
  	
  	public QueryOperEnum effectDateOper = null;
  	
  	/**
	 * create time
	 */
	public Date createTime = null;
	
	public List<Date> createTimeValues = null;
	
	public Date createTimeFrom = null;

  	public Date createTimeTo = null;
  	
  	public QueryOperEnum createTimeOper = null;
    
  	/**
	 * update time
	 */
	public Date updateTime = null;
	
	public List<Date> updateTimeValues = null;
	
	public Date updateTimeFrom = null;

  	public Date updateTimeTo = null;
  	
  	public QueryOperEnum updateTimeOper = null;

  	
  	// ** Associations **
  	
  	/**
	 * 員工
	 */
	public EmployeeQueryBean employeeSqb = null;

  	/**
	 * Protected Constructor
	 */
	protected EmployeeExtCoreQueryBean() {
		// Same defaults as the other query beans: an empty sort column and ascending order.
		orderBy = "";
		ascendant = true;
	}
    
}
