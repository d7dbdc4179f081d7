/*
 * Holds a single user id and TenantUserMapExtPk batch keys, with no tenant id; toString prints
 * only the user id.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtBlockDomainUserArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtBlockDomainUserArgData.class);

    /**
     * The only field toString shows; while unset the output reads "[uid=null]".
     */
    public String uid = null;

    /**
     * Excluded from toString and null until assigned, so its length never changes the log text.
     */
    public TenantUserMapExtPk[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("uid=").append(uid);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
