/*
 * Carries a uid, an inviterUid and an invitedChannel of type InvitedChannelEnum, plus batch key
 * items, as a serializable argument object with public fields. Its toString lists those three
 * values in that order.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User set bi inviter uid channel Argument Data.
 */
public class UserSetBiInviterUidChannelArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserSetBiInviterUidChannelArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>uid</p>
     */
    public String uid = null;

    /**
     * <p>inviterUid</p>
     */
    public String inviterUid = null;

    /**
     * <p>invitedChannel</p>
     */
    public InvitedChannelEnum invitedChannel = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder strbuff = new StringBuilder();
        
        try {
            strbuff.append(this.getClass().getName());
            strbuff.append('@');
            strbuff.append(Integer.toHexString(System.identityHashCode(this)));
            
            strbuff.append("[");
            strbuff.append("uid=");
            // uid and inviterUid print unmasked, separated by commas, with null for an unset
            // value.
            strbuff.append(this.uid);
            strbuff.append(",");
            strbuff.append("inviterUid=");
            strbuff.append(this.inviterUid);
            strbuff.append(",");
            strbuff.append("invitedChannel=");
            // The channel goes through append(Object), so its own toString decides the text, and
            // an unset channel prints as null.
            strbuff.append(this.invitedChannel);
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
