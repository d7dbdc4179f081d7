/*
 * Serializable argument holder with a single remark string, built the same way as
 * TenantSuspendArgData.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantTerminateArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantTerminateArgData.class);

    public String       remark      = null;

    /**
     * This array is not included in toString, so a dump of the object does not show its contents.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            // A remark of "x" makes the output end in [remark=x], and a null remark shows as
            // remark=null.
            buffer.append("remark=").append(this.remark).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
