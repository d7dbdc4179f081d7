/*
 * Holds a schedule date, lower and upper year bounds and a three-state flag in a Serializable
 * argument object. toString prints all four fields comma-separated inside brackets.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

/*
 * Argument class.
 * 
 */
public class EmployeeListActiveByWorkYearsRangeArgData implements Serializable
{
    private final static long serialVersionUID = 1L;
    private final static org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(EmployeeListActiveByWorkYearsRangeArgData.class);
    
    public Integer[] batchKeyItems;

    public java.util.Date scheduleDate = null;
    /**
     * Both bounds are boxed and start null, so unboxing a bound that was never set throws
     * NullPointerException.
     */
    public java.lang.Integer minYears = null;
    public java.lang.Integer maxYears = null;
    /**
     * Boolean rather than boolean, so null stays distinct from false and prints as
     * calcTotalWorkYear=null.
     */
    public java.lang.Boolean calcTotalWorkYear = null;

    @Override
    public java.lang.String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(this.getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(
                System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("scheduleDate").append("=").append(this.scheduleDate);
            buffer.append(",");
            buffer.append("minYears").append("=").append(this.minYears);
            buffer.append(",");
            buffer.append("maxYears").append("=").append(this.maxYears);
            buffer.append(",");
            // A full result reads like
            // [scheduleDate=...,minYears=1,maxYears=5,calcTotalWorkYear=false].
            buffer.append("calcTotalWorkYear").append("=").append(this.calcTotalWorkYear);
            buffer.append("]");
        }
        catch (Exception ex)
        {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }    
}
