/*
 * Serializable argument object with the same fields as
 * NotificationAsyncDeleteByTargetDomainArgData: public targetUserOid, did and batchKeyItems, all
 * null until a caller assigns them.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationDeleteByTargetDomainArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotificationDeleteByTargetDomainArgData.class);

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
            // getName gives the fully qualified class name, unlike the Pk classes, which print the
            // simple name. The hex suffix is the identity hash, not hashCode.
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
