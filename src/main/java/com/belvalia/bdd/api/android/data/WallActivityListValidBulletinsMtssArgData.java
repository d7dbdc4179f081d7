/*
 * Wraps a PostQueryBean as the single argument of the valid-bulletins listing call, with batch
 * keys, and prints the bean for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.cydador.nts.android.data.PostQueryBean;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallActivityListValidBulletinsMtssArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(WallActivityListValidBulletinsMtssArgData.class);
    public PostQueryBean queryBean;


    /**
     * Not assigned by the constructor and not printed, so it stays null until a caller sets it.
     */
    public String[] batchKeyItems;

    public WallActivityListValidBulletinsMtssArgData() {
        queryBean = null;
    }
    
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // The bean prints through its own toString, or as null when unset.
            s.append("queryBean").append("=").append(queryBean);
            s.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return s.toString();
    }
}
