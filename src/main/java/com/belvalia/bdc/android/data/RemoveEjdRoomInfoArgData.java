/*
 * Serializable argument object with five public fields set directly by callers: the enums
 * brandType and roomInfoType and the Strings username, did and jid. All start null, and the class
 * has no batchKeyItems field.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoveEjdRoomInfoArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(RemoveEjdRoomInfoArgData.class);

    private static final long serialVersionUID = 1L;

    public com.belvalia.bdc.android.data.BrandTypeEnum brandType = null;

    public java.lang.String username = null;

    public java.lang.String did = null;

    public com.belvalia.bdc.android.data.EjdRoomInfoTypeEnum roomInfoType = null;

    public java.lang.String jid = null;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            // Fields print in declaration order, comma-separated, so with only username "u" set
            // the text is "[brandType=null,username=u,did=null,roomInfoType=null,jid=null]".
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("brandType").append('=').append(brandType).append(',');
            buffer.append("username").append('=').append(username).append(',');
            buffer.append("did").append('=').append(did).append(',');
            buffer.append("roomInfoType").append('=').append(roomInfoType).append(',');
            buffer.append("jid").append('=').append(jid);
            buffer.append("]");
        }
        catch (Exception e)
        {
            // A failure part-way through is logged and the partial text is returned, so callers
            // that log this object do not receive the exception.
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
