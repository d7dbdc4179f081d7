/*
 * Serializable argument holder naming one department by depOid, plus an array of batch keys.
 * toString prints only the class, the identity hash and depOid, and leaves batchKeyItems out. A
 * failure while building the string is logged and the partial text returned.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * for DepartmentService -> removeDepTimeSlot() method
 */
public class DepartmentRemoveDepTimeSlotArgData implements Serializable {
    /**
     * Fixed at 1, so the serialized form stays readable while the field shape is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DepartmentRemoveDepTimeSlotArgData.class);

    public Integer depOid = null;

    public Integer[] batchKeyItems;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("depOid").append('=').append(depOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
