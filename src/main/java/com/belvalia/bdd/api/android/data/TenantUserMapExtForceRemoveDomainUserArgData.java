/*
 * Holds a single nullable user id plus an array of TenantUserMapExtPk batch keys, in a
 * serializable object with a debug toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtForceRemoveDomainUserArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtForceRemoveDomainUserArgData.class);
    public String uid = null;
    // Record IDs, internal use
    public TenantUserMapExtPk[] batchKeyItems;

    public TenantUserMapExtForceRemoveDomainUserArgData() {
    }

    /**
     * Prints only uid after the class name and hex identity hash and skips the batch keys. An
     * exception is logged, and the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("uid=").append(uid).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
