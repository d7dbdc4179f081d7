/*
 * Serializable holder that pairs a nullable Integer tenantOid with a List of appCodes strings,
 * both public and assigned by callers. toString reports the two values but not batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantDefaultRoleListByTenantOidAppCodesArgData implements Serializable {

    /**
     * Fixed at 1, so the serialized stream identifier survives field changes.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantDefaultRoleListByTenantOidAppCodesArgData.class);

    public java.lang.Integer[] batchKeyItems;


    /**
     * A boxed Integer, so it can stay unset; nothing here checks that it is set before use.
     */
    public java.lang.Integer tenantOid = null;
    public List<String> appCodes = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("tenantOid=");
            buffer.append(this.tenantOid);
            // The separator has no space, so the output reads tenantOid=3,appCodes=[x].
            buffer.append(",");
            buffer.append("appCodes=");
            // Printed through the list's toString, for example appCodes=[x, y], or appCodes=null
            // when unset.
            buffer.append(this.appCodes);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
