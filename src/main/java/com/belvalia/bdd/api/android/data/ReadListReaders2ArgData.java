package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation listReaders2.
 */
public class ReadListReaders2ArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(ReadListReaders2ArgData.class);

    public String itemId = null;

    /**
     * lastUuid and pageSize look like paging inputs; both stay null when unset and print as
     * "null".
     */
    public String lastUuid = null;

    public Integer pageSize = null;

    /**
     * Left out of toString(); only the three fields above are printed.
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Exceptions are caught so logging this object never throws; the output may be partial.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("itemId=").append(itemId);
            sb.append(",");
            sb.append("lastUuid=").append(lastUuid);
            sb.append(",");
            sb.append("pageSize=").append(pageSize);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
