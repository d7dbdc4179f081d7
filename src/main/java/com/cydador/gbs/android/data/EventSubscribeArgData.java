/*
 * Serializable argument holder with one public array of Integer batch keys; the batch keys are not
 * part of its printed form.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EventSubscribeArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(EventSubscribeArgData.class);

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            // The hex identity hash mirrors Object.toString, so two instances with the same
            // contents still print differently.
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");

            buffer.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
