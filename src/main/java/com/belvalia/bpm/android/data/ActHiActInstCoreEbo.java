/*
 * Holds one ActHiActInst record as public fields, all null until a caller fills them. It also
 * holds a per-instance file map and an optional link to its parent ActHiProcInstEbo. Its only
 * behaviour is toString, which renders the object's identity and its column fields for logging.
 * Subclasses such as ActHiActInstEbo add nothing, so all of the record's state lives here.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActHiActInstCoreEbo extends AmaEbo
{

    private static final Logger logger = LoggerFactory.getLogger(ActHiActInstCoreEbo.class);

    /**
     * Key object of the ActHiActInstPk type; toString does not print it.
     */
    public ActHiActInstPk pk = null;
    /**
     * Instance field that is not final, so a subclass or caller can change it; toString leaves it
     * out.
     */
    public String tblName = "ActHiActInst";
public String id = null;
public String procDefId = null;
public String procInstId = null;
public String executionId = null;
public String taskId = null;
public String actId = null;
public String actName = null;
public String actType = null;
public String assignee = null;
public Date startTime = null;
public Date endTime = null;
public Long duration = null;
public String assigneeUid = null;
public String assigneeName = null;
public String stateL10n = null;

    /**
     * Created per instance, so fileInfoMap is never null after construction and is not shared
     * between records; it stays empty until entries are put in.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    // Parent table
    public ActHiProcInstEbo actHiProcInstEbo = null;
/**
 * Held next to actHiProcInstEbo; either can be set without the other, because nothing here keeps
 * the two in step.
 */
public String actHiProcInstAppId = null;


    /**
     * Builds Object-style identity text (class name, '@' and the hex identity hash), then
     * name=value pairs in field order. Null fields print as null, and pk, tblName, fileInfoMap and
     * the parent fields are left out.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("id=");
            sb.append(this.id);
            sb.append(",");
            sb.append("procDefId=");
            sb.append(this.procDefId);
            sb.append(",");
            sb.append("procInstId=");
            sb.append(this.procInstId);
            sb.append(",");
            sb.append("executionId=");
            sb.append(this.executionId);
            sb.append(",");
            sb.append("taskId=");
            sb.append(this.taskId);
            sb.append(",");
            sb.append("actId=");
            sb.append(this.actId);
            sb.append(",");
            sb.append("actName=");
            sb.append(this.actName);
            sb.append(",");
            sb.append("actType=");
            sb.append(this.actType);
            sb.append(",");
            sb.append("assignee=");
            sb.append(this.assignee);
            sb.append(",");
            sb.append("startTime=");
            sb.append(this.startTime);
            sb.append(",");
            sb.append("endTime=");
            sb.append(this.endTime);
            sb.append(",");
            sb.append("duration=");
            sb.append(this.duration);
            sb.append(",");
            sb.append("assigneeUid=");
            sb.append(this.assigneeUid);
            sb.append(",");
            sb.append("assigneeName=");
            sb.append(this.assigneeName);
            sb.append(",");
            sb.append("stateL10n=");
            sb.append(this.stateL10n);
            sb.append("]");
        }
        catch (Exception e)
        {
            // Any exception is only logged, and the text built up to that point is still returned
            // without its closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
