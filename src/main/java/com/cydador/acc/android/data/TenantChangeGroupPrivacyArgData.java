/*
 * Carries a tid string and a TenantPrivacyEnum value as public mutable fields that callers set
 * directly, and the object can be serialized. toString lists both values but leaves out
 * batchKeyItems, for use in log output.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantChangeGroupPrivacyArgData implements Serializable {

    /**
     * Pinned at 1, so the serialized stream identifier stays the same when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, so all instances share it and it is not written during serialization.
     */
    private static final Logger logger = LoggerFactory.getLogger(TenantChangeGroupPrivacyArgData.class);

    public java.lang.Integer[] batchKeyItems;


    public java.lang.String tid = null;
    public TenantPrivacyEnum privacy = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("tid=");
            buffer.append(this.tid);
            buffer.append(",");
            buffer.append("privacy=");
            // Appends the enum through its own toString; an unset privacy prints as privacy=null.
            buffer.append(this.privacy);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
