/*
 * Holds one balance-request detail row as public fields, and each Integer id has a String field
 * with an Enc suffix beside it. The grant and carry-over amounts appear twice: as DayHour balances
 * and as Float hours. reqEbo and employeeEbo, each with an app id, link the parent request and the
 * employee object. toString builds a debug string from the column fields only.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DayHour;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Granted / carry-over details of a balance request.
 */
public abstract class LveBlnReqDetailCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(LveBlnReqDetailCoreEbo.class);

    public LveBlnReqDetailPk pk = null;

    /**
     * This is an instance field set to the fixed string LveBlnReqDetail, not a static constant, so
     * each object carries its own copy and can reassign it.
     */
    public String tblName = "LveBlnReqDetail";

    /** Request detail entry id */
    public Integer detailOid = null;
    public String detailOidEnc = null;

    /** Request id */
    public Integer reqOid = null;
    public String reqOidEnc = null;

    /** Employee to be affected in balance change */
    public Integer empOid = null;
    public String empOidEnc = null;

    /** Take off date */
    public CalDate takeOffDate = null;

    /** Work months */
    public Integer workMonths = null;

    /** Remark */
    public String remark = null;

    /** Type of the balance request */
    public LveBlnReqTypeEnum reqType = null;

    /** Original balance of carry-over */
    public DayHour origBalance = null;

    /** Granted balance from carry-over */
    public DayHour grantedBalance = null;

    /** Original hours */
    public Float origHours = null;

    /** Granted hours */
    public Float grantHours = null;

    /**
     * Each object starts with its own empty map rather than null, so files can be added without a
     * null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public LeaveBalanceReqEbo reqEbo = null;
    public String reqAppId = null;
    public HrsEmployeeEbo employeeEbo = null;
    public String employeeAppId = null;

    @Override
    public String toString() {
        // The output is the class name, @, the identity hash in hex, then name=value pairs, and a
        // null field prints as null. The pk, Enc ids, file map and linked objects are left out, so
        // their toString is never called from here.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("detailOid=");
            sb.append(detailOid);
            sb.append(",");
            sb.append("reqOid=");
            sb.append(reqOid);
            sb.append(",");
            sb.append("empOid=");
            sb.append(empOid);
            sb.append(",");
            sb.append("takeOffDate=");
            sb.append(takeOffDate);
            sb.append(",");
            sb.append("workMonths=");
            sb.append(workMonths);
            sb.append(",");
            sb.append("remark=");
            sb.append(remark);
            sb.append(",");
            sb.append("reqType=");
            sb.append(reqType);
            sb.append(",");
            sb.append("origBalance=");
            sb.append(origBalance);
            sb.append(",");
            sb.append("grantedBalance=");
            sb.append(grantedBalance);
            sb.append(",");
            sb.append("origHours=");
            sb.append(origHours);
            sb.append(",");
            sb.append("grantHours=");
            sb.append(grantHours);
            sb.append("]");
        } catch(Exception e) {
            // On failure the text built so far is still returned.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
