package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation runDailyAdCmpgnTask.
 */
public class RunDailyAdCmpgnTaskArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(RunDailyAdCmpgnTaskArgData.class);

    /**
     * Date is mutable and the field is public, so the object is shared with anyone holding this
     * reference.
     */
    public Date now = null;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printing Date uses its toString() in the JVM default time zone; failures are logged, not
        // thrown.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("now=").append(now);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
