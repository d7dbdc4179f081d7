/*
 * Carries the arguments for one call as a Serializable object: an array of UserBrandPk keys and a
 * list of timezone strings. toString prints only the timezone list.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserBrandNotifyIdleUsers4TestArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserBrandNotifyIdleUsers4TestArgData.class);

    public com.belvalia.bdd.api.android.data.UserBrandPk[] batchKeyItems;

    public List<String> timezone = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("timezone=").append(this.timezone);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
