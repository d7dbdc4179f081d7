/*
 * Holds a Tenant reference and batch key strings as public mutable fields; toString renders the
 * class name, identity hash and tenant.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Tenant;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSkyTenantMarkUndeletedArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtSkyTenantMarkUndeletedArgData.class);

    /**
     * Starts null and has no setter or check, so any code holding the object may replace it;
     * toString prints "null" while it is unset.
     */
    public Tenant tenant = null;

    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tenant=").append(tenant);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
