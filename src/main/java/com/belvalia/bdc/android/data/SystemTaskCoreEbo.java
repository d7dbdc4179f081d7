/*
 * Carries one task record as public mutable fields on an AmaEbo, including tenant type, a second
 * task id, due date, privacy, file sets and text. Child collections for sub-tasks and localized
 * rows sit on the same object, alongside a per-instance upload-info map. toString renders the data
 * columns for debug logging and swallows any Exception raised while building the text.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemTaskCoreEbo extends AmaEbo{
    private static final Logger logger = LoggerFactory.getLogger(SystemTaskCoreEbo.class);


    public SystemTaskPk pk = null;
    public java.lang.String tblName ="SystemTask";
    public Integer taskOid = null;
    public TenantTypeEnum tenantType = null;
    public Integer mainTaskOid = null;
    public CalDate dueDate = null;
    public MemberTypeEnum memberType = null;
    public PrivacyEnum privacy = null;
    public Date createTime = null;
    public Date updateTime = null;
    public T3FileSet images = null;
    public T3FileSet attFiles = null;
    /**
     * previewUrl is a list here, whereas the task query bean filters on it as a single String.
     */
    public List<String> previewUrl = null;
    public String subject = null;
    public String content = null;

    /**
     * Created empty for each instance, so it is non-null from construction. The two lists below
     * have no initializer and start null.
     */
    public java.util.Map<String,UploadFileInfo> fileInfoMap = new java.util.HashMap<String,UploadFileInfo>(); 
    public List<SystemSubTaskEbo> systemSubTaskList; 
    public List<SystemTaskL10NEbo> systemTaskL10NList; 

    public SystemTaskCoreEbo() {
    }

    @Override
    public String toString() {
        // Prints taskOid through content in declaration order. pk, tblName, fileInfoMap and the
        // child lists are left out.
        StringBuilder sb = new StringBuilder();
        try {
            // getClass() gives the runtime class, so a SystemTaskEbo prints its own name rather
            // than SystemTaskCoreEbo.
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("taskOid=");
            sb.append(taskOid);
            sb.append(",");
            sb.append("tenantType=");
            sb.append(tenantType);
            sb.append(",");
            sb.append("mainTaskOid=");
            sb.append(mainTaskOid);
            sb.append(",");
            sb.append("dueDate=");
            sb.append(dueDate);
            sb.append(",");
            sb.append("memberType=");
            sb.append(memberType);
            sb.append(",");
            sb.append("privacy=");
            sb.append(privacy);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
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
            sb.append("]");

        } catch (final Exception e) {
            // Logs at warn level and falls through, returning whatever was appended before the
            // failure.
            SystemTaskCoreEbo.logger.warn("dbgstr failed",e);
        }
        return sb.toString();
    }    
}
