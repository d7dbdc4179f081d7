/*
 * Serializable argument object holding a public List of String keyList and a String[]
 * batchKeyItems, both null until set by the caller. Its toString shows keyList only.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadBatchListCreatorArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(ReadBatchListCreatorArgData.class);

    private static final long serialVersionUID = 1L;

    public java.util.List<java.lang.String> keyList = null;

    public String[] batchKeyItems;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            // The identity-hash prefix makes each instance's text distinct even when two instances
            // hold equal key lists.
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("keyList").append('=').append(keyList);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
