/*
 * Serializable holder for an error report: an Integer errorCode, a list of String params and a
 * localizedMessage, all null until set. toString delegates to dbgstr, so an instance prints as its
 * field list wherever it is appended, including inside CompleteTaskResultCoreData output.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public abstract class CompleteTaskExceptionCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public Integer errorCode = null;

    public List<String> params = null;

    public String localizedMessage = null;


    public CompleteTaskExceptionCoreData() {
        super();
    }

    /**
     * Assigns the params reference rather than copying the list, so the new object and data share
     * one list, and changes made through either are seen by both.
     */
    public CompleteTaskExceptionCoreData(final CompleteTaskExceptionCoreData data) throws Exception {
        super();
        this.errorCode = data.errorCode;
        this.params = data.params;
        this.localizedMessage = data.localizedMessage;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("errorCode=");
            sb.append(this.errorCode);
            sb.append(",");
            sb.append("params=");
            sb.append(this.params);
            sb.append(",");
            sb.append("localizedMessage=");
            sb.append(this.localizedMessage);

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
