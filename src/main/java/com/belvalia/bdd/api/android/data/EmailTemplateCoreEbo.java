/*
 * Holds one EmailTemplate record as public, mutable fields that start as null, and renders them as
 * debug text through toString. The content template is held as a T3File, and the locale as a
 * LocaleEnum. The key object, table name and file-info map are not included in the rendered text.
 * EmailTemplateEbo is the type that gets created.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class EmailTemplateCoreEbo extends AmaEbo {
   private static final Logger logger = LoggerFactory.getLogger(EmailTemplateCoreEbo.class);
     public EmailTemplatePk pk = null;
     public String tblName = "EmailTemplate";
     public String emailKey = null;
     public LocaleEnum emailLocale = null;
     public String appCode = null;
     public String subject = null;
     public T3File contentTemplate = null;
     public Date updateTime = null;
     
     /**
      * Each instance gets its own empty map, so it starts non-null; it maps a string key to an
      * UploadFileInfo.
      */
     public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();

        // On any exception, a warning is logged and the text built so far is returned.
        // contentTemplate and emailLocale print through their own toString, and null prints as
        // null.
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
        sb.append("emailKey=");
        sb.append(this.emailKey);
        sb.append(",");
        sb.append("emailLocale=");
        sb.append(this.emailLocale);
        sb.append(",");
        sb.append("appCode=");
        sb.append(this.appCode);
        sb.append(",");
        sb.append("subject=");
        sb.append(this.subject);
        sb.append(",");
        sb.append("contentTemplate=");
        sb.append(this.contentTemplate);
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
