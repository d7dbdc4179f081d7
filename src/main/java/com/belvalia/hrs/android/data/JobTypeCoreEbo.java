/*
 * Holds one JobType row in public fields: key, name, description, StateEnum state, employee count,
 * audit times, account oids and an isEmpty flag. It also holds lists of linked change records,
 * import request data and employees, and the resolved creating and updating accounts. toString
 * prints the columns but not the Enc field, pk or the linked objects.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract; JobTypeEbo is the concrete subclass.
 */
public abstract class JobTypeCoreEbo extends AmaEbo {

    public JobTypePk pk = null;
    /**
     * Table name stored as an instance field, so each object holds its own copy.
     */
    public String tblName = "JobType";
    public Integer jobTypeOid = null;
    public String jobTypeOidEnc = null;
    public String jobTypeName = null;
    public String description = null;
    public StateEnum state = null;
    public Integer empNum = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public Integer createAccountOid = null;
    public Integer updateAccountOid = null;
    /**
     * A boxed Boolean that may be null as well as true or false; toString prints it last.
     */
    public Boolean isEmpty = null;

    // createAccount
    public String createAccountUid;
    /**
     * Creator account object, filled apart from createAccountOid; toString shows only the oid.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;

    // updateAccount
    public String updateAccountUid;
    public Account updateAccountEbo;
    public TenantMember updateAccountMemberEbo;

    // empJobTypeChgRec4From
    public java.util.List<EmpJobTypeChgRecEbo> empJobTypeChgRec4FromList;

    // empJobTypeChgRec4To
    public java.util.List<EmpJobTypeChgRecEbo> empJobTypeChgRec4ToList;

    // empImpReqData
    public java.util.List<EmpImpReqDataEbo> empImpReqDataList;

    // employee
    public java.util.List<EmployeeEbo> employeeList;

    
    /**
     * Starts empty; the relation lists above have no initializer and are null until assigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


    private static final Logger logger = LoggerFactory.getLogger(JobTypeCoreEbo.class);

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
        // The identity hash in the prefix separates objects with equal fields.
        sb.append(getClass().getName()).append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
            sb.append("jobTypeOid=").append(jobTypeOid).append(",");
            sb.append("jobTypeName=").append(jobTypeName).append(",");
            sb.append("description=").append(description).append(",");
            sb.append("state=").append(state).append(",");
            sb.append("empNum=").append(empNum).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("createAccountOid=").append(createAccountOid).append(",");
            sb.append("updateAccountOid=").append(updateAccountOid).append(",");
            sb.append("isEmpty=").append(isEmpty).append("]");
        } catch (Exception e) {
            // A failure while appending is logged at warn level and the partial text is returned,
            // not rethrown.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
