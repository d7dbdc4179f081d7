/*
 * Bundles the arguments for making two users friends: a did string plus inviter and invitee oids.
 * It is Serializable, and toString prints those three fields after the class name and identity
 * hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * args passed to become friend
 */
public class BuddyBecomeFriendArgData implements Serializable {

    /** serial version uid */
    private static final long serialVersionUID = 1L;
    /** slf4j logger */
    private static final Logger logger = LoggerFactory.getLogger(BuddyBecomeFriendArgData.class);
    
    public String did = null; //did
    public Integer inviterUserOid = null; //Inviter Oid	
    public Integer inviteeUserOid = null; //Invitee Oid
    /**
     * Has no initializer, so it starts null; toString leaves it out, so batch contents never show
     * in the printed text.
     */
    public Integer[] batchKeyItems;
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());  
            sb.append('@');  
            sb.append(Integer.toHexString(System.identityHashCode(this)));  
            sb.append("[");
            sb.append("did="); sb.append(this.did);sb.append(",");
            sb.append("inviterUserOid="); sb.append(this.inviterUserOid);sb.append(",");
            sb.append("inviteeUserOid="); sb.append(this.inviteeUserOid);
            sb.append("]");
        }
        catch(Exception e)
        {
            // A failure while appending is logged and the partial text built so far is returned
            // instead of throwing.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
