/*
 * Serializable argument object holding a UserBrandPk key array and one aboutMe string. Its
 * toString shows only the string.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Set aboutMe in the user brand
 */
public class UserBrandSetAboutMeArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandSetAboutMeArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public String aboutMe = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // For example, aboutMe "hi" yields UserBrandSetAboutMeArgData's full class name, '@'
            // and a hex identity hash, then [aboutMe=hi]. An unset value prints as aboutMe=null.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("aboutMe=").append(this.aboutMe);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
