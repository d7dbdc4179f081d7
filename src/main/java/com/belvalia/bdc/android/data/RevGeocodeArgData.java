/*
 * Serializable argument object holding one public GeoPoint pos, null by default, whose only
 * behaviour is toString.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RevGeocodeArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(RevGeocodeArgData.class);

    private static final long serialVersionUID = 1L;

    public com.ralvovo.ama.data.GeoPoint pos = null;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            // The GeoPoint's own toString supplies the nested text, and with pos unset the result
            // ends "[pos=null]".
            buffer.append("pos").append('=').append(pos);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
