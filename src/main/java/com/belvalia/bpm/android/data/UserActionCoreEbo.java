/*
 * Holds one user action on a task: the task id, a flow action, a comment, a key and a map of
 * upload descriptors, all as public fields. Its toString prints only taskId, flowAction and
 * actionComment. UserActionEbo is its concrete, empty subclass.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserActionCoreEbo extends AmaEbo {
    static final private Logger  logger          = LoggerFactory.getLogger( UserActionCoreEbo.class );

    public UserActionPk          pk              = null        ;
    /**
     * The only String field with a non-null default, so every new instance already names its table
     * as UserAction. toString does not print it.
     */
    public String                tblName         = "UserAction";
    public String                taskId          = null        ;
    public String                flowAction      = null        ;
    public String                actionComment   = null        ;

    /**
     * Each instance gets its own empty, unsynchronized HashMap. Because the field is public and
     * not final, callers can also replace it, including with null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("taskId=");
            result.append(taskId);
            result.append(",");
            result.append("flowAction=");
            result.append(flowAction);
            result.append(",");
            result.append("actionComment=");
            result.append(actionComment);
            result.append("]");
        }
        catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return result.toString();
    }

}
