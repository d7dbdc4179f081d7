/*
 * Holds one EmpImpReqExWork row as public, mutable fields: a key holder, the table name, the
 * column values, an encoded form of empDataOid, a map of upload information and a linked
 * EmpImpReqDataEbo with a companion string. Callers set and read the fields directly. The class
 * runs no logic on them apart from toString, which prints every column value in declaration order.
 * The class is abstract and adds no constructor, and EmpImpReqExWorkEbo is the concrete type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpImpReqExWorkCoreEbo
    extends AmaEbo
{
    /**
     * Shared by all instances and used only to report a failure inside toString.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqExWorkCoreEbo.class);

    //PK
    public EmpImpReqExWorkPk pk = null;

    //Table Name
    public String tblName = "EmpImpReqExWork";

    // Data Payload
    /**
     * Java mapping: EmpImpReqExWork.dataOid
     */
    public Integer dataOid = null;
    /**
     * Java mapping: EmpImpReqExWork.empDataOid
     */
    public Integer empDataOid = null;
    /**
     * Java mapping: EmpImpReqExWork.empDataOid
     */
    public String empDataOidEnc = null;
    /**
     * Java mapping: EmpImpReqExWork.employerName
     */
    public String employerName = null;
    /**
     * Java mapping: EmpImpReqExWork.startDate
     */
    public CalDate startDate = null;
    /**
     * Java mapping: EmpImpReqExWork.endDate
     */
    public CalDate endDate = null;
    /**
     * Java mapping: EmpImpReqExWork.jobDescription
     */
    public String jobDescription = null;
    /**
     * Java mapping: EmpImpReqExWork.jobTitle
     */
    public String jobTitle = null;
    /**
     * Java mapping: EmpImpReqExWork.industry
     */
    public String industry = null;
    /**
     * Java mapping: EmpImpReqExWork.hrMgrName
     */
    public String hrMgrName = null;
    /**
     * Java mapping: EmpImpReqExWork.hrMgrContact
     */
    public String hrMgrContact = null;
    /**
     * Java mapping: EmpImpReqExWork.rptMgrName
     */
    public String rptMgrName = null;
    /**
     * Java mapping: EmpImpReqExWork.rptMgrContact
     */
    public String rptMgrContact = null;
    /**
     * Java mapping: EmpImpReqExWork.colleagueName
     */
    public String colleagueName = null;
    /**
     * Java mapping: EmpImpReqExWork.colleagueContact
     */
    public String colleagueContact = null;
    /**
     * Java mapping: EmpImpReqExWork.country
     */
    public CountryEnum country = null;
    /**
     * Java mapping: EmpImpReqExWork.location
     */
    public String location = null;
    /**
     * Java mapping: EmpImpReqExWork.remark
     */
    public String remark = null;

    // Transient variables (Upload File)
    /**
     * All file upload information
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // Transient variables (One-To-One / Many-To-One)
    public com.belvalia.hrs.android.data.EmpImpReqDataEbo reqDataEbo = null;
    /**
     * Neither this string nor reqDataEbo is printed by toString, so a debug string shows nothing
     * of the linked EmpImpReqDataEbo.
     */
    public String reqDataAppId = null;

    /**
     * Builds ClassName@hex[col=value,...] over every column field except empDataOidEnc; pk,
     * tblName, fileInfoMap and the linked fields are left out. A null field prints as null, so a
     * fresh object gives [dataOid=null,empDataOid=null,...,remark=null].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An exception thrown by a field's own toString, such as a CalDate or CountryEnum value,
        // is caught here, so the method still returns a string.
        try {
            // getName gives the fully qualified runtime class, so an EmpImpReqExWorkEbo prints
            // under its own name, not under this abstract class's name.
            sb.append(this.getClass().getName());
            sb.append('@');
            // identityHashCode is used instead of hashCode, so the hex part tells instances apart
            // and does not change when field values change.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("dataOid=");
            sb.append(dataOid);
            sb.append(",");
            sb.append("empDataOid=");
            sb.append(empDataOid);
            sb.append(",");
            sb.append("employerName=");
            sb.append(employerName);
            sb.append(",");
            sb.append("startDate=");
            sb.append(startDate);
            sb.append(",");
            sb.append("endDate=");
            sb.append(endDate);
            sb.append(",");
            sb.append("jobDescription=");
            sb.append(jobDescription);
            sb.append(",");
            sb.append("jobTitle=");
            sb.append(jobTitle);
            sb.append(",");
            sb.append("industry=");
            sb.append(industry);
            sb.append(",");
            sb.append("hrMgrName=");
            sb.append(hrMgrName);
            sb.append(",");
            sb.append("hrMgrContact=");
            sb.append(hrMgrContact);
            sb.append(",");
            sb.append("rptMgrName=");
            sb.append(rptMgrName);
            sb.append(",");
            sb.append("rptMgrContact=");
            sb.append(rptMgrContact);
            sb.append(",");
            sb.append("colleagueName=");
            sb.append(colleagueName);
            sb.append(",");
            sb.append("colleagueContact=");
            sb.append(colleagueContact);
            sb.append(",");
            sb.append("country=");
            sb.append(country);
            sb.append(",");
            sb.append("location=");
            sb.append(location);
            sb.append(",");
            sb.append("remark=");
            sb.append(remark);
            // Reached only if every append succeeded; a failed build returns the text so far with
            // no closing bracket.
            sb.append("]");
        } catch (Exception e) {
            // The exception is logged with its stack trace and not rethrown.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
