/*
 * Serializable argument holder for changing a tenant's domain, carrying brand type, target domain
 * id, tenant type and a batch key array as public fields. Its toString prints the class name,
 * identity hash and the three named fields, leaving batchKeyItems out.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tenant ws change domain argument
 * 
 */
public class TenantChangeDomainArgData implements Serializable {
    /**
     * A fixed UID keeps serialized forms compatible across recompiles; the static logger is never
     * serialized.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantChangeDomainArgData.class);

    /** Tenant domain, Business/Community/EMR */
    public BrandTypeEnum brandType = null;

    /** Target domain id */
    public String did = null;

    /** Tenant type. ENT/GRP/Msg/Cal/Task */
    public TenantTypeEnum tenantType = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("brandType=");
            builder.append(brandType);
            builder.append(",");
            builder.append("did=");
            builder.append(did);
            builder.append(",");
            builder.append("tenantType=");
            builder.append(tenantType);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
