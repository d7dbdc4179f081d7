/*
 * Carries a single uid argument for a check call and prints it as ClassName@hexIdentity[uid=value]
 * for logging, leaving batchKeyItems out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtCheckDemoDomainOnlyArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserExtCheckDemoDomainOnlyArgData.class);

    public UserExtPk[] batchKeyItems;

    public String uid = null;

    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            // With only one field there is no separator, so the output ends with uid=value].
            s.append("[");

            s.append("uid");
            s.append("=");
            s.append(this.uid);

            s.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return s.toString();
    }
}
