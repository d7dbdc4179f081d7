/*
 * Entity-style record for one payroll item table-parameter row, extending AmaEbo. Its public
 * fields hold the item and table-parameter oids, a variable oid and category, the updating user
 * and timestamps. The key is held separately in pk, and toString gives a one-line dump of the
 * scalar fields.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PayrollItemTblParamCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(PayrollItemTblParamCoreEbo.class);

    public PayrollItemTblParamPk pk = null;

    /**
     * Defaults to the row's table name, so a new instance carries it without setup.
     */
    public String tblName = "PayrollItemTblParam";

    public Integer payrollItemOid = null;

    public Integer tblParamOid = null;

    public Integer varOid = null;

    public VariableCategoryEnum varType = null;

    public Integer updateUserOid = null;

    /**
     * The updating user is held four ways: as an oid, as Account and TenantMember objects, and as
     * a uid. This class does not keep them in step with each other.
     */
    public Account updateUserEbo;

    public TenantMember updateUserMemberEbo;

    public String updateUserUid;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Starts as an empty map rather than null, so entries can be added to a new instance without a
     * null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            // pk, tblName, the user objects, updateUserUid and fileInfoMap are not printed, and a
            // failure returns the partial text.
            builder.append("payrollItemOid=");
            builder.append(payrollItemOid);
            builder.append(",");
            builder.append("tblParamOid=");
            builder.append(tblParamOid);
            builder.append(",");
            builder.append("varOid=");
            builder.append(varOid);
            builder.append(",");
            builder.append("varType=");
            builder.append(varType);
            builder.append(",");
            builder.append("updateUserOid=");
            builder.append(updateUserOid);
            builder.append(",");
            builder.append("createTime=");
            builder.append(createTime);
            builder.append(",");
            builder.append("updateTime=");
            builder.append(updateTime);
            builder.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }        return builder.toString();
    }
}
