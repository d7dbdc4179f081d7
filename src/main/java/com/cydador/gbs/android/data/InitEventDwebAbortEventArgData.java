/*
 * Serializable argument holder that carries only a public array of Integer batch keys; its
 * toString prints the class name and an identity hash.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class InitEventDwebAbortEventArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    /**
     * Being static, the logger is shared by all instances and excluded from each instance's
     * serialized form.
     */
    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(InitEventDwebAbortEventArgData.class);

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
