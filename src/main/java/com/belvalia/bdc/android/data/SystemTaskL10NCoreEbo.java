/*
 * Carries one localized row of a task as public mutable fields on an AmaEbo, keyed by locale and
 * task ids. Besides subject and content, it has its own image and attachment file sets and a
 * preview URL list. It also links to the owning task entity and keeps a per-instance upload-info
 * map. toString renders the data columns for debug logging and catches any Exception while
 * building the text.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemTaskL10NCoreEbo extends AmaEbo{
    private static final Logger logger = LoggerFactory.getLogger(SystemTaskL10NCoreEbo.class);


    public SystemTaskL10NPk pk = null;
    public java.lang.String tblName ="SystemTaskL10N";
    public Integer localeOid = null;
    public Integer taskOid = null;
    public LocaleEnum localeValue = null;
    public T3FileSet images = null;
    public T3FileSet attFiles = null;
    public List<String> previewUrl = null;
    public String subject = null;
    public String content = null;
    public Date createTime = null;
    public Date updateTime = null;

    /**
     * Starts as an empty HashMap for each instance, whereas taskEbo starts null.
     */
    public java.util.Map<String,UploadFileInfo> fileInfoMap = new java.util.HashMap<String,UploadFileInfo>(); 
    public SystemTaskEbo taskEbo = null; 

    /**
     * Has no initializer, so it is null until set. toString omits it, along with pk, tblName,
     * fileInfoMap and taskEbo.
     */
    public java.lang.String taskAppId;

    public SystemTaskL10NCoreEbo() {
    }

    @Override
    public String toString() {
        // The result has the form ClassName@hex[localeOid=...,...,updateTime=...], with null
        // fields written as null. The hex is System.identityHashCode, not hashCode.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("localeOid=");
            sb.append(localeOid);
            sb.append(",");
            sb.append("taskOid=");
            sb.append(taskOid);
            sb.append(",");
            sb.append("localeValue=");
            sb.append(localeValue);
            sb.append(",");
            sb.append("images=");
            sb.append(images);
            sb.append(",");
            sb.append("attFiles=");
            sb.append(attFiles);
            sb.append(",");
            sb.append("previewUrl=");
            sb.append(previewUrl);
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
            // The warning is logged and the partial text is still returned.
            SystemTaskL10NCoreEbo.logger.warn("dbgstr failed",e);
        }
        return sb.toString();
    }    
}
