/*
 * Holds the arguments for a password reset that carries both a password and its confirmation,
 * along with batch key items, as a serializable object with public fields that callers set
 * directly. Its toString output masks both password values.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>User Login Reset password confirmed Argument Data.
 */
public class UserLoginResetPasswordConfirmedArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(UserLoginResetPasswordConfirmedArgData.class);

    /**
     * <p>Property Key Items of this Batch.</p>
     */
    public Integer[] batchKeyItems;
    
    /**
     * <p>password</p>
     */
    public String password = null;

    /**
     * <p>confirmedPassword</p>
     */
    public String confirmedPassword = null;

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
            // A non-null password, even an empty one, prints as a fixed six asterisks, so its
            // length is not revealed. A null one goes through append(String) and prints as the
            // text null.
            strbuff.append(this.password == null ? null : "******");
            strbuff.append(",");
            strbuff.append("confirmedPassword=");
            strbuff.append(this.confirmedPassword == null ? null : "******");
            strbuff.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        // If an exception is thrown partway, the warning is logged and the text built so far is
        // returned.
        return strbuff.toString();
    }
    
}
