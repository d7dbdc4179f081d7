/*
 * Serializable argument holder with a test type and an array of batch key strings; its debug
 * toString prints the class name, identity hash and testType only, leaving batchKeyItems out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationTestNotificationArgData implements Serializable{
    public NotificationTestNotificationArgData() {
    }
    private static final long serialVersionUID = 1L;
    public TestNotifTypeEnum testType = null;
    public String[] batchKeyItems;

    static private final Logger logger = LoggerFactory.getLogger(NotificationTestNotificationArgData.class);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
// If an append throws, the exception is logged at warn level and the text built up to that point
// is returned instead of being propagated.
try {
        sb.append(getClass().getName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("testType="); sb.append(testType);
        sb.append("]");
}
catch (Exception e) {
    logger.warn("toString() failed", e);
}

        return sb.toString();
    }
}
