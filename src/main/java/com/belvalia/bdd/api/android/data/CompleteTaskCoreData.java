/*
 * Serializable holder of eight public String fields (tid, appCode, tblName, businessKey,
 * procInstId, taskId, action, remark), all null until set. The copy constructor and dbgstr walk
 * the same fields in the same order, and toString delegates to dbgstr, so a new field must be
 * added in both places.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class CompleteTaskCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String tid = null;

    public String appCode = null;

    public String tblName = null;

    public String businessKey = null;

    public String procInstId = null;

    public String taskId = null;

    public String action = null;

    public String remark = null;


    public CompleteTaskCoreData() {
        super();
    }

    /**
     * Copies every field from data in declaration order; strings are immutable, so the copy does
     * not change when the source is later reassigned, and a null data throws NullPointerException
     * on its first read.
     */
    public CompleteTaskCoreData(final CompleteTaskCoreData data) throws Exception {
        super();
        this.tid = data.tid;
        this.appCode = data.appCode;
        this.tblName = data.tblName;
        this.businessKey = data.businessKey;
        this.procInstId = data.procInstId;
        this.taskId = data.taskId;
        this.action = data.action;
        this.remark = data.remark;
    }

    /**
     * Builds the class name, '@', the identity hash in hexadecimal, then the eight fields in
     * brackets, e.g. ...CompleteTaskData@1f[tid=null,appCode=null,...,remark=null], with unset
     * fields printed as "null".
     */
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
            sb.append("action=");
            sb.append(this.action);
            sb.append(",");
            sb.append("remark=");
            sb.append(this.remark);

            sb.append("]");
        } catch (final Exception e) {
            // Exceptions are caught and logged at debug level under the simple class name, and
            // whatever text was appended before the failure is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    };

    @Override
    public String toString() {
        return this.dbgstr();
    };
}
