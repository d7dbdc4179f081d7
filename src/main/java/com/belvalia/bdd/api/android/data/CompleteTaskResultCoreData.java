/*
 * Serializable result holder that repeats the six string fields tid through taskId from
 * CompleteTaskCoreData and, in place of action and remark, adds an exception of type
 * CompleteTaskExceptionData. dbgstr nests the exception's own dbgstr output, and the copy
 * constructor shares that exception object.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class CompleteTaskResultCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String tid = null;

    public String appCode = null;

    public String tblName = null;

    public String businessKey = null;

    public String procInstId = null;

    public String taskId = null;

    /**
     * Stays null unless set, in which case dbgstr prints exception=null.
     */
    public CompleteTaskExceptionData exception = null;


    public CompleteTaskResultCoreData() {
        super();
    }

    /**
     * Copies the six strings and the exception reference; the exception object itself is shared,
     * so edits to its fields show in both results.
     */
    public CompleteTaskResultCoreData(final CompleteTaskResultCoreData data) throws Exception {
        super();
        this.tid = data.tid;
        this.appCode = data.appCode;
        this.tblName = data.tblName;
        this.businessKey = data.businessKey;
        this.procInstId = data.procInstId;
        this.taskId = data.taskId;
        this.exception = data.exception;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("tid=");
            sb.append(this.tid);
            sb.append(",");
            sb.append("appCode=");
            sb.append(this.appCode);
            sb.append(",");
            sb.append("tblName=");
            sb.append(this.tblName);
            sb.append(",");
            sb.append("businessKey=");
            sb.append(this.businessKey);
            sb.append(",");
            sb.append("procInstId=");
            sb.append(this.procInstId);
            sb.append(",");
            sb.append("taskId=");
            sb.append(this.taskId);
            sb.append(",");
            // Appending the exception calls its toString, which is its dbgstr, so the output
            // nests, e.g.
            // [...,exception=...CompleteTaskExceptionData@2a[errorCode=5,params=[x],localizedMessage=null]].
            sb.append("exception=");
            sb.append(this.exception);

            sb.append("]");
        } catch (final Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    };

    @Override
    public String toString() {
        return this.dbgstr();
    };
}
