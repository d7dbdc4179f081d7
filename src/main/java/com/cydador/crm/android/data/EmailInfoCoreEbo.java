/*
 * Holds one email-address record as public mutable fields, along with a link to its contact and a
 * debug string for logging. The key fields and the optional contact reference start as null. Only
 * fileInfoMap starts as an empty HashMap, so callers can add entries without a null check. The
 * concrete subclass adds nothing.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmailInfoCoreEbo extends AmaEbo {
    /**
     * Used only when building the debug string fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(EmailInfoCoreEbo.class);

    /*-----------------------> EmailInfo PK Begin <--------------------------*/
    public EmailInfoPk pk                        = null;

    /*-----------------------> EmailInfo PK End <--------------------------*/

    public       String               tblName                           = "EmailInfo";

    public       Integer              emailInfoOid                      = null;
    public       Integer              ctcOid                            = null;
    public       String               ctcOidEnc                         = null;
    public       EmailTypeEnum        emailType                         = null;
    public       String               address                           = null;
    public       Date                 createTime                        = null;
    public       Date                 updateTime                        = null;
    public       String               displayEmail                      = null;
    /**
     * Keyed by String; this is the one field that is not null on a new instance.
     */
    public       Map<String, UploadFileInfo> fileInfoMap                       = new HashMap<String, UploadFileInfo>();
    public       ContactEbo           contactEbo                          = null;
    public       String               contactAppId                      = null;

    
    /**
     * @return dbg string
     */
    @Override
    public String toString() {
        // The builder is declared outside the try, so whatever was appended before a failure is
        // still returned.
        StringBuilder dbgSB = new StringBuilder();
        
        try {
            // The prefix uses the identity hash, not hashCode, so two records with equal fields
            // still print differently. Only seven columns follow; pk, ctcOidEnc, fileInfoMap,
            // contactEbo and contactAppId are left out.
            dbgSB.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // A null field appends the text "null", so a new record prints
            // emailInfoOid=null,ctcOid=null and so on.
            dbgSB.append("emailInfoOid=").append(this.emailInfoOid).append(",");
            dbgSB.append("ctcOid=").append(this.ctcOid).append(",");
            dbgSB.append("emailType=").append(this.emailType).append(",");
            dbgSB.append("address=").append(this.address).append(",");
            dbgSB.append("createTime=").append(this.createTime).append(",");
            dbgSB.append("updateTime=").append(this.updateTime).append(",");
            dbgSB.append("displayEmail=").append(this.displayEmail).append("]");
        } catch (Exception e) {
            // A failure is logged at warn level and not rethrown, so the result may end without
            // the closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return dbgSB.toString();
    }

}
