/*
 * Serializable holder for a single TenantEbo from another package, with a batchKeyItems array that
 * toString omits.
 */
package com.belvalia.bdd.api.android.data;

import com.cydador.acc.android.data.TenantEbo;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainCreateGroupArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(DomainCreateGroupArgData.class);

    /**
     * TenantEbo comes from com.cydador.acc.android.data. Serializing a non-null value here
     * succeeds only if that class is itself Serializable.
     */
    public TenantEbo tenantEbo = null;

    public String[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            // Printing tenantEbo runs its toString; if that throws, the exception is logged and
            // the partial text is returned.
            builder.append("tenantEbo").append('=').append(tenantEbo);
            builder.append("]");
        } catch (Exception e) {
            log.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
