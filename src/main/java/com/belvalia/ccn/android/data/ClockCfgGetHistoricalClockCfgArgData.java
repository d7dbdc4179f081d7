/*
 * Holds the single argument of a historical clock-configuration lookup, a time-slot history oid,
 * in a serializable object whose public fields are set directly. The text from toString shows only
 * that oid and leaves batchKeyItems out.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ClockCfgService.getHistoricalClockCfg
 */
public class ClockCfgGetHistoricalClockCfgArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgGetHistoricalClockCfgArgData.class);

    /**
     * Empty constructor
     */
    public ClockCfgGetHistoricalClockCfgArgData() {
    }

    public Integer[] batchKeyItems;
    public Integer timeSlotHistOid = null;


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
            sb.append("timeSlotHistOid").append('=').append(this.timeSlotHistOid);
            sb.append("]");
        } catch (Exception ex) {
            // A failing append is logged as a warning and the text built so far is still returned,
            // so toString does not throw from this block.
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }
}
