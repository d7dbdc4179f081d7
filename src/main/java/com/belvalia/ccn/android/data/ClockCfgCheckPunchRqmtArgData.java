/*
 * Carries the arguments of a punch-requirement check as one serializable value: a user oid, a
 * starting CalDate, a day count and an Integer array of batch key items. All fields are public and
 * start as null, so callers fill them in directly after the empty constructor, and toString
 * renders them for logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ClockCfgService.checkPunchRqmt
 */
public class ClockCfgCheckPunchRqmtArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so the logger is not written out when an instance is serialized.
     */
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgCheckPunchRqmtArgData.class);

    /**
     * Empty constructor
     */
    public ClockCfgCheckPunchRqmtArgData() {
    }

    public Integer[] batchKeyItems;
    public Integer userOid = null;
    public CalDate beginDay = null;
    public Integer days = null;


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
            sb.append("userOid").append('=').append(this.userOid).append(',');
            sb.append("beginDay").append('=').append(this.beginDay).append(',');
            sb.append("days").append('=').append(this.days);
            sb.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }
}
