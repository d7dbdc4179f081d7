/*
 * Wraps the single did argument for a force-delete-domain call in a Serializable bean.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantForceDeleteDomainArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantForceDeleteDomainArgData.class);

    public Integer[] batchKeyItems;

    public String did = null;

    public TenantForceDeleteDomainArgData() {
        super();
    }

    @Override
    public String toString() {
        // For a fresh instance the bracketed part reads did=null, because StringBuilder.append
        // prints a null reference as null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("did=").append(did).append("]");
        } catch (Exception e) {
            // A failure while building is logged at warn, and the partial text is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
