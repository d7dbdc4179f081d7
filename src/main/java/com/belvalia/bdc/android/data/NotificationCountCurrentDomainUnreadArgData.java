/*
 * Serializable argument object with a public Integer targetUserOid, initially null, and a String[]
 * batchKeyItems, both assigned directly by callers. Its only method builds a debug string that
 * omits batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationCountCurrentDomainUnreadArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationCountCurrentDomainUnreadArgData.class);

    private static final long serialVersionUID = 1L;

    public java.lang.Integer targetUserOid = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("targetUserOid").append('=').append(targetUserOid);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
