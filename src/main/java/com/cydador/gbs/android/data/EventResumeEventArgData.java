/*
 * Serializable argument holder that carries only a public array of Integer batch keys; its
 * toString shows the class name and an identity hash.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EventResumeEventArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    /**
     * The logger is static, so it is not written out when an instance is serialized and needs no
     * serializable type.
     */
    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(EventResumeEventArgData.class);

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");

            buffer.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
