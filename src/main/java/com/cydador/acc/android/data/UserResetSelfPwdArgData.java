/*
 * Holds a password and batch key items in public fields of a serializable argument object;
 * toString prints the class name and identity hash with the password masked.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User reset self password Argument Data.
 */
public class UserResetSelfPwdArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserResetSelfPwdArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>password</p>
     */
    public String password = null;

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
            strbuff.append("password=");
            // Output is [password=****] when a password is set, whatever its length, and
            // [password=null] when unset. If building the text throws, the catch logs a warning
            // and the text gathered so far is returned.
            strbuff.append(this.password == null ? null : "****");
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
