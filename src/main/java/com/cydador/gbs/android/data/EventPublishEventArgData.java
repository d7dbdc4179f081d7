/*
 * Serializable argument holder that carries only a public array of Integer batch keys; its
 * toString prints the class name and an identity hash.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EventPublishEventArgData implements Serializable {

    /**
     * This is fixed so serialized instances stay readable after compatible changes to the class.
     * Changing it makes older serialized data fail to load.
     */
    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(EventPublishEventArgData.class);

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
