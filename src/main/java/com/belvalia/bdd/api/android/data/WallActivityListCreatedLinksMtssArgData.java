/*
 * Wraps a LinkQueryBean as the only argument of the list-created-links call, with batch keys
 * alongside, and prints the bean for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.lnk.android.data.LinkQueryBean;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityListCreatedLinksMtssArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(WallActivityListCreatedLinksMtssArgData.class);
    public LinkQueryBean queryBean;


    /**
     * Never set by the constructor and never printed, so it stays null until a caller assigns it.
     */
    public String[] batchKeyItems;

    public WallActivityListCreatedLinksMtssArgData() {
        queryBean = null;
    }
    
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // The query bean is printed through its own toString; an unset bean shows as null.
            s.append("queryBean").append("=").append(queryBean);
            s.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}
