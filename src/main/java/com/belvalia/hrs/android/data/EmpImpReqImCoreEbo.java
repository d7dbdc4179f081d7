/*
 * Holds one EmpImpReqIm row as public, mutable fields: the key holder, the table name, the column
 * values, encoded forms of the two linked oids, upload information, and linked EmpImpReqDataEbo
 * and ImAccountTypeEbo objects with companion strings. Only toString reads the fields, and
 * EmpImpReqImEbo is the concrete type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpImpReqImCoreEbo
    extends AmaEbo
{
    /**
     * Used only by toString when building the string fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqImCoreEbo.class);

    //PK
    public EmpImpReqImPk pk = null;

    //Table Name
    public String tblName = "EmpImpReqIm";

    // Data Payload
    /**
     * Java mapping: EmpImpReqIm.imOid
     */
    public Integer imOid = null;
    /**
     * Java mapping: EmpImpReqIm.empDataOid
     */
    public Integer empDataOid = null;
    /**
     * Java mapping: EmpImpReqIm.empDataOid
     */
    public String empDataOidEnc = null;
    /**
     * Java mapping: EmpImpReqIm.imTypeOid
     */
    public Integer imTypeOid = null;
    /**
     * Java mapping: EmpImpReqIm.imTypeOid
     */
    public String imTypeOidEnc = null;
    /**
     * Java mapping: EmpImpReqIm.imAccount
     */
    public String imAccount = null;

    // Transient variables (Upload File)
    /**
     * All file upload information
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // Transient variables (One-To-One / Many-To-One)
    public com.belvalia.hrs.android.data.EmpImpReqDataEbo reqDataEbo = null;
    /**
     * Like the other linked fields and both Enc fields, this is not printed by toString.
     */
    public String reqDataAppId = null;
    /**
     * Java mapping: EmpImpReqIm.imTypeOid
     */
    public com.belvalia.hrs.android.data.ImAccountTypeEbo imTypeEbo = null;
    /**
     * Java mapping: EmpImpReqIm.imTypeOid
     */
    public String imTypeAppId = null;

    /**
     * Prints the four column values, for example
     * EmpImpReqImEbo@hex[imOid=3,empDataOid=7,imTypeOid=null,imAccount=null]; null fields print as
     * null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A failure while appending leaves the text built so far without its closing bracket, and
        // that partial text is returned.
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("imOid=");
            sb.append(imOid);
            sb.append(",");
            sb.append("empDataOid=");
            sb.append(empDataOid);
            sb.append(",");
            sb.append("imTypeOid=");
            sb.append(imTypeOid);
            sb.append(",");
            sb.append("imAccount=");
            sb.append(imAccount);
            sb.append("]");
        } catch (Exception e) {
            // Logs and swallows the exception, so toString itself does not throw it.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
