/*
 * Abstract entity for an upload log record holding the uploaded file info, its stored file name,
 * uploader, remark, deployment id, log time and a replace flag. getFlowDefFile copies the stored
 * name onto the file info before returning it, and toString renders the scalar columns for logs.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FlowDefUploadLogCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(FlowDefUploadLogCoreEbo.class);

    public FlowDefUploadLogPk pk = null;

    /**
     * Table name carried per instance and left out of toString.
     */
    public String tblName = "FlowDefUploadLog";

    public Integer logOid = null;

    public UploadFileInfo flowDefFile = null;

    public String flowDefFileName = null;

    public String uploadUser = null;

    public String remark = null;

    public String deploymentId = null;
    
    public Date logTime = null;
    
    public Boolean replaceFlowDef;
    
    /**
     * Per-instance map of upload infos keyed by string; it is never included in toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

    /**
     * The name is written into the held UploadFileInfo in place, so later readers of the field see
     * it too. A null flowDefFile is returned as null, and a file name already present is left
     * untouched.
     */
    public UploadFileInfo getFlowDefFile()
    {
        // Fall back to the stored file name when the upload info carries none
        if (flowDefFile != null && flowDefFile.getFileName() == null) {
            flowDefFile.setFileName(flowDefFileName);
        }

        return flowDefFile;
    }

    public void setFlowDefFile(UploadFileInfo flowDefFile)
    {
        this.flowDefFile = flowDefFile;
    }

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("logOid=").append(logOid).append(",");
            // Appends the file info's own toString, or null when absent, not the name set by the
            // getter.
            result.append("flowDefFile=").append(flowDefFile).append(",");
            result.append("flowDefFileName=").append(flowDefFileName).append(",");
            result.append("uploadUser=").append(uploadUser).append(",");
            result.append("remark=").append(remark).append(",");
            result.append("deploymentId=").append(deploymentId).append(",");
            result.append("logTime=").append(logTime).append(",");
            result.append("replaceFlowDef=").append(replaceFlowDef);
            result.append("]");
        } catch (Exception ex) {
            // Exceptions are logged and the partial text built so far is returned.
            logger.warn("dbgstr failed", ex);
        }

        return result.toString();
    }
}
