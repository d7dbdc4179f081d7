/*
 * Holds one EmpImpReqContact record as public, mutable fields that start null, and writes them
 * into text in toString. The seven printed fields are dataOid, empDataOid, relationship, name,
 * idNo, phone and address. The pk, tblName, empDataOidEnc and fileInfoMap fields and the
 * request-data link are kept but not printed. reqDataEbo and reqDataAppId tie the contact to an
 * EmpImpReqDataEbo, as in EmpImpReqAgmCoreEbo.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Core EBO class for EmpImpReqContactEbo.
 */
public abstract class EmpImpReqContactCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqContactCoreEbo.class);

    public com.belvalia.hrs.android.data.EmpImpReqContactPk pk = null;

    public String tblName = "EmpImpReqContact";

    public Integer dataOid = null;
    public Integer empDataOid = null;
    public String empDataOidEnc = null;
    public com.belvalia.hrs.android.data.RelationshipEnum relationship = null;
    public String name = null;
    public String idNo = null;
    public String phone = null;
    public String address = null;
    /**
     * Non-null from construction, as each instance gets its own empty HashMap.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public com.belvalia.hrs.android.data.EmpImpReqDataEbo reqDataEbo = null;
    public String reqDataAppId = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            // Uses the full class name, so a subclass prints under its own name. Null fields
            // appear as the text null.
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
            buffer.append("relationship=");
            buffer.append(relationship);
            buffer.append(",");
            buffer.append("name=");
            buffer.append(name);
            buffer.append(",");
            buffer.append("idNo=");
            buffer.append(idNo);
            buffer.append(",");
            buffer.append("phone=");
            buffer.append(phone);
            buffer.append(",");
            buffer.append("address=");
            buffer.append(address);
            buffer.append("]");
        } catch (Exception e) {
            // If an appended value's toString throws, the warning is logged and the unclosed
            // partial text is returned.
            logger.warn("dbgstr failed", e);
        }
        return buffer.toString();
    }
}
