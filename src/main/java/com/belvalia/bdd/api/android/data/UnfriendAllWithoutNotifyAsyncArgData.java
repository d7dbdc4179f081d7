/*
 * Carries two string identifiers, uid and did, in one serializable argument object that has no
 * batch key array.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnfriendAllWithoutNotifyAsyncArgData implements Serializable {

    private final static long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UnfriendAllWithoutNotifyAsyncArgData.class);

    /**
     * The user id
     */
    public String uid = null;

    public String did = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("["); 
            buffer.append("uid=");
            buffer.append(this.uid);
            buffer.append(",");
            buffer.append("did=");
            // Both fields print in the order uid then did, e.g. "[uid=u1,did=null]" when only uid
            // is set.
            buffer.append(this.did);
            buffer.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
