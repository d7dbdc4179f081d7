package com.belvalia.bdd.api.android.data;

import com.belvalia.bdc.android.data.ReadData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation readSvcItem.
 */
public class ReadReadSvcItemArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(ReadReadSvcItemArgData.class);

    /**
     * ReadData comes from another package; toString() relies on its toString() for this field.
     */
    public ReadData readData = null;

    /**
     * Excluded from toString().
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Exceptions from readData's toString() are logged here, and the partial string is
        // returned.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("readData=").append(readData);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
