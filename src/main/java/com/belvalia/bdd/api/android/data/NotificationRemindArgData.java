package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class expresses the argument for operation remind.
 */
public class NotificationRemindArgData implements Serializable {

    @SuppressWarnings("hiding")
    static private final long serialVersionUID = 1L;

    @SuppressWarnings("hiding")
    static private final Logger logger = LoggerFactory.getLogger(NotificationRemindArgData.class);

    /**
     * Null and an empty list print differently: "null" versus "[]".
     */
    public List<String> uidList = null;

    public KeyData keyData = null;

    /**
     * Left out of toString(), unlike uidList and keyData.
     */
    public String[] batchKeyItems;

    /**
     * This toString() method always guarantees return a string. It would never throw any runtime error (even NullPointerException).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // If keyData's toString() throws, the result ends after the uidList part with no closing
        // bracket.
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("uidList=").append(uidList);
            sb.append(",");
            sb.append("keyData=").append(keyData);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
