/*
 * Serializable holder for one public tid string and a batchKeyItems array; toString prints the
 * class name, identity hash and tid for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantGetGroupComprehensiveDataByTidNoCacheArgData implements Serializable {

    /**
     * Set to 1, so the serialized stream identifier stays fixed across field changes.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantGetGroupComprehensiveDataByTidNoCacheArgData.class);

    /**
     * Left null unless assigned; toString skips it.
     */
    public java.lang.Integer[] batchKeyItems;


    public java.lang.String tid = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("tid=");
            // StringBuilder writes a null tid as tid=null.
            buffer.append(this.tid);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
