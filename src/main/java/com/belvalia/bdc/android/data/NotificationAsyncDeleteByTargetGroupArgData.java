/*
 * Serializable argument object carrying two String fields, did and tid, plus a String[]
 * batchKeyItems, all public and set directly by callers. did and tid start null, and batchKeyItems
 * has no initializer, so it is null too.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationAsyncDeleteByTargetGroupArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationAsyncDeleteByTargetGroupArgData.class);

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
            // The class name and hex identity hash come first, so separate instances with equal
            // fields still print differently in logs.
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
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
