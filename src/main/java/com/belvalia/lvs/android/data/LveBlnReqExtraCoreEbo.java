/*
 * Holds one row of extra balance settings for a balance request as public fields: a years lower
 * limit, bonus and maximum DayHour balances, a data unit and Float quotas. Each Integer id has a
 * String field with an Enc suffix, and reqEbo with reqAppId links the parent request. toString
 * builds a debug string from the column fields.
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
 * Extra balance settings for a balance request.
 */
public abstract class LveBlnReqExtraCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(LveBlnReqExtraCoreEbo.class);

    public LveBlnReqExtraPk pk = null;

    /**
     * This is an instance field set to the fixed string LveBlnReqExtra, not static, so it can be
     * reassigned per object.
     */
    public String tblName = "LveBlnReqExtra";

    public Integer extraOid = null;
    public String extraOidEnc = null;

    /** Request id */
    public Integer reqOid = null;
    public String reqOidEnc = null;

    /** Lower limit of years */
    public Integer yearsLowerLimit = null;

    /** Extra budget to grant */
    public DayHour bonusBalance = null;

    /** Maximum balance */
    public DayHour maxBalance = null;

    /** Unit of leave/schedule data */
    public LeaveDataUnitEnum leaveDataUnit = null;

    /** Yearly increase quota */
    public Float yearlyIncreaseQuota = null;

    /** Maximum accumulated quota */
    public Float maxGrantQuota = null;

    /**
     * Each object starts with its own empty map rather than null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public LeaveBalanceReqEbo reqEbo = null;
    public String reqAppId = null;

    @Override
    public String toString() {
        // Appends the class name, @, the identity hash in hex, then name=value pairs for the
        // column fields. The pk, Enc ids, file map and reqEbo are left out, and null values print
        // as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("extraOid=");
            sb.append(extraOid);
            sb.append(",");
            sb.append("reqOid=");
            sb.append(reqOid);
            sb.append(",");
            sb.append("yearsLowerLimit=");
            sb.append(yearsLowerLimit);
            sb.append(",");
            sb.append("bonusBalance=");
            sb.append(bonusBalance);
            sb.append(",");
            sb.append("maxBalance=");
            sb.append(maxBalance);
            sb.append(",");
            sb.append("leaveDataUnit=");
            sb.append(leaveDataUnit);
            sb.append(",");
            sb.append("yearlyIncreaseQuota=");
            sb.append(yearlyIncreaseQuota);
            sb.append(",");
            sb.append("maxGrantQuota=");
            sb.append(maxGrantQuota);
            sb.append("]");
        } catch(Exception e) {
            // The failure is logged and the text built so far is returned.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
