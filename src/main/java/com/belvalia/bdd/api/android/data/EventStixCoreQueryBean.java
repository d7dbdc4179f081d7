/*
 * Carries the filter for EventStix queries, giving each column a single value, a list of values
 * and a QueryOperEnum. The two time columns add From and To bounds. All fields start null. The
 * constructor sets only the inherited sort fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class EventStixCoreQueryBean extends BaseQueryBean {
    public String eventId = null;
    public List<String> eventIdValues = null;
    public QueryOperEnum eventIdOper = null;
    public String eventType = null;
    public List<String> eventTypeValues = null;
    public QueryOperEnum eventTypeOper = null;
    public String svc = null;
    public List<String> svcValues = null;
    public QueryOperEnum svcOper = null;
    /**
     * Numeric columns get the same three fields as strings, with no range bounds; only the Date
     * columns have From and To.
     */
    public Integer addedDaily = null;
    public List<Integer> addedDailyValues = null;
    public QueryOperEnum addedDailyOper = null;
    public Integer addedWeekly = null;
    public List<Integer> addedWeeklyValues = null;
    public QueryOperEnum addedWeeklyOper = null;
    public Integer addedMonthly = null;
    public List<Integer> addedMonthlyValues = null;
    public QueryOperEnum addedMonthlyOper = null;
    public Integer total = null;
    public List<Integer> totalValues = null;
    public QueryOperEnum totalOper = null;
    public String description = null;
    public List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;
    /**
     * Boolean columns also take a list of values, which can hold true, false or both.
     */
    public Boolean apiNeeded = null;
    public List<Boolean> apiNeededValues = null;
    public QueryOperEnum apiNeededOper = null;
    public Boolean deprecated = null;
    public List<Boolean> deprecatedValues = null;
    public QueryOperEnum deprecatedOper = null;
    /**
     * createTime and updateTime each add a lower and an upper bound beside the value, list and
     * operator.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
    
    /**
     * Protected, so only subclasses create it. Sets orderBy to an empty string and ascendant to
     * true.
     */
    protected EventStixCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
