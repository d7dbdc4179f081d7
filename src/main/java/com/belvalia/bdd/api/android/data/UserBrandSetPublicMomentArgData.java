/*
 * Serializable argument object carrying a UserBrandPk key array and a publicMoment flag. toString
 * shows only the flag.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Set publicMoment of user brand
 */
public class UserBrandSetPublicMomentArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandSetPublicMomentArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    /**
     * A boxed Boolean, so it has three states. Null stays distinct from false and prints as
     * publicMoment=null.
     */
    public Boolean publicMoment = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("publicMoment=").append(this.publicMoment);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
