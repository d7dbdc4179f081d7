/*
 * Holds one ActHiProcInst record as public fields that start null, with a per-instance file map
 * and a list for ActHiActInstEbo child records. toString is the only method and renders the
 * object's identity plus its column fields for logging. ActHiActInstCoreEbo points back to this
 * type through actHiProcInstEbo, but neither side sets the other here. Keeping both directions
 * consistent is therefore up to the caller.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActHiProcInstCoreEbo extends AmaEbo
{

    private static final Logger logger = LoggerFactory.getLogger(ActHiProcInstCoreEbo.class);

    /**
     * Key object of the ActHiProcInstPk type; toString does not print it.
     */
    public ActHiProcInstPk pk = null;
    /**
     * Instance field that is not final, so each record carries its own copy of the table name.
     */
    public String tblName = "ActHiProcInst";
public String id = null;
public String procInstId = null;
public String businessKey = null;
public String procDefId = null;
public Date startTime = null;
public Date endTime = null;
public Long duration = null;
public String startActId = null;
public String endActId = null;
public String tenantId = null;
public String systemCode = null;
public String applicantId = null;
public String procNameL10n = null;
public String procDefKey = null;
public String applicantUid = null;
public String applicantName = null;
public String runningTaskName = null;
public String runningAssigneeId = null;
public String runningAssigneeUid = null;
public String runningAssigneeName = null;

    /**
     * Created per instance, so it is never null after construction; it stays empty until filled.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


        // Sub table
public List<ActHiActInstEbo> actHiActInstList;


    /**
     * Prints the class name, '@' and the hex identity hash, then name=value for the twenty column
     * fields in declaration order, with nulls printed as null. pk, tblName, fileInfoMap and
     * actHiActInstList are omitted, so child records never appear in the output.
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
            sb.append("procInstId=");
            sb.append(this.procInstId);
            sb.append(",");
            sb.append("businessKey=");
            sb.append(this.businessKey);
            sb.append(",");
            sb.append("procDefId=");
            sb.append(this.procDefId);
            sb.append(",");
            // Dates are appended through Date.toString, so they show in the JVM's default time
            // zone rather than as epoch milliseconds.
            sb.append("startTime=");
            sb.append(this.startTime);
            sb.append(",");
            sb.append("endTime=");
            sb.append(this.endTime);
            sb.append(",");
            sb.append("duration=");
            sb.append(this.duration);
            sb.append(",");
            sb.append("startActId=");
            sb.append(this.startActId);
            sb.append(",");
            sb.append("endActId=");
            sb.append(this.endActId);
            sb.append(",");
            sb.append("tenantId=");
            sb.append(this.tenantId);
            sb.append(",");
            sb.append("systemCode=");
            sb.append(this.systemCode);
            sb.append(",");
            sb.append("applicantId=");
            sb.append(this.applicantId);
            sb.append(",");
            sb.append("procNameL10n=");
            sb.append(this.procNameL10n);
            sb.append(",");
            sb.append("procDefKey=");
            sb.append(this.procDefKey);
            sb.append(",");
            sb.append("applicantUid=");
            sb.append(this.applicantUid);
            sb.append(",");
            sb.append("applicantName=");
            sb.append(this.applicantName);
            sb.append(",");
            sb.append("runningTaskName=");
            sb.append(this.runningTaskName);
            sb.append(",");
            sb.append("runningAssigneeId=");
            sb.append(this.runningAssigneeId);
            sb.append(",");
            sb.append("runningAssigneeUid=");
            sb.append(this.runningAssigneeUid);
            sb.append(",");
            sb.append("runningAssigneeName=");
            sb.append(this.runningAssigneeName);
            // The closing bracket is only reached when no exception occurs; otherwise the result
            // ends without it.
            sb.append("]");
        }
        catch (Exception e)
        {
            // The exception is swallowed after the warning, so toString does not throw from this
            // block.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
