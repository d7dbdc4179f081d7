/*
 * Wraps one TenantEbo object and batch key strings in a serializable holder; toString shows only
 * the TenantEbo.
 */
package com.belvalia.bdd.api.android.data;

import com.cydador.acc.android.data.TenantEbo;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtUpdateGroupDataArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantExtUpdateGroupDataArgData.class);

    /**
     * Serialized along with this object, so when non-null the TenantEbo must itself be
     * Serializable or writing fails with NotSerializableException.
     */
    public TenantEbo tenantEbo = null;

    public String[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tenantEbo=").append(tenantEbo);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
