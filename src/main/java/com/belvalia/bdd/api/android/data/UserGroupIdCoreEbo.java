/*
 * Serves as an abstract base on AmaEbo that adds one public, nullable userGroupId string and a
 * debug toString that prints it.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of UserGroupIdEbo, a searchable user or group id, identified by userGroupId.
 */
public abstract class UserGroupIdCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(UserGroupIdCoreEbo.class);

    public String userGroupId = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // Class name, '@' and hex identity hash are chained in one statement; userGroupId g1
            // yields ...[userGroupId=g1], and an Exception is logged at warn.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("userGroupId=").append(userGroupId);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
