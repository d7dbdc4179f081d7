/*
 * Serializable argument object carrying a uid and a userId with batch key items in public fields.
 * Its toString prints both values in plain text after the class name and identity hash, and logs a
 * warning rather than throwing if building the text fails.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Register userId Argument Data.
 */
public class UserRegisterUserIdArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserRegisterUserIdArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>uid</p>
     */
    public String uid = null;

    /**
     * <p>userId</p>
     */
    public String userId = null;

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
            // Neither value is masked, and an unset one prints as null, e.g. [uid=null,userId=u1].
            strbuff.append(this.uid);
            strbuff.append(",");
            strbuff.append("userId=");
            strbuff.append(this.userId);
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
