package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation processByDid.
 */
public class PendingMbrProcessByDidArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(PendingMbrProcessByDidArgData.class);

    public String did = null;

    /**
     * Batch keys are Integers here, unlike the String keys of other operations; they are not
     * printed.
     */
    public Integer[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A failure is logged and the partial text is returned, so this method never throws.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("did=").append(did);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
