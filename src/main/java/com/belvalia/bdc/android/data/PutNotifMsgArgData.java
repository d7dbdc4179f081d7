/*
 * Serializable argument object wrapping one public NotifMsgData msgData, null by default, with no
 * batchKeyItems field.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PutNotifMsgArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(PutNotifMsgArgData.class);

    private static final long serialVersionUID = 1L;

    public com.ralvovo.ama.data.NotifMsgData msgData = null;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            // This delegates to msgData's own toString. If that throws, the exception is logged
            // below and the text up to "msgData=" is returned.
            buffer.append("msgData").append('=').append(msgData);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
