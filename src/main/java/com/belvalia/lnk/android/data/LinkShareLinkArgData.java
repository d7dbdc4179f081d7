/*
 * Serializable holder for a target tid, an itemId and an Integer array of batch keys, with a
 * toString for logging.
 */
package com.belvalia.lnk.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkShareLinkArgData implements Serializable {

	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(LinkShareLinkArgData.class);

	public String targetTid = null;
	
	public String itemId = null;
	
    public Integer[] batchKeyItems;

    /**
     * Prints targetTid and itemId, with null showing as the text null, but never batchKeyItems; if
     * an exception occurs, the warning is logged and the partial text is returned.
     */
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

            dbgstr.append("[");
            dbgstr.append("targetTid" ).append('=').append(this.targetTid  ).append(',');
            dbgstr.append("itemId" ).append('=').append(this.itemId  ).append(']');
        }
        catch ( Exception ex ) {
            logger.warn("toString() failed", ex);
        }
        return dbgstr.toString();
    }

}
