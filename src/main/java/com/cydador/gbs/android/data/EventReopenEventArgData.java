/*
 * Serializable argument holder that pairs a public array of Integer batch keys with a nested
 * EventActionArgData; toString prints only the nested one.
 */
package com.cydador.gbs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EventReopenEventArgData implements Serializable {

    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(EventReopenEventArgData.class);

    public Integer[] batchKeyItems;

    public EventActionArgData reopenArg = null; 
        

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // Any exception here is logged, including one thrown by reopenArg's own toString, and the
        // partial text is returned. For example, the output could end at "reopenArg=" with no
        // closing bracket.
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");

            buffer.append("reopenArg=");
            // StringBuilder appends a null reopenArg as the text null.
            buffer.append(reopenArg);

            buffer.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
