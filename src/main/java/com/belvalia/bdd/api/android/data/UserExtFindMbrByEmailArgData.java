/*
 * Carries one Email argument for a member lookup by email and prints it as
 * ClassName@hexIdentity[email=value] for logging, leaving batchKeyItems out.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Email;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtFindMbrByEmailArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(UserExtFindMbrByEmailArgData.class);

    public UserExtPk[] batchKeyItems;

    public Email email = null;

    public String toString() {
        StringBuilder s = new StringBuilder();

        try {
            s.append(getClass().getName());
            s.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            s.append("[");

            s.append("email");
            s.append("=");
            // Email is appended through its own toString, so what appears depends on that class.
            // An exception from it leaves the text without the closing bracket.
            s.append(this.email);

            s.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return s.toString();
    }
}
