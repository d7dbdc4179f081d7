package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation reloadMySocialInfoCache.
 */
public class ReloadMySocialInfoCacheArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(ReloadMySocialInfoCacheArgData.class);

    /**
     * All three fields may stay null; toString() prints each of them as "null" in declaration
     * order.
     */
    public String uid = null;

    public String did = null;

    /**
     * Printed through the enum's toString().
     */
    public BrandTypeEnum brandType = null;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A failure part way through is logged, and the fields appended so far are still returned.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("uid=").append(uid);
            sb.append(",");
            sb.append("did=").append(did);
            sb.append(",");
            sb.append("brandType=").append(brandType);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
