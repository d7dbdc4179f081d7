/*
 * Holds one ActHiTaskInst record as public fields that start null, with a per-instance file map.
 * Unlike the ActHiActInst and ActHiProcInst holders, it has no parent or child record links.
 * toString, its only method, renders the object's identity and every column field for logging.
 * Subclasses such as ActHiTaskInstEbo add nothing, so this class defines the record's whole shape.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActHiTaskInstCoreEbo extends AmaEbo
{

    private static final Logger logger = LoggerFactory.getLogger(ActHiTaskInstCoreEbo.class);

    /**
     * Key object of the ActHiTaskInstPk type; toString leaves it out.
     */
    public ActHiTaskInstPk pk = null;
    /**
     * Table name held per instance and not final; toString omits it.
     */
    public String tblName = "ActHiTaskInst";
public String id = null;
public String taskDefKey = null;
public String procDefId = null;
public String procInstId = null;
public String executionId = null;
public String name = null;
public String description = null;
public String owner = null;
public String assignee = null;
public Date startTime = null;
public Date claimTime = null;
public Date endTime = null;
/**
 * Boxed Long, so a missing duration is null rather than 0.
 */
public Long duration = null;
public Date dueTime = null;
public String deleteReason = null;
/**
 * Boxed Integer, so an unset priority stays null and is kept distinct from 0.
 */
public Integer priority = null;
public String tenantId = null;
public String systemCode = null;
public String procNameL10n = null;
public String procDefKey = null;
public String assigneeUid = null;
public String assigneeName = null;
public String actionComment = null;

    /**
     * Created per instance, so each record has its own map, empty until filled.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Appends the class name, '@' and the hex identity hash, then name=value for all twenty-three
     * column fields in declaration order, with nulls printed as null. For example, a record with
     * only id set to t1 yields a bracket part starting [id=t1,taskDefKey=null,procDefId=null.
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
            sb.append("taskDefKey=");
            sb.append(this.taskDefKey);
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
            sb.append("name=");
            sb.append(this.name);
            sb.append(",");
            // description and actionComment are appended as they are, so any commas or brackets
            // inside them are not escaped and appear alongside the separators.
            sb.append("description=");
            sb.append(this.description);
            sb.append(",");
            sb.append("owner=");
            sb.append(this.owner);
            sb.append(",");
            sb.append("assignee=");
            sb.append(this.assignee);
            sb.append(",");
            sb.append("startTime=");
            sb.append(this.startTime);
            sb.append(",");
            sb.append("claimTime=");
            sb.append(this.claimTime);
            sb.append(",");
            sb.append("endTime=");
            sb.append(this.endTime);
            sb.append(",");
            sb.append("duration=");
            sb.append(this.duration);
            sb.append(",");
            sb.append("dueTime=");
            sb.append(this.dueTime);
            sb.append(",");
            sb.append("deleteReason=");
            sb.append(this.deleteReason);
            sb.append(",");
            sb.append("priority=");
            sb.append(this.priority);
            sb.append(",");
            sb.append("tenantId=");
            sb.append(this.tenantId);
            sb.append(",");
            sb.append("systemCode=");
            sb.append(this.systemCode);
            sb.append(",");
            sb.append("procNameL10n=");
            sb.append(this.procNameL10n);
            sb.append(",");
            sb.append("procDefKey=");
            sb.append(this.procDefKey);
            sb.append(",");
            sb.append("assigneeUid=");
            sb.append(this.assigneeUid);
            sb.append(",");
            sb.append("assigneeName=");
            sb.append(this.assigneeName);
            sb.append(",");
            sb.append("actionComment=");
            sb.append(this.actionComment);
            sb.append("]");
        }
        catch (Exception e)
        {
            // The warning replaces the exception, and the partial text built so far is returned
            // without its closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
