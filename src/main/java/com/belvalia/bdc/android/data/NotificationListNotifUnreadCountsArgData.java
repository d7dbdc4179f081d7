/*
 * Serializable argument object holding a public Integer targetUserOid, a List of String didList
 * and a String[] batchKeyItems. All three are null by default and assigned directly.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationListNotifUnreadCountsArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationListNotifUnreadCountsArgData.class);

    private static final long serialVersionUID = 1L;

    public java.lang.Integer targetUserOid = null;

    public java.util.List<java.lang.String> didList = null;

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
            // The list prints through its own toString, so a standard list of "a" and "b" shows as
            // "didList=[a, b]", and a null list shows as "didList=null".
            buffer.append("didList").append('=').append(didList);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
