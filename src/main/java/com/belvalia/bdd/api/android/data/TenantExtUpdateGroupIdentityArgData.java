/*
 * Stores a tenant id and a group id string, plus batch key strings, as public fields; toString
 * prints both ids.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtUpdateGroupIdentityArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtUpdateGroupIdentityArgData.class);

    public String tid = null;

    /**
     * Plain String with no format check here; empty or null values pass through unchanged and
     * print as given, such as "[tid=t1,groupId=]" for an empty id.
     */
    public String groupId = null;

    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tid=").append(tid);
        builder.append(",");
        builder.append("groupId=").append(groupId);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
