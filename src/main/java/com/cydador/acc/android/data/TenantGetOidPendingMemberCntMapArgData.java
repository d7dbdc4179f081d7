/*
 * Serializable holder for a public List of Integer oids and a batchKeyItems array; toString prints
 * only the list after the class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetOidPendingMemberCntMapArgData implements Serializable {

    /**
     * Fixed at 1, so the serialized stream identifier does not change with the fields.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantGetOidPendingMemberCntMapArgData.class);

    public java.lang.Integer[] batchKeyItems;


    /**
     * Null until a caller assigns it; nothing here separates null from an empty list.
     */
    public List<Integer> oids = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("oids=");
            // Uses the list's toString, so [3, 9] prints as oids=[3, 9], an empty list as oids=[]
            // and null as oids=null.
            buffer.append(this.oids);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
