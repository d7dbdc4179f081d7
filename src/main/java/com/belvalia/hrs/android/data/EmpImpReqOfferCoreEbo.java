/*
 * Holds one EmpImpReqOffer row as public, mutable fields: a key holder, the table name, and the
 * column values, including several dates and an enum contract type. It also holds encoded forms of
 * the three referenced oids, upload information, and linked EmpImpReqDataEbo, EmpTypeEbo and
 * JobTitleEbo objects, each with a companion string. Callers set and read the fields directly. The
 * class runs no logic on them apart from toString, which prints every column value in declaration
 * order, and EmpImpReqOfferEbo is the concrete subclass.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpImpReqOfferCoreEbo
    extends AmaEbo
{
    /**
     * Only toString uses this logger, to report a failure while building the string.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqOfferCoreEbo.class);

    //PK
    public EmpImpReqOfferPk pk = null;

    //Table Name
    public String tblName = "EmpImpReqOffer";

    // Data Payload
    /**
     * Java mapping: EmpImpReqOffer.dataOid
     */
    public Integer dataOid = null;
    /**
     * Java mapping: EmpImpReqOffer.empDataOid
     */
    public Integer empDataOid = null;
    /**
     * Java mapping: EmpImpReqOffer.empDataOid
     */
    public String empDataOidEnc = null;
    /**
     * Java mapping: EmpImpReqOffer.empTypeOid
     */
    public Integer empTypeOid = null;
    /**
     * Java mapping: EmpImpReqOffer.empTypeOid
     */
    public String empTypeOidEnc = null;
    /**
     * Java mapping: EmpImpReqOffer.jobTitleOid
     */
    public Integer jobTitleOid = null;
    /**
     * Java mapping: EmpImpReqOffer.jobTitleOid
     */
    public String jobTitleOidEnc = null;
    /**
     * Java mapping: EmpImpReqOffer.workCity
     */
    public String workCity = null;
    /**
     * Java mapping: EmpImpReqOffer.payrollUnit
     */
    public String payrollUnit = null;
    /**
     * Java mapping: EmpImpReqOffer.contractStartDate
     */
    public CalDate contractStartDate = null;
    /**
     * Java mapping: EmpImpReqOffer.contractEndDate
     */
    public CalDate contractEndDate = null;
    /**
     * Java mapping: EmpImpReqOffer.contractType
     */
    public ContractTypeEnum contractType = null;
    /**
     * Java mapping: EmpImpReqOffer.probationDays
     */
    public Integer probationDays = null;
    /**
     * Java mapping: EmpImpReqOffer.signedDate
     */
    public CalDate signedDate = null;
    /**
     * Java mapping: EmpImpReqOffer.remark
     */
    public String remark = null;
    /**
     * Java mapping: EmpImpReqOffer.renewDate
     */
    public CalDate renewDate = null;
    /**
     * Java mapping: EmpImpReqOffer.timeAfter2008
     */
    public String timeAfter2008 = null;
    /**
     * Java mapping: EmpImpReqOffer.promotDate
     */
    public CalDate promotDate = null;
    /**
     * Java mapping: EmpImpReqOffer.promotDateRemark
     */
    public String promotDateRemark = null;
    /**
     * Java mapping: EmpImpReqOffer.showCienetCol
     */
    public Boolean showCienetCol = null;

    // Transient variables (Upload File)
    /**
     * All file upload information
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // Transient variables (One-To-One / Many-To-One)
    public com.belvalia.hrs.android.data.EmpImpReqDataEbo reqDataEbo = null;
    /**
     * None of the linked objects, their companion strings or the Enc fields appear in toString, so
     * a debug string shows only the raw oids.
     */
    public String reqDataAppId = null;
    /**
     * Java mapping: EmpImpReqOffer.empTypeOid
     */
    public com.belvalia.hrs.android.data.EmpTypeEbo empTypeEbo = null;
    /**
     * Java mapping: EmpImpReqOffer.empTypeOid
     */
    public String empTypeAppId = null;
    /**
     * Java mapping: EmpImpReqOffer.jobTitleOid
     */
    public com.belvalia.hrs.android.data.JobTitleEbo jobTitleEbo = null;
    /**
     * Java mapping: EmpImpReqOffer.jobTitleOid
     */
    public String jobTitleAppId = null;

    /**
     * Builds ClassName@hex[col=value,...] over all column fields. A row with dataOid 12,
     * contractType unset and probationDays 90 prints as
     * [dataOid=12,...,contractType=null,probationDays=90,...], and Boolean fields print as true,
     * false or null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A CalDate or ContractTypeEnum whose toString throws would otherwise make this method
        // throw; the catch keeps it returning a string.
        try {
            // Runtime class name, so the concrete EmpImpReqOfferEbo name appears.
            sb.append(this.getClass().getName());
            sb.append('@');
            // identityHashCode ties the hex part to the object instance rather than to its field
            // values.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("dataOid=");
            sb.append(dataOid);
            sb.append(",");
            sb.append("empDataOid=");
            sb.append(empDataOid);
            sb.append(",");
            sb.append("empTypeOid=");
            sb.append(empTypeOid);
            sb.append(",");
            sb.append("jobTitleOid=");
            sb.append(jobTitleOid);
            sb.append(",");
            sb.append("workCity=");
            sb.append(workCity);
            sb.append(",");
            sb.append("payrollUnit=");
            sb.append(payrollUnit);
            sb.append(",");
            sb.append("contractStartDate=");
            sb.append(contractStartDate);
            sb.append(",");
            sb.append("contractEndDate=");
            sb.append(contractEndDate);
            sb.append(",");
            sb.append("contractType=");
            sb.append(contractType);
            sb.append(",");
            sb.append("probationDays=");
            sb.append(probationDays);
            sb.append(",");
            sb.append("signedDate=");
            sb.append(signedDate);
            sb.append(",");
            sb.append("remark=");
            sb.append(remark);
            sb.append(",");
            sb.append("renewDate=");
            sb.append(renewDate);
            sb.append(",");
            sb.append("timeAfter2008=");
            sb.append(timeAfter2008);
            sb.append(",");
            sb.append("promotDate=");
            sb.append(promotDate);
            sb.append(",");
            sb.append("promotDateRemark=");
            sb.append(promotDateRemark);
            sb.append(",");
            sb.append("showCienetCol=");
            sb.append(showCienetCol);
            // Appended only when no earlier append threw; a failed build returns partial text with
            // no closing bracket.
            sb.append("]");
        } catch (Exception e) {
            // The exception is logged with its stack trace at warn level and swallowed.
            logger.warn("dbgstr failed", e);
        }

        // Returns whatever was built, complete or partial.
        return sb.toString();
    }
}
