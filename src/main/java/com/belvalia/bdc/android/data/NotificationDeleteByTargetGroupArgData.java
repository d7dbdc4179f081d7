/*
 * Serializable argument object holding public String fields did and tid plus a String[]
 * batchKeyItems. None is initialized to a value, so all are null until set.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationDeleteByTargetGroupArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationDeleteByTargetGroupArgData.class);

    private static final long serialVersionUID = 1L;

    public java.lang.String did = null;

    public java.lang.String tid = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            // Fields are comma-separated inside brackets, so did "a" with tid unset gives
            // "[did=a,tid=null]". batchKeyItems is left out of the text.
            buffer.append("did").append('=').append(did).append(',');
            buffer.append("tid").append('=').append(tid);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
