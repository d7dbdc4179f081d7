/*
 * Holds a tenant id and a boxed Boolean flag, plus batch key strings; toString prints both values.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtUpdateGroupIdSearchableArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtUpdateGroupIdSearchableArgData.class);

    public String tid = null;

    /**
     * Boxed, so it has three states: true, false or null when unset; unboxing it while null throws
     * NullPointerException, and toString prints "null" for that case.
     */
    public Boolean groupIdSearchable = null;

    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tid=").append(tid);
        builder.append(",");
        builder.append("groupIdSearchable=").append(groupIdSearchable);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
