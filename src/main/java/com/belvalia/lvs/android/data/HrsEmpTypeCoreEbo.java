/*
 * Mutable employee-type record held in public fields: key, OID, type name and create/update audit
 * columns. It also holds the related employee list and the creating and updating Account and
 * TenantMember objects with their uid strings. The table name defaults to HrsEmpType, and
 * fileInfoMap starts as an empty HashMap. Every other reference field starts null, so readers must
 * check before use. toString renders the six scalar columns for debugging.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsEmpTypeCoreEbo extends AmaEbo {
    /**
     * Used only to report a failure while building the debug string.
     */
    private static final Logger logger = LoggerFactory.getLogger(HrsEmpTypeCoreEbo.class);
    /**
     * PK 
     */
    public HrsEmpTypePk pk = null;
    /**
    	TableName
     */
    public String tblName = "HrsEmpType";
    /**
    	Employee Type OID
     */
    public Integer empTypeOid = null;
    /**
     * Companion string to empTypeOid; no code here fills it from empTypeOid or keeps the two in
     * step.
     */
    public String empTypeOidEnc = null;
    /**
    	Type Name
     */
    public String typeName = null;
    /**
     * Audit columns stay null until set by other code; nothing here updates them on change.
     */
    public Date createTime = null;
    public Date updateTime = null;
    public Integer createAccountOid = null;
    public Integer updateAccountOid = null;

    //Uploaded File Information
    public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

    /**
     * Related HrsEmployee entities
     */
    public java.util.List<HrsEmployeeEbo> hrsEmployeeList;


    /**
     * Account and member objects, and their uid strings, are separate from the Integer account
     * OIDs; nothing here keeps them consistent.
     */
    public Account createAccountEbo;

    public String createAccountUid;

    public Account updateAccountEbo;

    public String updateAccountUid;

    public TenantMember createAccountMemberEbo;

    public TenantMember updateAccountMemberEbo;

    /**
     * Prints empTypeOid, typeName, both timestamps and both account OIDs; Date fields use
     * Date.toString, and nulls print as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Any exception while building is logged at warn level, and the text appended up to that
        // point is returned rather than the exception propagating.
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");

            builder.append("empTypeOid=");
            builder.append(empTypeOid);
            builder.append(",");

            builder.append("typeName=");
            builder.append(typeName);
            builder.append(",");

            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");

            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append(",");

            builder.append("createAccountOid=");
            builder.append(createAccountOid);
            builder.append(",");

            builder.append("updateAccountOid=");
            builder.append(updateAccountOid);

            builder.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }
        return builder.toString();
    }

}
