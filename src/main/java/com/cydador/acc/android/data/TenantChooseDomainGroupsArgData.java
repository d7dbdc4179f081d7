/*
 * A serializable argument holder with one public List of tid strings and a batchKeyItems array;
 * toString shows only the list, after the class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantChooseDomainGroupsArgData implements Serializable {

    /**
     * Fixed at 1, so changing the fields does not change the serialized stream identifier.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantChooseDomainGroupsArgData.class);

    public java.lang.Integer[] batchKeyItems;


    /**
     * Null until a caller assigns it; nothing in this class tells null apart from an empty list.
     */
    public List<String> tids = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("tids=");
            // Uses the list's own toString, so two entries print like tids=[a, b], an empty list
            // as tids=[] and null as tids=null.
            buffer.append(this.tids);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
