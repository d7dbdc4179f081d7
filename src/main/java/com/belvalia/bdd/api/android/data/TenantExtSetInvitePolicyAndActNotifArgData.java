/*
 * Bundles a tenant id, an InvitePolicyEnum value and two Boolean flags as nullable public fields
 * with a batchKeyItems array, in a serializable object that can be printed for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSetInvitePolicyAndActNotifArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetInvitePolicyAndActNotifArgData.class);
    public String tid = null;
    /**
     * Printed through String.valueOf, so the log shows whatever toString gives for the constant,
     * or "null".
     */
    public InvitePolicyEnum invitePolicy = null;
    public Boolean mbrNotif = null;
    public Boolean mbrBcst = null;
    // Record IDs, internal use
    public String[] batchKeyItems;

    public TenantExtSetInvitePolicyAndActNotifArgData() {
    }

    /**
     * Writes the class name and hex identity hash, then the four fields as bracketed name=value
     * pairs. A failure logs a warning and returns the partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("invitePolicy=").append(invitePolicy).append(",");
            sb.append("mbrNotif=").append(mbrNotif).append(",");
            sb.append("mbrBcst=").append(mbrBcst).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
