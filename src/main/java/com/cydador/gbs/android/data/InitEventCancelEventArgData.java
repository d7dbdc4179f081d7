/*
 * Serializable argument holder that carries a public array of Integer batch keys and a reason
 * string, which is null by default; toString shows only the reason.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class InitEventCancelEventArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(InitEventCancelEventArgData.class);

    public Integer[] batchKeyItems;

    /** 
     * 취소 사유
     */
    public String reason = null; 
        

    @Override
    public String toString() {
        // The string is built inside a try block so that a failure is logged and the text built so
        // far is returned, instead of an exception escaping from toString.
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");

            buffer.append("reason=");
            // A null reason prints as reason=null.
            buffer.append(reason);

            buffer.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
