/*
 * Serializable argument object carrying an email string, a reqCode string and a verifyByCode flag,
 * along with an Integer key array. toString prints the three values but not the keys.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserEmailSignUpResendArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserEmailSignUpResendArgData.class);

    public java.lang.Integer[] batchKeyItems;

    public java.lang.String email = null;

    public java.lang.String reqCode = null;

    /**
     * A boxed Boolean, so null stays distinct from false and prints as verifyByCode=null.
     */
    public java.lang.Boolean verifyByCode = null;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("email=").append(this.email);;
            sb.append(",");
            sb.append("reqCode=").append(this.reqCode);;
            sb.append(",");
            sb.append("verifyByCode=").append(this.verifyByCode);;
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
