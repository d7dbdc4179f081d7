/*
 * Serializable argument object whose public fields targetUserOid (Integer), did (String) and
 * batchKeyItems (String[]) are set directly by callers and all begin null.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationCountUnreadArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationCountUnreadArgData.class);

    /**
     * This is an explicit serialization id. Without it, Java derives one from the class structure,
     * and a change to members could then make previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    public java.lang.Integer targetUserOid = null;

    public java.lang.String did = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("targetUserOid").append('=').append(targetUserOid).append(',');
            buffer.append("did").append('=').append(did);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
