/*
 * Serializable carrier for a single public firstName string, null by default; toString adds
 * firstName= and the value after the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument object sent as the request body of the setFirstName call.
 */
public class UserExtSetFirstNameArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserExtSetFirstNameArgData.class);

    public String firstName = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("firstName=");
            // The value is appended verbatim without quoting, so Ann prints firstName=Ann and an
            // unset field prints firstName=null.
            sb.append(firstName);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
