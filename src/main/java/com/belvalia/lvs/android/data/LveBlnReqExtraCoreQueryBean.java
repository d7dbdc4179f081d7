package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query criteria for extra balance settings of a balance request.
 */
public abstract class LveBlnReqExtraCoreQueryBean extends BaseQueryBean {
    /** Extra detail id */
    public Integer extraOid = null;
    /**
     * Each criterion comes as a value, a value list and an operator. A null field imposes no
     * condition by itself.
     */
    public List<Integer> extraOidValues = null;
    public QueryOperEnum extraOidOper = null;

    /** Request id */
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;

    /** Lower limit of years */
    public Integer yearsLowerLimit = null;
    public List<Integer> yearsLowerLimitValues = null;
    public QueryOperEnum yearsLowerLimitOper = null;

    /** Extra budget to grant */
    public DayHour bonusBalance = null;
    public List<DayHour> bonusBalanceValues = null;
    public QueryOperEnum bonusBalanceOper = null;

    /** Maximum balance */
    public DayHour maxBalance = null;
    public List<DayHour> maxBalanceValues = null;
    public QueryOperEnum maxBalanceOper = null;

    /** Unit of leave/schedule data */
    public LeaveDataUnitEnum leaveDataUnit = null;
    public List<LeaveDataUnitEnum> leaveDataUnitValues = null;
    public QueryOperEnum leaveDataUnitOper = null;

    /** Yearly increase quota */
    public Float yearlyIncreaseQuota = null;
    public List<Float> yearlyIncreaseQuotaValues = null;
    public QueryOperEnum yearlyIncreaseQuotaOper = null;

    /** Maximum accumulated quota */
    public Float maxGrantQuota = null;
    public List<Float> maxGrantQuotaValues = null;
    public QueryOperEnum maxGrantQuotaOper = null;

    /**
     * Nested criteria on the related request.
     */
    public LeaveBalanceReqQueryBean reqSqb = null;

    /**
     * By default results are sorted ascending, and orderBy is empty.
     */
    protected LveBlnReqExtraCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
