/*
 * Serializable argument holder that pairs a did string with an Integer hotness value, which
 * toString prints for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantSetHotnessArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantSetHotnessArgData.class);

    public String       did         = null;
    /**
     * This is an Integer, so null stays distinct from a hotness of 0. A null value prints as
     * hotness=null instead of causing an error.
     */
    public Integer      hotness     = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("did=").append(this.did).append(",");
            // With did "d1" and hotness 3, the result ends in [did=d1,hotness=3]. batchKeyItems is
            // not printed.
            buffer.append("hotness=").append(this.hotness).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
