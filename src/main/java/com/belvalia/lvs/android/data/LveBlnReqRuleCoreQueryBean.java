/*
 * Holds search criteria for balance-request rule rows. Each column has a single value, a list of
 * values and a QueryOperEnum operator, and reqSqb holds criteria on the linked request. Every
 * criterion starts null, and the constructor only sets the inherited sort settings.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query criteria for rules of a balance request.
 */
public abstract class LveBlnReqRuleCoreQueryBean extends BaseQueryBean {
    /** Rule id */
    public Integer ruleOid = null;
    /**
     * The Values list and the Oper field sit beside the single ruleOid value, and the same trio
     * repeats for every column below.
     */
    public List<Integer> ruleOidValues = null;
    public QueryOperEnum ruleOidOper = null;

    /** Request id */
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;

    /** Lower limit of years */
    public Integer yearsLowerLimit = null;
    public List<Integer> yearsLowerLimitValues = null;
    /**
     * The years range has no From/To fields. The lower and upper limits are separate columns, each
     * with its own operator.
     */
    public QueryOperEnum yearsLowerLimitOper = null;

    /** Upper limit of years */
    public Integer yearsUpperLimit = null;
    public List<Integer> yearsUpperLimitValues = null;
    public QueryOperEnum yearsUpperLimitOper = null;

    /** Number of years to be processed */
    public Integer processCount = null;
    public List<Integer> processCountValues = null;
    public QueryOperEnum processCountOper = null;

    /** Monthly rate */
    public DayHour monthlyBalance = null;
    public List<DayHour> monthlyBalanceValues = null;
    public QueryOperEnum monthlyBalanceOper = null;

    /** Yearly rate */
    public DayHour yearlyBalance = null;
    public List<DayHour> yearlyBalanceValues = null;
    public QueryOperEnum yearlyBalanceOper = null;

    /** Monthly Balance Quota */
    public Float monthlyQuota = null;
    public List<Float> monthlyQuotaValues = null;
    public QueryOperEnum monthlyQuotaOper = null;

    /** Yearly Balance Quota */
    public Float yearlyQuota = null;
    public List<Float> yearlyQuotaValues = null;
    public QueryOperEnum yearlyQuotaOper = null;

    /** Unit of leave/schedule data */
    public LeaveDataUnitEnum leaveDataUnit = null;
    public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
    public QueryOperEnum leaveDataUnitOper = null;

    /** Yearly increase quota */
    public Float yearlyIncreaseQuota = null;
    public List<Float> yearlyIncreaseQuotaValues = null;
    public QueryOperEnum yearlyIncreaseQuotaOper = null;

    /**
     * Criteria for the parent request are nested as their own query bean.
     */
    public LeaveBalanceReqQueryBean reqSqb = null;

    protected LveBlnReqRuleCoreQueryBean() {
        // Every subclass starts from an empty orderBy and ascending order until a caller changes
        // them.
        orderBy = "";
        ascendant = true;
    }
}
