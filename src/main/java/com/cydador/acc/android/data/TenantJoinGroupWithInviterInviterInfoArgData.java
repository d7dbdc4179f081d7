/*
 * Repeats the three fields of TenantJoinGroupWithInviterArgData and adds userInviterUid,
 * invitedChannel and urlCode. It is a separate Serializable class, not a subclass, so changes to
 * one class are not picked up by the other.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantJoinGroupWithInviterInviterInfoArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantJoinGroupWithInviterInviterInfoArgData.class);

    public Integer[] batchKeyItems;

    public String inviterUid = null;
    public Boolean autoAccept = null;
    public Boolean postSignup = null;
    /**
     * userInviterUid is a second uid field, separate from inviterUid, and this code sets no
     * relation between the two.
     */
    public String userInviterUid = null;
    /**
     * invitedChannel starts null, and when set it prints through the enum constant's toString.
     */
    public InvitedChannelEnum invitedChannel = null;
    public String urlCode = null;

    public TenantJoinGroupWithInviterInviterInfoArgData() {
        super();
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, ending with urlCode before the closing
        // bracket, and leaves out batchKeyItems.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("inviterUid=").append(inviterUid).append(",");
            sb.append("autoAccept=").append(autoAccept).append(",");
            sb.append("postSignup=").append(postSignup).append(",");
            sb.append("userInviterUid=").append(userInviterUid).append(",");
            sb.append("invitedChannel=").append(invitedChannel).append(",");
            sb.append("urlCode=").append(urlCode).append("]");
        } catch (Exception e) {
            // A failure is logged at warn and the partial text is still returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
