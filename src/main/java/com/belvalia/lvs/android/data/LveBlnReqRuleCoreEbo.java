/*
 * Holds one rule row of a balance request as public fields. A row has a years range set by lower
 * and upper limits, a process count, monthly and yearly DayHour balances with matching Float
 * quotas, a data unit and a yearly increase quota. ruleOid and reqOid each have a String field
 * with an Enc suffix, and reqEbo with reqAppId links the parent request. toString builds a debug
 * string from the column fields.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rules of a balance request by range of years.
 */
public abstract class LveBlnReqRuleCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(LveBlnReqRuleCoreEbo.class);

    public LveBlnReqRulePk pk = null;

    /**
     * This is an instance field fixed to LveBlnReqRule, not static, so each object holds its own
     * copy and can change it.
     */
    public String tblName = "LveBlnReqRule";

    public Integer ruleOid = null;
    public String ruleOidEnc = null;

    /** Request id */
    public Integer reqOid = null;
    public String reqOidEnc = null;

    /** Lower limit of years */
    public Integer yearsLowerLimit = null;

    /** Upper limit of years */
    public Integer yearsUpperLimit = null;

    /** Number of years to be processed */
    public Integer processCount = null;

    /** Monthly rate */
    public DayHour monthlyBalance = null;

    /** Yearly rate */
    public DayHour yearlyBalance = null;

    /** Monthly Balance Quota */
    public Float monthlyQuota = null;

    /** Yearly Balance Quota */
    public Float yearlyQuota = null;

    /** Unit of leave/schedule data */
    public LeaveDataUnitEnum leaveDataUnit = null;

    /** Yearly increase quota */
    public Float yearlyIncreaseQuota = null;

    /**
     * Each object starts with its own empty map, so adding files needs no null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public LeaveBalanceReqEbo reqEbo = null;
    public String reqAppId = null;

    @Override
    public String toString() {
        // The output is the class name, @, the hex identity hash, then the column fields as
        // name=value in declaration order. Null values print as null, and the pk, Enc ids, file
        // map and reqEbo are left out.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("ruleOid=");
            sb.append(ruleOid);
            sb.append(",");
            sb.append("reqOid=");
            sb.append(reqOid);
            sb.append(",");
            sb.append("yearsLowerLimit=");
            sb.append(yearsLowerLimit);
            sb.append(",");
            sb.append("yearsUpperLimit=");
            sb.append(yearsUpperLimit);
            sb.append(",");
            sb.append("processCount=");
            sb.append(processCount);
            sb.append(",");
            sb.append("monthlyBalance=");
            sb.append(monthlyBalance);
            sb.append(",");
            sb.append("yearlyBalance=");
            sb.append(yearlyBalance);
            sb.append(",");
            sb.append("monthlyQuota=");
            sb.append(monthlyQuota);
            sb.append(",");
            sb.append("yearlyQuota=");
            sb.append(yearlyQuota);
            sb.append(",");
            sb.append("leaveDataUnit=");
            sb.append(leaveDataUnit);
            sb.append(",");
            sb.append("yearlyIncreaseQuota=");
            sb.append(yearlyIncreaseQuota);
            sb.append("]");
        } catch(Exception e) {
            // The failure is logged at warn, and the partial string built so far is still
            // returned.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
