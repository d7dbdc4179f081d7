/*
 * Holds one ActRuExecution record as seven public column fields that start null, plus a
 * per-instance file map. toString, its only method, renders the object's identity and those
 * columns for logging, leaving out pk, tblName and fileInfoMap.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActRuExecutionCoreEbo extends AmaEbo
{

    private static final Logger logger = LoggerFactory.getLogger(ActRuExecutionCoreEbo.class);

    public ActRuExecutionPk pk = null;
    public String tblName = "ActRuExecution";
public String id = null;
/**
 * rev is a boxed Integer, so it stays null until set rather than defaulting to 0.
 */
public Integer rev = null;
public String procInstId = null;
public String businessKey = null;
/**
 * parentId is a plain String; no object link to a parent record is kept here.
 */
public String parentId = null;
public String procDefId = null;
public String actId = null;

    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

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
            sb.append("rev=");
            sb.append(this.rev);
            sb.append(",");
            sb.append("procInstId=");
            sb.append(this.procInstId);
            sb.append(",");
            sb.append("businessKey=");
            sb.append(this.businessKey);
            sb.append(",");
            sb.append("parentId=");
            sb.append(this.parentId);
            sb.append(",");
            sb.append("procDefId=");
            sb.append(this.procDefId);
            sb.append(",");
            sb.append("actId=");
            sb.append(this.actId);
            sb.append("]");
        }
        catch (Exception e)
        {
            // The exception is only logged, and the text built so far is returned without its
            // closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
