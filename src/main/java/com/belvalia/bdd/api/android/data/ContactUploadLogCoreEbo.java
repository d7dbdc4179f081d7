/*
 * Holds one ContactUploadLog row as public fields and builds a debug string of its columns, with
 * logOid listed first as the primary key. The pk, tblName and fileInfoMap fields are left out of
 * toString.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class ContactUploadLogCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ContactUploadLogCoreEbo.class);

    /**
     * Assigned separately from logOid; nothing in this class keeps the two in step.
     */
    public com.belvalia.bdd.api.android.data.ContactUploadLogPk pk = null;


    public String tblName = "ContactUploadLog";

    public java.lang.Integer logOid = null;

    public java.lang.String uid = null;

    public BrandTypeEnum brandType = null;

    public java.lang.Integer totalCtcCount = null;

    public java.lang.Integer validCtcCount = null;

    public java.lang.Integer matchedCount = null;

    public java.util.Date logTime = null;


    /**
     * Starts as an empty map rather than null, so callers can put entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();

        try {
            // getClass() reports the runtime subclass, such as ContactUploadLogEbo, and the
            // identity hash tells apart instances whose fields are equal.
            dbgstr.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            /**Primary key***/
            {dbgstr.append("logOid").append('=').append(this.logOid).append(",");}

            /***Other fields***/
            {dbgstr.append("uid").append('=').append(this.uid).append(",");}
            {dbgstr.append("brandType").append('=').append(this.brandType).append(",");}
            {dbgstr.append("totalCtcCount").append('=').append(this.totalCtcCount).append(",");}
            {dbgstr.append("validCtcCount").append('=').append(this.validCtcCount).append(",");}
            {dbgstr.append("matchedCount").append('=').append(this.matchedCount).append(",");}
            {dbgstr.append("logTime").append('=').append(this.logTime).append("]");}
        } catch (Exception ex) {
            // An Exception while appending is logged, and the text built so far is returned
            // instead of the exception propagating.
            logger.warn("dbgstr failed", ex);
        }
        return dbgstr.toString();
    }
}
