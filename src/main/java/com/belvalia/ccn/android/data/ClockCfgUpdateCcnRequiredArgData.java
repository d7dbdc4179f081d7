/*
 * Serializable argument bean with two public nullable fields, a Boolean enable and a List of
 * String uids, which callers set directly; toString prints both for logs.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ClockCfgService.updateCcnRequired
 */
public class ClockCfgUpdateCcnRequiredArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClockCfgUpdateCcnRequiredArgData.class);

    /**
     * true adds the members to the clock roster, false removes them.
     */
    public Boolean enable = null;
    /**
     * Java serialization of the bean succeeds only if the List implementation assigned here is
     * itself serializable; null is allowed.
     */
    public List<String> uidlist = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("enable=");
            sb.append(enable);
            sb.append(",");
            sb.append("uidlist=");
            // Uses the list's own toString, so every uid is printed, e.g. [a, b]; a null list
            // prints as null.
            sb.append(uidlist);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
