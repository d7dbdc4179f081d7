/*
 * Serializable return argument for a confirmed group request, carrying the user's oid and display
 * name, the inviter uid and the invitation channel. It also holds a batch key array that toString
 * omits.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Confirm group request return argument
 * 
 */
public class TenantConfirmGroupReqArgData implements Serializable {
    /**
     * A fixed UID keeps serialized forms compatible across recompiles; the static logger is not
     * part of them.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantConfirmGroupReqArgData.class);

    /** User Oid */
    public Integer userOid = null;

    /** User display name */
    public String userDispName = null;

    public String inviterUid = null;

    public InvitedChannelEnum invitedChannel = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            // Identity hash rather than hashCode, so equal-looking instances still print as
            // different objects.
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("userOid=");
            builder.append(userOid);
            builder.append(",");
            builder.append("userDispName=");
            builder.append(userDispName);
            builder.append(",");
            builder.append("inviterUid=");
            builder.append(inviterUid);
            builder.append(",");
            builder.append("invitedChannel=");
            builder.append(invitedChannel);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
