/*
 * Serializable argument object whose only data is the public batchKeyItems array; toString
 * identifies the instance by class name and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Unlock Argument Data.
 */
public class UserUnlockArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserUnlockArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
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
            
            // With no other fields the brackets stay empty, and batchKeyItems is not printed, so
            // every instance prints as its class name, an @, a hex hash and [].
            strbuff.append("[");
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
