/*
 * Serializable argument holder naming one time slot by timeSlotOid, plus an array of batch keys.
 * toString prints only the class, the identity hash and timeSlotOid, and leaves batchKeyItems out.
 * A failure while building the string is logged and the partial text returned.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * for DepartmentService -> getDepByTimeSlot() method
 */
public class DepartmentGetDepByTimeSlotArgData implements Serializable {
    /**
     * Fixed at 1, so the serialized form stays readable while the field shape is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DepartmentGetDepByTimeSlotArgData.class);

    public Integer timeSlotOid = null;

    public Integer[] batchKeyItems;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("timeSlotOid").append('=').append(timeSlotOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
