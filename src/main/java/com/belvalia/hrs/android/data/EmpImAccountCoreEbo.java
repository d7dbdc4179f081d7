/*
 * Holds one EmpImAccount record in public, mutable fields that start null. toString prints five of
 * them: dataOid, empOid, imTypeOid, imAccount and typeName. The record links to an
 * ImAccountTypeEbo via imTypeEbo and to an EmployeeEbo via employeeEbo, each paired with an app-id
 * string, and neither link is printed.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Core EBO class for EmpImAccountEbo.
 */
public abstract class EmpImAccountCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpImAccountCoreEbo.class);

    public com.belvalia.hrs.android.data.EmpImAccountPk pk = null;

    public String tblName = "EmpImAccount";

    public Integer dataOid = null;
    public String dataOidEnc = null;
    public Integer empOid = null;
    public String empOidEnc = null;
    public Integer imTypeOid = null;
    public String imTypeOidEnc = null;
    public String imAccount = null;
    public String typeName = null;
    /**
     * Unlike every other field, this starts as an empty map for each instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public com.belvalia.hrs.android.data.ImAccountTypeEbo imTypeEbo = null;
    public String imTypeAppId = null;

    public EmployeeEbo employeeEbo = null;
    public String employeeAppId = null;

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
            buffer.append("empOid=");
            buffer.append(empOid);
            buffer.append(",");
            buffer.append("imTypeOid=");
            buffer.append(imTypeOid);
            buffer.append(",");
            buffer.append("imAccount=");
            buffer.append(imAccount);
            buffer.append(",");
            buffer.append("typeName=");
            buffer.append(typeName);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return buffer.toString();
    }
}
