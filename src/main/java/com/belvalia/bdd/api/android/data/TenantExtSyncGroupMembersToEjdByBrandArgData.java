/*
 * Carries a BrandTypeEnum value and batch key strings for serialization, with no tenant id;
 * toString prints the brand type.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSyncGroupMembersToEjdByBrandArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtSyncGroupMembersToEjdByBrandArgData.class);

    public BrandTypeEnum brandType = null;

    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        // Appends the enum's string form, so output looks like "[brandType=X]" where X is that
        // string, or "[brandType=null]" when unset.
        builder.append("brandType=").append(brandType);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
