/*
 * Carries a single public, mutable message string as a Serializable value, with a toString that
 * shows the full class name, hex identity hash and the message.
 */
package com.belvalia.sft.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ShiftTypeService.notifyChanged: the message that ApiDialog102M30's field sets.
 */
public class ShiftTypeNotifyChangedArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ShiftTypeNotifyChangedArgData.class);
    public String message = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("message=");
            // A null message appends the text null.
            sb.append(message);
            sb.append("]");
        }
        catch (Exception e) {
            // If building the text throws, the warning is logged and the partial text built so far
            // is returned rather than the exception.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
