/*
 * Holds query criteria for session cache records, one group per column. Each group pairs a single
 * value, a list of values and a QueryOperEnum operator; createTime also has From and To bounds for
 * a range.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class SessionCacheCoreQueryBean extends BaseQueryBean {
	public String sessionId = null;
	public List<String> sessionIdValues = null;
	public QueryOperEnum sessionIdOper = null;

	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public String value = null;
	public List<String> valueValues = null;
	public QueryOperEnum valueOper = null;

	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public Integer timeToLive = null;
	public List<Integer> timeToLiveValues = null;
	public QueryOperEnum timeToLiveOper = null;

	/**
	 * Starts with an empty orderBy and ascending order, leaving callers to set a sort column if
	 * one is needed.
	 */
	protected SessionCacheCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
