package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation sendStressTestMQueueEvent.
 */
public class SendStressTestMQueueEventArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(SendStressTestMQueueEventArgData.class);

    /**
     * toString() prints eventNum before userOid, the reverse of the field order.
     */
    public Integer userOid = null;

    public Integer eventNum = null;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Exceptions are logged and the partial text is returned instead of propagating.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("eventNum=").append(eventNum);
            sb.append(",");
            sb.append("userOid=").append(userOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
