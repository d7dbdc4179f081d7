/*
 * Holds a tenant id, app and role codes and a numeric user id as nullable public fields, plus a
 * batchKeyItems array, in a serializable object that can be printed for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtRemoveTenantAppMemberRoleArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtRemoveTenantAppMemberRoleArgData.class);
    public String tid = null;
    public String appCode = null;
    public String roleCode = null;
    /**
     * Boxed Integer, so it may stay null, and toString then prints "null".
     */
    public Integer userOid = null;
    // Record IDs, internal use
    public String[] batchKeyItems;

    public TenantExtRemoveTenantAppMemberRoleArgData() {
    }

    /**
     * Output follows class@hexhash[tid=...,appCode=...,roleCode=...,userOid=...]. A thrown
     * exception is logged and the partial string is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("appCode=").append(appCode).append(",");
            sb.append("roleCode=").append(roleCode).append(",");
            sb.append("userOid=").append(userOid).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
