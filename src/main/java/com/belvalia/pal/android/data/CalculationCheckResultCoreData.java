/*
 * Serializable outcome of a check, holding a valid flag and an error message, with a copy
 * constructor and a debug string that also serves as toString.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class CalculationCheckResultCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as TRUE with a null errMsg, so a new result reads as valid until a caller sets it
     * otherwise.
     */
    public Boolean valid = Boolean.TRUE;
    public String errMsg = null;

    public CalculationCheckResultCoreData() {
    }

    /**
     * Copies both fields; a null source throws NullPointerException.
     */
    public CalculationCheckResultCoreData(CalculationCheckResultCoreData that) throws Exception {
        this.valid = that.valid;
        this.errMsg = that.errMsg;
    }

    /**
     * Gives for example "...CalculationCheckResultData@1b6d3586[valid=true,errMsg=null]". On
     * failure it logs at debug level and returns the partial text.
     */
    public String dbgstr() {
        final StringBuilder dbgSb = new StringBuilder();
        try {
            dbgSb.append(this.getClass().getName());
            dbgSb.append('@');
            dbgSb.append(Integer.toHexString(System.identityHashCode(this)));
            dbgSb.append("[");
            dbgSb.append("valid=").append(this.valid).append(",");
            dbgSb.append("errMsg=").append(this.errMsg);
            dbgSb.append("]");
        } catch(Exception ex) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return dbgSb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
