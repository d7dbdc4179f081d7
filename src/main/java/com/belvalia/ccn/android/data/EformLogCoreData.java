/*
 * Serializable log record made of seven nullable fields: logOid, procInstId, an executor name, the
 * next activity id and its localized text, a comment and a time already formatted as text. The
 * copy constructor and dbgstr cover the same seven fields, and toString delegates to dbgstr.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class EformLogCoreData extends AmaData implements Serializable 
{

    private static final long serialVersionUID = 1L;
    
    public Integer logOid = null;

    public String procInstId = null;

    public String executorName = null;
    
    public String nextActivityId = null;

    public String nextActivityL10n = null;

    public String actionComment = null;
        
    /**
     * Held as a String, not a Date, so it is printed exactly as given and no date formatting
     * happens in this class.
     */
    public String logTimeStr = null;
    
    public EformLogCoreData()
    {
        
    }
    
    /**
     * Copies every field by assignment. All seven are Integer or String, which are immutable, so
     * later changes to either object's fields do not affect the other.
     */
    public EformLogCoreData(EformLogCoreData other) throws Exception
    {
        logOid = other.logOid;

        procInstId = other.procInstId;

        executorName = other.executorName;
        
        nextActivityId = other.nextActivityId;

        nextActivityL10n = other.nextActivityL10n;

        actionComment = other.actionComment;
            
        logTimeStr = other.logTimeStr;

    }

    /**
     * Builds "ClassName@hexhash[logOid=...,procInstId=...,...]", with null fields printed as
     * "null".
     */
    public String dbgstr()
    {
        StringBuilder sb = new StringBuilder();
        
        try
        {
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
            sb.append("["); 
            sb.append("logOid=");
            sb.append(logOid);
            sb.append(",");
            sb.append("procInstId=");
            sb.append(procInstId);
            sb.append(",");
            sb.append("executorName=");
            sb.append(executorName);
            sb.append(",");
            sb.append("nextActivityId=");
            sb.append(nextActivityId);
            sb.append(",");
            sb.append("nextActivityL10n=");
            sb.append(nextActivityL10n);
            sb.append(",");
            sb.append("actionComment=");
            sb.append(actionComment);
            sb.append(",");
            sb.append("logTimeStr=");
            sb.append(logTimeStr);
            sb.append("]");
        }
        catch(Exception e)
        {
            // A failure is logged at debug level, and the partial text is still returned.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
                
        return sb.toString();
    }
    
    @Override
    public String toString()
    {
        return dbgstr();
    }
}
