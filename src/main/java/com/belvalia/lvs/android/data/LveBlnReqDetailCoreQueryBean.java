/*
 * Holds search criteria for balance-request detail rows. Each column has a single value, a list of
 * values and a QueryOperEnum operator. The take-off date also has From and To bounds for a range.
 * reqSqb and employeeSqb nest criteria for the linked request and employee. Every criterion starts
 * null, and the constructor only sets the inherited sort settings.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query criteria for granted / carry-over details of a balance request.
 */
public abstract class LveBlnReqDetailCoreQueryBean extends BaseQueryBean {
    /** Identifier of LveBlnReqDetail */
    public Integer detailOid = null;
    public List<Integer> detailOidValues = null;
    public QueryOperEnum detailOidOper = null;

    /** Request id */
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;

    /** Employee to be affected in balance change */
    public Integer empOid = null;
    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;

    /** Take off date */
    public CalDate takeOffDate = null;
    public List<CalDate> takeOffDateValues = null;
    /**
     * From and To give the two ends of a date range, in addition to the single value and the value
     * list.
     */
    public CalDate takeOffDateFrom = null;
    public CalDate takeOffDateTo = null;
    public QueryOperEnum takeOffDateOper = null;

    /** Work months */
    public Integer workMonths = null;
    public List<Integer> workMonthsValues = null;
    public QueryOperEnum workMonthsOper = null;

    /** Remark */
    public String remark = null;
    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    /** Type of the balance request */
    public LveBlnReqTypeEnum reqType = null;
    public List<LveBlnReqTypeEnum> reqTypeValues = null;
    public QueryOperEnum reqTypeOper = null;

    /** Original balance of carry-over */
    public DayHour origBalance = null;
    public List<DayHour> origBalanceValues = null;
    public QueryOperEnum origBalanceOper = null;

    /** Granted balance from carry-over */
    public DayHour grantedBalance = null;
    public List<DayHour> grantedBalanceValues = null;
    public QueryOperEnum grantedBalanceOper = null;

    /** Original hours */
    public Float origHours = null;
    public List<Float> origHoursValues = null;
    public QueryOperEnum origHoursOper = null;

    /** Granted hours */
    public Float grantHours = null;
    public List<Float> grantHoursValues = null;
    public QueryOperEnum grantHoursOper = null;

    /**
     * Criteria on the linked request and employee are kept as separate query beans of their own.
     */
    public LeaveBalanceReqQueryBean reqSqb = null;
    public HrsEmployeeQueryBean employeeSqb = null;

    /**
     * The constructor is protected because the class is abstract. Subclasses such as
     * LveBlnReqDetailQueryBean reach it through their implicit constructor and start with an empty
     * orderBy and ascending order.
     */
    protected LveBlnReqDetailCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
