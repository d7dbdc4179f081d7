/*
 * Holds query criteria for short code service item rows, one group per column. Each group offers a
 * single value, a list of values and a QueryOperEnum operator, and createTime also takes From and
 * To bounds.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class ShortCodeSvcItemCoreQueryBean extends BaseQueryBean {
	public String shortCode = null;
	public List<String> shortCodeValues = null;
	public QueryOperEnum shortCodeOper = null;

	public String did = null;
	public List<String> didValues = null;
	public QueryOperEnum didOper = null;

	public String itemKey = null;
	public List<String> itemKeyValues = null;
	public QueryOperEnum itemKeyOper = null;

	public String itemId = null;
	public List<String> itemIdValues = null;
	public QueryOperEnum itemIdOper = null;

	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	/**
	 * Defaults to no sort column and ascending order until a caller changes them.
	 */
	protected ShortCodeSvcItemCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
