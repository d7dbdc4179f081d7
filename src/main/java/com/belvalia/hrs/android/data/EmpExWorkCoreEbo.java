/*
 * Holds one EmpExWork record as public, mutable fields and renders it as text for logging. Every
 * data field starts null and is set directly by callers. The shown code reads these fields only in
 * toString, which writes the class name, the identity hash and a fixed list of fields. The pk,
 * tblName, the *Enc strings, fileInfoMap, employeeEbo and employeeAppId are kept alongside but
 * never printed. Being abstract, the class is instantiated only through a subclass such as the
 * empty EmpExWorkEbo.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Core EBO class for EmpExWorkEbo.
 */
public abstract class EmpExWorkCoreEbo extends AmaEbo {
    /**
     * Shared by all instances and used only to report a failure inside toString.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpExWorkCoreEbo.class);

    public com.belvalia.hrs.android.data.EmpExWorkPk pk = null;

    /**
     * An instance field holding a literal, public and not final, so a caller can change it on any
     * one object.
     */
    public String tblName = "EmpExWork";

    public Integer workOid = null;
    public String workOidEnc = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public String employerName = null;
    public com.ralvovo.ama.data.CalDate startDate = null;
    public com.ralvovo.ama.data.CalDate endDate = null;
    public BigDecimal workYears = null;
    public String hrMgrName = null;
    public String hrMgrContact = null;
    public String rptMgrName = null;
    public String rptMgrContact = null;
    public String colleagueName = null;
    public String colleagueContact = null;
    public String jobDescription = null;
    public String jobTitle = null;
    public String industry = null;
    public com.belvalia.hrs.android.data.CountryEnum country = null;
    public String location = null;
    public String remark = null;
    /**
     * This is the only field that starts non-null: each instance gets its own empty map, so
     * callers can add entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public EmployeeEbo employeeEbo = null;
    public String employeeAppId = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            // Uses the full class name, so a subclass instance prints under its own name. The hex
            // identity hash tells apart objects whose fields are equal.
            buffer.append(this.getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("workOid=");
            // A null field prints as the text null, because StringBuilder.append(Object) goes
            // through String.valueOf. A fresh instance therefore gives workOid=null,empOid=null
            // and so on.
            buffer.append(workOid);
            buffer.append(",");
            buffer.append("empOid=");
            buffer.append(empOid);
            buffer.append(",");
            buffer.append("employerName=");
            buffer.append(employerName);
            buffer.append(",");
            buffer.append("startDate=");
            buffer.append(startDate);
            buffer.append(",");
            buffer.append("endDate=");
            buffer.append(endDate);
            buffer.append(",");
            buffer.append("workYears=");
            buffer.append(workYears);
            buffer.append(",");
            buffer.append("hrMgrName=");
            buffer.append(hrMgrName);
            buffer.append(",");
            buffer.append("hrMgrContact=");
            buffer.append(hrMgrContact);
            buffer.append(",");
            buffer.append("rptMgrName=");
            buffer.append(rptMgrName);
            buffer.append(",");
            buffer.append("rptMgrContact=");
            buffer.append(rptMgrContact);
            buffer.append(",");
            buffer.append("colleagueName=");
            buffer.append(colleagueName);
            buffer.append(",");
            buffer.append("colleagueContact=");
            buffer.append(colleagueContact);
            buffer.append(",");
            buffer.append("jobDescription=");
            buffer.append(jobDescription);
            buffer.append(",");
            buffer.append("jobTitle=");
            buffer.append(jobTitle);
            buffer.append(",");
            buffer.append("industry=");
            buffer.append(industry);
            buffer.append(",");
            buffer.append("country=");
            buffer.append(country);
            buffer.append(",");
            buffer.append("location=");
            buffer.append(location);
            buffer.append(",");
            buffer.append("remark=");
            buffer.append(remark);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return buffer.toString();
    }
}
