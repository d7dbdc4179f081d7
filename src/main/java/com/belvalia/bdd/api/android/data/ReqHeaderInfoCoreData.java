/*
 * Serializable AmaData holding a map of header names to values, with a copy constructor and a
 * debug string that toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.HashMap;

abstract public class ReqHeaderInfoCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    public HashMap<String,String> headerMap = null;
    public ReqHeaderInfoCoreData() {}
    /**
     * Assigns the reference, so both objects share one map and a put through either is seen by
     * both. A null other throws NullPointerException.
     */
    public ReqHeaderInfoCoreData(ReqHeaderInfoCoreData other) throws Exception {
        this.headerMap = other.headerMap;
    }
    /**
     * If an append throws, the error is written to the debug log and the text built so far is
     * returned.
     */
    public String dbgstr() {
        StringBuilder $ = new StringBuilder();
        try {
            $.append(getClass().getName());
            $.append('@');
            $.append(Integer.toHexString(System.identityHashCode(this)));
            $.append("[");
            $.append("headerMap=");
            $.append(this.headerMap);
            $.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return $.toString();
    }
    @Override
    public String toString() {
        return dbgstr();
    }
}
