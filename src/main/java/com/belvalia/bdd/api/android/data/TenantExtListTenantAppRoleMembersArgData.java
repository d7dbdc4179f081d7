/*
 * Holds a tenant id, an app code and a role code as nullable public fields, plus a batchKeyItems
 * array, in a Serializable object whose toString gives a one-line debug view.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtListTenantAppRoleMembersArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListTenantAppRoleMembersArgData.class);
    public String tid = null;
    public String appCode = null;
    public String roleCode = null;
    // Record IDs, internal use
    public String[] batchKeyItems;

    public TenantExtListTenantAppRoleMembersArgData() {
    }

    /**
     * Prints the three codes after the class name and hex identity hash and leaves out
     * batchKeyItems. An exception only logs a warning, and the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("appCode=").append(appCode).append(",");
            sb.append("roleCode=").append(roleCode).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
