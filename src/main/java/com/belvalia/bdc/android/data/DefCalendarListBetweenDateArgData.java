/*
 * Serializable argument holder for a date range, startDate and endDate, plus a batchKeyItems
 * array, all null by default. Nothing checks that the two dates are in order. toString shows both
 * dates but not batchKeyItems, and if it fails it logs a warning and returns the partial text.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefCalendarListBetweenDateArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DefCalendarListBetweenDateArgData.class);

  // 起日 
  public Integer[] batchKeyItems; public CalDate startDate = null;

  // 迄日 
  public CalDate endDate = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      sb.append("startDate=").append(startDate).append(",");
      sb.append("endDate=").append(endDate);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
