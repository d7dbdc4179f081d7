/*
 * Abstract query criteria for GroupMemberCache rows over cacheKey, value, createTime, pageKey and
 * timeToLive. Each column has a value, a value list and a QueryOperEnum operator, all null by
 * default, and createTime alone adds From and To bounds. The constructor sets an empty orderBy
 * with ascending order.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class GroupMemberCacheCoreQueryBean extends BaseQueryBean {

	protected  GroupMemberCacheCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}
	
	public java.lang.String cacheKey = null;
	public java.util.List<java.lang.String> cacheKeyValues = null;
	public QueryOperEnum cacheKeyOper = null;

	/**
	 * Because the column is called value, its list is valueValues and its operator valueOper.
	 */
	public java.lang.String value = null;
	public java.util.List<java.lang.String> valueValues = null;
	public QueryOperEnum valueOper = null;

	public java.util.Date createTime = null;
	public java.util.List<java.util.Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public java.lang.String pageKey = null;
	public java.util.List<java.lang.String> pageKeyValues = null;
	public QueryOperEnum pageKeyOper = null;

	public java.lang.Integer timeToLive = null;
	public java.util.List<java.lang.Integer> timeToLiveValues = null;
	public QueryOperEnum timeToLiveOper = null;
}
