/*
 * Holds a userId, a Phone and an Email for the request, all nullable, and toString lists them in
 * that order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument object sent as the request body of the findUserInfoBy call.
 */
public class UserExtFindUserInfoByArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(UserExtFindUserInfoByArgData.class);

    /**
     * Nothing here enforces how many of the three are set; each stays null until assigned.
     */
    public String userId = null;
    public Phone phoneNumber = null;
    public Email email = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("userId=");
            sb.append(userId);
            sb.append(",");
            sb.append("phoneNumber=");
            sb.append(phoneNumber);
            // Entries are comma separated, for example [userId=u1,phoneNumber=null,email=null]
            // when only userId is set.
            sb.append(",");
            sb.append("email=");
            sb.append(email);
            sb.append("]");
        }
        catch (Exception e) {
            // A failure in Phone or Email toString is logged, and the partial text is returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
