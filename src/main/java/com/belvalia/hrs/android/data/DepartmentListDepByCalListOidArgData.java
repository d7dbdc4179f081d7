/*
 * Serializable argument holder naming one calendar list by calListOid, plus an array of batch
 * keys. toString prints only the class, the identity hash and calListOid, and leaves batchKeyItems
 * out. A failure while building the string is logged and the partial text returned.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * for DepartmentService -> listDepByCalListOid() method
 */
public class DepartmentListDepByCalListOidArgData implements Serializable {
    /**
     * Fixed at 1, so the serialized form stays readable while the field shape is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DepartmentListDepByCalListOidArgData.class);

    public Integer calListOid = null;

    public Integer[] batchKeyItems;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("calListOid").append('=').append(calListOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
