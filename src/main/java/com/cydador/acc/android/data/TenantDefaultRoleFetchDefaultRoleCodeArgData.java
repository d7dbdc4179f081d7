/*
 * Carries the tid, appCode and TenantUserRoleEbo list arguments for a fetch-default-role-code
 * call, as a Serializable bean whose toString prints them for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantDefaultRoleFetchDefaultRoleCodeArgData implements Serializable {
    /**
     * Pinned at 1L, and changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantDefaultRoleFetchDefaultRoleCodeArgData.class);

    public Integer[] batchKeyItems;

    public String tid = null;
    public String appCode = null;
    public List<TenantUserRoleEbo> roleList = null;

    public TenantDefaultRoleFetchDefaultRoleCodeArgData() {
        super();
    }

    @Override
    public String toString() {
        // roleList is printed through List.toString, which calls toString on each
        // TenantUserRoleEbo. batchKeyItems is not printed.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("appCode=").append(appCode).append(",");
            sb.append("roleList=").append(roleList).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
