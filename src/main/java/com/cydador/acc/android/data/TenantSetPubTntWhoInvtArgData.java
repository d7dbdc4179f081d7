/*
 * Serializable argument holder with a tenant id and a publicTenant flag. Its fields and toString
 * layout match TenantSetPublicTenantArgData field for field.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantSetPubTntWhoInvtArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantSetPubTntWhoInvtArgData.class);

    public String       tid         = null;
    /**
     * Null leaves the flag unset, while true and false are printed as they are.
     */
    public Boolean      publicTenant= null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("tid=").append(this.tid).append(",");
            buffer.append("publicTenant=").append(this.publicTenant).append("]");
        } catch (Exception e) {
            // If building the text fails, the warning is logged and the text built so far is
            // returned instead of the exception being rethrown to the caller.
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
