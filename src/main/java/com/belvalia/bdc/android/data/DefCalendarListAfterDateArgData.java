/*
 * Serializable argument holder carrying one calendar date plus a batchKeyItems array, both null by
 * default. toString shows only the date. Serializing also writes date, so the CalDate held there
 * must itself be serializable.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefCalendarListAfterDateArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DefCalendarListAfterDateArgData.class);

  // 假日日期 
  public Integer[] batchKeyItems; public CalDate date = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      sb.append("date=").append(date);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
