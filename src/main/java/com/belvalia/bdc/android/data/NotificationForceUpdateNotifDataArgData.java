/*
 * Serializable argument object with a public Integer targetUserOid, a NotifyData notifyData and a
 * String[] batchKeyItems, each null until a caller assigns it.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationForceUpdateNotifDataArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationForceUpdateNotifDataArgData.class);

    private static final long serialVersionUID = 1L;

    public java.lang.Integer targetUserOid = null;

    public com.ralvovo.ama.data.NotifyData notifyData = null;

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
            // Appending notifyData calls its own toString, the one step here that runs code
            // outside this class. If that throws, the catch below logs it and returns the text
            // built so far, which ends at "notifyData=".
            buffer.append("notifyData").append('=').append(notifyData);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
