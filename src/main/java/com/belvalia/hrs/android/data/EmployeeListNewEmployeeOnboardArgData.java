/*
 * Serializable argument holder for a single startDate plus batchKeyItems, both assigned directly
 * by callers.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeListNewEmployeeOnboardArgData implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EmployeeListNewEmployeeOnboardArgData.class);

  public Date startDate = null;


  public Integer[] batchKeyItems;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName());
      b.append('@').append(Integer.toHexString(System.identityHashCode(this)));
      b.append("[");
      // The startDate goes through Date.toString, so its text depends on the JVM's default time
      // zone. A null startDate prints "null".
      b.append("startDate=").append(startDate);
      b.append("]");
    } catch (Exception ex) {
      logger.warn("toString() failed", ex);
    }

    return b.toString();
  }
}
