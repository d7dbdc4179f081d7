/*
 * Serializable argument holder that carries only a public array of Integer batch keys; its
 * toString gives the class name and an identity hash.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class InitEventDwebSuspendEventArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(InitEventDwebSuspendEventArgData.class);

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            // The empty bracket pair stays even though there are no fields to list, so the printed
            // shape matches that of the holders that do print a field.
            buffer.append("[");

            buffer.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
