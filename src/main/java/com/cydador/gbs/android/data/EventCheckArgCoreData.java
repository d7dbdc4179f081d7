/*
 * Serializable argument holder with a tid string and an eventOid, whose toString delegates to
 * dbgstr for a compact log form.
 */
package com.cydador.gbs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class EventCheckArgCoreData extends AmaData implements Serializable {
    /**
     * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public EventCheckArgCoreData() {
    }

    public EventCheckArgCoreData(EventCheckArgCoreData parent) throws Exception {
    }
    
    /**
     * Builds the runtime class name, '@', the hex identity hash, then tid and eventOid, with nulls
     * printed as null; on failure it logs at debug level under the simple class name and returns
     * what was built so far.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("tid=");sb.append(tid);
            sb.append(",");
            sb.append("eventOid=");sb.append(eventOid);
            sb.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }
    
    @Override
    public String toString() {
        return dbgstr();
    }

    public String tid = null;
    public Integer eventOid = null;
}
