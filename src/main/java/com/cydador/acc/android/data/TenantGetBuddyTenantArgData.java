/*
 * Carries two user oids and a did for a get-buddy-tenant call, as a Serializable bean that can be
 * printed to logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetBuddyTenantArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantGetBuddyTenantArgData.class);

    public Integer[] batchKeyItems;

    /**
     * userOid1 and userOid2 are separate nullable Integers, and nothing here orders them or
     * rejects equal values.
     */
    public Integer userOid1 = null;
    public Integer userOid2 = null;
    public String did = null;

    public TenantGetBuddyTenantArgData() {
        super();
    }

    @Override
    public String toString() {
        // With userOid1 set to 7 and the other fields unset, the bracketed part reads
        // userOid1=7,userOid2=null,did=null.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("userOid1=").append(userOid1).append(",");
            sb.append("userOid2=").append(userOid2).append(",");
            sb.append("did=").append(did).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
