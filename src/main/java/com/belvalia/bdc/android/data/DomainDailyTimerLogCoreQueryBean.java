/*
 * Holds query criteria for timer log records. Each column gets a single value, a list of values
 * and a QueryOperEnum operator, and the two date columns also get From and To bounds. Every field
 * starts null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class DomainDailyTimerLogCoreQueryBean extends BaseQueryBean {
    public Integer logOid = null;
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;

	public DomainDailyReqTypeEnum reqType = null;
	public List<DomainDailyReqTypeEnum> reqTypeValues = null;
	public QueryOperEnum reqTypeOper = null;

	public java.util.Date reqLatestFireTime = null;
	public List<java.util.Date> reqLatestFireTimeValues = null;
	public java.util.Date reqLatestFireTimeFrom = null;
	public java.util.Date reqLatestFireTimeTo = null;
	public QueryOperEnum reqLatestFireTimeOper = null;

	public java.util.Date logTime = null;
	public List<java.util.Date> logTimeValues = null;
	public java.util.Date logTimeFrom = null;
	public java.util.Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;

    /**
     * Sets the inherited ordering, so results default to logOid in descending order because
     * ascendant is false.
     */
    protected DomainDailyTimerLogCoreQueryBean() {
    	orderBy = "logOid";
    	ascendant = false;
    }
}
