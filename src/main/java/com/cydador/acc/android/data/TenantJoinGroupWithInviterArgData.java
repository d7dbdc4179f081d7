/*
 * Holds the inviterUid, autoAccept and postSignup arguments for joining a group through an
 * inviter, as a Serializable bean.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantJoinGroupWithInviterArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantJoinGroupWithInviterArgData.class);

    public Integer[] batchKeyItems;

    public String inviterUid = null;
    /**
     * autoAccept and postSignup are boxed Booleans, so each can be true, false or null, and null
     * prints as null in toString.
     */
    public Boolean autoAccept = null;
    public Boolean postSignup = null;

    public TenantJoinGroupWithInviterArgData() {
        super();
    }

    @Override
    public String toString() {
        // Prints the three fields in declaration order and skips batchKeyItems.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("inviterUid=").append(inviterUid).append(",");
            sb.append("autoAccept=").append(autoAccept).append(",");
            sb.append("postSignup=").append(postSignup).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
