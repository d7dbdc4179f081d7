/*
 * Carries one localized row of a sub-task as public mutable fields on an AmaEbo, keyed by locale
 * and sub-task ids. It also holds a link to the owning sub-task entity and a per-instance
 * upload-info map. toString renders only the data columns, for debug logging.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemSubTaskL10NCoreEbo extends AmaEbo{
    private static final Logger logger = LoggerFactory.getLogger(SystemSubTaskL10NCoreEbo.class);


    public SystemSubTaskL10NPk pk = null;
    public java.lang.String tblName ="SystemSubTaskL10N";
    public Integer localeOid = null;
    public Integer subTaskOid = null;
    public LocaleEnum localeValue = null;
    public String subject = null;
    public String content = null;
    public Date createTime = null;
    public Date updateTime = null;

    /**
     * Starts as an empty HashMap for every instance, unlike subTaskEbo, which starts null.
     */
    public java.util.Map<String,UploadFileInfo> fileInfoMap = new java.util.HashMap<String,UploadFileInfo>(); 
    public SystemSubTaskEbo subTaskEbo = null; 

    /**
     * Has no initializer, so it is null until assigned, and toString leaves it out.
     */
    public java.lang.String subTaskAppId;

    public SystemSubTaskL10NCoreEbo() {
    }

    @Override
    public String toString() {
        // Output looks like ClassName@1b6d3586[localeOid=...,updateTime=...]. The hex part is the
        // identity hash, and null fields print as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("localeOid=");
            sb.append(localeOid);
            sb.append(",");
            sb.append("subTaskOid=");
            sb.append(subTaskOid);
            sb.append(",");
            sb.append("localeValue=");
            sb.append(localeValue);
            sb.append(",");
            sb.append("subject=");
            sb.append(subject);
            sb.append(",");
            sb.append("content=");
            sb.append(content);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append("]");

        } catch (final Exception e) {
            // On any exception the warning is logged and the text built so far is returned instead
            // of throwing.
            SystemSubTaskL10NCoreEbo.logger.warn("dbgstr failed",e);
        }
        return sb.toString();
    }    
}
