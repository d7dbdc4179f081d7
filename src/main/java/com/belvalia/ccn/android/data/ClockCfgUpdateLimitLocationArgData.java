/*
 * Serializable argument bean with one public nullable LocationEnum field, which callers set
 * directly; toString renders it for logs and logs any formatting failure instead of throwing it.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ClockCfgService.updateLimitLocation
 */
public class ClockCfgUpdateLimitLocationArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgUpdateLimitLocationArgData.class);

    /**
     * Spelled as every caller sets it.
     */
    public LocationEnum limitLocatin = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // The label matches the field name letter for letter, so a search of the logs for the
            // field name finds it.
            sb.append("limitLocatin=");
            // Appends the enum constant's toString, or null when unset.
            sb.append(limitLocatin);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
