/*
 * Holds a company attribute setting made of a service name and a labor contract oid. It also
 * carries a primary key object, a fixed table name and an initially empty file info map. toString
 * prints only the two value fields and logs any failure as a warning.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CompAttrCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(CompAttrCfgCoreEbo.class);

    public CompAttrCfgPk pk = null;

    public String tblName = "CompAttrCfg";

    /**
     * service name
     */
    public String svcName = null;

    /**
     * labor contract oid
     */
    public Integer laborContractOid = null;


    /**
     * Created empty, not null, so entries can be added without a check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();



    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[")
                    .append("svcName").append("=").append(svcName)
                    .append(",").append("laborContractOid").append("=").append(laborContractOid)
                    .append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
