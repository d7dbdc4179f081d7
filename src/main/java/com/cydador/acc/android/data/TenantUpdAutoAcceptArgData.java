/*
 * Serializable argument holder for a tenant id and an AutoAcceptTypeEnum setting, with a toString
 * that shows both.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUpdAutoAcceptArgData implements Serializable {
    private static final long           serialVersionUID = 1L;
    private static final Logger         logger           = LoggerFactory.getLogger(TenantUpdAutoAcceptArgData.class);

    public String               tid         = null;
    /**
     * Null means no setting was chosen. A set value prints through the constant's toString.
     */
    public AutoAcceptTypeEnum   autoAccept  = null;

    /**
     * This array is not part of toString output and is left null unless assigned.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode((this)))).append("[");
            buffer.append("tid=").append(this.tid).append(",");
            // If building the text throws, the warning goes to the logger and the text up to that
            // point is returned.
            buffer.append("autoAccept=").append(this.autoAccept).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
