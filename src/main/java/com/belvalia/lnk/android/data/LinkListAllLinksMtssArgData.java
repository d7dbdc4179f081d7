/*
 * Serializable holder that pairs a LinkQueryBean of link criteria with an Integer array of batch
 * keys and offers a toString for logs.
 */
package com.belvalia.lnk.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkListAllLinksMtssArgData implements Serializable {

	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(LinkListAllLinksMtssArgData.class);

	public LinkQueryBean queryBean = null;
	
    public Integer[] batchKeyItems;

    /**
     * Shows queryBean but never batchKeyItems, and a null queryBean prints as null; if an
     * exception occurs, the warning is logged and whatever text was built is returned.
     */
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));

            dbgstr.append("[");
            dbgstr.append("queryBean" ).append('=').append(this.queryBean  ).append(']');
        }
        catch ( Exception ex ) {
            logger.warn("toString() failed", ex);
        }
        return dbgstr.toString();
    }

}
