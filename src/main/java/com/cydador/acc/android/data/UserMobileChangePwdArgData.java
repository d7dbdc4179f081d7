/*
 * Bundles a login id and a new password with batch key items as a serializable argument object
 * whose public fields callers set directly; toString shows the login id in plain text but masks
 * the password.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User mobile change password Argument Data.
 */
public class UserMobileChangePwdArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserMobileChangePwdArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>loginId</p>
     */
    public String loginId = null;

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
            strbuff.append("loginId=");
            // The login id is appended unmasked; a null value prints as null.
            strbuff.append(this.loginId);
            strbuff.append(",");
            strbuff.append("newPassword=");
            // Eight asterisks stand for any non-null password, so for loginId abc and any set
            // password the bracketed part reads [loginId=abc,newPassword=********].
            strbuff.append(this.newPassword == null ? "null" : "********");
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strbuff.toString();
    }
    
}
