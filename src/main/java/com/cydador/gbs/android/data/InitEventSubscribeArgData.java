/*
 * Serializable argument holder with one public array of Integer batch keys; the batch keys do not
 * appear in the text toString produces.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class InitEventSubscribeArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(InitEventSubscribeArgData.class);

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            // The identity hash is shown in hex, as in Object.toString, so that separate instances
            // can be told apart in logs.
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");

            buffer.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
