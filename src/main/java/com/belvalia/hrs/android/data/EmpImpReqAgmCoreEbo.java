/*
 * Holds one EmpImpReqAgm record in public, mutable fields and turns it into text in toString.
 * Unlike the other EBOs here, its own key dataOid has no *Enc twin; only empDataOid has one. The
 * record links to an EmpImpReqDataEbo through reqDataEbo and reqDataAppId. The EmpImpReqAgmPk in
 * pk compares keys by dataOid alone.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Core EBO class for EmpImpReqAgmEbo.
 */
public abstract class EmpImpReqAgmCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqAgmCoreEbo.class);

    public com.belvalia.hrs.android.data.EmpImpReqAgmPk pk = null;

    public String tblName = "EmpImpReqAgm";

    public Integer dataOid = null;
    public Integer empDataOid = null;
    public String empDataOidEnc = null;
    public com.belvalia.hrs.android.data.EmpAgreementTypeEnum agreementType = null;
    public String info = null;
    public com.ralvovo.ama.data.CalDate startDate = null;
    public com.ralvovo.ama.data.CalDate endDate = null;
    public com.ralvovo.ama.data.CalDate signedDate = null;
    /**
     * Amounts use the library Money type rather than BigDecimal, and toString prints them through
     * Money's own toString.
     */
    public Money fee = null;
    public Money penalty = null;
    public String remark = null;
    /**
     * Each instance gets its own empty map, the only field that is non-null from construction.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public com.belvalia.hrs.android.data.EmpImpReqDataEbo reqDataEbo = null;
    public String reqDataAppId = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("dataOid=");
            buffer.append(dataOid);
            buffer.append(",");
            buffer.append("empDataOid=");
            buffer.append(empDataOid);
            buffer.append(",");
            buffer.append("agreementType=");
            buffer.append(agreementType);
            buffer.append(",");
            buffer.append("info=");
            buffer.append(info);
            buffer.append(",");
            buffer.append("startDate=");
            buffer.append(startDate);
            buffer.append(",");
            buffer.append("endDate=");
            buffer.append(endDate);
            buffer.append(",");
            buffer.append("signedDate=");
            buffer.append(signedDate);
            buffer.append(",");
            buffer.append("fee=");
            buffer.append(fee);
            buffer.append(",");
            buffer.append("penalty=");
            buffer.append(penalty);
            buffer.append(",");
            buffer.append("remark=");
            buffer.append(remark);
            buffer.append("]");
        } catch (Exception e) {
            // A throwing toString on a CalDate, Money or enum value ends up here. The warning is
            // logged and the partial text is returned without its closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return buffer.toString();
    }
}
