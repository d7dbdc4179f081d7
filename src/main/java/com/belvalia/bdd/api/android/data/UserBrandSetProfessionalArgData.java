/*
 * Serializable argument object pairing a UserBrandPk key array with one professional string. Only
 * the string appears in toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Set professional in the brand of the user
 */
public class UserBrandSetProfessionalArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandSetProfessionalArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public String professional = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("professional=").append(this.professional);;
            sb.append("]");
        } catch (Exception e) {
            // A failure is logged through slf4j at warn level, and the partial text is still
            // returned instead of propagating the exception.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
