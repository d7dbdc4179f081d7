/*
 * Holds a tenant id, a TenantPermTypeEnum value and batch key strings as public mutable fields,
 * serialized with Java serialization and rendered for logs by toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSetWhoCanInviteArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetWhoCanInviteArgData.class);

    public String tid = null;

    public TenantPermTypeEnum permType = null;

    /**
     * Left out of toString, so log lines show only tid and permType; it stays null until assigned,
     * not empty.
     */
    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tid=").append(tid);
        builder.append(",");
        builder.append("permType=").append(permType);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
