/*
 * Wraps the user oid passed to a personal-configuration lookup in a serializable object whose
 * public fields all start as null.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ClockCfgService.getPersonalConfig
 */
public class ClockCfgGetPersonalConfigArgData implements Serializable {
    /**
     * A fixed serialVersionUID means Java serialization does not compute one from the class shape,
     * so adding fields does not by itself stop older streams from being read.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgGetPersonalConfigArgData.class);

    /**
     * Empty constructor
     */
    public ClockCfgGetPersonalConfigArgData() {
    }

    public Integer[] batchKeyItems;
    public Integer userOid = null;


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
            // A null userOid prints as the text null, so an unset argument shows as
            // [userOid=null].
            sb.append("userOid").append('=').append(this.userOid);
            sb.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }
}
