/*
 * Entity for one row of the EmpChangeLog table. It holds an employee oid, an effective date, a
 * value, a changedFields string pairing fields with old values, a deleted flag, and the updating
 * user's oid and log time. Beyond these columns it carries resolved update-user objects, a
 * file-info map keyed by string, and the linked EmployeeEbo for the foreign key. toString prints
 * the scalar columns only, leaving out the key, the resolved objects and the map.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title: EmpChangeLog</p>
 */
@SuppressWarnings("serial")
public abstract class EmpChangeLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpChangeLogCoreEbo.class);

    //Begin primary key
    public EmpChangeLogPk pk = null;

    //Begin fields
    //Table name
    public String tblName = "EmpChangeLog";

    public Integer logOid = null;

    public Integer empOid = null;

    public CalDate effectDate = null;

    public String value = null;

    /**
     * changed fields - ( "<field1>:<oldVal>,<field2>:<oldVal>...")
     */
    public String changedFields = null;

    public Boolean deleted = null;

    public Integer updateUserOid = null;

    public Date logTime = null;

    /**
     * Resolved forms of the update user, held apart from updateUserOid; nothing in this class
     * keeps the two in step.
     */
    public Account updateUserEbo = null;
    public String updateUserUid = null;
    public TenantMember updateUserMemberEbo = null;

    public String updateUserName = null;

    /**
     * Starts as an empty map, so a new instance can take entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    //Begin FK section
    public EmployeeEbo fKEbo = null;
    /**
     * App id held alongside fKEbo in the employee foreign-key section; toString prints neither.
     */
    public String fKAppId = null;

    //End of fields

    /**
     * Build target string. This function will be invoked by toString() and
     * usually be used for debug purpose.
     *
     * @return String that contains all the information
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("logOid").append('=').append(logOid).append(",");
            sb.append("empOid").append('=').append(empOid).append(",");
            sb.append("effectDate").append('=').append(effectDate).append(",");
            sb.append("value").append('=').append(value).append(",");
            sb.append("changedFields").append('=').append(changedFields).append(",");
            sb.append("deleted").append('=').append(deleted).append(",");
            sb.append("updateUserOid").append('=').append(updateUserOid).append(",");
            sb.append("logTime").append('=').append(logTime).append(",");
            sb.append("updateUserName").append('=').append(updateUserName);
            sb.append("]");
        }
        catch (Exception e)
        {
            // If an append fails, the exception is logged and the partial text built so far is
            // still returned, so the exception does not reach the caller.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
    
}
