/*
 * Serializable data object with a public tenant id and batch key strings; toString prints the id
 * in brackets after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSkyTenantMarkUndeletedByTidArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtSkyTenantMarkUndeletedByTidArgData.class);

    public String tid = null;

    /**
     * Excluded from toString, so an array of any length adds nothing to the output; it stays null
     * until assigned.
     */
    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tid=").append(tid);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
