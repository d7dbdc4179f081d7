/*
 * Wraps a single DialogEbo as a serializable argument object, with toString delegating the field's
 * text to that object.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdc.android.data.DialogEbo;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateDialogArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UpdateDialogArgData.class);

    public DialogEbo dialogEbo = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("dialogEbo=");
            // append(Object) calls the DialogEbo's own toString, so any runtime exception it
            // throws is caught below and cuts the text off after "dialogEbo=".
            buffer.append(this.dialogEbo);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
