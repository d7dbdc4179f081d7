/*
 * Serializable argument object carrying one public ReadEbo data, null by default, plus a String[]
 * batchKeyItems. Only data appears in the debug string.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadCreateAndCountReadArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(ReadCreateAndCountReadArgData.class);

    private static final long serialVersionUID = 1L;

    public com.belvalia.bdc.android.data.ReadEbo data = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            // The ReadEbo's own toString supplies the nested text. A failure there is logged and
            // leaves the result ending at "data=".
            buffer.append("data").append('=').append(data);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
