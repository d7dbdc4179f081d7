/*
 * Serializable argument carrying two user oids and a domain id for a buddy relationship check,
 * plus a batch key array that toString leaves out.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Check buddy relationship between buddies.
 * 
 */
public class TenantCheckBuddyArgData implements Serializable {
    /**
     * A fixed UID keeps serialized forms compatible across recompiles; static fields such as the
     * logger are not serialized.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantCheckBuddyArgData.class);

    /** User oid 1 */
    public Integer userOid1 = null;

    /** User oid 2 */
    public Integer userOid2 = null;

    /** DomainId */
    public String did = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            // Uses the identity hash, not hashCode, so two instances with equal fields still print
            // as distinct objects.
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("userOid1=");
            builder.append(userOid1);
            builder.append(",");
            builder.append("userOid2=");
            builder.append(userOid2);
            builder.append(",");
            builder.append("did=");
            builder.append(did);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
