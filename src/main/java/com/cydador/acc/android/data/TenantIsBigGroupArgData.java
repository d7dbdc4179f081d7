/*
 * Wraps one tid argument for an is-big-group check in a Serializable bean.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantIsBigGroupArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantIsBigGroupArgData.class);

    /**
     * This class neither sets nor prints batchKeyItems.
     */
    public Integer[] batchKeyItems;

    public String tid = null;

    public TenantIsBigGroupArgData() {
        super();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // tid is the only field printed, so the output ends with [tid=value].
            sb.append("tid=").append(tid).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
