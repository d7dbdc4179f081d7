/*
 * Carries arguments as public, boxed fields that all start null: a tenant id, app and role codes,
 * a nickname and two paging numbers, plus a batchKeyItems array. toString renders them for logs.
 * Serialization uses a fixed serialVersionUID, and the static logger is not part of the serialized
 * form.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtListTenantAppNotRoleMembersArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtListTenantAppNotRoleMembersArgData.class);
    public String tid = null;
    public String appCode = null;
    public String roleCode = null;
    public String nickname = null;
    public Integer page = null;
    public Integer pageSize = null;
    // Record IDs, internal use
    public String[] batchKeyItems;

    public TenantExtListTenantAppNotRoleMembersArgData() {
    }

    /**
     * Appends the class name, the hex identity hash and each field except batchKeyItems, and a
     * null field prints as "null". On any exception it logs a warning and returns the text built
     * so far.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("appCode=").append(appCode).append(",");
            sb.append("roleCode=").append(roleCode).append(",");
            sb.append("nickname=").append(nickname).append(",");
            sb.append("page=").append(page).append(",");
            sb.append("pageSize=").append(pageSize).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
