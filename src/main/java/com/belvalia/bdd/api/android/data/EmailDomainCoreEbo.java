/*
 * Holds one EmailDomain record as public, mutable fields that start as null, and renders them as
 * debug text through toString. The key object, table name and file-info map sit beside the column
 * fields but are left out of that text. EmailDomainEbo is the type that gets created; this class
 * adds no checks or behaviour beyond the string form.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class EmailDomainCoreEbo extends AmaEbo {
   private static final Logger logger = LoggerFactory.getLogger(EmailDomainCoreEbo.class);
     public EmailDomainPk pk = null;
     public String tblName = "EmailDomain";
     public Integer recOid = null;
     public String domain = null;
     public EmailDomainTypeEnum domainType = null;
     public String info = null;
     public Date createTime = null;
     public Date updateTime = null;
     
     /**
      * Each instance gets its own empty map, so it starts non-null; it maps a string key to an
      * UploadFileInfo.
      */
     public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();

        // Any exception while building is logged as a warning, and the partly built text is
        // returned rather than thrown. A null field prints as null, e.g. "domain=null".
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
        sb.append("recOid=");
        sb.append(this.recOid);
        sb.append(",");
        sb.append("domain=");
        sb.append(this.domain);
        sb.append(",");
        sb.append("domainType=");
        sb.append(this.domainType);
        sb.append(",");
        sb.append("info=");
        sb.append(this.info);
        sb.append(",");
        sb.append("createTime=");
        sb.append(this.createTime);
        sb.append(",");
        sb.append("updateTime=");
        sb.append(this.updateTime);
            sb.append("]");
        } catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    }
}
