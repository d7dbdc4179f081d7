/*
 * Serializable argument holder for a startDate and endDate pair. The class sets no ordering rule
 * between the two dates, and either may be null.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeGetStateInDateRangeArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeGetStateInDateRangeArgData.class);

  public Date startDate = null;

  public Date endDate = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // Each Date is rendered through Date.toString, so the printed text reflects the JVM's
      // default time zone. A null date prints as "null".
      b.append("startDate=").append(startDate).append(",");
      b.append("endDate=").append(endDate);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
