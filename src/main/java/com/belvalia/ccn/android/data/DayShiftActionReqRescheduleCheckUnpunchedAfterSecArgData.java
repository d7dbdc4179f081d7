/*
 * Serializable argument bundle that pairs an array of Integer batch keys with an Integer interval.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DayShiftActionReqRescheduleCheckUnpunchedAfterSecArgData implements Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(DayShiftActionReqRescheduleCheckUnpunchedAfterSecArgData.class);
    
    public Integer[] batchKeyItems;
    
    public Integer interval = null;
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        try
        {
            // Prints only the interval, so the batchKeyItems array never appears in the text; a
            // null interval prints as "null".
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
            sb.append("["); 
            sb.append("interval=");
            sb.append(interval);
            sb.append("]");
        }
        catch(Exception e)
        {
            // Failures are logged as warnings, and the text built so far is returned.
            logger.warn("toString() failed", e);
        }
                
        return sb.toString();
    }
}
