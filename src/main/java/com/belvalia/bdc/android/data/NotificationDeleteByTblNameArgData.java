/*
 * Serializable argument object carrying one public String tblName and a String[] batchKeyItems,
 * set directly by callers and null by default. Its toString reports tblName only.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationDeleteByTblNameArgData implements Serializable {
    /**
     * A static logger is shared by all instances and used only when building the debug string
     * fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(NotificationDeleteByTblNameArgData.class);

    private static final long serialVersionUID = 1L;

    public java.lang.String tblName = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("tblName").append('=').append(tblName);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
