/*
 * Serializable argument object holding a new password and batch key items in public fields. Its
 * toString gives the class name, identity hash and a masked password, and logs a warning instead
 * of failing if building the text throws.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Login Reset self password Argument Data.
 */
public class UserLoginResetSelfPasswordArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserLoginResetSelfPasswordArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>newPassword</p>
     */
    public String newPassword = null;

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
            strbuff.append("newPassword=");
            // The ternary has type String, so a null password appends as null, while any set
            // value, empty included, shows as four asterisks.
            strbuff.append(this.newPassword == null ? null : "****");
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
