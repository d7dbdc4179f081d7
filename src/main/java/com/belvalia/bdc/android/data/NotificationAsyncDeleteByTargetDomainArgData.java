/*
 * Bundles an Integer targetUserOid, a String did and a String[] batchKeyItems as public mutable
 * fields of a Serializable argument object. Callers assign the fields directly, and each one
 * starts null. Its only behaviour is a debug string.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationAsyncDeleteByTargetDomainArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationAsyncDeleteByTargetDomainArgData.class);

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
            // A null did appends the text "null", so with targetUserOid 5 and did unset the result
            // ends "[targetUserOid=5,did=null]". The debug string never prints batchKeyItems.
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
