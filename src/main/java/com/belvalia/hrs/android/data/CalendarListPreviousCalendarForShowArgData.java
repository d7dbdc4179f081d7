/*
 * Serializable argument holder with one employee key, empOid, and an integer array batchKeyItems;
 * only empOid appears when it is printed.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarListPreviousCalendarForShowArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(CalendarListPreviousCalendarForShowArgData.class);

    public Integer empOid = null;
  /**
   * No initializer, so it is null until assigned; toString leaves it out.
   */
  public Integer[] batchKeyItems;



    public String toString(){
        StringBuilder sb = new StringBuilder();
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append( "[" );
            sb.append("empOid=").append(empOid);
            sb.append("]");        }
        catch(Exception e){
            // Any exception is logged at warn level, and the text built before it is still
            // returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
