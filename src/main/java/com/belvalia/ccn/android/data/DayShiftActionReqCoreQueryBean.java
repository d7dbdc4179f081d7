/*
 * Query filter for DayShiftActionReq records, with one group of public fields per column: a single
 * value, a list of values and a QueryOperEnum operator. Date and range columns also get From and
 * To bounds. Every field starts null, and the constructor sets only the inherited sort settings.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class DayShiftActionReqCoreQueryBean extends BaseQueryBean
{   
    public Integer dayShiftOid = null;
    public List<Integer> dayShiftOidValues = null;
    public QueryOperEnum dayShiftOidOper = null;

    /**
     * The duration column carries both a DateRg value and plain Date From/To bounds. The Integer,
     * String and enum columns get only a value, a values list and an operator.
     */
    public DateRg duration = null;
    public List<DateRg> durationValues = null;
    public Date durationFrom = null;
    public Date durationTo = null;
    public QueryOperEnum durationOper = null;

    public DayShiftActionReqStateEnum nfyClkInState = null;
    public List<DayShiftActionReqStateEnum> nfyClkInStateValues = null;
    public QueryOperEnum nfyClkInStateOper = null;

    public Date nfyClkInStateChgTime = null;
    public List<Date> nfyClkInStateChgTimeValues = null;
    public Date nfyClkInStateChgTimeFrom = null;
    public Date nfyClkInStateChgTimeTo = null;
    public QueryOperEnum nfyClkInStateChgTimeOper = null;

    public DayShiftActionReqStateEnum chkUnpchState = null;
    public List<DayShiftActionReqStateEnum> chkUnpchStateValues = null;
    public QueryOperEnum chkUnpchStateOper = null;

    public Date chkUnpchStateChgTime = null;
    public List<Date> chkUnpchStateChgTimeValues = null;
    public Date chkUnpchStateChgTimeFrom = null;
    public Date chkUnpchStateChgTimeTo = null;
    public QueryOperEnum chkUnpchStateChgTimeOper = null;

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
    
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public Date durationEndTime = null;
    public List<Date> durationEndTimeValues = null;
    public Date durationEndTimeFrom = null;
    public Date durationEndTimeTo = null;
    public QueryOperEnum durationEndTimeOper = null;

    public Integer clockOutAfterMinutes = null;
    public List<Integer> clockOutAfterMinutesValues = null;
    public QueryOperEnum clockOutAfterMinutesOper = null;
    
    /**
     * Protected, so code outside this package can create it only through a subclass such as
     * DayShiftActionReqQueryBean. It sets an empty orderBy string and ascending order.
     */
    protected DayShiftActionReqCoreQueryBean()
    {        
        this.orderBy = "";
        this.ascendant = true;
    
    }
    
}
