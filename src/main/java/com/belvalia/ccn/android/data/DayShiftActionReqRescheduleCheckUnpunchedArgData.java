/*
 * Serializable argument bundle that pairs an array of Integer batch keys with a clock-out end
 * time.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DayShiftActionReqRescheduleCheckUnpunchedArgData implements Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = LoggerFactory.getLogger(DayShiftActionReqRescheduleCheckUnpunchedArgData.class);
    
    public Integer[] batchKeyItems;
    
    public Date clockOutEndTime = null;
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        try
        {
            // Prints only clockOutEndTime, so the batchKeyItems array never appears in the text; a
            // null time prints as "null".
            sb.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));
            sb.append("["); 
            sb.append("clockOutEndTime=");
            sb.append(clockOutEndTime);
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
