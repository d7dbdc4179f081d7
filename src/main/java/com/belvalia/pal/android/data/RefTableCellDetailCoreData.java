/*
 * Abstract AmaData subtype that declares no fields of its own, so its toString prints only the
 * runtime class name, '@', the identity hash in hex and empty brackets.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One detail entry of a reference table cell (RefTableCellData.value). No caller reads its fields.
 */
public abstract class RefTableCellDetailCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(RefTableCellDetailCoreData.class);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("]");
        } catch (Exception e) {
            // Failures are logged, not thrown, and the text built so far is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
