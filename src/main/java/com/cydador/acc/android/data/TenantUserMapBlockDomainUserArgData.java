/*
 * Serializable argument holder whose only payload is a user id, with a toString for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapBlockDomainUserArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantUserMapBlockDomainUserArgData.class);

    /**
     * Null until assigned, and printed as uid=null in that case.
     */
    public String       uid         = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            // The class's fully qualified name starts the dump, followed by an identity hash and
            // [uid=...]. batchKeyItems is not included.
            buffer.append("uid=").append(this.uid).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
