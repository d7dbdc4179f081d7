/*
 * Serializable argument bundle holding a target tid, an item id and batch key items, with a
 * toString meant for log output.
 */
package com.belvalia.fms.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileStorageForwardFileArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(FileStorageForwardFileArgData.class);

    public String targetTid = null;

    public String itemId = null;

    /**
     * Left out of toString, so log lines show only targetTid and itemId.
     */
    public Integer[] batchKeyItems;

    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("targetTid=");
            sb.append(targetTid);
            sb.append(",");
            sb.append("itemId=");
            sb.append(itemId);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
