/*
 * Wraps the string uid passed to a lookup of personal configuration by uid, in a serializable
 * object whose public fields all start as null.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ClockCfgService.getPersonalConfigByUid
 */
public class ClockCfgGetPersonalConfigByUidArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgGetPersonalConfigByUidArgData.class);

    /**
     * Empty constructor
     */
    public ClockCfgGetPersonalConfigByUidArgData() {
    }

    public Integer[] batchKeyItems;
    public String uid = null;


    /**
     * toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(
                    Integer.toHexString(System.identityHashCode(this))).append(
                    "[");
            // Example: uid "abc" gives the class name, @, the identity hash in hex, then
            // [uid=abc].
            sb.append("uid").append('=').append(this.uid);
            sb.append("]");
        } catch (Exception ex) {
            // Logged at warn level, and the partial string is returned instead of an exception.
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }
}
