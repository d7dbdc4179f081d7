/*
 * Serializable argument object with a UserBrandPk key array and one company string. toString
 * reports only the company.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Set company in the brand of the user
 */
public class UserBrandSetCompanyArgData implements Serializable {
    /**
     * With the serialVersionUID fixed, Java serialization treats instances as compatible across
     * builds as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandSetCompanyArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public String company = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("company=").append(this.company);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
