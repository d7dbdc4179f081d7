/*
 * Holds a tenant id and two Boolean flags as nullable public fields, plus a batchKeyItems array,
 * in a serializable object with a debug toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSetActNotifArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetActNotifArgData.class);
    public String tid = null;
    /**
     * Boolean rather than boolean, so each of these two flags has three possible values: true,
     * false or null.
     */
    public Boolean mbrNotif = null;
    public Boolean mbrBcst = null;
    // Record IDs, internal use
    public String[] batchKeyItems;

    public TenantExtSetActNotifArgData() {
    }

    /**
     * Builds class@hexhash[tid=...,mbrNotif=...,mbrBcst=...] and omits batchKeyItems. An exception
     * is logged and the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("mbrNotif=").append(mbrNotif).append(",");
            sb.append("mbrBcst=").append(mbrBcst).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
