package com.belvalia.bpm.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class TodoCountCoreData extends AmaData implements Serializable {
    /**
     * Java serialization rejects a stream whose serialVersionUID differs, so changing this value
     * stops earlier serialized instances from being read.
     */
    private static final long    serialVersionUID = 1L;

    public String                did              = null;
    public String                assigneeId       = null;
    /**
     * Starts at 0, not null, so a new instance reads as zero, although the field can still be set
     * to null.
     */
    public Integer               cnt              = 0   ;

    public TodoCountCoreData () {
    }

    /**
     * Copies all three fields one by one. A null source throws NullPointerException.
     */
    public TodoCountCoreData (TodoCountCoreData source) throws Exception {
        did        = source.did       ;
        assigneeId = source.assigneeId;
        cnt        = source.cnt       ;
    }

    public String dbgstr () {
        StringBuilder result = new StringBuilder();

        try {
            result.append(getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("did=");
            result.append(did);
            result.append(",");
            result.append("assigneeId=");
            result.append(assigneeId);
            result.append(",");
            result.append("cnt=");
            result.append(cnt);
            result.append("]");
        }
        catch (Exception e) {
            // Logs through Android's Log.d under the runtime class's simple name and then returns
            // the partial text.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return result.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
