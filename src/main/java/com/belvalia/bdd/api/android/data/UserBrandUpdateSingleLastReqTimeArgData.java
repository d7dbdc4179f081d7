/*
 * Serializable argument object carrying a UserBrandPk key array and a single UserBrandEbo. Only
 * the ebo is printed by toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandUpdateSingleLastReqTimeArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandUpdateSingleLastReqTimeArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public UserBrandEbo newBrandEbo = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // The ebo contributes whatever its own toString returns. If that throws, the catch
            // below logs it and returns only the text up to "newBrandEbo=".
            sb.append("newBrandEbo=").append(this.newBrandEbo);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
