/*
 * Holds a tenant id, a user id and a remark as nullable public fields, with batch keys typed as
 * TenantUserMapExtPk rather than strings. The object is serializable and can be printed for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtBlockGroupMemberArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtBlockGroupMemberArgData.class);
    public String tid = null;
    public String uid = null;
    public String remark = null;
    // Record IDs, internal use
    public TenantUserMapExtPk[] batchKeyItems;

    public TenantUserMapExtBlockGroupMemberArgData() {
    }

    /**
     * Prints tid, uid and remark after the class name and hex identity hash and omits the batch
     * keys. An exception logs a warning, and the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("uid=").append(uid).append(",");
            sb.append("remark=").append(remark).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
