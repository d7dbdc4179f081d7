/*
 * Serializable argument holder carrying a tenant id and an explorable flag, with a toString that
 * gives a log-friendly dump of both.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantSetExplorableArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantSetExplorableArgData.class);

    public String       tid         = null;
    /**
     * This is a Boolean rather than a boolean, so null can mark a flag that was never set, which
     * is different from false.
     */
    public Boolean      explorable  = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            // The output uses the identity hash rather than hashCode, so two holders with equal
            // fields still print differently. batchKeyItems is left out of the output.
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("tid=").append(this.tid).append(",");
            buffer.append("explorable=").append(this.explorable).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
