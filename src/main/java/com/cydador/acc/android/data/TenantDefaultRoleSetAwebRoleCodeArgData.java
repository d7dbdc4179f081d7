/*
 * Serializable holder for a single roleCode string in a public field, plus a batchKeyItems array;
 * toString shows the fully qualified class name, identity hash and roleCode.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantDefaultRoleSetAwebRoleCodeArgData implements Serializable {

    /**
     * Held at 1, so serialized forms keep the same stream identifier when fields change.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantDefaultRoleSetAwebRoleCodeArgData.class);

    /**
     * Not part of toString, so log lines show only roleCode.
     */
    public java.lang.Integer[] batchKeyItems;


    public java.lang.String roleCode = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("roleCode=");
            // An unset roleCode prints as roleCode=null.
            buffer.append(this.roleCode);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
